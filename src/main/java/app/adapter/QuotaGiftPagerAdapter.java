package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 以现成的 View 作为页面的 PagerAdapter；页面按添加顺序排列，标题可为空
 */
public class QuotaGiftPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<View> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public QuotaGiftPagerAdapter(Context context) {
        this.context = context;
    }

    public void addPage(View page) {
        addPage(page, null);
    }

    public void addPage(View page, String title) {
        pages.add(page);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void bindViewPager(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    public void attachTo(ViewPager viewPager) {
        bindViewPager(viewPager);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
