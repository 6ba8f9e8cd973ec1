/*
 * Lets the user name a room and pick a room type and tag, then asks a presenter to create it and
 * jumps into the result. The static showCreateRoomDialog checks permission and opens the dialog on
 * the top activity. Two grids share the dialog's selection state: the type grid lists the
 * configured room types, and the tag grid lists the tags of selectedRoomType. Clicks in either
 * grid update selectedRoomType or selectedTagId, refresh the grids and recompute whether the
 * create button is enabled. The presenter answers through onRoomCreated or onCreateError, and both
 * close the loading dialog shown on submit.
 */
package com.telvavan.yindui.main.dialog;

import account.UserInfoManager;

import activities.ActivityStackManager;

import adapters.BaseViewHolder;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import config.ConfigManager;

import contracts.CreateRoomContract;

import dialogs.BaseDialog;
import dialogs.LoadingDialog;

import f.j0_2;

import ij.g_2;

import java.util.List;

import managers.StatisticsManager;

import presenters.CreateRoomPresenter;

import session.SessionManager;

import utils.AppUtils;
import utils.ClickUtils;
import utils.DensityUtils;
import utils.RoomJumpUtils;
import utils.ToastUtils;

public class CreateRoomDialog extends BaseDialog implements g_2<View>, CreateRoomContract.View {
    @BindView(R.id.recycler_view_room_type)
    public RecyclerView recyclerViewRoomType;
    @BindView(R.id.recycler_view_room_tag)
    public RecyclerView recyclerViewRoomTag;
    @BindView(R.id.ll_room_tag)
    public LinearLayout llRoomTag;

    @BindView(R.id.tv_create_room)
    public TextView tvCreateRoom;

    @BindView(R.id.et_room_Name)
    public EditText etRoomName;
    @BindView(R.id.ll_create_room_container)
    public LinearLayout llCreateRoomContainer;
    @BindView(R.id.fl_create_room)
    public FrameLayout flCreateRoom;

