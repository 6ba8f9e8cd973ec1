/*
 * Binds the item_shop_content layout, a FrameLayout root with nine required children, and exposes
 * the root twice, as rootView and rootCopy. inflate creates the layout detached, optionally adds
 * it to a parent, and hands the root to bind. bind casts the root first, then looks each child up
 * by id in a fixed order. It throws a NullPointerException naming the first id not found, and
 * otherwise passes everything to the constructor in its parameter order.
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
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ShopContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout btContainer;

    /**
     * Same object as rootView: bind passes the root cast to FrameLayout for both, so this is not a
     * separate child view.
     */
    @NonNull
    public final FrameLayout rootCopy;

    @NonNull
    public final ImageView goodsTag;

    @NonNull
    public final ImageView headgearIcon;

    @NonNull
    public final LinearLayout fragmentLayout;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final FontTextView fragmentNumText;

    @NonNull
    public final FontTextView goodDayText;

    @NonNull
    public final TextView headgearNameText;

    @NonNull
    public final TextView sendOrGetText;

    /**
     * Parameters put rootCopy second and btContainer after headgearIcon, unlike the field order.
     * Several neighbours share a type, such as two ImageViews, two LinearLayouts, three TextViews
     * and two FontTextViews, so an ordering mistake still compiles.
     */
    public ShopContentBinding(@NonNull FrameLayout rootView
            , @NonNull FrameLayout rootCopy
            , @NonNull ImageView goodsTag
            , @NonNull ImageView headgearIcon
            , @NonNull LinearLayout btContainer
            , @NonNull LinearLayout fragmentLayout
            , @NonNull TextView exchangeText
            , @NonNull FontTextView fragmentNumText
            , @NonNull FontTextView goodDayText
            , @NonNull TextView headgearNameText
            , @NonNull TextView sendOrGetText
    ) {
        this.rootView = rootView;
        this.rootCopy = rootCopy;
        this.goodsTag = goodsTag;
        this.headgearIcon = headgearIcon;
        this.btContainer = btContainer;
        this.fragmentLayout = fragmentLayout;
        this.exchangeText = exchangeText;
        this.fragmentNumText = fragmentNumText;
        this.goodDayText = goodDayText;
        this.headgearNameText = headgearNameText;
        this.sendOrGetText = sendOrGetText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind. With
        // attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_shop_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view leaves the block and is reported by it.
        FrameLayout rootCopy = (FrameLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before any child id is checked.
        int id;
        missingId:
        {
            // Lookups run from iv_goods_tag to tv_send_or_get, and only the first missing id is
            // reported. With tv_exchange and tv_good_day both absent, the message names
            // tv_exchange.
            id = R.id.iv_goods_tag;
            ImageView goodsTag = ViewBindings.findChildViewById(rootView, id);
            if (goodsTag == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = ViewBindings.findChildViewById(rootView, id);
            if (headgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout btContainer = ViewBindings.findChildViewById(rootView, id);
            if (btContainer == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLayout == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            // The inferred type here is FontTextView, so a view of another class under
            // tv_fragment_num throws ClassCastException on assignment rather than failing the null
            // check.
            FontTextView fragmentNumText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNumText == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView goodDayText = ViewBindings.findChildViewById(rootView, id);
            if (goodDayText == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            TextView headgearNameText = ViewBindings.findChildViewById(rootView, id);
            if (headgearNameText == null) {
                break missingId;
            }

            id = R.id.tv_send_or_get;
            TextView sendOrGetText = ViewBindings.findChildViewById(rootView, id);
            if (sendOrGetText == null) {
                break missingId;
            }

            // The root is cast again here and passed next to rootCopy, giving both fields the same
            // object.
            return new ShopContentBinding((FrameLayout) rootView
                    , rootCopy, goodsTag, headgearIcon, btContainer, fragmentLayout, exchangeText
                    , fragmentNumText, goodDayText, headgearNameText, sendOrGetText
            );
        }
        // Only reached by a break, with id set to the lookup that failed. getResourceName gives
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
