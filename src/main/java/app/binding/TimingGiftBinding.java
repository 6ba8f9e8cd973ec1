/*
 * Binds the timing_gift_view layout, whose RelativeLayout root holds six children: a plain View, a
 * CircleProgressView, an OvalImageView, a PAGView and two text views. The inflate overloads build
 * the tree and call bind. bind finds each child by ID in declaration order and builds the binding
 * once all are present. Any missing child ends the search with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.CircleProgressView;

import org.libpag.PAGView;

public final class TimingGiftBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
  
    /**
     * Typed as plain View, so any view class under cp_breathing is accepted, and callers get only
     * the View API from this field.
     */
    @NonNull
    public final View cpBreathing;
  
    @NonNull
    public final CircleProgressView idCombo;
  
    @NonNull
    public final OvalImageView ivIcon;
  
    @NonNull
    public final PAGView pagAnimation;
  
    @NonNull
    public final TextView tvRedTiming;
  
    @NonNull
    public final FontTextView vMantle;

    public TimingGiftBinding(
        @NonNull RelativeLayout root,
        @NonNull View cpBreathing,
        @NonNull CircleProgressView idCombo,
        @NonNull OvalImageView ivIcon,
        @NonNull PAGView pagAnimation,
        @NonNull TextView tvRedTiming,
        @NonNull FontTextView vMantle
    ) {
        this.root=root;
        this.cpBreathing=cpBreathing;
        this.idCombo=idCombo;
        this.ivIcon=ivIcon;
        this.pagAnimation=pagAnimation;
        this.tvRedTiming=tvRedTiming;
        this.vMantle=vMantle;
    }

  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

  
    /**
     * Beyond the six ID lookups and the final RelativeLayout cast, no check ties the view to
     * timing_gift_view.
     */
    @NonNull
    public static TimingGiftBinding bind(@NonNull View view) {
        int id;
        // Leaves the block at the first child view that is missing
        missingId: {
            id = R.id.cp_breathing;
      View cpBreathing = ViewBindings.findChildViewById(view, id);
            if (cpBreathing == null) {
        break missingId;
      }

      id = R.id.id_combo;
      CircleProgressView idCombo = ViewBindings.findChildViewById(view, id);
            if (idCombo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      OvalImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pag_animation;
      PAGView pagAnimation = ViewBindings.findChildViewById(view, id);
            if (pagAnimation == null) {
        break missingId;
      }

      id = R.id.tv_red_timing;
      TextView tvRedTiming = ViewBindings.findChildViewById(view, id);
            if (tvRedTiming == null) {
        break missingId;
      }

      id = R.id.v_mantle;
      // The generic lookup casts at this assignment, so a view of another class under v_mantle
      // throws ClassCastException rather than returning null.
      FontTextView vMantle = ViewBindings.findChildViewById(view, id);
            if (vMantle == null) {
        break missingId;
      }

      return new TimingGiftBinding((RelativeLayout) view, cpBreathing, idCombo, ivIcon,
              pagAnimation, tvRedTiming, vMantle);
        }
        // For example, a tree lacking pag_animation passes three lookups and breaks at the fourth,
        // and the message ends in id/pag_animation.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  
    @NonNull
    public static TimingGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static TimingGiftBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is always false for the inflater; addView attaches afterward when attachToParent
        // is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.timing_gift_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
