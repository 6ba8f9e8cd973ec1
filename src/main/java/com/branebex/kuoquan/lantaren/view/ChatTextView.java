/*
 * Shows a chat message in which the first "[image]" placeholder is drawn as an inline picture.
 * setImageSpan looks for a cache file named after the source's hashCode. If that file exists, it
 * decodes it. If not, it starts a download whose callback calls setImageSpan again with the stored
 * spannableText. A bundled gift icon is used whenever no decoded file is available.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import com.branebex.kuoquan.R;

import java.io.File;

import kotlin.jvm.JvmOverloads;

import span.DrawableSpan;

import kotlin.text.StringsKt;

import com.branebex.kuoquan.base.application.App;
import utils.AppLogger;
import app.util.ScreenUtils;
import app.util.DownloadManager;

public final class ChatTextView extends AppCompatTextView {
    /**
     * Last text passed to setImageSpan; the download callback reuses it so the picture lands in
     * the same message.
     */
    @Nullable
    public SpannableString spannableText;
    @JvmOverloads
    public ChatTextView(@Nullable Context context) {
        this(context,null,0);
    }

    @JvmOverloads
    public ChatTextView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public ChatTextView(@Nullable Context context,@Nullable AttributeSet attributeSet,int i){
        super(context,attributeSet,i);
    }

    public final void downloadImage(@NotNull String source) {
        // The file name is the decimal hashCode of the source, matching the path setImageSpan
        // checks; a source hashing to 12345 is saved as cacheDir/12345.
        DownloadManager.getInstance().downloadToFile(source, App.appContext.getCacheDir(), String.valueOf(source.hashCode()), true, new DownloadManager.DownloadCallback() {
            @Override
            public void onComplete(File file, String filePath) {
                try {
                    // The file now exists, so this pass decodes it instead of downloading again.
                    ChatTextView.this.setImageSpan(spannableText, source);

                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void setImageSpan(@Nullable SpannableString spannableString, @NotNull String source) {
        this.spannableText = spannableString;
        // Default picture when the cached file is missing or cannot be decoded.
        Drawable bitmap = this.getResources().getDrawable(R.mipmap.ic_chat_menu_gift);
        String savePath = App.appContext.getCacheDir().getPath() + File.separator + source.hashCode();
        if (new File(savePath).exists()) {
            Drawable bitmap1 = Drawable.createFromPath(savePath);
            if (bitmap1 != null) {
                bitmap = bitmap1;
            } else {
                bitmap = this.getResources().getDrawable(R.mipmap.ic_chat_menu_gift);
            }

            // Every image, whatever its own size, is drawn in a 30 dp square.
            bitmap.setBounds(0, 0, ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(30.0F));
        } else {
            // The download is asynchronous, so the span below still uses the gift icon until the
            // callback runs.
            downloadImage(source);
        }

        // The search is case-sensitive and starts at 0, so only the first "[image]" gets the
        // picture.
        int start = spannableString != null ? StringsKt.indexOf(spannableString, "[image]", 0, false) : 0;
        SpannableString currentText = this.spannableText;
        if (currentText != null) {
            // 7 is the length of "[image]".
            currentText.setSpan(new DrawableSpan(bitmap), start, start + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.setText(spannableString);
    }
}
