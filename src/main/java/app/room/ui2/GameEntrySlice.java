/*
 * Runs the room's bottom entry area with two parts. The game entry appears when the room info
 * enables a game, and its name and icon come from the local game-config database, looked up by
 * game id. The online-reward entrance follows the data that RoomOnlineHelper sends to this
 * observer: it is hidden when there is no data or the data is disabled, and otherwise forwards to
 * the countdown widget. initView registers for events and as an observer, then tells the helper
 * about the room entry a second later. UserRoomEvent refreshes the game entry, and
 * GameEntryVisibleEvent shows or hides the whole slice.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.greendao.gen.GameConfigItemDao;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GameConfigItem;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp;

import app.base.SliceFragment;
import app.binding.JumpLucyButtomBinding;
import app.cache.DbManager;
import app.event2.GameEntryVisibleEvent;
import app.event2.UserRoomEvent;
import app.gift.LantaRenManager;
import app.im3.GiftReporter;
import app.room.ui.RoomLuckEntrance;
import app.room.ui.RoomOnlineDialog;
import app.room.ui.RoomOnlineHelper;
import app.util.ImageLoader2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameEntrySlice extends SliceFragment<RoomActivity, JumpLucyButtomBinding>
        implements RoomOnlineHelper.RoomOnlineDataObserver {

    public RoomLuckEntrance onlineEntry;

    /**
     * Does nothing without room info or with the game disabled. Otherwise it passes the room's
     * game id to the activity's float view.
     */
    public final void openGame() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.gameIdEnable()) {
            getActivity().showFloatView(roomInfo.getRoomGameId());
        }
    }

    @Override
    public void initView() {
        registerEventBus();
        refreshGameEntry();
        this.binding.gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame();
            }
        });

        // Created before the observer is registered, so onDataChanged can forward to it. The null
        // check still covers calls that arrive earlier.
        this.onlineEntry = new RoomLuckEntrance(binding.luckEntrance.textCountDown, binding.luckEntrance.progress, binding.luckEntrance.rootView);
        RoomOnlineHelper.INSTANCE.addDataObserver(GameEntrySlice.this);
        // Posted through the entrance view's message queue, 1000 ms after the observer was added.
        this.binding.luckEntrance.getRoot().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        RoomOnlineHelper.INSTANCE.onUserEnterRoom();
                    }
                },
                1000
        );

        this.binding.luckEntrance.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RoomOnlineDialog(getActivity()).show();
                // Reports the click with the argument 0 after opening the online dialog.
                GiftReporter.INSTANCE.reportOnlineGiftClick(0);
            }
        });

        refreshOnlineEntranceIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameEntryVisibleEvent evt) {
        if (evt.flag) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public boolean isCancelable() {
        // Cancelable only when room info exists and its voice luck-draw switch is exactly 1.
        return LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getVoiceLuckDrawSwitch() == 1;
    }

    @Override
    public JumpLucyButtomBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return JumpLucyButtomBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDataChanged(@Nullable RoomOnlineListRsp data) {
        // Null or disabled data hides the entrance with GONE, so it takes no space. The icon is
        // refreshed only when the entrance is shown.
        if (data != null && data.enable()) {
            binding.luckEntrance.getRoot().setVisibility(View.VISIBLE);
            if (onlineEntry != null) {
                onlineEntry.onDataChanged(data);
            }
            refreshOnlineEntranceIcon();
        } else {
            binding.luckEntrance.getRoot().setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        refreshGameEntry();
    }

    public final void refreshGameEntry() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.gameIdEnable()) {
            this.binding.viewGame.setVisibility(View.VISIBLE);
            long gameId = roomInfo.getRoomGameId();
            // When the game id is 0 or less, or no row matches, the game view stays visible with
            // whatever name and image it had before.
            if (gameId > 0) {
                List<GameConfigItem> list = DbManager.getInstance().getDaoSession()
                        .getGameConfigItemDao()
                        .queryBuilder()
                        .where(GameConfigItemDao.Properties.GameId.eq(gameId))
                        .list();
                if (list != null && !list.isEmpty()) {
                    // Uses the first row if several rows match the id.
                    final GameConfigItem item = list.get(0);
                    this.binding.gameName.setText(item.getGameName());
                    ImageLoader2.loadImage(this.binding.gameImage, item.getGameIcon());
                }

            }

        } else {
            this.binding.viewGame.setVisibility(View.GONE);
        }
    }

    public final void refreshOnlineEntranceIcon(){
        // Uses the red entrance icon while the helper reports the new-year period and the blue one
        // otherwise.
        if (RoomOnlineHelper.INSTANCE.isNewYear()) {
            binding.luckEntrance.imgEntrance.setImageResource(R.drawable.ic_room_online_entrance_red);
        } else {
            binding.luckEntrance.imgEntrance.setImageResource(R.drawable.ic_room_online_entrance_blue);
        }
    }
}
