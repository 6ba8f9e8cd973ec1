/*
 * Lets the user choose one of two list orders, time (sortType 1) or value (sortType 2), and
 * highlights the current choice. Each choice is reported to HighlightTracker, passed to the
 * listener and closes the dialog. Showing the dialog also sends a report.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.util.ClickUtils;
import app.report.HighlightTracker;
import app.dialog2.BaseDialog;
import app.binding.DialogHightlightSortBinding;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class SortDialog extends BaseDialog<DialogHightlightSortBinding> implements Consumer<View> {

    public interface SortListener {
        void onSortChanged(int sortType);
    }

    /**
     * Kept across shows, so reopening the same instance highlights the last choice. It starts as
     * time.
     */
    public int sortType = 1;
    public SortListener listener;

    public SortDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogHightlightSortBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogHightlightSortBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.addClickListener(binding.tvSortTime, this);
        ClickUtils.addClickListener(binding.tvSortValue, this);
        updateSortSelection();
    }

    @Override
    public void show() {
        super.show();
        // Re-applies the highlight after showing so it matches the sortType left by an earlier
        // choice.
        updateSortSelection();
        HighlightTracker.INSTANCE.reportListSort("1",System.currentTimeMillis());

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.tv_sort_time:
                sortType = 1;
                HighlightTracker.INSTANCE.reportListSort("2",System.currentTimeMillis());
                break;
            case R.id.tv_sort_value:
                sortType = 2;
                HighlightTracker.INSTANCE.reportListSort("3",System.currentTimeMillis());
                break;
        }
        // The listener is called with no null check, so setListener must run before the user
        // chooses an order.
        updateSortSelection();
        listener.onSortChanged(sortType);
        dismiss();
    }

    public final void updateSortSelection(){
        // Any value other than 1 highlights the value option.
        if (sortType == 1){
            binding.tvSortTime.setSelected(true);
            binding.tvSortValue.setSelected(false);
        }else {
            binding.tvSortTime.setSelected(false);
            binding.tvSortValue.setSelected(true);
        }
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }
}
