package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.ui.EmojiPanel;
import app.util.ScreenUtils;
import chatadapter.FaceAdapter;

/**
 * Pages of the text emoji keyboard under a room input: each page is a grid of PAGE_SIZE faces and
 * a delete key at its end; the dots of the indicator follow the page shown.
 */
public class EmojiPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public static final int COLUMNS = 7;
    /** Three rows of seven, the last cell being the delete key. */
    public static final int PAGE_SIZE = COLUMNS * 3 - 1;
    public static final String DELETE_KEY = "[delete]";

    public final Context context;
    public final LinearLayout indicator;
    public final EmojiPanel.SelectListener selectListener;
    /** The faces shown, at most maxCount of them. */
    public final List<String> emojis = new ArrayList<>();

    public EmojiPagerAdapter(Context context, LinearLayout indicator, int maxCount, EmojiPanel.SelectListener selectListener) {
        this.context = context;
        this.indicator = indicator;
        this.selectListener = selectListener;
        List<String> all = Arrays.asList(FaceAdapter.TEXT_FACES);
        emojis.addAll(all.subList(0, Math.min(all.size(), Math.max(0, maxCount))));
        buildIndicator();
    }

    public boolean contains(String key) {
        return emojis.contains(key);
    }

    @Override
    public int getCount() {
        return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final List<String> keys = new ArrayList<>(emojis.subList(position * PAGE_SIZE, Math.min(emojis.size(), (position + 1) * PAGE_SIZE)));
        keys.add(DELETE_KEY);
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public Object getItem(int i) {
                return keys.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44f)));
                String key = keys.get(i);
                if (DELETE_KEY.equals(key)) {
                    cell.setText("⌫");
                    cell.setTextSize(20);
                } else {
                    cell.setText(key);
                    cell.setTextSize(24);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, i, id) -> {
            if (selectListener == null) return;
            String key = keys.get(i);
            if (DELETE_KEY.equals(key)) {
                selectListener.onDelete();
            } else {
                selectListener.onSelect(key);
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** One dot a page; the first is selected. */
    public void buildIndicator() {
        if (indicator == null) return;
        indicator.removeAllViews();
        int size = ScreenUtils.dpToPx(6f);
        for (int i = 0; i < getCount(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_dot);
            dot.setSelected(i == 0);
            indicator.addView(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator == null) return;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
