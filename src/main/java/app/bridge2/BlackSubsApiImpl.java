package app.bridge2;

import java.util.List;

import app.api.UserApi2;
import app.config2.ConfigUtils;
import app.userpanel.TagContract;
import observer.ResultObserver;

public class BlackSubsApiImpl
        implements TagContract.TagModel {
    @Override
    public void requestUnblock(List<String> userIds, ResultObserver resultObserver) {
        // The endpoint is read from the config key user_black_subs on every call, and userIds go
        // through unfiltered.
        UserApi2.requestWithList(ConfigUtils.getConfigValue("user_black_subs"), userIds, resultObserver);
    }
}
