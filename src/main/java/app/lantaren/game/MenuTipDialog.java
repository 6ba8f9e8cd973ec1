package app.lantaren.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branebex.kuoquan.common.bean.GameConfigItem;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.binding.GameSelectBinding;
import app.cache.DbManager;
import app.dialog2.BaseDialog;
import app.util.ToastHelper;

/**
 * The room menu's mini-game dialog: lists the configured games; start opens the chosen game over
 * the room, close only dismisses.
 */
public class MenuTipDialog extends BaseDialog<GameSelectBinding> implements GameSelectListener {

    public final RoomActivity activity;
    public GameListAdapter adapter;

    public MenuTipDialog(RoomActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public GameSelectBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GameSelectBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        adapter = new GameListAdapter(this);
        binding.listGame.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.listGame.setAdapter(adapter);
        // false: rows take taps and show the selection frame.
        adapter.setData(DbManager.getInstance().getDaoSession().getGameConfigItemDao().loadAll(), false);
        binding.btnCloseGame.setText("关闭");
        binding.btnStartGame.setText("开始游戏");
        binding.btnCloseGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Start stays off until a game is chosen.
        binding.btnStartGame.setEnabled(false);
        binding.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameConfigItem item = adapter.getSelectedItem();
                if (item == null) {
                    ToastHelper.showShortFormattedText("请选择游戏");
                    return;
                }
                activity.showFloatView(item.getGameId());
                dismiss();
            }
        });
    }

    @Override
    public void onSelected(int position) {
        binding.btnStartGame.setEnabled(true);
    }
}
