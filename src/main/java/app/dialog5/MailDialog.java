/*
 * Shows one mail card with a title, a description, an optional remote background and optional link
 * text. bindMail fills the views and stores jumpUrl. Tapping the content area passes that URL to
 * RoomNavigator.handleDeepLink and closes the dialog, while the close area only closes it. Tapping
 * outside does not dismiss, so one of those two areas must be used.
 */
package app.dialog5;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SystemMailDialogBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class MailDialog extends BaseDialog<SystemMailDialogBinding> implements Consumer<View> {

    /**
     * Stored by bindMail and read when the content is tapped; it is null if bindMail was never
     * called.
     */
    public String jumpUrl;

    @Override
    public void accept(View view) throws Exception {
        int vID = view.getId();
        if (vID == R.id.rl_content) {
            RoomNavigator.handleDeepLink(getContext(), jumpUrl);
            dismiss();
        }
    }


    public void bindMail(String bgImgUrl, String nobleName, String desc, String link, String jumpUrl) {
        this.jumpUrl = jumpUrl;
        binding.titleText.setText(nobleName);
        binding.nobleDesc.setText(desc);
        // A null or empty URL falls back to the bundled background. Otherwise the path is expanded
        // with ConfigUtils.toFullImageUrl before loading.
        if (TextUtils.isEmpty(bgImgUrl)) {
            binding.backgroundImage.setBackgroundResource(R.mipmap.bg_system_mail);
        } else {
            ImageLoader2.loadImage(binding.backgroundImage, ConfigUtils.toFullImageUrl(bgImgUrl));
        }
        // Empty link text hides the view with GONE, which also removes its space from the layout.
        if (!TextUtils.isEmpty(link)) {
            SpannableString content = new SpannableString(link);
            binding.linkText.setText(content);
        } else {
            binding.linkText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListeners() {

        // Turned off here so that an outside tap cannot skip both the deep link and the close
        // area.
        setCanceledOnTouchOutside(false);

        // A rounded, top-to-bottom purple gradient is drawn on the link view whether or not a link
        // is bound later.
        DrawableBuilder.create()
                .setRadius(24.0F)
                .gradientColors(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_d283f8, R.color.c_9351fe)
                .buildDrawable(binding.linkText);

        ClickUtils.setOnClick(binding.contentLayout, this);

        // This separate consumer closes the dialog without following jumpUrl.
        ClickUtils.setOnClick(binding.closeLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    public MailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public SystemMailDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SystemMailDialogBinding.inflate(inflater, parent, false);
    }

}
