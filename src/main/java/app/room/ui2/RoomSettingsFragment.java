/*
 * Runs a room settings panel that slides in from above. It loads the current room's name, lock and
 * password, tag and switch states, tracks which of them the user changes, and sends only the
 * changed ones to RoomSettingPresenter in one JSON object. OpenRoomSettingEvent calls
 * loadRoomInfo, which clears every changed flag, then shows the panel and hides rows by role. Text
 * and switch listeners set the flags and call refreshConfirmState to enable or disable confirm.
 * Confirm sends the save and shows a loading dialog. onSettingsSaved or showSaveError closes that
 * dialog, and on success saved events are posted for the lock, voice change and reverberation.
 */
package app.room.ui2;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.common.views.StrokeEditText;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.SliceRoomSettingBinding;
import app.binding.RoomTypeItemBinding;
import app.config.AppConfigHolder;
import app.contract3.MessageContract;
import app.dialog2.ConfirmDialog2;
import app.dialog2.LoadingDialog;
import app.feature.register.ContextHolder;
import app.feature.register.ContextTypeHolder;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.presenter2.RoomSettingPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.FuncSwitchUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.event2.RoomReverberationSavedEvent;
import app.event2.RoomLockSavedEvent;
import app.event2.RoomVoiceChangeSavedEvent;
import app.event2.OpenRoomSettingEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import push.PushChannelManager;

public class RoomSettingsFragment extends SliceFragment<RoomActivity, SliceRoomSettingBinding> implements Consumer<View>, MessageContract.MessageView {

    /**
     * Snapshot taken from LantaRenManager in loadRoomInfo. While it is null, confirm stays
     * disabled and any non-blank name counts as changed.
     */
    public RoomInfo roomInfo;
    public MessageContract.MessageActions presenter;

    /**
     * A tag id kept as a string. loadRoomInfo sets it to the room's first tag id, or to empty,
     * when a tag list is shown, and a tag tap replaces it. It is sent only while tagChanged is
     * set.
     */
    public String selectedTagId = "";
    /**
     * Latest text of the password field, kept in step by its listener, and cleared to empty when
     * the lock is switched off.
     */
    public String password = "";
    public List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans;
    public TagAdapter tagAdapter;
    /**
     * Dirty flags, all cleared at the end of loadRoomInfo. The name and password flags follow
     * their inputs. The three switch flags flip on every change, so turning a switch off, on and
     * off again leaves its flag false.
     */
    public boolean nameChanged, passwordChanged, tagChanged, voiceChangeChanged, reverbChanged, showInUserChanged;

    @Override
    public SliceRoomSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomSettingBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        // Save results come back to this fragment through showSaveError and onSettingsSaved.
        presenter = new RoomSettingPresenter(this);

