/*
 * Gives typed access to the shop_toolbar layout, a LinearLayout root with three FrameLayout bars,
 * a back icon, a red-point icon, a package LinearLayout and three FontTextView counters. inflate
 * builds the layout and passes the root to bind. bind looks up all nine children in a fixed order
 * and builds the binding only when every one is present. The first missing child stops the lookups
 * and is named in a NullPointerException. Because the fields are final, a holder reads these views
 * directly for its whole life without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ShopToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout topBarFragment;

    @NonNull
    public final FrameLayout topBarGold;

    @NonNull
    public final FrameLayout topBarRoll;

    @NonNull
    public final ImageView backIcon;

    /**
     * Found under iv_my_package_red_point and typed as a plain ImageView.
     */
    @NonNull
    public final ImageView myPackageRedPoint;

    @NonNull
    public final LinearLayout myPackage;

    /**
     * FontTextView is the declared type, so the view under tv_my_fragment_num must be that class
     * or a subclass; the same holds for myGoldNum and rollNum.
     */
    @NonNull
    public final FontTextView myFragmentNum;

    @NonNull
    public final FontTextView myGoldNum;

    @NonNull
    public final FontTextView rollNum;

    public ShopToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout topBarFragment, @NonNull FrameLayout topBarGold,
            @NonNull FrameLayout topBarRoll, @NonNull ImageView backIcon,
            @NonNull ImageView myPackageRedPoint, @NonNull LinearLayout myPackage,
            @NonNull FontTextView myFragmentNum, @NonNull FontTextView myGoldNum,
            @NonNull FontTextView rollNum) {
        this.rootView = rootView;
        this.topBarFragment = topBarFragment;
        this.topBarGold = topBarGold;
        this.topBarRoll = topBarRoll;
        this.backIcon = backIcon;
        this.myPackageRedPoint = myPackageRedPoint;
        this.myPackage = myPackage;
        this.myFragmentNum = myFragmentNum;
        this.myGoldNum = myGoldNum;
        this.rollNum = rollNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params without attaching it; attaching
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.shop_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            // The three FrameLayout bars are checked first, then the icons, the package row and
            // the counters, so that order decides which id is reported.
            id = R.id.fl_top_bar_fragment;
            FrameLayout topBarFragment = ViewBindings.findChildViewById(rootView, id);
            if (topBarFragment == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_gold;
            FrameLayout topBarGold = ViewBindings.findChildViewById(rootView, id);
            if (topBarGold == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_roll;
            FrameLayout topBarRoll = ViewBindings.findChildViewById(rootView, id);
            if (topBarRoll == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_my_package_red_point;
            ImageView myPackageRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (myPackageRedPoint == null) {
                break missingId;
            }

            id = R.id.ll_my_package;
            LinearLayout myPackage = ViewBindings.findChildViewById(rootView, id);
            if (myPackage == null) {
                break missingId;
            }

            id = R.id.tv_my_fragment_num;
            FontTextView myFragmentNum = ViewBindings.findChildViewById(rootView, id);
            if (myFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_my_gold_num;
            FontTextView myGoldNum = ViewBindings.findChildViewById(rootView, id);
            if (myGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_roll_num;
            FontTextView rollNum = ViewBindings.findChildViewById(rootView, id);
            if (rollNum == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root throws ClassCastException instead
            // of the missing-view exception.
            return new ShopToolbarBinding((LinearLayout) rootView, topBarFragment, topBarGold,
                    topBarRoll, backIcon, myPackageRedPoint, myPackage, myFragmentNum, myGoldNum,
                    rollNum);
        }
        // For example, if the three bars, iv_back and iv_my_package_red_point are found but
        // ll_my_package is not, id holds R.id.ll_my_package and the three counters are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
