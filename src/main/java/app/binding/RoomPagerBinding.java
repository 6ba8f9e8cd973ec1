/*
 * Binds the slice_room_pager layout, whose only view is a NoScrollViewPager root, so bind performs
 * no id lookups. The same pager is exposed both as rootView and as vpRoom.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NoScrollViewPager;

public final class RoomPagerBinding implements ViewBinding {
    @NonNull
    public final NoScrollViewPager rootView;

    @NonNull
    public final NoScrollViewPager vpRoom;

    public RoomPagerBinding(@NonNull NoScrollViewPager rootView,
                            @NonNull NoScrollViewPager vpRoom) {
        this.rootView = rootView;
        this.vpRoom = vpRoom;
    }

    @Override
    @NonNull
    public NoScrollViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomPagerBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with a message naming the argument, since the cast below
        // would let null through to the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // vpRoom is the root itself, not a child; a root of another class fails this cast with
        // ClassCastException.
        NoScrollViewPager vpRoom = (NoScrollViewPager) rootView;

        return new RoomPagerBinding((NoScrollViewPager) rootView, vpRoom);
    }
}
