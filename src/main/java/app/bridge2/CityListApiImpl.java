/*
 * Builds province and city picker data from the bundled plist. Each province and each non-empty
 * city gets a one-letter index taken from its pinyin. Cities are sorted within their province, and
 * provinces are sorted last. The whole list goes out in one emission, and errors reach the
 * observer only as an ApiException with code -9 that keeps the message alone.
 */
package app.bridge2;

import android.text.TextUtils;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.CityItemBean;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.dd.plist.NSString;
import io.reactivex.functions.Consumer;
import app.pinyin.StringUtils;
import dictionary.CityDataPath;
import app.userpanel.RegionContract;
import observer.ResultObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityListApiImpl
        implements RegionContract.RegionModel {
    @Override
    public void requestProvinces(ResultObserver<List<ProvinceItemBean>> observer) {
        // Parses the bundled city.plist on the IO scheduler and delivers the sorted provinces on
        // the main thread. Any exception, including a cast error from an unexpected plist shape,
        // goes to onFailure.
        Observable.create(new ObservableOnSubscribe<List<ProvinceItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceItemBean>> emitter) throws Exception {
                //初始化城市拼音词典
                StringUtils.init(StringUtils.newConfig().with(CityDataPath.getInstance(App.appContext)));

                List<ProvinceItemBean> list = new ArrayList<>();
                NSArray provinces;
                // The stream is closed right after parsing; the root object must be an array
                // holding one dictionary per province.
                try (InputStream in = App.appContext.getAssets().open("city.plist")) {
                    provinces = (NSArray) PropertyListParser.parse(in);
                }
                for (int i = 0; i < provinces.count(); i++) {
                    // Each province dictionary needs a string under state and an array of strings
                    // under cities; if cities is missing, the count call fails and the whole
                    // request ends in onFailure.
                    NSDictionary provinceDict = (NSDictionary) provinces.objectAtIndex(i);
                    ProvinceItemBean provinceItemBean = new ProvinceItemBean();
                    provinceItemBean.name = ((NSString) provinceDict.get("state")).getContent();
                    String pinyin = StringUtils.toPinyin(provinceItemBean.name, "-");
                    // The index is the first letter of the text before the first '-' in the
                    // pinyin, uppercased, so a result of "bei-jing" gives "B"; an empty result
                    // throws here, because split then yields one empty string.
                    provinceItemBean.index = pinyin.split("-")[0].substring(0, 1).toUpperCase();
                    NSArray cities = (NSArray) provinceDict.objectForKey("cities");
                    provinceItemBean.cityList = new ArrayList<>();
                    for (int j = 0; j < cities.count(); j++) {
                        NSString cityNameString = (NSString) cities.objectAtIndex(j);
                        String cityName = cityNameString.toString();
                        // Empty names are skipped before the pinyin step.
                        if (!TextUtils.isEmpty(cityName)) {
                            CityItemBean cityItemBean = new CityItemBean();
                            cityItemBean.name = cityName;
                            String cpinyin = StringUtils.toPinyin(cityName, "-");
                            cityItemBean.index = cpinyin.split("-")[0].substring(0, 1).toUpperCase();
                            provinceItemBean.cityList.add(cityItemBean);
                        }
                    }
                    // Cities are sorted per province before the province is added, and the
                    // provinces themselves only after the loop, so no partial order is ever
                    // emitted.
                    Collections.sort(provinceItemBean.cityList, new ProvinceItemBean.PinyinComparator());
                    list.add(provinceItemBean);
                }
                Collections.sort(list, new ProvinceItemBean.PinyinComparator());
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProvinceItemBean>>() {
                    @Override
                    public void accept(List<ProvinceItemBean> cityBeanList) throws Exception {
                        observer.onSuccess(cityBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onFailure(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }
}
