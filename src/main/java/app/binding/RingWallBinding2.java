/*
 * Gives typed access to the fourteen child views of the item_ring_wall layout, whose root is a
 * FrameLayout. Both inflate overloads create the view tree and hand it to bind, which resolves
 * each child by id in a fixed order and builds the binding only when all fourteen are found. The
 * first id that cannot be found stops the search, its resource name goes into a
 * NullPointerException, and later ids are not checked. The fields are final and set once in the
 * constructor, so a binding keeps references to the views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class RingWallBinding2 implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and bind obtains it by casting the view passed in.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FontTextView ftContentDesc;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final LinearLayout llApplyNum;

    @NonNull
    public final LinearLayout llContentTop;

    @NonNull
    public final NiceImageView niRecommendUser;

    @NonNull
    public final NiceImageView pic;

    @NonNull
    public final TextView tvApplyNum;

    @NonNull
    public final TextView tvButtom;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final TextView tvPicDesc;

    @NonNull
    public final TextView tvUpWallTime;

    /**
     * Only stores the references in the order given; bind is the caller here and passes them only
     * after each lookup has succeeded.
     */
    public RingWallBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
                            @NonNull FontTextView ftContentDesc, @NonNull UserPicView ivHead,
                            @NonNull SexImageView ivSex, @NonNull LinearLayout llApplyNum,
                            @NonNull LinearLayout llContentTop,
                            @NonNull NiceImageView niRecommendUser, @NonNull NiceImageView pic,
                            @NonNull TextView tvApplyNum, @NonNull TextView tvButtom,
                            @NonNull TextView tvLocation, @NonNull FontTextView tvName,
                            @NonNull TextView tvPicDesc, @NonNull TextView tvUpWallTime) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ftContentDesc = ftContentDesc;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.llApplyNum = llApplyNum;
        this.llContentTop = llContentTop;
        this.niRecommendUser = niRecommendUser;
        this.pic = pic;
        this.tvApplyNum = tvApplyNum;
        this.tvButtom = tvButtom;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPicDesc = tvPicDesc;
        this.tvUpWallTime = tvUpWallTime;
    }

    /**
     * Returns the FrameLayout root, narrowing ViewBinding's View return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    @NonNull
    public static RingWallBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RingWallBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater is always passed false and the root is added manually afterwards; parent is
        // still used to generate layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ring_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingWallBinding2 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Each lookup below breaks out of this labeled block on null, leaving id set to the
        // failing lookup; e.g. if tv_location is absent, flContent through tvButtom are found, id
        // is R.id.tv_location and that name is reported.
        missingId: {
            id = R.id.fl_content;
            // ViewBindings.findChildViewById searches the descendants of rootView, and its generic
            // return type is inferred from the variable, so a view of another class under this id
            // fails with ClassCastException at the assignment.
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ft_content_desc;
            FontTextView ftContentDesc = ViewBindings.findChildViewById(rootView, id);
            if (ftContentDesc == null) {
                break missingId;
            }

            id = R.id.iv_head;
            UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ll_apply_num;
            LinearLayout llApplyNum = ViewBindings.findChildViewById(rootView, id);
            if (llApplyNum == null) {
                break missingId;
            }

            id = R.id.ll_content_top;
            LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
            if (llContentTop == null) {
                break missingId;
            }

            id = R.id.ni_recommend_user;
            NiceImageView niRecommendUser = ViewBindings.findChildViewById(rootView, id);
            if (niRecommendUser == null) {
                break missingId;
            }

            id = R.id.pic;
            NiceImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.tv_apply_num;
            TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyNum == null) {
                break missingId;
            }

            id = R.id.tv_buttom;
            TextView tvButtom = ViewBindings.findChildViewById(rootView, id);
            if (tvButtom == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pic_desc;
            TextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPicDesc == null) {
                break missingId;
            }

            id = R.id.tv_up_wall_time;
            TextView tvUpWallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpWallTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root is cast unchecked to
            // FrameLayout.
            return new RingWallBinding2((FrameLayout) rootView, flContent, ftContentDesc, ivHead, ivSex,
                    llApplyNum, llContentTop, niRecommendUser, pic, tvApplyNum, tvButtom, tvLocation,
                    tvName, tvPicDesc, tvUpWallTime);
        }
        // Runs only after a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
