/*
 * Lets the user name a room, pick a room type and, when that type has tags, a tag, then asks a
 * RoomEnterPresenter to create and enter the room. setupListeners wires the create button and a
 * name watcher, builds two four-column grids and seeds the selection. Both grids read and write
 * the shared selectedType and selectedTagId, and each change reruns updateCreateButton to decide
 * whether creation is allowed. A tap on create shows a loading dialog and calls
 * presenter.enterRoom. The presenter answers through onCreateRoomSuccess, which saves the room,
 * enters it and dismisses, or onCreateRoomFailed, which shows a toast.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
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
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.binding.CreateRoomDialogBinding;
import app.binding.ItemRoomCreateRoomTagBinding;
import app.binding.RoomTypeItemBinding;
import app.goods.StaticResourceManager;
import app.contract3.RoomInfoContract;
import app.core.ActivityLifecycleTracker;
import app.dialog2.BaseDialog;
import app.dialog2.IdCardDialog;
import app.dialog2.LoadingDialog;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.presenter2.RoomEnterPresenter;
import app.report.RoomReporter;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import push.PushChannelManager;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CreateRoomDialog extends BaseDialog<CreateRoomDialogBinding>
        implements Consumer<View>, RoomInfoContract.RoomInfoView {
    public TagAdapter tagAdapter;
    public RoomTypeAdapter roomTypeAdapter;
    /**
     * Empty means no tag is chosen; updateCreateButton accepts that only for types without tags.
     */
    public String selectedTagId = "";
    public RoomTypeTagItemBean selectedType;
    public List<RoomTypeTagItemBean> roomTypes;
    /**
     * The presenter is built with this dialog as its view, so its results come back through the
     * RoomInfoView callbacks below.
     */
    public RoomInfoContract.RoomInfoActions presenter = new RoomEnterPresenter(this);

    public static void showCreateRoomDialog() {
        // A missing push permission only produces a toast; the flow continues either way.
        if (!PushChannelManager.getInstance().getFallbackChannel().isPermissionGranted()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
        }
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        // While the ID card check is still needed, IdCardDialog is shown in place of this dialog.
        if (!SessionManager.getInstance().isIdCardVerified() && activity != null) {
            IdCardDialog idCardDialog = new IdCardDialog(activity);
            idCardDialog.show();
        } else {
            if (activity != null) {
                new CreateRoomDialog(activity).show();
            }
        }
    }

    public CreateRoomDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.roomTypes = StaticResourceManager.getInstance().getRoomTypeTags();
    }

    /**
     * 创建成功
     */
    @Override
    public void onCreateRoomSuccess(RoomInfo response, String roomName) {
        // Closes the loading dialog that accept opened before the request.
        LoadingDialog.getInstance(getContext()).dismiss();
        RoomReporter.INSTANCE.reportRoomCreate(response.getRoomType() + "", System.currentTimeMillis());
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        // The toast appears when there is no saved room yet or the saved name differs from the
        // requested one. When the name is unchanged, nothing is shown.
        if (roomInfo == null) {
            ToastHelper.showShortResource(R.string.you_room_name_already_upload_success);
        } else if (!roomInfo.getRoomName().equals(roomName)) {
            ToastHelper.showShortResource(R.string.you_room_name_already_upload_success);
        }
        SessionManager.getInstance().updateRoomInfo(response);
        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.CREATE_ROOM;
        // Navigation uses the room type chosen in this dialog, not response.getRoomType().
        // selectedType must be non-null here, which accept already relied on when it sent the
        // request.
        RoomNavigator.enterRoom(getContext(), response.getRoomId(), selectedType.getRoomType(), "");
        dismiss();
    }

    @Override
    public void onCreateRoomFailed(int code) {
        // The loading dialog is closed here on failure, and in onCreateRoomSuccess on success.
        LoadingDialog.getInstance(getContext()).dismiss();
        // 40045 gets its own message (contain_key_desc); every other code goes to the generic
        // request-failure toast.
        switch (code) {
            case 40045:
                ToastHelper.showShortResource(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestFailedToast(code);
        }
    }

    @Override
    public Animation getEnterAnimation() {
        // A negative offset of 353 dp makes the dialog slide down from above its resting place
        // over 200 ms. getExitAnimation reverses that path.
        int offset = ScreenUtils.dpToPx(-353.0F);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, offset, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public CreateRoomDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CreateRoomDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.createButton, this);
        // Every edit reruns the enable check, including the setText call made by initSelection,
        // because this watcher is attached before it.
        binding.roomNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                updateCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapters are attached before the selection is seeded. They read selectedType and
        // selectedTagId only when binding rows, so the seeded values are the ones they show.
        setupRecyclerViews();
        initSelection();
    }

    @Override
    public void accept(View v) throws Exception {
        // Only a tap on the view with id tv_create_room starts a request. The name is trimmed, and
        // the tag id may be empty for a type without tags.
        switch (v.getId()) {
            case R.id.tv_create_room:
                // 赋值房间名称
                String roomName = binding.roomNameEdit.getText().toString().trim();
                LoadingDialog.getInstance(getContext()).show();
                presenter.enterRoom(roomName, selectedType.getRoomType(), selectedTagId);
                break;
        }
    }

    @Override
    public Animation getExitAnimation() {
        int offset = ScreenUtils.dpToPx(-353.0F);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, offset);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public final void initSelection() {
        // With a saved room, its type is looked up again and preselected together with that type's
        // first tag, not the room's own tag, and the name field is prefilled. Without one, the
        // first listed type and its first tag are used, and the name stays blank. selectedType
        // stays null if the lookup fails or the list is empty.
        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            selectedType = StaticResourceManager.getInstance().findRoomTypeTag(roomInfo.getRoomType());
            if (selectedType != null && selectedType.getTagInfoBeans() != null && selectedType.getTagInfoBeans().size() > 0) {
                selectedTagId = selectedType.getTagInfoBeans().get(0).getRoomTagId();
            }
            // This setText fires the text watcher, so the button state is computed here. The
            // no-room branch runs no check until the user edits or taps.
            binding.roomNameEdit.setText(roomInfo.getRoomName());
        } else {
            List<RoomTypeTagItemBean> roomTypeTagBeans = StaticResourceManager.getInstance().getRoomTypeTags();
            if (roomTypeTagBeans != null && roomTypeTagBeans.size() > 0) {
                RoomTypeTagItemBean item = roomTypeTagBeans.get(0);
                selectedType = item;
                List<RoomTypeTagItemBean.TagInfoBeansBean> beans = item.getTagInfoBeans();
                if (beans != null && beans.size() > 0) {
                    selectedTagId = beans.get(0).getRoomTagId();
                }
            }
        }
    }

    public final void setupRecyclerViews() {
        // Reloads the types if the constructor got none, so the type grid has data when possible.
        if (roomTypes == null || roomTypes.size() == 0) {
            roomTypes = StaticResourceManager.getInstance().getRoomTypeTags();
        }
        binding.roomTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        roomTypeAdapter = new RoomTypeAdapter();
        binding.roomTypeRecycler.setAdapter(roomTypeAdapter);
        binding.tagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new TagAdapter();
        binding.tagRecycler.setAdapter(tagAdapter);
    }

    public class RoomTypeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomTypeViewHolder(RoomTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Rows come from roomTypes; getItemCount returns 0 when it is null, so this is not
            // reached without data.
            holder.bind(roomTypes.get(position), position);
        }

        @Override
        public int getItemCount() {
            return roomTypes == null ? 0 : roomTypes.size();
        }
    }

    public class RoomTypeViewHolder extends BaseViewHolder2<RoomTypeTagItemBean, RoomTypeItemBinding> {

        public RoomTypeViewHolder(RoomTypeItemBinding binding) {
            super(binding);

        }

        @Override
        public void bindData(RoomTypeTagItemBean item, int position) {
            binding.itemLabelTv.setText(item.getName());
            if (selectedType == null) {
                binding.itemLabelTv.setSelected(false);
            } else {
                // Selection relies on the bean's equals, so the row whose item matches
                // selectedType is highlighted.
                binding.itemLabelTv.setSelected(selectedType.equals(item));
                // The tip view is shown, and the tag grid refreshed, only when the selected type
                // has tags and its name contains neither "1v1" (ignoring case) nor "DD房". For
                // other types the tip view is hidden and the tag grid is not refreshed here.
                if (selectedType.getTagInfoBeans() != null && selectedType.getTagInfoBeans().size() != 0 && !selectedType.getName().toLowerCase().contains("1v1") && !selectedType.getName().contains("DD房")) {
                    CreateRoomDialog.this.binding.tipView.setVisibility(View.VISIBLE);
                    tagAdapter.notifyDataSetChanged();
                } else {
                    CreateRoomDialog.this.binding.tipView.setVisibility(View.GONE);
                }
            }
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    selectedType = item;
                    // For 1v1 and DD房 types, the first tag is picked automatically. For other
                    // types, selectedTagId is kept from the previous type. For example, tag "5"
                    // carried over to a type with tags "7" and "8" leaves the create button
                    // disabled until one of those is tapped.
                    if (selectedType.getName().toLowerCase().contains("1v1") || selectedType.getName().contains("DD房")) {
                        if (item.getTagInfoBeans() != null && item.getTagInfoBeans().size() > 0) {
                            selectedTagId = item.getTagInfoBeans().get(0).getRoomTagId();
                        }
                    }
                    roomTypeAdapter.notifyDataSetChanged();
                    updateCreateButton();
                }
            });
        }
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(ItemRoomCreateRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Rows are the tags of the current selectedType, so this grid follows whichever type
            // was last chosen.
            holder.bind(selectedType.getTagInfoBeans().get(position), position);
        }

        @Override
        public int getItemCount() {
            if (selectedType == null) return 0;
            return selectedType.getTagInfoBeans() == null ? 0 : selectedType.getTagInfoBeans().size();
        }
    }

    public class TagViewHolder extends BaseViewHolder2<RoomTypeTagItemBean.TagInfoBeansBean, ItemRoomCreateRoomTagBinding> {
        public TagViewHolder(ItemRoomCreateRoomTagBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RoomTypeTagItemBean.TagInfoBeansBean item, int position) {
            // The color is expected as two comma-separated values, for example "#FF0000,#00FF00"
            // giving sp[0]="#FF0000" and sp[1]="#00FF00". A null color throws inside the try,
            // leaving sp as {""} with length 1, so no selector is built.
            String[] sp = {""};
            try {
                sp = item.getColor().split(",");
            } catch (Throwable throwable) {
            }
            if (sp.length > 1) {
                DrawableBuilder builder = DrawableBuilder.create();
                builder.setRadius(16.0F);
                // A left-to-right gradient is used for the selected state and a solid color for
                // the normal state, so setSelected below switches the background.
                builder.gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, sp[0], sp[1]).selected();
                builder.setSolidColorRes(R.color.c_1affffff).normal();
                builder.buildSelector(binding.itemLabelTv);
            }
            binding.itemLabelTv.setText(item.getName());
            // selectedTagId starts as "" and is never set to null here, so this equals call is
            // made on a non-null string.
            binding.itemLabelTv.setSelected(selectedTagId.equals(item.getRoomTagId()));
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    selectedTagId = item.getRoomTagId();
                    tagAdapter.notifyDataSetChanged();
                    updateCreateButton();
                }
            });
        }
    }

    public final void updateCreateButton() {
        // Creation is blocked when the trimmed name is empty or equals either of two fixed
        // strings. The checks then run in order: no type disables; a type with no tags enables
        // without a tag; an empty tag disables; otherwise the tag must belong to the selected
        // type.
        if (TextUtils.isEmpty(binding.roomNameEdit.getText().toString().trim()) || "\u2007".equals(binding.roomNameEdit.getText().toString().trim()) || "\uD83E\uDE75".equals(binding.roomNameEdit.getText().toString().trim())) {
            binding.createButton.setEnabled(false);
            return;
        }

        if (selectedType == null) {
            binding.createButton.setEnabled(false);
            return;
        }
        if (selectedType.getTagInfoBeans() == null || selectedType.getTagInfoBeans().size() == 0) {
            binding.createButton.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(selectedTagId)) {
            binding.createButton.setEnabled(false);
            return;
        }
        // This loop catches a tag id left over from another type. With selectedTagId "5" and tags
        // "7" and "8", nothing matches and the button ends disabled.
        for (RoomTypeTagItemBean.TagInfoBeansBean item : selectedType.getTagInfoBeans()) {
            if (item.getRoomTagId().equals(selectedTagId)) {
                binding.createButton.setEnabled(true);
                return;
            }
        }
        binding.createButton.setEnabled(false);
    }
}
