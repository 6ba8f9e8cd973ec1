package app.model;

import app.api.ActivityApi;
import app.contract.GroupEnterContract;
import observer.ResultObserver;

/**
 * Room matching of RoomMatchActivity: starting a match for a room tag (the match is answered by a
 * RoomActionMessage carrying the actionId sent here) and leaving the match.
 */
public class PartyActionModel implements GroupEnterContract.Model {
    @Override
    public void queryGroupList(ResultObserver observer) {
        ActivityApi.cancelVoiceMatch(observer);
    }

    @Override
    public void queryGroupEnter(String groupId, long userId, ResultObserver observer) {
        ActivityApi.startVoiceMatch(groupId, userId, observer);
    }
}
