package app.megaphone;

import java.util.Arrays;
import java.util.List;

import app.base.SliceFragment;
import app.room.ui2.RoomInviteFragment;

/**
 * 左侧页：邀请好友进房
 */
public class LeftPageFragment extends RoomSlicePage {

    @Override
    public List<SliceFragment> createSlices() {
        return Arrays.<SliceFragment>asList(new RoomInviteFragment());
    }
}
