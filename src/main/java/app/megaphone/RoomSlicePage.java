package app.megaphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.SliceFragment;

/**
 * One page of the room pager: its slices stacked top to bottom, the last one taking the rest of
 * the height. The slices live as long as the page; onDestroy unregisters them.
 */
public abstract class RoomSlicePage extends Fragment {
    public List<SliceFragment> slices = new ArrayList<>();

    public abstract List<SliceFragment> createSlices();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RoomActivity activity = (RoomActivity) requireActivity();
        slices.clear();
        slices.addAll(createSlices());
        for (int i = 0; i < slices.size(); i++) {
            SliceFragment slice = slices.get(i);
            slice.setActivity(activity);
            View sliceRoot = slice.createView(inflater, root);
            boolean last = i == slices.size() - 1;
            root.addView(sliceRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    last ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, last ? 1f : 0f));
            slice.onViewCreated(sliceRoot);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (SliceFragment slice : slices) {
            slice.unregisterEventBus();
        }
        slices.clear();
    }
}
