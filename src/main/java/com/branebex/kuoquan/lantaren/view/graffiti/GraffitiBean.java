/*
 * Holds one stroke of a single gift: the ids, unit price and package flag of the gift, and the
 * points placed while the stroke was drawn. Points are gathered in xyArr during drawing.
 * castLocationArray packs them into locationArray as comma-separated "x_y" pairs, and castXyArr
 * rebuilds xyArr from that string. The bitmap, goodsId, package counts and point list are
 * transient, so serializers that honour the keyword skip them and the points are carried only by
 * locationArray.
 */
package com.branebex.kuoquan.lantaren.view.graffiti;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.NumberUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class GraffitiBean implements Cloneable {
    public String locationArray;// 坐标点数据，显示时解析
    public int vipLevel; // vip等级

    public int giftId;       // 发给后台的礼物Id
    public transient int goodsId;       // 礼物Id
    public int isPack = 1;   // 是否选择包裹礼物 1 否 2 是
    public int giftNum;      // 点数（礼物数量）
    public int goodsPrice;    // 礼物单价
    /**
     * The drawing view only lowers its template bean's value; each copy keeps the value it had
     * when copied.
     */
    public transient int packageRemaintNum;  // 背包剩余可使用的数量
    public transient int packageTotalNum;    // 背包礼物数量【用于重置】
    public transient Bitmap bitmap;  // 礼物图片
    public transient ArrayList<GraffitiPoint> xyArr; // 坐标点数据

    // 坐标点转字符串
    public void castLocationArray() {

        // A null or empty list leaves locationArray at whatever value it already had.
        if (xyArr == null || xyArr.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < xyArr.size(); ) {

            // Only the last point gets no trailing comma, so the points (3,4) and (10,12) become
            // "3_4,10_12".
            if (i + 1 == xyArr.size()) {
                sb.append(xyArr.get(i).pointX);
                sb.append("_");
                sb.append(xyArr.get(i).pointY);
            } else {
                sb.append(xyArr.get(i).pointX);
                sb.append("_");
                sb.append(xyArr.get(i).pointY);
                sb.append(",");
            }
            //开始下一次组装
            i++;
        }
        this.locationArray = sb.toString();

    }

    // 解析坐标点
    public void castXyArr() {
        // A null or empty string leaves xyArr unchanged instead of clearing it.
        if (TextUtils.isEmpty(locationArray)) return;

        xyArr = new ArrayList<>();
        String[] split = locationArray.split(",");
        for (String resX_Y : split) {
            String[] res_x_y = resX_Y.split("_");
            GraffitiPoint graffitiPoint;
            // Pieces that do not split into exactly two parts, such as "5" or "1_2_3", are skipped
            // silently.
            if (res_x_y.length == 2) {
                graffitiPoint = new GraffitiPoint(NumberUtils.parseInt(res_x_y[0]), NumberUtils.parseInt(res_x_y[1]));
                xyArr.add(graffitiPoint);
            }
        }
    }

    @NonNull
    @Override
    public GraffitiBean clone() {
        try {
            // super.clone copies every field, so the copy refers to the same bitmap as the
            // original.
            GraffitiBean clone = (GraffitiBean) super.clone();

            clone.goodsId = goodsId;
            clone.giftId = giftId;
            clone.giftNum = giftNum;
            clone.isPack = isPack;
            clone.goodsPrice = goodsPrice;
            clone.packageRemaintNum = packageRemaintNum;
            clone.packageTotalNum = packageTotalNum;

            clone.bitmap = bitmap;
            clone.vipLevel = vipLevel;

            //集合复制，内部成员浅拷贝
            if (xyArr != null) {
                clone.xyArr = (ArrayList<GraffitiPoint>) xyArr.clone();
            }

            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any value other than 2, including the default 1, counts as not a package gift.
     */
    public boolean isPackage() {
        return this.isPack == 2;
    }


    public static class GraffitiPoint {
        public int pointX;
        public int pointY;

        /**
         * The first argument becomes pointX and the second becomes pointY.
         */
        public GraffitiPoint(int resX, int x) {
            this.pointX = resX;
            this.pointY = x;
        }


    }
}
