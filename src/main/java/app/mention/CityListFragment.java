/*
 * Lists cities with sticky index headers and a side letter bar, and records the city the user
 * taps. setCities builds the adapter, decoration, layout manager and side bar on its first call
 * and only swaps the data afterwards, so binding must exist before it runs. A tap either hands the
 * name straight back to the opening activity or saves it through the presenter, whose callbacks
 * onSettingsChanged and showSaveResult close the loading dialog.
 */
package app.mention;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IndexedListAdapter;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.binding.ProvinceSelectBinding;
import app.dialog2.LoadingDialog;
import app.presenter5.UserInfoPresenter;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.userCenter.bean.CityItemBean;

import java.util.List;

public class CityListFragment
        extends BaseFragment<ProvinceSelectBinding>
        implements UserSettingsContract.UserSettingsView {

    public UserSettingsContract.UserSettingsPresenter presenter;
    public IndexedListAdapter<CityItemBean> adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Name from the last tap; copied into the session user once the save succeeds.
     */
    public String selectedCityName;

    public List<CityItemBean> cities;

    public static CityListFragment newInstance() {
        CityListFragment fragment = new CityListFragment();
        return fragment;
    }

    @Override
    public ProvinceSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ProvinceSelectBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        presenter = new UserInfoPresenter(this);
    }

    /**
     * Save failed: the dialog closes, a toast reflects the code, and the screen stays open for
     * another choice.
     */
    @Override
    public void showSaveResult(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    /**
     * Runs after a successful save; the result carries no intent data because the city is already
     * written to the session user.
     */
    @Override
    public void onSettingsChanged() {
        LoadingDialog.getInstance(getContext()).dismiss();
        SessionManager.getInstance().getSelfUser().city = selectedCityName;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void setCities(List<CityItemBean> cities) {
        this.cities = cities;
        if (adapter == null) {
            adapter = new IndexedListAdapter<>(this.cities, new IndexedListAdapter.OnItemClickListener<CityItemBean>() {
                @Override
                public void onItemClick(CityItemBean itemBean) {
                    selectedCityName = itemBean.name;
                    LoadingDialog.getInstance(getContext()).show();
                    // When the opener's bundle sets this flag, the city is returned under
                    // DATA_CITY_NAME without saving; otherwise the presenter saves it.
                    if (((BaseActivity) getActivity()).navigator.getBundle().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA_CITY_NAME", selectedCityName);
                        LoadingDialog.getInstance(getContext()).dismiss();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        presenter.setCity(selectedCityName);
                    }
                }
            });
            binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL,
                    false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Scans for the first city whose index equals the letter and scrolls it to the
                    // top; with A, A, B, picking B lands on position 2, and a letter with no city
                    // does nothing.
                    for (int i = 0; i < CityListFragment.this.cities.size(); i++) {
                        if (CityListFragment.this.cities.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
        } else {
            // Later calls reuse the adapter and listeners and only replace its data; the cities
            // field was updated above, so the side bar scans the new list.
            adapter.setData(cities);
            adapter.notifyDataSetChanged();
        }
    }
}
