/*
 * Holds typed references to the views of the gift quantity row and builds them either from a
 * freshly inflated item_gift_send_simple layout or from an existing view. inflate creates the view
 * tree and hands its root to bind, which looks up each required child by ID in a fixed order and
 * fails on the first one that is absent. Callers then read the public final fields directly, and
 * getRoot returns the FrameLayout the row is built on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 房间赠送礼物选项的数字选择条目
 */
public final class GiftSendSimpleItemBinding implements ViewBinding {
    /**
     * Root of the row; bind requires the passed view to be a FrameLayout, otherwise the cast fails
     * with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView ivGiftIcon;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final TextView tvExchangeNum;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftPriceTotal;
    /**
     * 加数字的按钮
     */
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvPackageTag;
    /**
     * 减数字的按钮
     */
    @NonNull
    public final TextView tvReduce;

    /**
     * Stores the views as given and checks nothing, so bind is the path that guarantees every
     * field is non-null.
     */
    public GiftSendSimpleItemBinding(@NonNull FrameLayout rootView,
                                     @NonNull ImageView ivGiftIcon,
                                     @NonNull LinearLayout llInput,
                                     @NonNull TextView tvExchangeNum,
                                     @NonNull TextView tvGiftName,
                                     @NonNull TextView tvGiftPriceTotal,
                                     @NonNull TextView tvIncrease,
                                     @NonNull TextView tvPackageTag,
                                     @NonNull TextView tvReduce
                                     ) {
        this.rootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.llInput = llInput;
        this.tvExchangeNum = tvExchangeNum;
        this.tvGiftName = tvGiftName;
        this.tvGiftPriceTotal = tvGiftPriceTotal;
        this.tvIncrease = tvIncrease;
        this.tvPackageTag = tvPackageTag;
        this.tvReduce = tvReduce;
    }

    @NonNull
    public static GiftSendSimpleItemBinding bind(@NonNull View view) {
        // Holds the ID of the view currently being looked up, so after any failed lookup it names
        // the first missing view.
        int id;
        // Each nested check falls through to the throw below when a lookup returns null; the block
        // is only left early by the return once all eight children are found.
        missingId:
        {
            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivGiftIcon != null) {
                id = R.id.ll_input;
                LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llInput != null) {
                    id = R.id.tv_exchange_num;
                    TextView tvExchangeNum = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvExchangeNum != null) {
                        id = R.id.tv_gift_name;
                        TextView tvGiftName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvGiftName != null) {
                            id = R.id.tv_gift_price_total;
                            TextView tvGiftPriceTotal = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvGiftPriceTotal != null) {
                                id = R.id.tv_increase;
                                TextView tvIncrease = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvIncrease != null) {
                                    id = R.id.tv_package_tag;
                                    TextView tvPackageTag = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPackageTag != null) {
                                        id = R.id.tv_reduce;
                                        TextView tvReduce = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvReduce != null) {
                                            return new GiftSendSimpleItemBinding((FrameLayout) view, ivGiftIcon, llInput, tvExchangeNum, tvGiftName, tvGiftPriceTotal, tvIncrease, tvPackageTag, tvReduce);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into package:type/entry form; if tv_increase is
        // absent, for example, the message ends in id/tv_increase and the views after it are never
        // searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GiftSendSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout parameters; attaching is
        // done separately below so bind always receives the row root itself.
        View root = inflater.inflate(R.layout.item_gift_send_simple, parent, false);
        // With attachToParent true, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftSendSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
