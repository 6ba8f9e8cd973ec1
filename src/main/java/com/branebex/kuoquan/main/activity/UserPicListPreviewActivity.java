package com.branebex.kuoquan.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.base.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityUserPicPreviewBinding;
import app.config2.ConfigUtils;
import app.util.ImageLoader2;

/**
 * 个人主页照片墙的大图浏览：左右翻看一个用户的照片，顶部显示“第几张/共几张”，点图片关闭。
 */
public class UserPicListPreviewActivity extends BaseActivity<ActivityUserPicPreviewBinding> {

    public static final String EXTRA_IMAGES = "DATA_IMAGES";
    public static final String EXTRA_INDEX = "DATA_INDEX";
    public static final String EXTRA_EDITABLE = "DATA_EDITABLE";

    /**
     * 一张照片：url 为服务器上的路径，picId 为它在照片墙里的序号。
     */
    public static class ImageItem implements Serializable {
        public String url;
        public int picId;
    }

    public List<ImageItem> images = new ArrayList<>();

    /**
     * editable 为 true 表示看的是自己的照片墙。
     */
    public static void start(Activity activity, ArrayList<ImageItem> images, int index, boolean editable) {
        Intent intent = new Intent(activity, UserPicListPreviewActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_EDITABLE, editable);
        activity.startActivity(intent);
    }

    @Override
    public ActivityUserPicPreviewBinding createBinding() {
        return ActivityUserPicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initViews(@Nullable Bundle savedInstanceState) {
        Object extra = getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (extra instanceof List) {
            images = (List<ImageItem>) extra;
        }
        if (images.isEmpty()) {
            finish();
            return;
        }
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        binding.viewPager.setAdapter(new PicPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        binding.viewPager.setCurrentItem(index, false);
        showPosition(index);
    }

    public void showPosition(int position) {
        binding.tvPosition.setText((position + 1) + "/" + images.size());
    }

    public class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader2.load(imageView, ConfigUtils.toFullImageUrl(images.get(position).url));
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
