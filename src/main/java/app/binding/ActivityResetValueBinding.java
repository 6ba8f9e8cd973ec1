/*
 * Binds the five buttons of R.layout.activity_reset_value to final fields under a ConstraintLayout
 * root. inflate creates the layout and passes it to bind, which looks each button up by id in a
 * fixed order and either constructs the binding or throws with the name of the first missing id.
 * The fields are set once in the constructor and not changed afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 标准布局文件绑定类
 */
public final class ActivityResetValueBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so binding a view whose root is any other type
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnReset244;

    @NonNull
    public final Button btnResetCpNotice;

    @NonNull
    public final Button btnResetHide;

    @NonNull
    public final Button btnResetHideEnable;

    @NonNull
    public final Button btnResetSex;

    /**
     * Performs no null checks; only bind guarantees that every argument was found in the layout.
     */
    public ActivityResetValueBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset244,
                                     @NonNull Button btnResetCpNotice, @NonNull Button btnResetHide,
                                     @NonNull Button btnResetHideEnable, @NonNull Button btnResetSex) {
        this.rootView = rootView;
        this.btnReset244 = btnReset244;
        this.btnResetCpNotice = btnResetCpNotice;
        this.btnResetHide = btnResetHide;
        this.btnResetHideEnable = btnResetHideEnable;
        this.btnResetSex = btnResetSex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取ActivityResetValueBinding:
     * ActivityResetValueBinding.inflate(getLayoutInflater())
     * or
     * ActivityResetValueBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityResetValueBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no parent layout params and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取ActivityResetValueBinding:
     * ActivityResetValueBinding.inflate(getLayoutInflater())
     * or
     * ActivityResetValueBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityResetValueBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root itself; attaching,
        // when asked, is done by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_reset_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetValueBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched so the throw after the block can name the one that
        // was not found.
        int id;
        missingId:
        {
            // Lookups run in this order; if both btn_reset_244 and btn_reset_sex are missing, only
            // btn_reset_244 is reported because the first null breaks out at once.
            id = R.id.btn_reset_244;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // Button.
            Button btnReset244 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnReset244 == null) {
                break missingId;
            }

            id = R.id.btn_reset_cp_notice;
            Button btnResetCpNotice = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResetCpNotice == null) {
                break missingId;
            }

            id = R.id.btn_reset_hide;
            Button btnResetHide = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResetHide == null) {
                break missingId;
            }

            id = R.id.btn_reset_hide_enable;
            Button btnResetHideEnable = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResetHideEnable == null) {
                break missingId;
            }

            id = R.id.btn_reset_sex;
            Button btnResetSex = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResetSex == null) {
                break missingId;
            }

            return new ActivityResetValueBinding((ConstraintLayout) rootView, btnReset244, btnResetCpNotice,
                    btnResetHide, btnResetHideEnable, btnResetSex);
        }
        // getResourceName converts the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
