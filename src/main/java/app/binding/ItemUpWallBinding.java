/*
 * Binds the wall list row, a RelativeLayout root with a head image, a selection icon, a sex icon,
 * a nickname text and a number text. inflate builds the row and hands it to bind, which resolves
 * all five children and throws on the first one missing, so a returned binding never holds a null
 * field.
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
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemUpWallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final NiceImageView headImage;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView noText;

    public ItemUpWallBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView headImage,
                             @NonNull ImageView selectIcon, @NonNull ImageView sexIcon,
                             @NonNull TextView nickNameText, @NonNull TextView noText) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.selectIcon = selectIcon;
        this.sexIcon = sexIcon;
        this.nickNameText = nickNameText;
        this.noText = noText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves head, select, sex, nickname and number in that order, each nested under the
     * previous success. id records the current lookup: if the head and both icons are found but
     * tv_nick_name is not, id is R.id.tv_nick_name when the chain stops. The head image is typed
     * NiceImageView, so a different view class under iv_head throws ClassCastException on
     * assignment, and so does a root that is not a RelativeLayout.
     */
    @NonNull
    public static ItemUpWallBinding bind(@NonNull View view) {
        int id = R.id.iv_head;
        NiceImageView headImage = ViewBindings.findChildViewById(view, R.id.iv_head);
        if (headImage != null) {
            id = R.id.iv_select;
            ImageView selectIcon = ViewBindings.findChildViewById(view, R.id.iv_select);
            if (selectIcon != null) {
                id = R.id.iv_sex;
                ImageView sexIcon = ViewBindings.findChildViewById(view, R.id.iv_sex);
                if (sexIcon != null) {
                    id = R.id.tv_nick_name;
                    TextView nickNameText = ViewBindings.findChildViewById(view, R.id.tv_nick_name);
                    if (nickNameText != null) {
                        id = R.id.tv_no;
                        TextView noText = ViewBindings.findChildViewById(view, R.id.tv_no);
                        if (noText != null) {
                            return new ItemUpWallBinding((RelativeLayout) view, headImage, selectIcon, sexIcon, nickNameText, noText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource entry name of
        // the id left in id.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemUpWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated detached, then attached with addView, so attachToParent true requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_up_wall, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemUpWallBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters.
        return inflate(inflater, null, false);
    }
}
