/*
 * Text dialog opened on whichever activity ActivityLifecycleTracker reports as current. The static
 * helpers store the title and content through the setters before calling show. onBeforeShow, a
 * hook of PreShowDialog, then copies those values into the views and wires the close button.
 * Setting text after show has no effect on the views, because only the fields change.
 */
package app.dialog5;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RankingListDescBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.util.DrawableBuilder;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class RoomLuckDialog extends PreShowDialog<RankingListDescBinding> {

    public String title;
    public String content;

    /**
     * The empty strings are skipped in onBeforeShow, so the layout's own title and content remain.
     */
    public static void showEmpty() {
        showWithText("", "");
    }

    public static void showWithText(String title, String content) {
        final Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        // With no current activity, nothing is shown and no error is raised.
        if (activity != null) {
            RoomLuckDialog dialog = new RoomLuckDialog(activity);
            dialog.setTitleText(title);
            dialog.setContentText(content);
            dialog.show();
        }
    }

    public RoomLuckDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        // The title gets a dark background with only its top corners rounded by 16.
        DrawableBuilder.create()
                .setTopLeftRadius(16.0F)
                .setTopRightRadius(16.0F)
                .setSolidColorRes(R.color.c_121b40)
                .buildDrawable(binding.titleText);
        // Null or empty values keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.contentText.setText(content);
        }
        // Close uses a plain click listener here rather than ClickUtils.
        binding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public RankingListDescBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RankingListDescBinding.inflate(inflater, parent, false);
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

}
