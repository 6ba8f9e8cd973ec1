/*
 * Shows an emoji panel in a room. Its pager's first page is a built-in emoji view, each later page
 * shows one face group from FaceResourceManager, and a tab strip gives one icon per page. initView
 * wires things in order: event bus registration, the built-in view, the face list, the adapter,
 * the tabs, then the presenter and click handlers. A ShowEmojPanelEvent shows the panel. Selecting
 * an emoji on any page goes through one shared listener, which checks message and mic state, shows
 * a mask and asks that page's presenter to send. A successful send hides the panel and posts close
 * and send events on the EventBus.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import app.base.SliceFragment;
import app.binding.RoomEmojPanelBinding;
import app.config2.ConfigUtils;
import app.contract3.EmojiContract;
import app.contract3.RoomControlContract;
import app.event2.EmojPanelClosedEvent;
import app.event2.HideEmojMaskEvent;
import app.event2.ShowEmojPanelEvent;
import app.event2.EmojSendEvent;
import app.gift.FaceResourceManager;
import app.gift.LantaRenManager;
import app.presenter2.MessageSwitchPresenter;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import io.reactivex.functions.Consumer;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.FacetemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.view.ZenviVioView;
import androidx.annotation.NonNull;
import zenvivio.ZenviVioContainer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.viewpager.widget.PagerAdapter;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelFragment extends SliceFragment<RoomActivity, RoomEmojPanelBinding> implements RoomControlContract.RoomControlView, Consumer<View> {
    /**
     * Built-in emoji view used as pager page 0; it is created once in initZenviVio and reused by
     * the adapter.
     */
    private ZenviVioView zenviVio;
    /**
     * Assigned in initView from the activity's MessageSwitchPresenter; onEmojiSelected reads it,
     * so selections rely on initView having run first.
     */
    RoomControlContract.RoomControlActions roomControlPresenter;
    /**
     * Face groups, each getting one pager page and one tab after page 0; when null, only page 0
     * exists and the tab strip is hidden.
     */
    List<FacetemBean> faceList;
    /**
     * Shared by the built-in view and every face-group page, so each send path runs the same
     * checks and mask handling.
     */
    ZenviVioView.EmojiSelectListener zenviVioListener = new ZenviVioView.EmojiSelectListener() {

        @Override
        public void onEmojiSelected(EmojiContract.EmojiActions presenter, EmojInfo emojInfo) {

            // Checks run in order: closed messages first, then the mic-only rule. Either one shows
            // a toast and returns before the mask appears, so no send starts.
            if (roomControlPresenter.isMessageClosed()) {
                ToastHelper.showShortResource(R.string.text_message_closed);
                return;
            }

            //高级表情锁麦上使用
            if (emojInfo.isSpecialForMic() && !LantaRenManager.getInstance().isOnMic()) {
                ToastHelper.showShortResource(R.string.text_emoj_lock_toast);
                return;
            }

            // The mask is shown before sending. It stays until a HideEmojMaskEvent, a send
            // error, or a sent callback while off mic hides it.
            binding.vMask.setVisibility(View.VISIBLE);
            presenter.sendEmoji(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), emojInfo.getEmojId());
        }

        @Override
        public void onSendError(int errorCode) {
            // Clears the mask so the panel can be used again after a failed send.
            binding.vMask.setVisibility(View.GONE);
        }

        @Override
        public void onEmojiSent(int emojId, int largess) {
            hide();

            // The close event is posted before the send event, so subscribers receive them in that
            // order.
            EventBus.getDefault().post(new EmojPanelClosedEvent());
            EventBus.getDefault().post(new EmojSendEvent(emojId, largess));

            if (!LantaRenManager.getInstance().isOnMic())
                binding.vMask.setVisibility(View.GONE);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEmojPanelEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, where show() can touch views.
        show();
    }

    @Override
    public RoomEmojPanelBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomEmojPanelBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideEmojMaskEvent event) {
        binding.vMask.setVisibility(View.GONE);
    }

    private void initZenviVio() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses getActivity(), so it runs only while attached; loadEmojis is called here, before
        // the view is added as page 0.
        zenviVio = new ZenviVioView(getActivity());
        zenviVio.setLayoutParams(layoutParams);
        zenviVio.setNeedSvga(true);
        zenviVio.setZenviVioCallback(zenviVioListener);
        zenviVio.loadEmojis();
    }

    private void initEmojiTabs() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ScreenUtils.dpToPx(32),
                ScreenUtils.dpToPx(32));
        ImageView face = new ImageView(getActivity());
        face.setLayoutParams(layoutParams);
        face.setImageResource(R.mipmap.ic_chat_face_select_un);
        // Tab 0 always gets the fixed face icon. The tabs already exist because the earlier
        // setupWithViewPager call creates one tab per adapter page.
        binding.llRoomFace.tabLayout.getTabAt(0).setCustomView(face);
        if (faceList != null) {
            for (int i = 0; i < faceList.size(); i++) {
                ImageView iconView = new ImageView(getActivity());
                iconView.setLayoutParams(layoutParams);
                ImageLoader2.loadImage(iconView, ConfigUtils.toFullImageUrl(faceList.get(i).getIcon()), R.mipmap
                        .ic_chat_face_gif);
                // Face group i maps to tab i + 1, matching pager page i + 1; with two groups, for
                // example, tabs 1 and 2 load the icons of groups 0 and 1.
                binding.llRoomFace.tabLayout.getTabAt(i + 1).setCustomView(iconView);
            }
        } else {
            binding.llRoomFace.tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        registerEventBus();
        initZenviVio();
        // faceList must be set before the adapter and tabs are created, since both size themselves
        // from it.
        faceList = FaceResourceManager.getInstance().getFaceList();
        // With faceList null, the adapter reports a single page.
        binding.llRoomFace.facePager.setAdapter(new EmojiPagerAdapter());
        binding.llRoomFace.tabLayout.setupWithViewPager(binding.llRoomFace.facePager);
        initEmojiTabs();
        // A limit of 100 makes the pager create and keep pages up to 100 away from the current
        // one, so all pages are built at once unless there are more than 100 face groups.
        binding.llRoomFace.facePager.setOffscreenPageLimit(100);
        roomControlPresenter = (RoomControlContract.RoomControlActions) getActivity().getPresenter(MessageSwitchPresenter
                .class, this);
        // Clicks on the root and on the mask both go to accept.
        ClickUtils.setClickListener(binding.root, this);
        ClickUtils.setClickListener(binding.vMask, this);
    }

    @Override
    public void onSwitchSuccess() {

    }

    @Override
    public void onSwitchFailed() {

    }

    @Override
    public void onMuteAllSuccess() {

    }

    @Override
    public void onUserMuteUpdated(UserInfo userInfo, boolean mute_room_all) {

    }

    @Override
    public void onMuteAllFailed() {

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
    public void onRoomTypeChanged(int type, int seatNum) {

    }

    @Override
    public void onLayoutUpdate(ConstraintSet constraintSet, int containerId) {
        super.onLayoutUpdate(constraintSet, containerId);
        // After the base constraints are applied, the container's bottom is pinned to the parent's
        // bottom edge, so the panel sits at the bottom.
        constraintSet.connect(containerId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    /**
     * Page 0 is zenviVio and page p ≥ 1 comes from faceList.get(p - 1). Pages are only added,
     * never destroyed.
     */
    private class EmojiPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Each face group's resource list is converted to EmojInfo for a new container that
            // shares zenviVioListener.
            if (position != 0) {
                ZenviVioContainer newPager = new ZenviVioContainer(container.getContext());
                List<EmojInfo> emojInfoList = new ArrayList<>();
                for (FacetemBean.FaceResourceInfo resourceInfo : faceList.get(position - 1).getFaceResourceInfoList()) {
                    emojInfoList.add(resourceInfo.toEmojInfo());
                }
                newPager.setNewDate(emojInfoList);
                newPager.setZenviVioCallback(zenviVioListener);
                container.addView(newPager);
            } else {
                container.addView(zenviVio);
            }
            // Returning getChildAt(position) assumes pages are added to the container in position
            // order, so page p is child p; this holds when pages are created from 0 upward.
            return container.getChildAt(position);
        }

        @Override
        public int getCount() {
            // One built-in page plus one per face group; three groups, for example, give 4 pages.
            return 1 + (faceList != null ? faceList.size() : 0);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Only a click on the view with id slice_room_emoj_panel hides the panel; any other id
            // is ignored.
            case R.id.slice_room_emoj_panel:
                hide();
                break;
        }
    }

    @Override
    public boolean isTransparent() {
        return true;
    }
}
