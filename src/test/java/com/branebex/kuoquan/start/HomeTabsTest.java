package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.common.bean.RandomDoorBean;
import com.branebex.kuoquan.common.bean.RandomDoorItemBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.zip.DeflaterOutputStream;

import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.event.SwitchHomeTabEvent;
import app.home.MeFragment;
import app.home.MessagesFragment;
import app.home.RandomDoorFragment;
import app.home.RoomListFragment;
import app.room.RoomPart;
import app.session.SessionManager;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;

/** Home opens on the tab it is asked for, and the bottom bar and other screens switch tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HomeTabsTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsItsTabs() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000006"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        assertEquals(2, home.getCurrentTab());
        assertTrue(home.tabs[2] instanceof MessagesFragment && home.tabs[2].isVisible());

        home.binding.rlMe.performClick();
        assertEquals(3, home.getCurrentTab());
        assertTrue(home.tabs[3] instanceof MeFragment && !home.tabs[2].isVisible());

        // the room list's avatar and the online-CP screen switch tabs by posting the tab's index
        EventBus.getDefault().post(new SwitchHomeTabEvent(0));
        assertEquals(0, home.getCurrentTab());
        assertTrue(home.tabs[0] instanceof RoomListFragment && home.tabs[0].isVisible());
    }

    /** A random-match door whose picture is an svga on the server plays it. */
    @Test
    public void doorWithSvgaPicturePlaysIt() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream movie = new ByteArrayOutputStream(); // an svga movie: 10x10, one frame
        try (DeflaterOutputStream out = new DeflaterOutputStream(movie)) {
            out.write(new byte[]{0x12, 0x0C, 0x0D, 0, 0, 0x20, 0x41, 0x15, 0, 0, 0x20, 0x41, 0x20, 0x01});
        }
        byte[] svga = movie.toByteArray();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/door.svga", x -> {
            x.sendResponseHeaders(200, svga.length);
            x.getResponseBody().write(svga);
            x.close();
        });
        files.start();
        try {
            RandomDoorItemBean door = new RandomDoorItemBean();
            door.setName("聊天");
            door.setPic("http://127.0.0.1:" + files.getAddress().getPort() + "/door.svga");
            RandomDoorFragment fragment = RandomDoorFragment.newInstance();
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RandomDoorBean doors = new RandomDoorBean();
            doors.data = java.util.List.of(door);
            EventBus.getDefault().post(doors);
            RoomPart.waitFor(() -> {
                RecyclerView.ViewHolder tile = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0);
                return tile != null && ((RandomDoorFragment.RandomDoorViewHolder) tile).binding.ivPic.getDrawable() instanceof SVGADrawable;
            });
            host.pause().stop().destroy();
        } finally {
            files.stop(0);
        }
    }
}
