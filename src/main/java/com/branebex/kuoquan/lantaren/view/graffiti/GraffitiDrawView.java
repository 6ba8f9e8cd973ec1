/*
 * Lets the user paint copies of a chosen gift icon with a finger and keeps each press-to-release
 * stroke as its own GraffitiBean. prepareGift must run before any touch, because the touch, clear
 * and undo paths all read currentBean. Each accepted press clones currentBean into a new entry of
 * graffitiList. Later moves add points to that last entry, and the release records the stroke's
 * count and reduces package stock. drawnCount is capped by maxCount. undoLast and clearGraffiti
 * roll back both the count and the stock, and the listener is told of each point placed, each undo
 * and each clear.
 */
package com.branebex.kuoquan.lantaren.view.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;

import app.dialog2.LoadingDialog;

import app.util.AppUtils;
import app.util.Logger;
import app.util.NumberUtils;
import app.util.ToastHelper;

import app.goods.StaticResourceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import coordinate.CoordinateUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import app.config2.ConfigUtils;

public class GraffitiDrawView extends View {
    public static final String TAG = "GraffitiView_";
    public int lastX = 0;
    public int lastY = 0;
    /**
     * True only between an accepted press and its release, so moves and releases that follow a
     * rejected press are ignored.
     */
    private boolean strokeActive = false;

    /**
     * Template for new strokes. For package gifts, its packageRemaintNum is the live remaining
     * stock.
     */
    public GraffitiBean currentBean;    // 当前礼物（每一次创建，取参数，并储存）
    public ArrayList<GraffitiBean> graffitiList;// 涂鸦的所有数据

    public int unitNum; // 单次赠送数量
    /**
     * Equals the total number of points over all strokes in graffitiList.
     */
    public int drawnCount;// 当前涂抹的总数
    public static final int DEFAULT_MAX_NUM = 256;
    public int maxCount = DEFAULT_MAX_NUM;

    // 回调
    public GraffitiChangedListener changedListener;

    public interface GraffitiChangedListener {
        void onDrawn(int goodsId, boolean isPack, int price);

        void onUndo(GraffitiBean undoneGift);

        void onCleared();
    }

    public void setOnGraffitiChangedListener(GraffitiChangedListener onGraffitiChangedListener) {
        changedListener = onGraffitiChangedListener;
    }

/*********************************************************  ↓ Construct ↓ *****************************************************************/

