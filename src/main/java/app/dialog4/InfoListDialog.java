/*
 * Shows a two-slot reward dialog filled from title and image entries added before it starts.
 * addItem appends an entry and returns the dialog for chaining, and onStart copies the entries
 * into the views. The commit button dismisses the dialog, and touching outside does not.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.OpenLuckyDialogBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class InfoListDialog extends BaseDialog<OpenLuckyDialogBinding> {
    public List<app.dialog4.InfoItem> items = new ArrayList<>();

    public InfoListDialog addItem(String title, String content) {
        items.add(new app.dialog4.InfoItem(title, content));
        return this;
    }

    public InfoListDialog(@NonNull Context context) {
        super(context);

    }


    @Override
    public OpenLuckyDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return OpenLuckyDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);

        ClickUtils.setOnClick(binding.ivLuckyCommit, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        boolean b = true;
        // The first item fills slot 1 and every later item writes slot 2, so with three items the
        // third replaces the second. An empty list leaves both slots as inflated. The content
        // string is treated as an image path and expanded by toFullImageUrl.
        for (app.dialog4.InfoItem item : items) {

            if (b) {
                b=false;
                binding.tvWealTitle1.setText(item.title);
                ImageLoader2.loadImage(binding.ivImgWeal1, ConfigUtils.toFullImageUrl(item.content));
            } else {
                binding.tvWealTitle2.setText(item.title);
                ImageLoader2.loadImage(binding.ivImgWeal2, ConfigUtils.toFullImageUrl(item.content));
            }
        }
    }

}
