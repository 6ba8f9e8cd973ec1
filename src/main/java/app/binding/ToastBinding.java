/*
 * Wraps the view_toast layout, whose root is a single TextView, so both fields point at the same
 * object. inflate builds the view, and bind only checks for null and casts; there are no child
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class ToastBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;
  
    @NonNull
    public final TextView toastText;

    public ToastBinding(@NonNull TextView rootView, @NonNull TextView toastText) {
        this.rootView=rootView;
        this.toastText=toastText;
    }

  
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

  
    /**
     * Throws NullPointerException with message rootView on null, and ClassCastException if the
     * view is not a TextView.
     */
    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        if (rootView==null) {
        throw new NullPointerException("rootView");
      }
      // The root view is itself the toast text
      TextView textView=(TextView) rootView;
      return new ToastBinding(textView, textView);
    }

  
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static ToastBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent true needs a non-null parent, since attaching is done by addView.
        View root = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
