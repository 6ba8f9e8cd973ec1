package app.megaphone;

import java.util.Arrays;
import java.util.List;

import app.base.SliceFragment;
import app.room.ui2.RoomMicsSlice;
import app.room.ui2.RoomMessageFragment;
import app.room.ui2.GameEntrySlice;
import app.room.ui2.OnlineUsersPresenter;
import app.room.ui2.RoomToolbarView;
import app.room.ui2.TopMessageBarPage;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;

/**
 * 中间页：玩法与热度条、话题与喇叭条、在线用户、麦位、红包条、游戏与在线奖励入口和公屏消息
 */
public class CenterPageFragment extends RoomSlicePage {

    @Override
    public List<SliceFragment> createSlices() {
        return Arrays.<SliceFragment>asList(new RoomToolbarView(), new TopMessageBarPage(), new OnlineUsersPresenter(), new RoomMicsSlice(), new RoomSkyReadPackgeShowSlice(), new GameEntrySlice(), new RoomMessageFragment());
    }
}
