package app.megaphone;

import java.util.Arrays;
import java.util.List;

import app.base.SliceFragment;
import app.room.ui2.RoomMicsSlice;
import app.room.ui2.RoomMessageFragment;
import app.room.ui2.GameEntrySlice;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;

/**
 * 中间页：麦位、红包条、游戏与在线奖励入口和公屏消息
 */
public class CenterPageFragment extends RoomSlicePage {

    @Override
    public List<SliceFragment> createSlices() {
        return Arrays.<SliceFragment>asList(new RoomMicsSlice(), new RoomSkyReadPackgeShowSlice(), new GameEntrySlice(), new RoomMessageFragment());
    }
}
