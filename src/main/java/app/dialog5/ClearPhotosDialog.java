/*
 * Confirmation dialog with two wordings. setDefinite chooses the texts for clearing recently sent
 * photos or for removing one photo, and remembers the choice. Both buttons are routed to accept.
 * Confirm passes the remembered flag to the ClearListener and then closes. setDefinite writes
 * straight into the binding views, so it needs the binding in place.
 */
package app.dialog5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RemovePhotoBinding;
import app.dialog2.BaseDialog;
import app.util.AppUtils;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class ClearPhotosDialog extends BaseDialog<RemovePhotoBinding> implements Consumer<View> {

    public ClearListener listener;

    /**
     * Starts false. Only setDefinite changes the button and prompt texts, so assigning this field
     * directly leaves the old wording on screen.
     */
    public boolean definite = false;

    @Override
    public void accept(View view) throws Exception {

        // Any id other than the two buttons is ignored, and the dialog stays open.
        int viewId = view.getId();
        if (viewId == R.id.tvCancel) {
            dismiss();
        } else if (viewId == R.id.tvFix) {
            // The listener is optional; without one, confirm only closes the dialog.
            if (listener != null) {
                listener.onClear(definite);
            }
            dismiss();
        }
    }

    public void setDefinite(boolean definite) {

        this.definite = definite;
        // True shows the texts for emptying the recently sent photos; false shows the texts for
        // removing a photo from the most recent record.
        if (definite) {
            binding.tvFix.setText(AppUtils.getStringRes(R.string.text_definite_emptying));
            binding.tvTitle.setText(AppUtils.getStringRes(R.string.text_clear_the_recently_sent_photos));
            binding.tvPrompt.setText(AppUtils.getStringRes(R.string.text_clear_the_recently_sent_photos_1));
        } else {
            binding.tvFix.setText(AppUtils.getStringRes(R.string.text_determine));
            binding.tvTitle.setText(AppUtils.getStringRes(R.string.text_remove_photo));
            binding.tvPrompt.setText(AppUtils.getStringRes(R.string.text_remove_from_the_most_recently_sent_record));
        }
    }

    @Override
    public void setupListeners() {

        // Both buttons share this accept, which tells them apart by view id.
        ClickUtils.setOnClick(binding.tvCancel, this);
        ClickUtils.setOnClick(binding.tvFix, this);
    }

    public void setListener(ClearListener listener) {
        this.listener = listener;
    }

    public interface ClearListener {

        void onClear(boolean definite);
    }

    public ClearPhotosDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public RemovePhotoBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RemovePhotoBinding.inflate(inflater, parent, false);
    }
}
