/*
 * Shows, for one red packet id, a list of users with the balance each got. The constructor starts
 * the load at once, and the presenter answers through showLuckList or onError. showLuckList stores
 * the list and attaches a new adapter. The adapter and its holders read that list back from the
 * outer dialog, so rows only exist after a result arrives. The opener sets the description text
 * through updateDescription, and the close icon dismisses.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;

import app.binding.ItemSkyLuckListBinding;
import app.binding.RoomSkyLuckListDialogBinding;
import app.config2.ConfigUtils;
import app.contract3.SkyLuckContract;
import app.dialog2.BaseDialog;
import app.presenter2.SkyLuckPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.List;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class LuckListDialog extends BaseDialog<RoomSkyLuckListDialogBinding> implements Consumer<View>
        , SkyLuckContract.SkyLuckView {

    /**
     * The request is sent during construction, before show(), so a fast response can arrive while
     * the dialog is still off screen.
     */
    public LuckListDialog(@NonNull Context context, String redId) {
        super(context);
        presenter = new SkyLuckPresenter(this);
        presenter.loadSkyLuck(redId);
    }

    @Override
    public RoomSkyLuckListDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomSkyLuckListDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.ivClose, this);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    /**
     * Index 2 picks the high-tier description filled with 150, and every other index picks the
     * regular one filled with 20. RedPacketOpenDialog passes its slice index here.
     */
    public void updateDescription(int index) {
        if (index == 2) {
            binding.tvContentNotify.setText(String.format(AppUtils.getStringRes(R.string.room_high_luck_list_desc), 150));
        } else {
            binding.tvContentNotify.setText(String.format(AppUtils.getStringRes(R.string.room_luck_list_desc), 20));
        }
    }

    public SkyLuckContract.SkyLuckActions presenter;
    public List<RoomSkyLuckBean> luckList;

    @Override
    public void showLuckList(List<RoomSkyLuckBean> list) {
        // The list is stored before the adapter is attached so getItemCount sees it. Each call
        // builds a fresh layout manager and adapter instead of notifying the old one.
        luckList = list;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        LuckListAdapter adapter = new LuckListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public static List getLuckList(LuckListDialog dialog) {
        return dialog.luckList;
    }

    @Override
    public void onError(int code) {
        AppUtils.showRequestFailedToast(code);
    }

    public class LuckListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSkyLuckListBinding binding = ItemSkyLuckListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LuckItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(getLuckList(LuckListDialog.this).get(position), position);
        }

        @Override
        public int getItemCount() {
            // Before any result the list is null, so the adapter reports zero rows rather than
            // throwing.
            return getLuckList(LuckListDialog.this) == null ? 0 : getLuckList(LuckListDialog.this).size();
        }
    }

    public class LuckItemHolder extends BaseViewHolder2<RoomSkyLuckBean, ItemSkyLuckListBinding> {

        public LuckItemHolder(ItemSkyLuckListBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RoomSkyLuckBean beans, int position) {
            // The avatar is requested through the resize helper at 200, with the default oval
            // image as placeholder. getUser() must be non-null for every entry.
            ImageLoader2.loadImage(binding.ivUserPic, ConfigUtils.toResizedImageUrl(beans.getUser().getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            binding.tvUserName.setText(beans.getUser().getNickName());
            binding.tvNum.setText(String.valueOf(beans.getBalance()));
        }
    }

}
