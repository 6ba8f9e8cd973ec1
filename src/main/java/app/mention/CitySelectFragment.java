/*
 * Shows a list of provinces with sticky section headers and a wave side bar for jumping by index
 * letter. initView shows a loading dialog and starts the region presenter, which reports back
 * through showRegionName or showProvinces; either callback dismisses the dialog. showProvinces
 * stores the list, builds the adapter, header decoration, layout manager and side-bar listener,
 * and sets the adapter last. Tapping a province hands it to the host activity's showCities.
 */
package app.mention;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.userCenter.activity.CitySelectActivity;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import app.adapter.IndexedListAdapter;
import app.binding.ProvinceSelectBinding;
import app.dialog2.LoadingDialog;
import app.presenter5.ProvincePresenter;
import app.ui.base.BaseFragment;
import app.userpanel.RegionContract;

import java.util.List;

public class CitySelectFragment extends BaseFragment<ProvinceSelectBinding>
        implements RegionContract.RegionView {
    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used, which is why the click handler falls back to getActivity().
     */
    public CitySelectActivity activity;

    public RegionContract.RegionPresenter presenter;
    /**
     * Assigned in showProvinces; the side-bar listener searches this same list, so positions it
     * finds match the adapter rows.
     */
    public List<ProvinceItemBean> provinces;

    public IndexedListAdapter<ProvinceItemBean> adapter;
    public LinearLayoutManager layoutManager;

    public CitySelectFragment() {
    }

    public CitySelectFragment(CitySelectActivity activity) {
        this.activity = activity;
    }

    public static CitySelectFragment newInstance(CitySelectActivity activity) {
        return new CitySelectFragment(activity);
    }

    @Override
    public ProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ProvinceSelectBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Shown before the presenter starts so the wait is visible; both view callbacks dismiss
        // it.
        LoadingDialog.getInstance(getContext()).show();
        presenter = new ProvincePresenter(this);
        presenter.onRegionStart();
    }

    @Override
    public void showRegionName(int errorCode, String name) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> beanList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        provinces = beanList;

        adapter = new IndexedListAdapter<>(beanList,
                new IndexedListAdapter.OnItemClickListener<ProvinceItemBean>() {
                    @Override
                    public void onItemClick(ProvinceItemBean bean) {
                        // Prefers the activity passed in at construction, otherwise casts the
                        // current host.
                        CitySelectActivity host = activity != null
                                ? activity : (CitySelectActivity) getActivity();
                        host.showCities(bean);
                    }
                });
        // The decoration draws sticky headers from the adapter, so it is built after the adapter
        // exists.
        binding.recyclerView
                .addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        layoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear search for the first province whose index equals the selected letter;
                // with rows 0 to 2 under "A" and row 3 under "B", choosing "B" scrolls row 3 to
                // the top with offset 0. If nothing matches, the list does not move.
                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).index.equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }
}
