/*
 * Holds typed references to the city selection layout: a LinearLayout root with an
 * EasyRecyclerAndHolderView, a RecyclerView, a WaveSideBar and a BaseToolBar. The inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by ID in a fixed
 * order and either returns a holder with all four or throws. Fields are final, so a binding stays
 * tied to the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class CitySelectBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView cityList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WaveSideBar sideBar;

    @NonNull
    public final BaseToolBar toolbar;

    public CitySelectBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView cityList, @NonNull RecyclerView recyclerView,
            @NonNull WaveSideBar sideBar, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.cityList = cityList;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets matching layout params. addView below
        // runs only when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_city_select_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySelectBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried, so after a break out of the labeled
        // block it names the first child that was not found. For example, if side_bar is absent,
        // ech_hot_city and recycler_view succeed and the message names side_bar, while toolbar is
        // never searched.
        int id;
        missingId: {
            id = R.id.ech_hot_city;
            EasyRecyclerAndHolderView cityList = ViewBindings.findChildViewById(rootView, id);
            if (cityList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four lookups succeed, so a missing child
            // is reported before a wrong root type.
            return new CitySelectBinding((LinearLayout) rootView, cityList, recyclerView, sideBar,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
