package app.megaphone;

import java.util.Arrays;
import java.util.List;

import app.base.SliceFragment;
import app.room.ui2.RoomUserListFragment;

/**
 * 右侧页：在线用户
 */
public class RightPageFragment extends RoomSlicePage {

    @Override
    public List<SliceFragment> createSlices() {
        return Arrays.<SliceFragment>asList(new RoomUserListFragment());
    }
}
