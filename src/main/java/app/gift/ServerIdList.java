/*
 * Caches the goods id list that loadIds fetches and answers membership checks from it. containsId
 * returns false until a load succeeds, and a failed load keeps the previous list.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.api.LantaRenApi;
import observer.ResultObserver;

import java.util.List;

/**
 * 从服务端拉取的商品 id 列表，用于判断某个商品是否在列表中
 */
public class ServerIdList {


    public List<Integer> ids;

    public static final ServerIdList instance = new ServerIdList();


    public boolean containsId(int id) {
        if (ids == null) {
            return false;
        }
        return ids.contains(id);
    }

    public static ServerIdList getInstance() {
        return instance;
    }

    public void loadIds() {
        LantaRenApi.getWeekGoodsList(new ResultObserver<List<Integer>>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(List<Integer> data) {
                // Replaces the cached list as a whole with what the server returned.
                ids = data;
            }
        });
    }
}
