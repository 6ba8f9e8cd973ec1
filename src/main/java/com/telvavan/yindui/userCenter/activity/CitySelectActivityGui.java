/*
 * City picker that returns the chosen name in an intent extra under EXTRA_CITY_NAME with
 * RESULT_OK, then finishes. A fixed row of hot cities and a full list are both tappable. The full
 * list comes from CityListPresenter, is flattened from provinces, and is sorted with
 * PinyinComparator. A side bar scrolls the list to the first city with the picked index. On its
 * first call, showCities builds the adapter, decoration, layout manager and side bar listener, and
 * later calls only replace the data.
 */
package com.telvavan.yindui.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.CityItemBean;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import e.Nullable;

import fj.CityAdapter;

import gj.CityListContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nj.CityListPresenter;

import nm.Consumer;

import og.LoadingDialog;

import pk.SectionDecoration;

import uj.ClickUtil;

import we.EasyRecyclerAdapter;

import zg.CitySelectGuiBinding;
import zg.HotCityItemBinding;

/**
 * 城市选择页面
 */
public class CitySelectActivityGui extends BaseActivity<CitySelectGuiBinding> implements CityListContract.View {

    /**
     * Same key string as CitySelectActivity.EXTRA_CITY_NAME.
     */
    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";
    private CityAdapter<CityItemBean> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Held so the side bar listener searches the list currently shown, not the one present when it
     * was attached.
     */
    private List<CityItemBean> cityList;

    private void initHotCities() {
        binding.hotCityList.setViewHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int i, ViewGroup viewGroup) {
                return new HotCityHolderFactory(viewGroup).createHolder();
            }
        });
        // The hot cities are a fixed list and are not loaded from the presenter.
        List<String> mlist = new ArrayList<>();
        mlist.add("北京");
        mlist.add("三亚市");
        mlist.add("毕节市");
        mlist.add("资阳市");
        mlist.add("广安市");
        mlist.add("蚌埠市");
        binding.hotCityList.setNewDate(mlist);
    }

    public class HotCityHolderFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public HotCityHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createHolder() {
            return new HotCityHolder(HotCityItemBinding.inflate(inflater, parent, false));
        }

        public class HotCityHolder extends EasyRecyclerAdapter.ViewHolder<String, HotCityItemBinding> {

            public HotCityHolder(HotCityItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bind(String data, int position) {
                binding.tvCityName.setText(data);

                ClickUtil.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // The hot city's display text is returned as the result, exactly as listed
                        // above.
                        Intent intent = new Intent();
                        intent.putExtra(CitySelectActivityGui.EXTRA_CITY_NAME, data);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        initHotCities();
        new CityListPresenter(this).getCityList();
    }

    @Override
    public CitySelectGuiBinding createBinding() {
        return CitySelectGuiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onError(int code, String msg) {
        // Only the loading dialog is dismissed; the full list stays empty and no message is shown.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onCitiesLoaded(List<ProvinceItemBean> data) {

        // Cities from every province go into one list, so the province grouping is lost.
        List<CityItemBean> list = new ArrayList<>();
        for (ProvinceItemBean provinceItemBean : data) {
            list.addAll(provinceItemBean.cityList);
        }
        // The side bar jumps to the first city with a given index, so the order set here decides
        // where each jump lands.
        Collections.sort(list, new ProvinceItemBean.PinyinComparator());
        showCities(list);
    }

    public void showCities(List<CityItemBean> cityData) {

        this.cityList = cityData;
        // The first call does the one-time setup; the else branch only swaps the data.
        if (adapter == null) {
            adapter = new CityAdapter<>(cityData, new CityAdapter.OnCityClickListener<CityItemBean>() {
                @Override
                public void onCityClick(CityItemBean data) {
                    String cityName = data.name;
                    Intent intent = new Intent();
                    intent.putExtra(CitySelectActivityGui.EXTRA_CITY_NAME, cityName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            binding.recyclerView.n(new SectionDecoration(adapter));
            layoutManager =new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);

            binding.waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                @Override
                public void onSelectIndexItem(String index) {
                    // Linear scan from the top; an index with no matching city leaves the scroll
                    // position unchanged.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).index.equals(index)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
        } else {
            // showCities has already stored the same list in cityList, so the side bar searches
            // the data now shown.
            adapter.setData(cityData);
            adapter.notifyDataSetChanged();
        }
    }
}
