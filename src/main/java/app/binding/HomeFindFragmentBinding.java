/*
 * Binds the home discovery fragment layout, a LinearLayout root with twenty-five required child
 * views: text and image views, a RecyclerView, a Lottie animation view and several view classes of
 * the project's own. bind fetches every child by id in a fixed sequence, stops at the first one
 * not found and throws with its resource name; otherwise it passes all of them positionally to the
 * constructor, which stores them in public final fields. Both inflate overloads hand their result
 * to bind, so a binding exists only when every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.DrawView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;
import com.branebex.kuoquan.lantaren.view.WaveView;

/**
 * Binding for {@code fragment_home_find_kuoquan.xml}.
 */
public final class HomeFindFragmentBinding implements ViewBinding {
    /**
     * When a binding is built by bind, every field below is non-null, because bind throws before
     * constructing if any lookup returned null.
     */
    @NonNull
    public final TextView ageText;

    @NonNull
    public final FrameLayout animContainer;

    /**
     * Resolved from R.id.anim_cp, the first lookup in bind, so a layout lacking it fails before
     * any other child is checked.
     */
    @NonNull
    public final LottieAnimationView cpAnimation;

    @NonNull
    public final ImageView cpImage;

    /**
     * Resolved from R.id.ll_container; it is a separate child, not the root LinearLayout stored in
     * root.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final DrawView drawView;

    @NonNull
    public final EasyRecyclerAndHolderView doorRecyclerView;

    @NonNull
    public final TextView femaleText;

    /**
     * Typed as the project's TextViewDrawable, so bind's lookup of R.id.tv_last_login_time casts
     * to that class and throws ClassCastException if the layout declares another view class there.
     */
    @NonNull
    public final TextViewDrawable lastLoginTimeText;

    @NonNull
    public final TextView maleText;

    @NonNull
    public final FontTextView matchNumText;

    @NonNull
    public final LinearLayout remainNumLayout;

    @NonNull
    public final RelativeLayout topBanner;

    /**
     * Declared as a plain RecyclerView, while doorRecyclerView uses the project's
     * EasyRecyclerAndHolderView; the two come from different ids.
     */
    @NonNull
    public final RecyclerView userListView;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userDescText;

    @NonNull
    public final TextView surplusText;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final LinearLayout sexLayout;

    @NonNull
    public final SexImageView sexImage;

    @NonNull
    public final TextView sexText;

    @NonNull
    public final AppCompatImageView vipLevelImage;

    @NonNull
    public final ImageView vipTipImage;

