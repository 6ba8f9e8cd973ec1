package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for fragment_province_select. Its FrameLayout root holds recyclerView and sideBar. Here
 * recyclerView is a plain androidx RecyclerView, not the EasyRecyclerAndHolderView used by other
 * bindings.
 */
public final class ProvinceSelectBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final RecyclerView recyclerView;

    @o0_2
    public final WaveSideBar sideBar;

    public ProvinceSelectBinding(@o0_2 FrameLayout rootView,
            @o0_2 RecyclerView recyclerView, @o0_2 WaveSideBar sideBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ProvinceSelectBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, and the root is added only once, by
     * addView.
     */
    @o0_2
    public static ProvinceSelectBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_province_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recycler_view is checked before side_bar, so when both are absent the exception names
     * recycler_view.
     */
    @o0_2
    public static ProvinceSelectBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = d_2.a(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            return new ProvinceSelectBinding((FrameLayout) rootView, recyclerView, sideBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
