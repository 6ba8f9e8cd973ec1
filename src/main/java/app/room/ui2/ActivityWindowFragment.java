/*
 * Shows the room's activity window as a slice over RoomActivity and turns a tap on any of its
 * entries into a web dialog for that entry's url.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.common.views.ActivityWindowViews;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.SlideBlessingBagBinding;
import app.dialog6.ActivityWebDialog;

import io.reactivex.functions.Consumer;

public class ActivityWindowFragment extends SliceFragment<RoomActivity, SlideBlessingBagBinding> implements Consumer<View> {

    @Override
    public SlideBlessingBagBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SlideBlessingBagBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        // The listener is set once in initView. On each tap it creates a new ActivityWebDialog
        // bound to the hosting activity, gives it the tapped entry's url and shows it.
        binding.awActivity.setConsumer(new ActivityWindowViews.ItemClickListener() {
            @Override
            public void onItemClick(ActivityItemBean.ActivityEnterItem enterItem) {
                final ActivityWebDialog dialog = new ActivityWebDialog(getActivity());
                dialog.setUrl(enterItem.url);
                dialog.show();
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {

    }
}
