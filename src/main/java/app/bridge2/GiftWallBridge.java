/*
 * Builds the gift wall for the user panel. Three gift lists from GiftWallManager each become
 * GiftWallInfo entries, are merged with the user's owned-gift records, are sorted, and go to the
 * caller as a SparseArray keyed by section. loadGiftWallInfo runs buildWallData on an RxJava io
 * thread and delivers the result or error on the Android main thread through the static
 * onWallSuccess and onWallError helpers. loadGiftWallList only forwards to UserApi2.getGiftWall,
 * and its list type matches the dataList that loadGiftWallInfo takes.
 */
package app.bridge2;

import android.util.SparseArray;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GiftBiographyItem;
import com.branebex.kuoquan.common.bean.GiftWallItemBean;
import com.branebex.kuoquan.userCenter.bean.GiftWallBean;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.UserApi2;
import app.gift.GiftWallManager;
import app.gift.GoodsManager;
import app.goods.StaticResourceManager;
import app.userpanel.GiftWallContract;
import observer.ResultObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftWallBridge implements GiftWallContract.GiftWallModel {

    /**
     * Each of the three lists goes through buildWallInfos against the same dataList. The
     * SparseArray maps 0 to the getBaseGifts entries, 1 to getNotifyGifts and 2 to getHighGifts.
     * If any step throws, the error reaches the emitter before the put calls finish, so the
     * observer gets onWallError and never a partly filled array.
     */
    private void buildWallData(List dataList, ObservableEmitter emitter) throws Exception {
        List<GiftWallItemBean.GiftWallItemData> highGifts = GiftWallManager.getInstance().getBaseGifts();
        List<GiftWallItemBean.GiftWallItemData> mediumGifts = GiftWallManager.getInstance().getNotifyGifts();
        List<GiftWallItemBean.GiftWallItemData> lowGifts = GiftWallManager.getInstance().getHighGifts();

        SparseArray<List<GiftWallInfo>> data = new SparseArray<>();
        List<GiftWallInfo> highGiftsList = buildWallInfos(highGifts, dataList);
        List<GiftWallInfo> mediumGiftsList = buildWallInfos(mediumGifts, dataList);
        List<GiftWallInfo> lowGiftsList = buildWallInfos(lowGifts, dataList);

        // keys 0..2 identify the three gift wall sections
        data.put(2, lowGiftsList);
        data.put(1, mediumGiftsList);
        data.put(0, highGiftsList);

        // The array is emitted once per load, and the subscriber in loadGiftWallInfo casts it back
        // to SparseArray.
        emitter.onNext(data);
    }


    @Override
    public void loadGiftWallInfo(List<GiftWallBean> dataList, ResultObserver<SparseArray<List<GiftWallInfo>>> observer) {

        // subscribeOn moves buildWallData, with its manager lookups and sorting, onto the io
        // scheduler. observeOn makes both the success and the error callback reach the
        // ResultObserver on the main thread.
        Observable.create(emitter -> buildWallData(dataList, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onWallSuccess(observer, (SparseArray) o);
                }, th -> {
                    onWallError(observer, th);
                });
    }

    /**
     * Returns a new list with one GiftWallInfo per gift whose goods can be resolved, sorted by
     * GiftWallInfo.CompareBySort; a null gifts list gives an empty list. A gift with
     * needActiveStatus 1 is dropped unless hasGifts holds a record with the same goodsId. Any
     * other gift stays, and takes the record's values only when one matches. Example: gifts with
     * goodsIds 5 (needActiveStatus 1) and 7 (0), with hasGifts holding only 7, give a result that
     * holds just 7, with getNum, goodsLockLevel and firstSendUser taken from that record.
     */
    public final List<GiftWallInfo> buildWallInfos(List<GiftWallItemBean.GiftWallItemData> gifts, List<GiftWallBean> hasGifts) {

        List<GiftWallInfo> goodsList = new ArrayList<>();
        if (gifts == null) {
            return goodsList;
        }


        for (GiftWallItemBean.GiftWallItemData baseGift : gifts) {
            // A missing goodsData is looked up by goodsId and stored back on the gift item, so a
            // later build skips the lookup. A gift whose goods still cannot be found is skipped.
            if (baseGift.goodsData == null) {
                baseGift.goodsData = GoodsManager.getInstance().findGoods(baseGift.goodsId);
            }
            if (baseGift.goodsData == null) {
                continue;
            }
            GiftWallInfo info = GiftWallInfo.getInfo(baseGift);
            // gifts that need activation are only shown once the user owns them
            if (info.needActiveStatus == 1) {
                if (hasGifts == null || hasGifts.size() == 0) {
                    continue;
                }
                boolean isHasGoods = false;
                // The first record with a matching goodsId wins, and the break stops the loop, so
                // later records for the same goods are ignored.
                for (GiftWallBean hasGif : hasGifts) {
                    if (hasGif.getGoodsId() == info.goodsId) {
                        info.getNum = hasGif.getGoodsNum();
                        info.goodsLockLevel = hasGif.getLockLevel();
                        info.firstSendUser = hasGif.getUser();
                        isHasGoods = true;
                        break;
                    }
                }
                if (!isHasGoods) {
                    continue;
                }
            } else {
                if (hasGifts != null && hasGifts.size() > 0) {
                    for (GiftWallBean hasGif : hasGifts) {
                        if (hasGif.getGoodsId() == info.goodsId) {
                            info.getNum = hasGif.getGoodsNum();
                            info.goodsLockLevel = hasGif.getLockLevel();
                            info.firstSendUser = hasGif.getUser();
                            break;
                        }
                    }
                }
            }
            // The biographies are sorted by GiftBiographyItem.CompareByLevel in place, on the list
            // object the manager returns. A null or empty list is stored on the info as it is.
            List<GiftBiographyItem> biographies = StaticResourceManager.getInstance().getGiftBiographies(info.goodsId);
            if (biographies != null && biographies.size() > 0) {
                Collections.sort(biographies, new GiftBiographyItem.CompareByLevel());
            }
            info.biographyList = biographies;


            goodsList.add(info);
        }
        // Collections.sort is stable, so gifts that compare equal keep the order of the source
        // gift list.
        Collections.sort(goodsList, new GiftWallInfo.CompareBySort());
        return goodsList;
    }

    public static void onWallSuccess(ResultObserver observer, SparseArray data) throws Exception {
        observer.notifySuccess(data);
    }

    public static void onWallError(ResultObserver observer, Throwable th) throws Exception {
        // Any throwable from the build is reported as an ApiException with code -9 that carries
        // the throwable's message.
        observer.onApiError(new ApiException(-9, th.getMessage()));
    }


    @Override

    public void loadGiftWallList(ResultObserver<List<GiftWallBean>> callback) {

        UserApi2.getGiftWall(callback);
    }

}