    public GraffitiDrawView(Context context) {
        super(context);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    public final boolean isAtMaxCount() {
        // drawnCount rises only after this check fails, so it stops exactly at maxCount and never
        // goes past it.
        return drawnCount == maxCount;
    }

    public final void initData() {
        graffitiList = new ArrayList<>();
        // A non-empty hand_painted_max_num from the global item replaces the default of 256.
        GlobalItemBean globalItem = StaticResourceManager.getInstance().getGlobalItem();
        if (globalItem != null)
            if (!TextUtils.isEmpty(globalItem.hand_painted_max_num))
                maxCount = NumberUtils.parseInt(globalItem.hand_painted_max_num);
    }

    public ArrayList<GraffitiBean> getGraffitiResult() {
        // Returns the live list, so the caller sees later strokes, undos and clears.
        return graffitiList;
    }

/*********************************************************  ↓ Action ↓ *****************************************************************/

    public void prepareGift(BaseGiftPanelBean giftSendMsgBean, boolean isPack) {
        currentBean = new GraffitiBean();
        currentBean.goodsId = giftSendMsgBean.getGoodsId();
        currentBean.giftId = giftSendMsgBean.getGoodsSendId();
        currentBean.goodsPrice = giftSendMsgBean.getGoodsPrice();
        if (isPack) {
            currentBean.isPack = 2;
            // When isPack is true the bean must be a PackageInfoBean, or this cast throws.
            PackageInfoBean packageInfoBean = (PackageInfoBean) giftSendMsgBean;
            // Stock still usable is total minus what graffiti has already used, for example 10 - 3
            // = 7.
            currentBean.packageRemaintNum = packageInfoBean.getGoodsNum() - packageInfoBean.getGraffitiUseNum();
            currentBean.packageTotalNum = packageInfoBean.getGoodsNum();
        }

        boolean isGetBitMapBefore = false;
        // 之前是否加载过：是立即加载，否异步加载
        for (GraffitiBean graffitiBean : graffitiList) {
            // A bitmap from any earlier stroke with the same goodsId is reused, which skips both
            // the load and the dialog.
            if (graffitiBean.goodsId == giftSendMsgBean.getGoodsId()) {
                currentBean.bitmap = graffitiBean.bitmap;
                isGetBitMapBefore = true;
                break;
            }
        }
        if (!isGetBitMapBefore) {
            // The bean is captured here so that a load that finishes late fills the bean that
            // asked for it, even if prepareGift has since replaced currentBean.
            GraffitiBean loadingBean = currentBean;
            LoadingDialog.getInstance(getContext()).show();
            Glide.with(getContext())
                    .load(ConfigUtils.toFullImageUrl(giftSendMsgBean.getGoodsIcon())) // 加载礼物图标，直接得到bitmap
                    .override(CoordinateUtils.iconSize).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    LoadingDialog.getInstance(getContext()).dismiss();
                    // Until this runs the bitmap stays null, and every press shows the reload
                    // toast.
                    loadingBean.bitmap = ((BitmapDrawable) resource).getBitmap();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure the bitmap stays null, so the user has to choose the gift again.
                    LoadingDialog.getInstance(getContext()).dismiss();
                }
            });
        }
    }

    public void clearGraffiti() {
        if (graffitiList == null) return;
        // Needs prepareGift to have set currentBean, which is read below to restore the package
        // stock to its full total.
        drawnCount = 0;
        graffitiList.clear();
        if (changedListener != null) changedListener.onCleared();//回调数据清空
        if (currentBean.isPackage()) {
            currentBean.packageRemaintNum = currentBean.packageTotalNum;
        }
        invalidate();
    }

    public void undoLast() {
        if (graffitiList == null || graffitiList.size() == 0) return;

        // 1、容器移除
        GraffitiBean undoneGift = graffitiList.remove(graffitiList.size() - 1);
        // 2、计数回退
        drawnCount -= undoneGift.xyArr.size();
        Logger.debug(TAG, "撤销之后剩余的礼物数量:" + drawnCount);
        if (changedListener != null) changedListener.onUndo(undoneGift);

        // 3、点数回退
        boolean c1 = currentBean.isPackage();
        boolean c2 = currentBean.goodsId == undoneGift.goodsId;
        // The stock is refunded only if the current gift is a package gift with the same goodsId.
        // Three points at unitNum 2 give back 6.
        if (c1 && c2) currentBean.packageRemaintNum += undoneGift.xyArr.size() * unitNum;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (graffitiList != null && graffitiList.size() > 0) {
            for (GraffitiBean graffitiBean : graffitiList) {
                // draw it
                for (GraffitiBean.GraffitiPoint graffitiPoint : graffitiBean.xyArr) {
                    // Each point draws the whole bitmap at the view position that CoordinateUtils
                    // converts from the stored point.
                    canvas.drawBitmap(graffitiBean.bitmap, CoordinateUtils.toDrawX(graffitiPoint.pointX), CoordinateUtils.toDrawY(graffitiPoint.pointY), null);
                }
            }
        } else {
            // With nothing to show, the view draws fully transparent.
            canvas.drawColor(Color.TRANSPARENT);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared first so that any rejection below leaves no stroke open for the
                // following moves.
                strokeActive = false;
                // 是否选择了礼物
                if (currentBean.bitmap == null) {
                    ToastHelper.showShort("礼物资源加载失败，请重新选择");
                    return true;
                }

                // 背包礼物有效性
                boolean c1 = currentBean.isPackage();
                // A package gift needs at least one more unitNum of stock. For example, a
                // remaining count of 1 with unitNum 2 is rejected.
                boolean c2 = currentBean.packageRemaintNum < unitNum;
                if (c1 && c2) {
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.gift_num_less));//不足以再发1个
                    return true;
                }
                // 是否到达最大额度
                if (isAtMaxCount()) {
                    ToastHelper.showShort("最多可绘制" + maxCount + "个礼物");
                    return true;
                }

                // 控制区域
                if (event.getY() > CoordinateUtils.viewHeight) {
                    return true;
                }

                // 1、容器添加--深复制
                drawnCount++;
                Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                // The copy carries currentBean's remaining stock at this moment, and
                // isExceedingLimit measures the stroke against that value.
                GraffitiBean newGift = currentBean.clone();
                // 每一次按下，开启新的坐标集合
                graffitiList.add(newGift);
                strokeActive = true;
                // A new list replaces the list copied from the template, so each stroke holds only
                // its own points.
                newGift.xyArr = new ArrayList<>();
                // 2、视图重绘
                lastX = (int) (event.getX() - CoordinateUtils.iconSize / 2f);
                lastY = (int) (event.getY() - CoordinateUtils.iconSize / 2f);
                newGift.xyArr.add(new GraffitiBean.GraffitiPoint(CoordinateUtils.toPointX(lastX), CoordinateUtils.toPointY(lastY)));
                // 3、点数设置
                if (changedListener != null) changedListener.onDrawn(newGift.goodsId, newGift.isPackage(), newGift.goodsPrice);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = event.getX() - CoordinateUtils.iconSize / 2f;
                float nowY = event.getY() - CoordinateUtils.iconSize / 2f;
                Logger.debug(TAG, "event.getY():" + nowY + "---ViewHeight:" + CoordinateUtils.viewHeight);
                if (event.getY() > CoordinateUtils.viewHeight) return true;
                // 按下未生效时没有可追加的礼物
                if (!strokeActive || graffitiList.isEmpty()) return true;
                // 首次感应移动方向
                if (Math.abs(lastX - nowX) >= Math.abs(lastY - nowY)) { // x方向移动的更大
                    // 小于有效移动像素，舍弃
                    if (Math.abs(lastX - nowX) < CoordinateUtils.minMove) return true;

                    // The last position moves only when a point is accepted, so slow drags add up
                    // until they pass the threshold.
                    lastX = (int) nowX;
                    lastY = (int) nowY;// 记录

                    // 1、容器添加
                    GraffitiBean addGift = graffitiList.get(graffitiList.size() - 1);// 只是为了加点到集合里去
                    // Once the limit is reached the move is dropped, but the stroke stays open for
                    // its release.
                    if (isExceedingLimit(addGift)) return true;
                    drawnCount++;
                    Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                    addGift.xyArr.add(new GraffitiBean.GraffitiPoint(CoordinateUtils.toPointX(lastX), CoordinateUtils.toPointY(lastY)));// 当前点加入集合
                    // 2、视图重绘
                    // 3、点数设置
                    if (changedListener != null) changedListener.onDrawn(addGift.goodsId, addGift.isPackage(), addGift.goodsPrice);
                    invalidate();
                } else {
                    // 小于有效移动像素，舍弃
                    if (Math.abs(lastY - nowY) < CoordinateUtils.minMove) return true;

                    lastX = (int) nowX;
                    lastY = (int) nowY;// 记录
                    // 1、容器添加--移动点，不需要新集合
                    GraffitiBean addGift = graffitiList.get(graffitiList.size() - 1);
                    if (isExceedingLimit(addGift)) return true;
                    drawnCount++;
                    Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                    addGift.xyArr.add(new GraffitiBean.GraffitiPoint(CoordinateUtils.toPointX(lastX), CoordinateUtils.toPointY(lastY)));
                    // 2、视图重绘
                    // 3、点数设置
                    if (changedListener != null) changedListener.onDrawn(addGift.goodsId, addGift.isPackage(), addGift.goodsPrice);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cleared so the next stroke does not measure against this stroke's last point.
                lastX = 0;
                lastY = 0;// 归零

                // 按下未生效时没有可结算的礼物
                if (!strokeActive || graffitiList.isEmpty()) return true;
                strokeActive = false;

                // 1、容器数据设置
                GraffitiBean addGift = graffitiList.get(graffitiList.size() - 1);
                // The stroke's gift count is its number of points.
                addGift.giftNum = addGift.xyArr.size(); // 容器数据设置
                // 2、背包剩余数量扣减
                if (currentBean.isPackage()) {
                    if (currentBean.packageRemaintNum == 0) return true;
                    // The live stock falls by points times unitNum. Four points at unitNum 2 take
                    // off 8.
                    currentBean.packageRemaintNum = currentBean.packageRemaintNum - addGift.xyArr.size() * unitNum;
                }
                break;
        }
        return true;
    }

    // 背包礼物剩余数量不足或已达最大绘制数量时提示并返回true
    public final boolean isExceedingLimit(GraffitiBean addGift) {
        if (currentBean.isPackage()) {
            int maxPackedNum = unitNum; // 单次赠送数量
            int prepareNum = addGift.xyArr.size() * unitNum;// 已绘制点数对应的数量
            if (addGift.packageRemaintNum - prepareNum < maxPackedNum) {//不足以再发1个
                ToastHelper.showShort(AppUtils.getStringRes(R.string.gift_num_less));
                return true;
            }
        }
        if (isAtMaxCount()) {
            ToastHelper.showShort("最多可绘制" + maxCount + "个礼物");
            return true;
        }
        return false;
    }

}
