package chatcontract;

/**
 * Contract of the friend-apply part of the private chat: the page is the View, and the Presenter
 * field holds the presenter that answers apply requests for it.
 */
public interface FriendApplyContract {

    interface View {
    }

    interface Presenter {
    }
}