        ClickUtils.bindClick(binding.ivClose, this);
        ClickUtils.bindClick(binding.settingContainer, this);
        ClickUtils.bindClick(binding.tvConfirm, this);
        // Editing and submitting both record the text as the new password and recheck whether
        // confirm may be enabled.
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                passwordChanged = true;
                password = text.toString();
                refreshConfirmState();
            }

            @Override
            public void onTextSubmitted(CharSequence text) {
                passwordChanged = true;
                password = text.toString();
                refreshConfirmState();
            }
        });
        binding.switchRoomLock.setOnCheckedChangeListener((view, isChecked) -> {
            onPasswordSwitched(view, isChecked);
        });
        binding.switchShowUserDetail.setOnCheckedChangeListener(this::onShowInUserSwitched);
        // When the debug voice switch is off, the voice change and reverberation rows are hidden
        // and get no listeners, so their flags stay false and never reach a save.
        if (FuncSwitchUtils.isDebugVoiceEnabled()) {
            binding.switchBanChangeVoice.setOnCheckedChangeListener(this::onVoiceChangeSwitched);
            binding.switchBanReverberation.setOnCheckedChangeListener(this::onReverbSwitched);
        } else {
            binding.rlChangeVoice.setVisibility(View.GONE);
            binding.rlReverberation.setVisibility(View.GONE);
        }
        binding.etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or all-space name disables confirm without touching nameChanged.
                // Otherwise nameChanged is true only when the text differs from the loaded room
                // name, so typing the original name back clears it.
                if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                    String curName = s.toString();
                    if (roomInfo != null && curName.equals(roomInfo.getRoomName())) {
                        nameChanged = false;
                    } else {
                        nameChanged = true;
                    }
                    refreshConfirmState();
                } else {
                    binding.tvConfirm.setEnabled(false);
                }
            }
        });
        // No room has been loaded yet at this point, so roomInfo is null and confirm starts
        // disabled.
        refreshConfirmState();
    }

    private void onPasswordSwitched(RMSwitch view, boolean isChecked) {
        if (isChecked) {
            // Locking is refused where the store channel does not allow room passwords. The switch is turned back
            // off and a notice is shown.
            if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()) {
                binding.switchRoomLock.setChecked(false);
                showServiceDownDialog();
                return;
            }
        }
        // Every accepted toggle marks the password as changed, including switching off and back
        // on.
        binding.etInputContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        passwordChanged = true;
        if (isChecked) {
            binding.etInputContent.requestFocus();
            KeyboardUtils.showKeyboard(binding.etInputContent);
            // Turning the lock on keeps confirm disabled until the password listener sees text and
            // refreshConfirmState allows it.
            binding.tvConfirm.setEnabled(false);
        } else {
            // Turning it off clears the field and stores an empty password, which is what a save
            // sends while passwordChanged is set.
            binding.etInputContent.clear();
            password = "";
            refreshConfirmState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder event) {
        // Acts only while the panel is shown and the password field is visible. The free height is
        // the screen height minus a 104 dp margin minus event.type, and the container scrolls by
        // how far its height goes past that, never below 0. For example, a 2000 px screen, 300 px
        // for the margin, event.type 800 and a 1100 px container give 2000 - 300 - 800 = 900 and a
        // scroll of 200.
        if (isShown() && binding.etInputContent.getVisibility() == View.VISIBLE) {
            int parentHeight = binding.llRoomSettingContainer.getHeight();
            int screenHeight = ScreenUtils.getScreenHeight();
            int contentHeight = screenHeight - ScreenUtils.dpToPx(104) - event.type;
            int scrollY = parentHeight - contentHeight;
            binding.llRoomSettingContainer.scrollTo(0, Math.max(0, scrollY));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        // Puts the container back at the top while the panel is shown.
        if (isShown()) {
            binding.llRoomSettingContainer.scrollTo(0, 0);
        }
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        // The panel starts 453 dp above its resting place and slides down over 200 ms. The hide
        // animation runs the same path back up.
        int startY = ScreenUtils.dpToPx(-453f);
        TranslateAnimation openAnim = new TranslateAnimation(0, 0, startY, 0f);
        openAnim.setDuration(200);
        return openAnim;
    }

    @Override
    public Animation getHideAnimation() {
        int startY = ScreenUtils.dpToPx(-453f);
        // 关闭动画
        TranslateAnimation closeAnim = new TranslateAnimation(0f, 0, 0f, startY);
        closeAnim.setDuration(200);
        return closeAnim;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_close:
                hide();
                break;
            case R.id.tv_confirm:
                JSONObject value = new JSONObject();
                // With no flag set, confirm only closes the panel and sends nothing.
                boolean shouldRefresh = nameChanged || passwordChanged || tagChanged ||
                        showInUserChanged || voiceChangeChanged || reverbChanged;
                if (!shouldRefresh) {
                    hide();
                    return;
                }
                // Only changed fields are added, each under its own key. The name is trimmed, and
                // the password goes as stored, which may be empty.
                if (nameChanged) {
                    value.put("1", binding.etRoomName.getText().toString().trim());
                }
                if (passwordChanged) {
                    value.put("54", password);
                }
                if (voiceChangeChanged) {
                    boolean isChecked = binding.switchBanChangeVoice.isChecked();
                    // Both voice switches map checked to "1" and unchecked to "2". Show-in-user is
                    // sent as the text "true" or "false".
                    value.put("109", isChecked ? "1" : "2");
                }
                if (reverbChanged) {
                    boolean isChecked = binding.switchBanReverberation.isChecked();
                    value.put("108", !isChecked ? "2" : "1");
                }
                if (showInUserChanged) {
                    value.put("61", "" + binding.switchShowUserDetail.isChecked());
                }
                // A null tag id leaves the tag as it is. The loading dialog is dismissed in
                // showSaveError or onSettingsSaved.
                presenter.onRoomSettingsSaved(tagChanged ? selectedTagId : null, value);

                LoadingDialog.getInstance(getActivity()).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenRoomSettingEvent event) {
        // loadRoomInfo runs before show, so fields and flags are fresh when the panel appears.
        loadRoomInfo();
        show();
        // When isSelfInRoom is false, isUserType1 hides the data page and voice rows, and
        // otherwise a room member also loses the tag section and name field. Nothing in this
        // fragment makes rlShowDataPage or etRoomName visible again, while llTagContainer is
        // recomputed by each loadRoomInfo.
        if (!getActivity().isSelfInRoom()) {
            if (AppUtils.isUserType1()) {
                binding.rlShowDataPage.setVisibility(View.GONE);
                binding.rlChangeVoice.setVisibility(View.GONE);
                binding.rlReverberation.setVisibility(View.GONE);
            }
            else if (RoomMemberManager.getInstance().isSelfMember()) {
                binding.rlShowDataPage.setVisibility(View.GONE);
                binding.rlChangeVoice.setVisibility(View.GONE);
                binding.rlReverberation.setVisibility(View.GONE);
                binding.llTagContainer.setVisibility(View.GONE);
                binding.etRoomName.setVisibility(View.GONE);
            }
        }
    }

    public final void loadRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            roomInfo = LantaRenManager.getInstance().getRoomInfo();
        }
        // With no room, the method returns before touching views or flags, and earlier values stay
        // in place.
        if (roomInfo == null) {
            return;
        }
        // Room types 2 and 7 show no tags. For other types the list comes from the static
        // resources for that type, and a null or empty list hides the tag section.
        if (roomInfo.getRoomType() != 2 &&
                roomInfo.getRoomType() != 7) {
            tagInfoBeans = StaticResourceManager.getInstance()
                    .findRoomTypeTag(roomInfo.getRoomType()).getTagInfoBeans();
            if (tagInfoBeans == null || tagInfoBeans.size() == 0) {
                binding.llTagContainer.setVisibility(View.GONE);
            } else {
                binding.llTagContainer.setVisibility(View.VISIBLE);
                // Each load sets a new four-column grid and a new adapter.
                binding.recyclerViewTag.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                tagAdapter = new TagAdapter();
                binding.recyclerViewTag.setAdapter(tagAdapter);
                // Only the room's first tag id becomes the selection, turned into a string so it
                // can be compared with each tag's id.
                if (roomInfo.getTagIds() != null && roomInfo.getTagIds().size() > 0) {
                    selectedTagId = String.valueOf(roomInfo.getTagIds().get(0));
                } else {
                    selectedTagId = "";
                }
            }
        } else {
            binding.llTagContainer.setVisibility(View.GONE);
        }
        binding.etRoomName.setText(roomInfo.getRoomName());
        // Password state 1 turns the lock on. The stored password is shown only if it has at least
        // 4 characters, the same minimum that refreshConfirmState applies.
        if (roomInfo.getPasswordState() == 1) {
            binding.switchRoomLock.setChecked(true);
            String pswd = roomInfo.getRoomPassword();
            if (TextUtils.isEmpty(pswd) || pswd.length() < 4) {
                binding.etInputContent.setVisibility(View.GONE);
            } else {
                binding.etInputContent.setVisibility(View.VISIBLE);
                binding.etInputContent.setText(pswd);
            }
        } else {
            binding.switchRoomLock.setChecked(false);
            binding.etInputContent.setVisibility(View.GONE);
        }
        binding.switchShowUserDetail.setChecked(roomInfo.isShowInUser());
        binding.switchBanReverberation.setChecked(roomInfo.getRoomReverberationStatus() == 1);
        binding.switchBanChangeVoice.setChecked(roomInfo.getRoomVoiceChangeStatus() == 1);
        // The reset comes after the setText and setChecked calls above, so no listener call they
        // trigger leaves a flag set.
        showInUserChanged = voiceChangeChanged = reverbChanged = tagChanged = nameChanged = passwordChanged = false;

    }

    public final void refreshConfirmState() {
        // Confirm is enabled only with a loaded room, a non-blank name and, while the lock is on
        // with its field visible, a password of at least 4 characters. For example, "123" keeps it
        // disabled and "1234" enables it. A locked room whose field is hidden skips the password
        // check.
        if (roomInfo == null || TextUtils.isEmpty(binding.etRoomName.getText().toString().trim())) {
            binding.tvConfirm.setEnabled(false);
        } else {
            if (binding.switchRoomLock.isChecked() && binding.etInputContent.getVisibility() == View.VISIBLE &&
                    password.length() < 4) {
                binding.tvConfirm.setEnabled(false);

            } else {
                binding.tvConfirm.setEnabled(true);
            }
        }
    }

    @Override
    public void showSaveError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Code 40045 has its own message resource, and every other code goes to the shared
        // request-failure toast. Either way the loading dialog from accept is closed first.
        if (code == 40045) {
            ToastHelper.showShortResource(R.string.contain_key_desc);
        } else {
            AppUtils.showRequestFailedToast(code);
        }
    }

    @Override
    public void onSettingsSaved() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Saved events are posted only for the lock and the two voice switches. Each one carries
        // the current user and 1 for on or 2 for off.
        if (passwordChanged) {
            boolean state = binding.switchRoomLock.isChecked();
            EventBus.getDefault().post(new RoomLockSavedEvent(UserInfo.buildSelf(), state ? 1 : 2));
        }
        if (voiceChangeChanged) {
            boolean isChecked = binding.switchBanChangeVoice.isChecked();
            EventBus.getDefault().post(new RoomVoiceChangeSavedEvent(UserInfo.buildSelf(), isChecked ? 1 : 2));
        }
        if (reverbChanged) {
            boolean isChecked = binding.switchBanReverberation.isChecked();
            EventBus.getDefault().post(new RoomReverberationSavedEvent(UserInfo.buildSelf(), !isChecked ? 2 : 1));
        }
        // No toast is shown when the UI config is silent. A changed name gets its own message in
        // place of the plain success one.
        if (!AppConfigHolder.getInstance().getUiConfig().isSilent()) {
            if (nameChanged) {
                ToastHelper.showShortResource(R.string.you_room_name_already_upload_verify);
            } else {
                ToastHelper.showShortResource(R.string.text_modify_success);
            }
        }
        // The panel hides only on success. After an error it stays open with the user's edits.
        hide();
    }

    private void onShowInUserSwitched(RMSwitch view, boolean isChecked) {
        // Flips the flag rather than reading isChecked, so it relies on one callback per real
        // change.
        showInUserChanged = !showInUserChanged;
    }

    private void onVoiceChangeSwitched(RMSwitch view, boolean isChecked) {
        voiceChangeChanged = !voiceChangeChanged;
    }

    private void onReverbSwitched(RMSwitch view, boolean isChecked) {
        reverbChanged = !reverbChanged;
    }


    public final void showServiceDownDialog() {
        // Confirm and cancel both only dismiss the dialog, and no setting changes.
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
        dialog.setTitleAndContent(AppUtils.getStringRes(R.string.tip),
                AppUtils.getStringRes(R.string.func_already_down_no_use));
        dialog.showSubtitle(AppUtils.getStringRes(R.string.gongzhonghao_name_tips));
        dialog.hideExtraViews();
        dialog.setListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lists the enclosing fragment's tagInfoBeans. loadRoomInfo replaces that list and sets a new
     * adapter on each load.
     */
    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(RoomTypeItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(tagInfoBeans.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports zero items while no tag list has been loaded.
            return tagInfoBeans == null ? 0 : tagInfoBeans.size();
        }
    }

    public class TagViewHolder extends BaseViewHolder2<RoomTypeTagItemBean.TagInfoBeansBean, RoomTypeItemBinding> {

        public TagViewHolder(RoomTypeItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean.TagInfoBeansBean data, int position) {
            binding.itemLabelTv.setText(data.getName());
            // A row is highlighted when its id string matches selectedTagId, so after a tap
            // notifyDataSetChanged rebinds every row to move the highlight.
            binding.itemLabelTv.setSelected(selectedTagId.equals(data.getRoomTagId()));

            // color holds comma-separated values. With at least two, the first two form a
            // left-to-right gradient for the selected state over a fixed normal colour. With a
            // single value, or a null caught below, the array has length 1 and no selector is
            // built.
            String[] gradientArr = new String[1];
            try {
                gradientArr = data.getColor().split(",");
            } catch (Throwable ignored) {
            }
            if (gradientArr.length > 1) {
                //颜色选择器
                DrawableBuilder builder = DrawableBuilder.create();
                builder.setRadius(16f);
                builder.gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, gradientArr[0], gradientArr[1])
                        .selected();
                builder.setSolidColorRes(R.color.c_1affffff).normal();
                builder.buildSelector(binding.itemLabelTv);
            }

            // The click is bound again on each bind, so a recycled row always selects the data it
            // currently shows.
            ClickUtils.bindClick(itemView, (view) -> onTagClicked(data, view));
        }

        private void onTagClicked(RoomTypeTagItemBean.TagInfoBeansBean data, View view) throws Exception {
            // tagChanged is set even when the already selected tag is tapped again.
            selectedTagId = data.getRoomTagId();
            tagAdapter.notifyDataSetChanged();
            tagChanged = true;
        }
    }

}
