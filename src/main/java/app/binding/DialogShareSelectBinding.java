/*
 * Binds R.layout.dialog_share_select, a LinearLayout root holding seven LinearLayouts and two
 * TextViews, to final fields. inflate inflates the layout and passes the root to bind, which first
 * casts the root, then looks up each child by id in a fixed order, and either builds the binding
 * or throws naming the first missing id. The root is stored twice, as rootView and as
 * llShareWeChatCircleLayout, so both fields refer to one view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 标准布局文件绑定类
 */
public final class DialogShareSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout before any lookup, so another
     * root type fails at once with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    // Same view as the root layout
    @NonNull
    public final LinearLayout llShareWeChatCircleLayout;

    @NonNull
    public final LinearLayout llShareLink;

    @NonNull
    public final LinearLayout llShareMore;

    @NonNull
    public final LinearLayout llShareQq;

    @NonNull
    public final LinearLayout llShareQqZone;

    @NonNull
    public final LinearLayout llShareQrCode;

    @NonNull
    public final LinearLayout llShareWeChat;

    /**
     * Distinct from llShareWeChatCircleLayout: this one is found under R.id.ll_share_weChat_circle
     * below the root, while the other is the root itself.
     */
    @NonNull
    public final LinearLayout llShareWeChatCircle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvIdTitle;

    /**
     * bind passes the root for both of the first two parameters; the constructor checks neither
     * that nor any argument for null.
     */
    public DialogShareSelectBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout llShareWeChatCircleLayout,
                                    @NonNull LinearLayout llShareLink,
                                    @NonNull LinearLayout llShareMore, @NonNull LinearLayout llShareQq,
                                    @NonNull LinearLayout llShareQqZone, @NonNull LinearLayout llShareQrCode,
                                    @NonNull LinearLayout llShareWeChat,
                                    @NonNull LinearLayout llShareWeChatCircle,
                                    @NonNull TextView tvCancel, @NonNull TextView tvIdTitle) {
        this.rootView = rootView;
        this.llShareWeChatCircleLayout = llShareWeChatCircleLayout;
        this.llShareLink = llShareLink;
        this.llShareMore = llShareMore;
        this.llShareQq = llShareQq;
        this.llShareQqZone = llShareQqZone;
        this.llShareQrCode = llShareQrCode;
        this.llShareWeChat = llShareWeChat;
        this.llShareWeChatCircle = llShareWeChatCircle;
        this.tvCancel = tvCancel;
        this.tvIdTitle = tvIdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取DialogShareSelectBinding:
     * DialogShareSelectBinding.inflate(getLayoutInflater())
     * or
     * DialogShareSelectBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取DialogShareSelectBinding:
     * DialogShareSelectBinding.inflate(getLayoutInflater())
     * or
     * DialogShareSelectBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, comes back for bind; addView
        // below attaches it only when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareSelectBinding bind(@NonNull View rootView) {
        // This cast runs before the labeled block, so a wrong root type throws ClassCastException
        // before any child is searched; it is needed up front because the root doubles as a bound
        // field.
        LinearLayout llShareWeChatCircleLayout = (LinearLayout) rootView;
        // Holds the id of the current lookup so the throw after the block can report it.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null; if ll_share_qq and tv_cancel
            // are both absent, the break at ll_share_qq means only that id is reported.
            id = R.id.ll_share_link;
            // findChildViewById searches the root's descendants, not the root, so the root-level
            // field cannot come from a lookup here and is taken by the cast above.
            LinearLayout llShareLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareLink == null) {
                break missingId;
            }

            id = R.id.ll_share_more;
            LinearLayout llShareMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareMore == null) {
                break missingId;
            }

            id = R.id.ll_share_qq;
            LinearLayout llShareQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareQq == null) {
                break missingId;
            }

            id = R.id.ll_share_qq_zone;
            LinearLayout llShareQqZone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareQqZone == null) {
                break missingId;
            }

            id = R.id.ll_share_qr_code;
            LinearLayout llShareQrCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareQrCode == null) {
                break missingId;
            }

            id = R.id.ll_share_weChat;
            LinearLayout llShareWeChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareWeChat == null) {
                break missingId;
            }

            id = R.id.ll_share_weChat_circle;
            LinearLayout llShareWeChatCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareWeChatCircle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_id_title;
            TextView tvIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIdTitle == null) {
                break missingId;
            }

            return new DialogShareSelectBinding(llShareWeChatCircleLayout, llShareWeChatCircleLayout, llShareLink,
                    llShareMore, llShareQq, llShareQqZone, llShareQrCode, llShareWeChat, llShareWeChatCircle,
                    tvCancel, tvIdTitle);
        }
        // Resolves the failed id to its resource name for the message; the root never appears here
        // since it is not looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