    /**
     * Users without create permission get a toast and no dialog. If there is no top activity,
     * nothing opens.
     */
    public static void showCreateRoomDialog() {
        if (!UserInfoManager.getInstance().getCurrentUser().canCreateRoom()) {
            ToastUtils.show(AppUtils.getString(R.string.permission_less));
            return;
        }

        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            new CreateRoomDialog(activity).show();
        }
    }

    /**
     * Selection state read by both adapters and by updateCreateButton. selectedTagId starts empty,
     * which counts as no tag chosen.
     */
    public RoomTypeTagItemBean selectedRoomType;
    public String selectedTagId = "";

    public RoomTypeAdapter roomTypeAdapter;
    public RoomTagAdapter roomTagAdapter;
    /**
     * Read from config when the dialog is constructed. initRecyclerViews reads it again if it was
     * null or empty at that point.
     */
    public List<RoomTypeTagItemBean> roomTypes = ConfigManager.getInstance().getRoomTypeList();

    public CreateRoomContract.Presenter presenter;

    public CreateRoomDialog(@j0_2 Context context) {
        super(context, R.style.Dialog);
        // The presenter reports back into this dialog as its CreateRoomContract.View.
        presenter = new CreateRoomPresenter(this);
    }

    @Override
    public View createView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.dialog_create_room, parent, false);
    }

    @Override
    public void initView() {
        ClickUtils.setOnClick(tvCreateRoom, this);
        // Every edit of the name re-evaluates the create button.
        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapters are attached before the selection is chosen. RecyclerView binds items on a
        // later layout pass, so the grids still see the selection from initSelection.
        initRecyclerViews();
        initSelection();
        StatisticsManager.getInstance().onEvent("home_create_room");
    }

    private void initSelection() {
        // Inside a room, the current room's type, that type's first tag and the room's name are
        // preselected. Calling setText on the name fires the watcher, which also updates the
        // button.
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            selectedRoomType = ConfigManager.getInstance().getRoomType(roomInfo.getRoomType());
            if (selectedRoomType != null) {
                if (selectedRoomType.getTagInfoBeans() != null && selectedRoomType.getTagInfoBeans().size() > 0) {
                    selectedTagId = selectedRoomType.getTagInfoBeans().get(0).getRoomTagId();
                }
            }

            etRoomName.setText(roomInfo.getRoomName());
        } else {
            // Outside a room, the first configured type and its first tag are preselected. The
            // button is not recomputed here; that first happens when the name changes or a grid
            // item is clicked.
            List<RoomTypeTagItemBean> list = ConfigManager.getInstance().getRoomTypeList();
            if (null != list && list.size() > 0) {
                selectedRoomType = list.get(0);//默认选中第一个房型
                List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeansBeans = selectedRoomType.getTagInfoBeans();
                if (null != tagInfoBeansBeans && tagInfoBeansBeans.size() > 0) {
                    selectedTagId = tagInfoBeansBeans.get(0).getRoomTagId();//默认选中第一个标签
                }
            }
        }
    }

    private void initRecyclerViews() {
        if (null == roomTypes || roomTypes.size() == 0) {
            roomTypes = ConfigManager.getInstance().getRoomTypeList();
        }
        // Both grids use four columns.
        recyclerViewRoomType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTypeAdapter = new RoomTypeAdapter();
        recyclerViewRoomType.setAdapter(roomTypeAdapter);

        recyclerViewRoomTag.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTagAdapter = new RoomTagAdapter();
        recyclerViewRoomTag.setAdapter(roomTagAdapter);
    }

    /**
     * The button is enabled only with a non-empty name, a selected type and, when the type needs a
     * tag, a selected tag that belongs to that type. The name check uses the untrimmed text, while
     * the click handler trims it before sending.
     */
    private void updateCreateButton() {
        if (TextUtils.isEmpty(etRoomName.getText().toString())) {
            tvCreateRoom.setEnabled(false);
        } else {
            if (selectedRoomType == null) {
                tvCreateRoom.setEnabled(false);
            } else {
                /*No tag has to be selected when the room type has no tags or is a 1v1 room*/
                if (null == selectedRoomType.getTagInfoBeans() || selectedRoomType.getTagInfoBeans().size() == 0
                        || selectedRoomType.getName().toUpperCase().contains("1V1")) {
                    tvCreateRoom.setEnabled(true);
                } else {
                    // Switching types does not reset selectedTagId. Unless the new type has a tag
                    // with the same id, the button stays disabled until a tag is picked.
                    boolean isSelectedRoomTypeExist = false;
                    if (!TextUtils.isEmpty(selectedTagId)) {
                        for (RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean : selectedRoomType.getTagInfoBeans()) {
                            if (tagInfoBeansBean.getRoomTagId().equals(selectedTagId)) {
                                isSelectedRoomTypeExist = true;
                                break;
                            }
                        }
                    }
                    tvCreateRoom.setEnabled(isSelectedRoomTypeExist);
                }
            }
        }
    }

    @Override
    public void a(View v) throws Exception {
        if (v.getId() == R.id.tv_create_room) {
            String roomName = etRoomName.getText().toString().trim();
            // Relies on selectedRoomType being set, which the button's enabled state requires. The
            // loading dialog is dismissed in onRoomCreated and onCreateError; on success this
            // dialog is dismissed after the jump.
            LoadingDialog.get(getContext()).show();
            // selectedTagId is sent as it is, which may be empty for a tagless or 1v1 type.
            presenter.createRoom(roomName, selectedRoomType.getRoomType(), selectedTagId);
            StatisticsManager.getInstance().onEvent("create_room_confirm");
        }
    }


    @Override
    public void onRoomCreated(RoomInfo roomInfo, String roomName) {
        LoadingDialog.get(getContext()).dismiss();

        // The toast shows when no room is current, or when the current room's name differs from
        // the requested name.
        RoomInfo curRoom = SessionManager.getInstance().getRoomInfo();
        if (curRoom == null) {
            ToastUtils.show(R.string.you_room_name_already_upload_success);
        } else {
            boolean updateRoomInfoSuccess = curRoom.getRoomName().equals(roomName);
            if (!updateRoomInfoSuccess) {
                ToastUtils.show(R.string.you_room_name_already_upload_success);
            }
        }
        // The new room replaces the session's room info before the jump. The jump's type comes
        // from the selection at the time of the callback.
        SessionManager.getInstance().setRoomInfo(roomInfo);
        int type = selectedRoomType.getRoomType();
        RoomJumpUtils.jumpToRoom(getContext(), roomInfo.getRoomId(), type, "");
        dismiss();
    }

    @Override
    public void onCreateError(int error) {
        LoadingDialog.get(getContext()).dismiss();
        // Error 40045 gets its own message string. Every other code goes to
        // AppUtils.showErrorCode.
        if (error == 40045) {
            ToastUtils.show(R.string.contain_key_desc);
        } else {
            AppUtils.showErrorCode(error);
        }
    }


    public class RoomTypeItemHolder extends BaseViewHolder<RoomTypeTagItemBean> {
        @BindView(R.id.item_label_tv)
        public TextView itemLabelTv;

        public RoomTypeItemHolder(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        public void bind(RoomTypeTagItemBean roomType, int position) {
            itemLabelTv.setText(roomType.getName());
            if (null == selectedRoomType) {
                itemLabelTv.setSelected(false);
            } else {
                itemLabelTv.setSelected(selectedRoomType.equals(roomType));
                if (null == selectedRoomType.getTagInfoBeans() || selectedRoomType.getTagInfoBeans().size() == 0
                        || selectedRoomType.getName().toLowerCase().contains("1v1")) {
                    llRoomTag.setVisibility(View.GONE);
                } else {
                    llRoomTag.setVisibility(View.VISIBLE);
                    roomTagAdapter.notifyDataSetChanged();
                }
            }
            // A click selects this type and rebinds the type grid, which through bind updates the
            // tag section. The event name carries the type, for example create_room_type_3 for
            // type 3.
            ClickUtils.setOnClick(itemView, new g_2<View>() {
                @Override
                public void a(View v) throws Exception {
                    StatisticsManager.getInstance().onEvent(String.format("create_room_type_%s", roomType.getRoomType()));
                    selectedRoomType = roomType;
                    roomTypeAdapter.notifyDataSetChanged();
                    updateCreateButton();
                }
            });
        }
    }

    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @j0_2
        @Override
        public BaseViewHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
            return new RoomTypeItemHolder(R.layout.item_room_create_room_type, parent);
        }

        @Override
        public void onBindViewHolder(@j0_2 BaseViewHolder holder, int position) {
            holder.bind(roomTypes.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return null == roomTypes ? 0 : roomTypes.size();
        }
    }

    public class RoomTagItemHolder extends BaseViewHolder<RoomTypeTagItemBean.TagInfoBeansBean> {
        @BindView(R.id.item_label_tv)
        public TextView itemLabelTv;

        public RoomTagItemHolder(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        public void bind(RoomTypeTagItemBean.TagInfoBeansBean tag, int position) {
            itemLabelTv.setText(tag.getName());
            // An item is marked only if its id equals selectedTagId. After a type switch, the new
            // type's tags stay unmarked unless one shares the old id.
            itemLabelTv.setSelected(selectedTagId.equals(tag.getRoomTagId()));
            ClickUtils.setOnClick(itemView, new g_2<View>() {
                @Override
                public void a(View v) throws Exception {
                    // Picking a tag rebinds the whole tag grid so the previously marked item is
                    // cleared.
                    selectedTagId = tag.getRoomTagId();
                    roomTagAdapter.notifyDataSetChanged();
                    updateCreateButton();
                }
            });
        }
    }

    public class RoomTagAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @j0_2
        @Override
        public BaseViewHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
            return new RoomTagItemHolder(R.layout.item_room_create_room_tag, parent);
        }

        @Override
        public void onBindViewHolder(@j0_2 BaseViewHolder holder, int position) {
            // This is only called for positions below getItemCount, which is 0 without a selected
            // type, so selectedRoomType is non-null here.
            holder.bind(selectedRoomType.getTagInfoBeans().get(position), position);
        }

        @Override
        public int getItemCount() {
            if (null == selectedRoomType) {
                return 0;
            } else {
                return null != selectedRoomType.getTagInfoBeans() ? selectedRoomType.getTagInfoBeans().size() : 0;
            }
        }
    }

    @Override
    public Animation createShowAnimation() {
        // The show animation slides the content up by 353 dp over 200 ms.
        int toY = DensityUtils.dp2px(-353.f);
        TranslateAnimation show = new TranslateAnimation(0, 0, 0, toY);
        show.setDuration(200);
        return show;
    }

    @Override
    public Animation createDismissAnimation() {
        // The dismiss animation plays the reverse, from -353 dp back to 0 over 200 ms.
        int toY = DensityUtils.dp2px(-353.f);
        TranslateAnimation dismiss = new TranslateAnimation(0, 0, toY, 0);
        dismiss.setDuration(200);
        return dismiss;
    }
}
