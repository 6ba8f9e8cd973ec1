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
 * Pager of ready-made page views, each with its tab title (rank tabs, quota gift pages, label
 * pages). Pages are added before bindViewPager sets it on the pager.
 */
public class QuotaGiftPagerAdapter extends PagerAdapter {

    public final Context context;
    public final List<View> pages = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();

    public QuotaGiftPagerAdapter(Context context) {
        this.context = context;
    }

    public void addPage(View page, CharSequence title) {
        pages.add(page);
        titles.add(title == null ? "" : title);
        notifyDataSetChanged();
    }

    public void addPage(View page) {
        addPage(page, "");
    }

    public void bindViewPager(ViewPager viewPager) {
        viewPager.setAdapter(this);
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
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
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
