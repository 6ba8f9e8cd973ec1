/*
 * Implements the signature model by forwarding its one string and the observer to one of two
 * friend API calls, depending on whether it saves or checks.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.SignatureContract;
import observer.ResultObserver;

public class StringPairAdapter implements SignatureContract.SignatureModel {

    @Override
    public void saveSignature(String first, ResultObserver observer) {
        FriendApi.agreeFriendLike(first,observer);
    }

    @Override
    public void checkSignature(String first, ResultObserver observer) {
        FriendApi.refuseFriendLike(first,observer);
    }
}
