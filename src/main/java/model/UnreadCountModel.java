package model;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.callback.DataCallback;
import app.contract.CountContract;
import app.net.ImFailEntity;
import app.service.ImClient;
import observer.ResultObserver;

/**
 * Counts the unread private messages held by the IM client.
 */
public class UnreadCountModel implements CountContract.Model {
    @Override
    public void queryCount(final ResultObserver<Integer> observer) {
        ImClient.INSTANCE.queryUnread(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                observer.notifySuccess(data);
            }

            @Override
            public void onError(@NonNull ImFailEntity failEntity) {
                observer.onFailure(new ApiException(failEntity.getCodeOrDefault(), failEntity.getReason()));
            }
        });
    }
}
