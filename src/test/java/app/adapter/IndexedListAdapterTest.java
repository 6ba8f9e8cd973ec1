package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.branebex.kuoquan.userCenter.bean.CityItemBean;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The province/city list of the city picker: sorted by index letter, one sticky header per letter,
 * a tap hands the row's bean to the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndexedListAdapterTest {

    private static ProvinceItemBean province(String index, String name) {
        ProvinceItemBean bean = new ProvinceItemBean();
        bean.index = index;
        bean.name = name;
        return bean;
    }

    @Test
    public void provincesSortByLetterAndShareOneHeaderPerLetter() {
        List<ProvinceItemBean> provinces = new ArrayList<>(Arrays.asList(
                province("#", "海外"), province("G", "广东"), province("B", "北京"),
                province("@", "定位"), province("G", "广西")));
        Collections.sort(provinces, new ProvinceItemBean.PinyinComparator());
        assertEquals("@", provinces.get(0).index);
        assertEquals("#", provinces.get(provinces.size() - 1).index);

        IndexedListAdapter<ProvinceItemBean> adapter = new IndexedListAdapter<>(provinces, null);
        assertEquals(5, adapter.getItemCount());
        assertEquals(adapter.getHeaderId(2), adapter.getHeaderId(3));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
    }

    @Test
    public void tappingACityHandsItToThePicker() {
        CityItemBean city = new CityItemBean();
        city.index = "S";
        city.name = "深圳";
        List<CityItemBean> picked = new ArrayList<>();
        IndexedListAdapter<CityItemBean> adapter = new IndexedListAdapter<>(
                Collections.singletonList(city), picked::add);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        IndexedListAdapter.ItemHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("深圳", holder.binding.cityName.getText().toString());

        holder.binding.container.performClick();
        assertEquals(1, picked.size());
        assertSame(city, picked.get(0));

        IndexedListAdapter.HeaderHolder header = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(header, 0);
        assertEquals("S", header.binding.headerText.getText().toString());
    }
}
