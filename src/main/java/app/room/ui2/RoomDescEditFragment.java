/*
 * Runs a slide-up panel for editing the room's play description. It loads preset plays into a
 * two-column grid, with a custom entry kept at index 0. Tapping an entry copies its text into the
 * edit field and switches editMode to 2, and updateEditViews then swaps the grid for the editor
 * with its back and save buttons. selectedPlayIndex marks the checked entry and decides whether
 * typing is remembered in roomDesc. Saving sends the trimmed text through the settings presenter
 * and shows a loading dialog, which onSettingsSaved or showSaveError dismisses.
 */
package app.room.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;

import app.recycler.AdapterContracts.BaseViewHolder2;
import app.base.SliceFragment;
import app.binding.PlayItemBinding;
import app.binding.SliceRoomPlayBinding;
import app.config.AppConfigHolder;
import app.contract3.MessageContract;
import app.contract3.RoomPlayContract;
import app.dialog2.LoadingDialog;
import app.event2.CloseSliceEvent;
import app.event2.RoomDescSavedEvent;
import app.event2.OpenRoomRulesEvent;
import app.gift.LantaRenManager;
import app.presenter2.RoomPlayPresenter;
import app.presenter2.RoomSettingPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ToastHelper;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RoomDescEditFragment extends SliceFragment<RoomActivity, SliceRoomPlayBinding>
        implements Consumer<View>, MessageContract.MessageView, RoomPlayContract.RoomPlayView {

    /**
     * Created in initView; accept sends the save request through it.
     */
    public MessageContract.MessageActions roomDescPresenter;

    /**
     * Created in initView, where it is asked for the current room's play list.
     */
    public RoomPlayContract.RoomPlayActions playPresenter;

    /**
     * Backing list for PlayAdapter. After any load, index 0 holds the locally built custom entry
     * and server plays follow from index 1. Until the first load answers it is empty and the grid
     * shows nothing.
     */
    public List<RoomPlayInfo> playInfos = new ArrayList<>();
    /**
     * Only updateEditViews reads this, and any value other than 2 shows the grid.
     */
    public int editMode = 1;// 1：玩法列表 2：编辑玩法描述

    /**
     * Defaults to 0, the custom entry, so text typed before any grid tap is recorded in roomDesc.
     * Only a grid tap changes it; show() and reloads leave it as it is.
     */
    public int selectedPlayIndex;
    /**
     * Custom draft kept apart from the edit field, so viewing a preset and going back to the
     * custom entry restores what the user typed.
     */
    public String roomDesc;

    public PlayAdapter playAdapter;

    @Override
    public void show() {
        // Each opening reloads the stored description into the field and discards unsaved text.
        // While selectedPlayIndex is 0, the watcher also copies this text back into roomDesc.
        roomDesc = LantaRenManager.getInstance().getRoomPlayDesc();
        binding.slicePlayEt.setText(roomDesc);
        super.show();
    }


    @Override
    public void initView() {
        // Registered first so OpenRoomRulesEvent and CloseSliceEvent reach the subscribers below.
        registerEventBus();
        // 设置adapter
        playAdapter = new PlayAdapter();
        binding.slicePlayRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        binding.slicePlayRv.setAdapter(playAdapter);

        roomDescPresenter = new RoomSettingPresenter(this);
        playPresenter = new RoomPlayPresenter(this);
        // The room type is turned into a string by concatenation. The list arrives later, so the
        // grid stays empty until then.
        playPresenter.loadRoomPlayList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "");

        // 获取当前房间原有描述
        roomDesc = LantaRenManager.getInstance().getRoomPlayDesc();

        binding.slicePlayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只记录自定义的内容
                if (selectedPlayIndex != 0) {
                    return;
                }
                // Text set for a preset play never reaches here, so browsing presets cannot
                // overwrite the custom draft.
                roomDesc = s.toString();
            }
        });
        // editMode is still 1 here, so the panel starts on the grid.
        updateEditViews();
        // Both clicks go to accept(View), which branches on the view id.
        ClickUtils.applyClick(binding.sliceBackIv, this);
        ClickUtils.applyClick(binding.sliceSaveTv, this);
    }

    /**
     * The room's rules entry (RoomToolbarView, for the owner) opens the editor on the stored
     * description, replacing unsaved text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenRoomRulesEvent event) {
        this.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSliceEvent event) {
        hide();
    }

    @Override
    public boolean isCancelable() {
        // Returns true only for the room owner or when AppUtils.isUserType1() holds.
        return LantaRenManager.getInstance().isRoomOwner() || AppUtils.isUserType1();
    }


    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int wallHeight) {
        super.onLayoutUpdate(set, wallHeight);
        // ConstraintSet.BOTTOM is 4 and PARENT_ID is 0, so the view whose id arrives as wallHeight
        // gets its bottom pinned to the parent's bottom.
        set.connect(wallHeight, 4, 0,
                4);
    }

    @Override
    public void accept(View view) throws Exception {
        int i = view.getId();
        // Back only returns to the grid. The field text and selectedPlayIndex stay as they are, so
        // reopening the same entry shows the same text.
        if (i == R.id.slice_back_iv) {
            // 切换页面
            editMode = 1;
            updateEditViews();
        } else if (i == R.id.slice_save_tv) {
            // 保存数据
            String trim = binding.slicePlayEt.getText().toString().trim();
            // Whitespace-only input counts as empty: "   " trims to "", which shows a prompt and
            // sends nothing.
            if (TextUtils.isEmpty(trim)) {
                ToastHelper.showShortResource(R.string.please_input_room_notify);
                return;
            }

            JSONObject json = new JSONObject();
            // JSONObject.put may throw a JSONException, which accept lets propagate because it
            // declares throws Exception.
            json.put("55", trim);
            roomDescPresenter.onRoomSettingsSaved(null, json);
            // The dialog stays up until onSettingsSaved or showSaveError dismisses it.
            LoadingDialog.getInstance(getActivity()).show();
        }
    }

    public final void updateEditViews() {
        // All five controls derive only from editMode, so this must run after every change to it.
        boolean custom = editMode == 2;
        binding.slicePlayEt.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.slicePlayRv.setVisibility(custom ? View.GONE : View.VISIBLE);
        binding.sliceBackIv.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.sliceSaveTv.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.sliceTitleTv.setText(custom ? R.string.text_custom_play : R.string.text_play_edit);
    }

    @Override
    public void onSettingsSaved() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Other listeners learn of the save through RoomDescSavedEvent before the panel hides. The
        // toast then chooses between two messages based on createUiConfig().
        EventBus.getDefault().post(new RoomDescSavedEvent());
        this.hide();
        if (AppConfigHolder.getInstance().getUiConfig().createUiConfig()) {
            ToastHelper.showShortResource(R.string.you_room_desc_already_upload_success);
        } else {
            ToastHelper.showShortResource(R.string.you_room_desc_already_upload_verify);
        }
    }

    @Override
    public void showSaveError(int reasonCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (reasonCode == 40046) {
            // 含有关键字
            ToastHelper.showShortResource(R.string.room_desc_contain_key);
        } else {
            // Every code except 40046 falls back to the generic request-failure toast.
            AppUtils.showRequestFailedToast(reasonCode);
        }
    }

    @Override
    public void onPlayListEmpty() {

        // Even with no server plays, the grid keeps the custom entry so a description can still be
        // written.
        playInfos.clear();
        RoomPlayInfo diy = new RoomPlayInfo();
        diy.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        diy.setPlayDesc("");
        playInfos.add(diy);
        playAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayListLoaded(List<RoomPlayInfo> list) {
        playInfos.clear();
        RoomPlayInfo diy = new RoomPlayInfo();
        diy.setPlayName(getActivity().getResources().getString(R.string.text_custom_play));
        diy.setPlayDesc("");
        this.playInfos.add(diy);
        if (list != null && list.size() > 0) {
            // The custom entry is rebuilt at index 0 on each load, and addAll(1, ...) places
            // server plays after it. For example, three plays give four items with the custom
            // entry first.
            playInfos.addAll(1, list);
        }
        playAdapter.notifyDataSetChanged();
    }


    public class PlayAdapter extends RecyclerView.Adapter<PlayViewHolder> {


        @NonNull
        @Override
        public PlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlayViewHolder(PlayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayViewHolder holder, int position) {
            // Reads the outer fragment's playInfos directly, so any change to that list must be
            // followed by a notify call.
            holder.bindData(playInfos.get(position), position);
        }

        @Override
        public int getItemCount() {
            return playInfos.size();
        }
    }

    public class PlayViewHolder extends BaseViewHolder2<RoomPlayInfo, PlayItemBinding> {

        public PlayViewHolder(PlayItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RoomPlayInfo info, int position) {

            binding.contentText.setText(info.getPlayName());
            // Only the item at selectedPlayIndex is marked selected and shows the check mark.
            binding.contentText.setSelected(selectedPlayIndex == position);
            binding.checked.setVisibility(selectedPlayIndex == position ? View.VISIBLE : View.GONE);
            // A fresh listener is attached on every bind, capturing this bind's position and info.
            ClickUtils.applyClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // This is set before setText, so the watcher ignores a preset's text. For
                    // index 0 it writes roomDesc back with its own value.
                    selectedPlayIndex = position;
                    if (position == 0) {
                        //自定义
                        RoomDescEditFragment.this.binding.slicePlayEt.setText(roomDesc);
                    } else {
                        RoomDescEditFragment.this.binding.slicePlayEt.setText(info.getPlayDesc());
                    }
                    // Moves the cursor to the end of whatever text was just placed in the field.
                    RoomDescEditFragment.this.binding.slicePlayEt.setSelection(RoomDescEditFragment.this.binding.slicePlayEt.getText().toString().length());
                    RoomDescEditFragment.this.binding.slicePlayEt.requestFocus();
                    // A full rebind moves the check mark from the old item to the new one.
                    playAdapter.notifyDataSetChanged();
                    editMode = 2;
                    updateEditViews();
                    // 切换模式
                }
            });
        }
    }


    @Override
    public SliceRoomPlayBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The third argument is false because the slice framework attaches the returned root
        // itself.
        return SliceRoomPlayBinding.inflate(inflater, container, false);
    }

}
