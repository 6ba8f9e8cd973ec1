/*
 * Binds the membership panel layout, exposing its ConstraintLayout root and twenty views looked up
 * by id beneath it, of types ranging from a ViewPager2 and an EditText to a RecyclerView, a
 * RadioGroup and plain Views. inflate creates the layout and hands its root to bind. bind searches
 * each child in a fixed order and throws a NullPointerException naming the first one absent. The
 * root appears twice, as root and as container; bind passes the same object for both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembershipPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 bannerView;

    @NonNull
    public final EditText etNumber;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references in the layout,
     * so changing its visibility affects those views rather than drawing anything itself.
     */
    @NonNull
    public final Group gpVipNum;

    @NonNull
    public final AppCompatImageView ivNumberAdd;

    @NonNull
    public final AppCompatImageView ivNumberRemove;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Not a looked-up child: bind passes the root view itself here, so in bindings made by bind
     * this is the same object as root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RadioGroup rgDot;

    @NonNull
    public final RecyclerView rvPriceDetail;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView tvFriendPay;

    @NonNull
    public final TextView tvPriceTips;

    @NonNull
    public final TextView tvSendFriend;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View vAlipay;

    @NonNull
    public final View vBottomRoot;

    @NonNull
    public final View vEdit;

    @NonNull
    public final View vMask;

    @NonNull
    public final View vWxPay;

    /**
     * container is a separate parameter, so a direct caller could pass a view other than rootView;
     * only bind ties the two together.
     */
    public MembershipPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 bannerView,
            @NonNull EditText etNumber, @NonNull Group gpVipNum,
            @NonNull AppCompatImageView ivNumberAdd, @NonNull AppCompatImageView ivNumberRemove,
            @NonNull ImageView ivSelectState, @NonNull LinearLayout llBottom,
            @NonNull ConstraintLayout container, @NonNull RadioGroup rgDot,
            @NonNull RecyclerView rvPriceDetail, @NonNull TextView text1, @NonNull TextView tvFriendPay,
            @NonNull TextView tvPriceTips, @NonNull TextView tvSendFriend,
            @NonNull TextView tvSubmit, @NonNull TextView tvTips, @NonNull View vAlipay,
            @NonNull View vBottomRoot, @NonNull View vEdit, @NonNull View vMask,
            @NonNull View vWxPay) {
        this.root = rootView;
        this.bannerView = bannerView;
        this.etNumber = etNumber;
        this.gpVipNum = gpVipNum;
        this.ivNumberAdd = ivNumberAdd;
        this.ivNumberRemove = ivNumberRemove;
        this.ivSelectState = ivSelectState;
        this.llBottom = llBottom;
        this.container = container;
        this.rgDot = rgDot;
        this.rvPriceDetail = rvPriceDetail;
        this.text1 = text1;
        this.tvFriendPay = tvFriendPay;
        this.tvPriceTips = tvPriceTips;
        this.tvSendFriend = tvSendFriend;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.vAlipay = vAlipay;
        this.vBottomRoot = vBottomRoot;
        this.vEdit = vEdit;
        this.vMask = vMask;
        this.vWxPay = vWxPay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload with no parent, so the root is neither attached nor given layout params
     * from a container.
     */
    @NonNull
    public static MembershipPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembershipPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the panel root rather than parent;
        // attaching happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.include_membership_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break leaves the id of the view just searched for.
        // If both rg_dot and tv_submit were absent, only rg_dot would be reported, because it
        // comes first.
        missingId: {
            id = R.id.banner_view;
            ViewPager2 bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.et_number;
            // Bound as a plain EditText; the add and remove icons are separate
            // AppCompatImageViews, and nothing in this binding links them to it.
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.gp_vip_num;
            Group gpVipNum = ViewBindings.findChildViewById(rootView, id);
            if (gpVipNum == null) {
                break missingId;
            }

            id = R.id.iv_number_add;
            AppCompatImageView ivNumberAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberAdd == null) {
                break missingId;
            }

            id = R.id.iv_number_remove;
            AppCompatImageView ivNumberRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberRemove == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // Taken by cast rather than by lookup, because findChildViewById searches only below
            // the root. The cast leaves id unchanged, and a root that is not a ConstraintLayout
            // throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rg_dot;
            RadioGroup rgDot = ViewBindings.findChildViewById(rootView, id);
            if (rgDot == null) {
                break missingId;
            }

            id = R.id.rv_price_detail;
            RecyclerView rvPriceDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceDetail == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv_friend_pay;
            TextView tvFriendPay = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendPay == null) {
                break missingId;
            }

            id = R.id.tv_price_tips;
            TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTips == null) {
                break missingId;
            }

            id = R.id.tv_send_friend;
            TextView tvSendFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvSendFriend == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.v_alipay;
            View vAlipay = ViewBindings.findChildViewById(rootView, id);
            if (vAlipay == null) {
                break missingId;
            }

            id = R.id.v_bottom_root;
            View vBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (vBottomRoot == null) {
                break missingId;
            }

            id = R.id.v_edit;
            View vEdit = ViewBindings.findChildViewById(rootView, id);
            if (vEdit == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            id = R.id.v_wx_pay;
            View vWxPay = ViewBindings.findChildViewById(rootView, id);
            if (vWxPay == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the first two arguments and container
            // all refer to the same root object.
            return new MembershipPanelBinding((ConstraintLayout) rootView, bannerView, etNumber,
                    gpVipNum, ivNumberAdd, ivNumberRemove, ivSelectState, llBottom, container,
                    rgDot, rvPriceDetail, text1, tvFriendPay, tvPriceTips, tvSendFriend, tvSubmit,
                    tvTips, vAlipay, vBottomRoot, vEdit, vMask, vWxPay);
        }
        // getResourceName gives the id's package:type/entry form, so the message names the missing
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
