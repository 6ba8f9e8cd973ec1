/*
 * Finds the Activity behind a Context and shows or hides the soft keyboard through
 * InputMethodManager. hideKeyboard targets the activity's decor-view window, hideKeyboardView
 * targets a given view's window, and showKeyboard focuses a view before asking for input on it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public final class KeyboardUtils {
     /**
      * Unwraps ContextWrapper base contexts until an Activity turns up. It returns null when the
      * chain reaches a non-wrapper context first.
      */
     public static Activity getActivity(Context context) {
         if (context instanceof Activity) {
             return (Activity)context;
         } else {
             while (context instanceof ContextWrapper) {
                 if (context instanceof Activity) {
                     return (Activity)context;
                 } else {
                     context = ((ContextWrapper)context).getBaseContext();
                 }
             }

             return null;
         }
     }


    /**
     * Public but always throws, so the class is used only through its static methods.
     */
    public KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the whole activity window, so the keyboard hides
        // whichever view inside it has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideKeyboardView(@NonNull View view) {
         InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm != null) {
             imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
         }
    }

    public static void showKeyboard(View view) {
         if (view == null) return;
         // Requesting focus first lets the input method attach to this view; showSoftInput aimed
         // at an unfocused view may have no effect.
         view.requestFocus();
         InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm != null) {
             imm.showSoftInput(view, 0);
         }
    }


}
