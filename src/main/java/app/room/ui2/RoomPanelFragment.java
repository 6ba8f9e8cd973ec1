/*
 * A bottom sliding room panel that hosts three child fragments in one container: a message list, a
 * chat and a friend remark. Only one of them is visible at a time. initView drops any fragments
 * already registered under the same tags, adds fresh instances and shows the list. Every later
 * switch goes through showFragment, so initView must have run before any event or callback
 * arrives. EventBus events show or hide the panel, reset it to the list, open a chat for a given
 * id, and size the container once from a received panel height. The child fragments call back into
 * this class when a chat is sent or a remark changes.
 */
package app.room.ui2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.accompany.MessageListFragment;
import app.base.SliceFragment;
import app.binding.RoomMessageChatBinding;
import app.chat.ChatFragment;
import app.chat.FriendRemarkFragment;
import app.event2.HideRoomPanelEvent;
import app.event2.ShowRoomMessageEvent;
import app.feature.register.ContextTypeHolder;
import app.chat.panel.ChatPanelListener;
import app.util.ColorUtils;
import app.util.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.functions.Consumer;

public class RoomPanelFragment extends SliceFragment<RoomActivity, RoomMessageChatBinding>
        implements Consumer<View>, ChatPanelListener {

    /**
     * Posting this event resets the panel to the message list.
     */
    public static class PanelRefreshEvent {
    }

    /**
     * The activity's support manager, which also holds the three children; it is set in initView.
     */
    public FragmentManager fragmentManager;

    public MessageListFragment messageFragment;

    public ChatFragment chatFragment;

    public FriendRemarkFragment remarkFragment;

    //输入面板高度
    public int panelHeight;

    @Override
    public void accept(View view) throws Exception {
        binding.panelContainer.setVisibility(View.GONE);
        showFragment(messageFragment);
    }

    /**
     * 首次收到高度时，用屏幕高度减去该高度、状态栏和导航栏高度作为容器高度
     *
     * @param height 收到的高度
     */
    public final void adjustPanelHeight(int height) {
        // Zero means no height has arrived yet, so only the first non-zero height resizes the
        // container. Example: screen 2400, height 800, status bar 80, navigation bar 120 gives a
        // container of 1400.
        if (panelHeight == 0) {
            panelHeight = height;
            ViewGroup.LayoutParams params = binding.containerLayout.getLayoutParams();
            params.height = ScreenUtils.getRealScreenHeight() - panelHeight - ScreenUtils.getStatusBarHeight() - ScreenUtils.getNavigationBarHeight();
            binding.containerLayout.setLayoutParams(params);
        }
    }

    /**
     * Each branch hides the other two children and shows the target. A fragment that is none of
     * the three only triggers the chat reset and an empty commit. All three fields must be
     * non-null.
     */
    public final void showFragment(Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (to == messageFragment) {
            transaction.hide(chatFragment).hide(remarkFragment).show(messageFragment);
        }
        if (to == chatFragment) {
            transaction.hide(messageFragment).hide(remarkFragment).show(chatFragment);
        } else {
            // Any target other than the chat clears the chat's friend, passing an empty id and
            // false.
            chatFragment.switchFriend("", false);
        }
        if (to == remarkFragment) {
            transaction.hide(messageFragment).hide(chatFragment).show(remarkFragment);
        }
        transaction.commit();
    }

    @Override
    public void onRemarkUpdate(String id) {
        // The id string is parsed to an int, and that friend is loaded before the remark view is
        // shown.
        remarkFragment.loadFriend(ColorUtils.parseInt(id));
        showFragment(remarkFragment);
    }

    @Override
    public void initView() {
        registerEventBus();
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Fragments already held under these tags, such as ones the manager restored, are removed
        // in the same transaction. This leaves one fresh instance per tag in the container.
        Fragment messageFragment0 = fragmentManager.findFragmentByTag("messageFragment");
        if (messageFragment0 != null) {
            transaction.remove(messageFragment0);
        }
        Fragment chatFragment0 = fragmentManager.findFragmentByTag("chatFragment");
        if (chatFragment0 != null) {
            transaction.remove(chatFragment0);
        }
        Fragment remarkFragment0 = fragmentManager.findFragmentByTag("remarkFragment");
        if (remarkFragment0 != null) {
            transaction.remove(remarkFragment0);
        }

        messageFragment = MessageListFragment.newInstance(200);
        messageFragment.setChatSearchCallback(this);
        chatFragment = new ChatFragment();
        // The chat shares this panel's binding and reports its exit back to this panel.
        chatFragment.setBinding(binding);
        chatFragment.setExitListener(this);
        remarkFragment = new FriendRemarkFragment();
        // All three children are added to one container; the showFragment call after commit hides
        // two of them.
        transaction.add(R.id.id_fl_container, messageFragment, "messageFragment");
        transaction.add(R.id.id_fl_container, chatFragment, "chatFragment");
        transaction.add(R.id.id_fl_container, remarkFragment, "remarkFragment");
        transaction.commit();
        showFragment(messageFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideRoomPanelEvent event) {
        hide();
        // Also collapses panelContainer and returns to the list, so the next show starts on the
        // list.
        binding.panelContainer.setVisibility(View.GONE);
        showFragment(messageFragment);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int ownerId) {
        super.onLayoutUpdate(set, ownerId);
        // ConstraintSet side 4 is BOTTOM and id 0 is the parent, so the panel's bottom is pinned
        // to the parent's bottom.
        set.connect(ownerId, 4, 0, 4);
    }

    @Override
    public void onChatSent(String friendId) {
        // The chat is shown first, which skips the reset branch, and then the friend is switched
        // with true.
        showFragment(chatFragment);
        chatFragment.switchFriend(friendId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowRoomMessageEvent event) {
        showFragment(messageFragment);
        show();
        // Reloads the list after a delay. A non-empty text is then treated as a friend id, and
        // that chat is opened.
        messageFragment.refreshAfterDelay();
        // 如果指定了userId，则跳转到单聊
        if (!TextUtils.isEmpty(event.text)) {
            onChatSent(event.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        // Only events for this activity count; holder.type is used as the panel height.
        if (getActivity().equals(holder.context)) {
            adjustPanelHeight(holder.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelRefreshEvent event) {
        showFragment(messageFragment);
    }

    @Override
    public RoomMessageChatBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomMessageChatBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }
}
