/*
 * Binds the item_chili_recharge_price layout. The inflate overloads or a caller with an existing
 * view go through bind, which finds one ImageView and four TextViews by id under a RelativeLayout
 * root. These are stored in final fields, and an instance exists only when all five were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemChiliRechargePriceBinding implements ViewBinding {
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final TextView coinNum;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView wealthNum;

    /**
     * The four TextView arguments map by position in lookup order: textView is tv_coin_num and
     * goes to coinNum, textView2 is tv_price and goes to price, textView3 is tv_tag and goes to
     * tag, and textView4 is tv_wealth_num and goes to wealthNum. Reordering them compiles but
     * binds the wrong text.
     */
    public ItemChiliRechargePriceBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = relativeLayout;
        this.coinIcon = imageView;
        this.coinNum = textView;
        this.price = textView2;
        this.tag = textView3;
        this.wealthNum = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChiliRechargePriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChiliRechargePriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so this returns the layout's own root for bind. With
        // attachToParent true, viewGroup must be non-null, because it is used to add the view.
        View inflate = layoutInflater.inflate(R.layout.item_chili_recharge_price, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemChiliRechargePriceBinding bind(@NonNull View view) {
        // id is set before each lookup so the throw below can report the first id that was not
        // found.
        int id = R.id.iv_coin;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_coin_num;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_tag;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.tv_wealth_num;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            // The root is cast to RelativeLayout only here, once every child
                            // lookup has succeeded.
                            return new ItemChiliRechargePriceBinding((RelativeLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // For example, if tv_tag is missing, the three earlier lookups succeed, id holds
        // R.id.tv_tag, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
