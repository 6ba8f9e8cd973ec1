package app.megaphone;

import java.util.Arrays;
import java.util.List;

import app.base.SliceFragment;
import app.room.ui2.RoomMicsSlice;
import app.room.ui2.RoomMessageFragment;

/**
 * 中间页：麦位和公屏消息
 */
public class CenterPageFragment extends RoomSlicePage {

    @Override
    public List<SliceFragment> createSlices() {
        return Arrays.<SliceFragment>asList(new RoomMicsSlice(), new RoomMessageFragment());
    }
}
