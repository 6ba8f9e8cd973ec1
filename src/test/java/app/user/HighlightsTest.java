package app.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.HighlightsTimesActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.mention.UserDetailFragment;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import app.room.RoomPart;
import app.session.SessionManager;
import devserver.DevServer;
import user.detail.adapter.TitleHolder;

/** From the start, my profile's highlights section counts the big gifts I got and opens their list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HighlightsTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void profileHighlightsOpenTheirList() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000031");
        int mine = SessionManager.getInstance().getSelfUser().userId;
        for (String phone : new String[]{"13800000046", "13800000047"}) { // two gifts of 520 gold: a highlight each
            UserPart.askAs(server, StartPath.tokenFor(server, phone), "user_gift", "goods_id=104&gift_num=1&to_user_id=" + mine);
        }
        UserPart.tap(UserPart.meTab(home).binding.rlUserInfo);
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        TitleHolder[] section = {null};
        RoomPart.waitFor(() -> (section[0] = highlightsTitle(page.binding.recyclerView)) != null);
        UserPart.tap(section[0].binding.llMenu);
        HighlightsTimesActivity list = (HighlightsTimesActivity) StartPath.openNext(HighlightsTimesActivity.class);
        RecyclerView days = list.binding.easyRecyclerView.getRecyclerView();
        RoomPart.waitFor(() -> rows(days) > 1); // the header, then one group a day
        assertEquals(2, ((EasyRecyclerAndHolderView) days.getChildAt(1).findViewById(R.id.easyrecyclerandholderview)).getDateSize());
    }

    /** The highlights section's title row of the profile list, once shown. */
    static TitleHolder highlightsTitle(RecyclerView list) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof TitleHolder && ((TitleHolder) h).getTitleText().startsWith("选择高光")) {
                return (TitleHolder) h;
            }
        }
        return null;
    }

    static int rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((RecyclerView) list).getChildCount();
    }
}
