/*
 * A one-screen city picker that loads every province through a presenter and shows all their
 * cities as one sorted list with sticky headers and a side index bar, above a fixed row of hot
 * cities. initViews fills the hot-city row and starts ProvincePresenter. The showProvinces
 * callback flattens and sorts the cities, then passes them to setCities, which builds the list on
 * its first call and only swaps the data on later calls. Tapping a city in either list returns its
 * name under EXTRA_CITY_NAME with RESULT_OK and closes the activity.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.CityItemBean;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import app.dialog2.LoadingDialog;

import app.util.ClickUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.CityItemBinding;
import app.binding.CitySelectBinding;

import app.userpanel.RegionContract;

import app.presenter5.ProvincePresenter;

import app.recycler.AdapterContracts;

import app.adapter.IndexedListAdapter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class CitySelectActivityGui extends BaseActivity<CitySelectBinding> implements RegionContract.RegionView {

    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";
    /**
     * Replaced on every setCities call, so the side-bar listener always searches the list
     * currently shown.
     */
    public List<CityItemBean> cityList;
    public IndexedListAdapter<CityItemBean> adapter;
    public LinearLayoutManager layoutManager;

    public void setCities(List<CityItemBean> cities) {
        cityList = cities;
        // Decoration, layout manager and side-bar listener are set up only here, so calling
        // setCities again does not stack extra header decorations.
        if (adapter == null) {
            adapter = new IndexedListAdapter<>(cities, s -> {
                String cityName = s.name;
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY_NAME, cityName);
                setResult(RESULT_OK, intent);
                finish();
            });

            binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            layoutManager = new LinearLayoutManager(getBaseContext(),RecyclerView.VERTICAL,false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.sideBar.setOnSelectIndexItemListener(index -> {
                // A linear scan for the first city whose index equals the tapped one, brought to
                // the top with offset 0; if no city matches, the list does not move.
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).index.equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            });

            binding.recyclerView.setAdapter(adapter);
            return;
        }
        // Later calls reuse the existing adapter and redraw the whole list.
        adapter.setData(cities);
        adapter.notifyDataSetChanged();
    }

    public final void setupHotCities(){
        // 初始化热门城市控件
        binding.cityList.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int type, ViewGroup parent) {
                return new CityGroupHolder(parent).createHolder();
            }
        });
        // The six hot cities are fixed here and do not come from the presenter.
        List<String> data = new ArrayList<>();
        data.add("北京");
        data.add("三亚市");
        data.add("毕节市");
        data.add("资阳市");
        data.add("广安市");
        data.add("蚌埠市");
        binding.cityList.setNewDate(data);
    }

    @Override
    public void showRegionName(int id, String name) {
        // Only closes the loading dialog; id and name are not used.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showProvinces(List<ProvinceItemBean> list) {
        List<CityItemBean> temp = new ArrayList<>();
        // Cities arrive grouped under their provinces, so they are merged into one list before
        // sorting.
        for (ProvinceItemBean provinceItemBean : list) {
            temp.addAll(provinceItemBean.cityList);
        }
        // The side bar jumps to the first match for a letter, so the merged list must be ordered
        // by PinyinComparator.
        Collections.sort(temp, new ProvinceItemBean.PinyinComparator());
        setCities(temp);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupHotCities();
        new ProvincePresenter(this).onRegionStart();
    }

    @Override
    public CitySelectBinding createBinding() {
        return CitySelectBinding.inflate(getLayoutInflater());
    }

    public class CityGroupHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public CityGroupHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            // Inflated with attachToParent false because the RecyclerView adds each item view
            // itself.
            return new CityNameHolder(CityItemBinding.inflate(inflater, parent, false));
        }

        public class CityNameHolder extends AdapterContracts.BaseViewHolder2<String, CityItemBinding> {

            public CityNameHolder(CityItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(String name, int position) {
                // Each hot-city cell shows its name and, when clicked, returns that name the same
                // way a click in the main list does.
                binding.tvLable.setText(name);
                ClickUtils.setClick(itemView, view -> {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_CITY_NAME, name);
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        }
    }
}
