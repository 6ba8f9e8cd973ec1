/*
 * A dialog that slides up from the bottom and shares a title, description, URL and text. The
 * channels are copy link, QqManager (QQ and QQ zone), WeChatHelper (session and timeline), the
 * system chooser and a QR code screen. The no-argument constructor fills invite defaults and shows
 * the WeChat session item, while the four-string constructor takes the caller's content and hides
 * it. The dialog consumes its own clicks and dispatches on view id in accept, closing after each
 * click except one id. The hide methods change only visibility.
 */
package app.dialog4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.userCenter.activity.QRCodeSaveActivity;

import app.binding.DialogShareSelectBinding;
import app.dialog2.BaseDialog;
import app.login.QqManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ToastHelper;
import app.util.WindowUtil;
import app.wechat.WeChatHelper;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class ShareDialog extends BaseDialog<DialogShareSelectBinding> implements Consumer<View> {

    public String shareTitle, shareText, shareUrl, shareDesc;

    public ShareDialog(@NonNull Context context) {
        super(context);

        // The window is configured only when it exists. binding is already usable at this point,
        // since the constructor reads it below.
        if (getWindow() != null) {
            WindowUtil.setupDialogWindow(getWindow());
        }

        this.shareTitle = AppUtils.getStringRes(R.string.share_title);
        this.shareDesc = AppUtils.getStringRes(R.string.share_desc);
        // The copied and system-shared text is the invite_text_s template formatted with the URL
        // from buildInviteShareUrl(2). shareUrl comes from a separate call with the same argument.
        this.shareText = String.format(AppUtils.getStringRes(R.string.invite_text_s), AppUtils.buildInviteShareUrl(2));
        this.shareUrl = AppUtils.buildInviteShareUrl(2);
        binding.llShareWeChat.setVisibility(View.VISIBLE);
    }

    public ShareDialog(@NonNull Context context, String shareTitle, String shareDesc, String shareUrl,String shareText) {
        super(context);

        if (getWindow() != null) {
            WindowUtil.setupDialogWindow(getWindow());
        }

        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        // Only the WeChat session entry is hidden here; the other entries stay as inflated.
        binding.llShareWeChat.setVisibility(View.GONE);
    }

    @Override
    public Animation getEnterAnimation() {
        // The enter animation slides the dialog in from the bottom, and the exit animation below
        // slides it back out.
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public DialogShareSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogShareSelectBinding.inflate(inflater, parent, false);
    }

    /**
     * Each hide method sets one entry to GONE and leaves its click listener registered.
     */
    public void hideCancelButton() {
        binding.tvCancel.setVisibility(View.GONE);
    }

    public void hideMoreItem() {
        binding.llShareMore.setVisibility(View.GONE);
    }

    public void hideQqItem() {
        binding.llShareQq.setVisibility(View.GONE);
    }

    public void hideQqZoneItem() {
        binding.llShareQqZone.setVisibility(View.GONE);
    }

    public void hideLinkItem() {
        binding.llShareLink.setVisibility(View.GONE);
    }

    public void hideQrCode() {
        binding.llShareQrCode.setVisibility(View.GONE);
    }

    public void hideWeChatItem() {
        binding.llShareWeChat.setVisibility(View.GONE);
    }

    public void hideWeChatCircleItem() {
        binding.llShareWeChatCircle.setVisibility(View.GONE);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    public void hideWeChatCircleLayout() {
        binding.llShareWeChatCircleLayout.setVisibility(View.GONE);
    }

    @Override
    public void setupListeners() {
        // All nine views, including cancel, route to accept. Cancel has no case there, so it falls
        // to default and only reaches the final dismiss.
        ClickUtils.setOnClick(binding.llShareLink, this);
        ClickUtils.setOnClick(binding.llShareQq, this);
        ClickUtils.setOnClick(binding.llShareWeChat, this);
        ClickUtils.setOnClick(binding.llShareMore, this);
        ClickUtils.setOnClick(binding.llShareWeChatCircle, this);
        ClickUtils.setOnClick(binding.llShareWeChatCircleLayout, this);
        ClickUtils.setOnClick(binding.llShareQrCode, this);
        ClickUtils.setOnClick(binding.llShareQqZone, this);
        ClickUtils.setOnClick(binding.tvCancel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_share_link:
                // Copies shareText, not shareUrl, so the clipboard gets the whole invite message.
                AppUtils.copyToClipboard(shareText);
                ToastHelper.showShortResource(R.string.copy_success);
                break;
            case R.id.ll_share_qq:
                QqManager.getInstance().shareWebToQq(shareTitle, shareDesc, shareUrl,
                        AppUtils.getStringRes(R.string.url_app_logo));
                break;
            case R.id.ll_share_weChat:
                // The launcher icon is decoded, turned into bytes by compressBitmapToBytes with
                // 32L, and passed with the page to shareWebpageToSession.
                Bitmap bitmap = BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher);
                byte[] bytes = ImageLoader2.compressBitmapToBytes(bitmap, 32L);
                WeChatHelper.getInstance().shareWebpageToSession(shareTitle, shareDesc, shareUrl, bytes);
                break;
            case R.id.ll_share_more:
                // A plain-text send intent wrapped in a chooser titled with the projectName
                // string, so the user picks the target app.
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                getContext().startActivity((Intent.createChooser(textIntent, AppUtils.getStringRes(R.string.projectName))));
                break;
            case R.id.ll_container:
                // Returns before the final dismiss, leaving the dialog open for this id.
                return;
            case R.id.ll_share_weChat_circle:
                Bitmap bitmap1 = BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher);
                byte[] bytes1 = ImageLoader2.compressBitmapToBytes(bitmap1, 32L);
                WeChatHelper.getInstance().shareWebpageToTimeline(shareTitle, shareDesc, shareUrl, bytes1);
                break;
            case R.id.ll_share_qq_zone:
                QqManager.getInstance().shareWebToQzone(shareTitle,shareDesc,shareUrl,AppUtils.getStringRes(R.string.url_app_logo));
                break;
            case R.id.ll_share_qr_code:
                Intent intent = new Intent(getContext(), QRCodeSaveActivity.class);
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
        // Reached by every other case, including default, so each of those clicks closes the
        // dialog.
        dismiss();
    }

    public void setTip(String id) {
        // String concatenation turns a null id into the text null instead of throwing.
        binding.tvIdTitle.setText("" + id);
    }
}
