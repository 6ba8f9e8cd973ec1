package model;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.contract.MatchRoomContract;
import app.rx.IoMainSchedulers;

import com.branebex.kuoquan.bussinessModel.api.bean.MxMatchRoomResultBean;

import observer.ResultObserver;

/**
 * 匹配专区: asks the server for the room the matching puts the user in.
 */
public class MatchRoomModel implements MatchRoomContract.Model {

    @Override
    public void queryMatchRoom(ResultObserver<MxMatchRoomResultBean> observer) {
        String url = ConfigUtils.getConfigValue("mx_matching_room");
        HttpManager.getInstance().getApiService().matchMxRoom(url)
                .map(new HttpManager.DataUnwrapper<MxMatchRoomResultBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }
}