    @NonNull
    public final TextView zodiacText;

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order differs from field order, and eight parameters are declared TextView, so
     * swapping two of those arguments in bind still compiles but wires the wrong views; keep
     * bind's call aligned with this list.
     */
    public HomeFindFragmentBinding(
            @NonNull LinearLayout root,
            @NonNull LottieAnimationView cpAnimation,
            @NonNull DrawView drawView,
            @NonNull FailedView failedView,
            @NonNull FrameLayout animContainer,
            @NonNull ImageView cpImage,
            @NonNull SexImageView sexImage,
            @NonNull AppCompatImageView vipLevelImage,
            @NonNull ImageView vipTipImage,
            @NonNull LinearLayout container,
            @NonNull LinearLayout remainNumLayout,
            @NonNull LinearLayout sexLayout,
            @NonNull EasyRecyclerAndHolderView doorRecyclerView,
            @NonNull RelativeLayout topBanner,
            @NonNull RecyclerView userListView,
            @NonNull TextView ageText,
            @NonNull TextView femaleText,
            @NonNull TextViewDrawable lastLoginTimeText,
            @NonNull TextView maleText,
            @NonNull FontTextView matchNumText,
            @NonNull TextView sexText,
            @NonNull TextView surplusText,
            @NonNull TextView userDescText,
            @NonNull TextView userNameText,
            @NonNull TextView zodiacText,
            @NonNull WaveView waveView) {
        // Only assigns; nothing is checked here, so callers other than bind must supply non-null
        // views themselves.
        this.root = root;
        this.ageText = ageText;
        this.animContainer = animContainer;
        this.cpAnimation = cpAnimation;
        this.cpImage = cpImage;
        this.container = container;
        this.failedView = failedView;
        this.drawView = drawView;
        this.doorRecyclerView = doorRecyclerView;
        this.femaleText = femaleText;
        this.lastLoginTimeText = lastLoginTimeText;
        this.maleText = maleText;
        this.matchNumText = matchNumText;
        this.remainNumLayout = remainNumLayout;
        this.topBanner = topBanner;
        this.userListView = userListView;
        this.userNameText = userNameText;
        this.userDescText = userDescText;
        this.surplusText = surplusText;
        this.waveView = waveView;
        this.sexLayout = sexLayout;
        this.sexImage = sexImage;
        this.sexText = sexText;
        this.vipLevelImage = vipLevelImage;
        this.vipTipImage = vipTipImage;
        this.zodiacText = zodiacText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeFindFragmentBinding bind(@NonNull View rootView) {
        // Left unassigned here; every break below follows an assignment, so Java treats id as
        // definitely assigned at the throw, where it names the failed lookup.
        int id;
        missingId: {
            // Lookups follow the id names alphabetically, and only the first missing child is
            // reported, so fixing one may expose the next on the following run.
            id = R.id.anim_cp;
            // Returns null when no view under rootView carries the id; the generic result is cast
            // to the declared type on assignment, so a view of the wrong class throws
            // ClassCastException instead.
            LottieAnimationView cpAnimation = ViewBindings.findChildViewById(rootView, id);
            if (cpAnimation == null) {
                break missingId;
            }
            id = R.id.draw_view;
            DrawView drawView = ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }
            id = R.id.failed_view;
            FailedView failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }
            id = R.id.flAnim;
            FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
            if (animContainer == null) {
                break missingId;
            }
            id = R.id.iv_cp;
            ImageView cpImage = ViewBindings.findChildViewById(rootView, id);
            if (cpImage == null) {
                break missingId;
            }
            id = R.id.iv_sex;
            SexImageView sexImage = ViewBindings.findChildViewById(rootView, id);
            if (sexImage == null) {
                break missingId;
            }
            id = R.id.iv_vip_level;
            AppCompatImageView vipLevelImage = ViewBindings.findChildViewById(rootView, id);
            if (vipLevelImage == null) {
                break missingId;
            }
            id = R.id.iv_vip_tip;
            ImageView vipTipImage = ViewBindings.findChildViewById(rootView, id);
            if (vipTipImage == null) {
                break missingId;
            }
            // The root is never looked up by id; it comes from casting rootView in the constructor
            // call below.
            id = R.id.ll_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.ll_remain_num;
            LinearLayout remainNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (remainNumLayout == null) {
                break missingId;
            }
            id = R.id.ll_sex;
            LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
            if (sexLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view_door;
            EasyRecyclerAndHolderView doorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (doorRecyclerView == null) {
                break missingId;
            }
            id = R.id.rl_top_banner;
            RelativeLayout topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }
            id = R.id.rv_user_list;
            RecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
            if (userListView == null) {
                break missingId;
            }
            id = R.id.tv_age;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }
            id = R.id.tv_female;
            TextView femaleText = ViewBindings.findChildViewById(rootView, id);
            if (femaleText == null) {
                break missingId;
            }
            id = R.id.tv_last_login_time;
            TextViewDrawable lastLoginTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lastLoginTimeText == null) {
                break missingId;
            }
            id = R.id.tv_male;
            TextView maleText = ViewBindings.findChildViewById(rootView, id);
            if (maleText == null) {
                break missingId;
            }
            id = R.id.tv_match_num;
            FontTextView matchNumText = ViewBindings.findChildViewById(rootView, id);
            if (matchNumText == null) {
                break missingId;
            }
            id = R.id.tv_sex;
            TextView sexText = ViewBindings.findChildViewById(rootView, id);
            if (sexText == null) {
                break missingId;
            }
            id = R.id.tv_surplus;
            TextView surplusText = ViewBindings.findChildViewById(rootView, id);
            if (surplusText == null) {
                break missingId;
            }
            id = R.id.tv_user_desc;
            TextView userDescText = ViewBindings.findChildViewById(rootView, id);
            if (userDescText == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.tv_zodiac;
            TextView zodiacText = ViewBindings.findChildViewById(rootView, id);
            if (zodiacText == null) {
                break missingId;
            }
            // Last lookup: if only the wave view is missing, all twenty-four earlier lookups have
            // already succeeded before the exception.
            id = R.id.wave_view;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all twenty-five lookups succeed,
            // so a wrong root class surfaces as ClassCastException only when every child is
            // present.
            return new HomeFindFragmentBinding(
                    (LinearLayout) rootView,
                    cpAnimation,
                    drawView,
                    failedView,
                    animContainer,
                    cpImage,
                    sexImage,
                    vipLevelImage,
                    vipTipImage,
                    container,
                    remainNumLayout,
                    sexLayout,
                    doorRecyclerView,
                    topBanner,
                    userListView,
                    ageText,
                    femaleText,
                    lastLoginTimeText,
                    maleText,
                    matchNumText,
                    sexText,
                    surplusText,
                    userDescText,
                    userNameText,
                    zodiacText,
                    waveView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static HomeFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no layout params are generated from one for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFindFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is asked for; the parent still
        // supplies layout params, the addView below does the attaching, and a null parent with
        // attachToParent true throws.
        View view = inflater.inflate(R.layout.fragment_home_find_kuoquan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
