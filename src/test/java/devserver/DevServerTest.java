package devserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The app's server stand-in over real HTTP: nav, then the endpoints the nav names; answers are
 * unwrapped into the app's own beans (BaseBean, HostUrlBean, TokenBean, GiftSendRespBean).
 */
public class DevServerTest {
    DevServer server;
    final OkHttpClient http = new OkHttpClient();
    Map<String, String> navs;

    @Before
    public void start() throws Exception {
        server = DevServer.start();
        JsonObject nav = call(new Request.Builder().url(server.navUrl() + "?v=").build());
        navs = this.<HostUrlBean>data(nav, HostUrlBean.class).navs;
    }

    @After
    public void stop() {
        server.stop();
    }

    JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** What HttpManager.DataUnwrapper hands on: dataInfo of a successful BaseBean. */
    <T> T data(JsonObject answer, Class<T> type) {
        BaseBean<T> bean = new Gson().fromJson(answer, TypeToken.getParameterized(BaseBean.class, type).getType());
        assertEquals(true, bean.requestSuccess());
        return bean.dataInfo;
    }

    JsonObject post(String key, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(navs.get(key)).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        return call(request.build());
    }

    String login(String phone) throws Exception {
        assertEquals(0, post("login_mobile_bind_code", null, "mobile", phone).get("code").getAsInt());
        String code = server.smsCode(phone);
        String wrong = String.valueOf(Integer.parseInt(code) % 9000 + 1000 + 1);
        assertEquals(DevServer.CODE_WRONG,
                post("login_third", null, "id", "mobile=" + phone + "&code=" + wrong, "type", "7").get("code").getAsInt());
        JsonObject token = post("login_third", null, "id", "mobile=" + phone + "&code=" + code, "type", "7");
        return data(token, TokenBean.class).token;
    }

    @Test
    public void phoneLoginMakesAnAccountWhoseEditedProfileReadsBack() throws Exception {
        String token = login("13800000001");
        JsonObject self = post("user_self", token).getAsJsonObject("dataInfo");
        assertEquals(true, self.get("newUser").getAsBoolean());
        post("user_update_attr", token, "user_attr", "{\"1\":\"小明\",\"100\":\"hello\"}");
        JsonObject again = post("user_self", token).getAsJsonObject("dataInfo");
        assertEquals("小明", again.get("nickName").getAsString());
        assertEquals("hello", again.get("userDesc").getAsString());
        assertEquals(self.get("userId"), again.get("userId"));
        // a second login of the same phone finds the same account
        assertEquals(self.get("userId"), post("user_self", login("13800000001")).getAsJsonObject("dataInfo").get("userId"));
    }

    @Test
    public void aGiftCostsItsPriceAndIsRefusedWhenTheBalanceIsShort() throws Exception {
        String to = login("13800000002");
        int toId = post("user_self", to).getAsJsonObject("dataInfo").get("userId").getAsInt();
        String from = login("13800000003");
        int room = post("voice_add", from, "room_attr", "{\"1\":\"聊天室\"}").getAsJsonObject("dataInfo").get("roomId").getAsInt();
        JsonObject sent = post("voice_gift", from, "room_id", "" + room, "goods_id", "104", "to_user_id", "" + toId, "gift_num", "1");
        assertEquals(DevServer.NEW_ACCOUNT_GOLD - 520, data(sent, GiftSendRespBean.class).getGoodsNumInfo().getGoodsNum());
        JsonObject refused = post("voice_gift", from, "room_id", "" + room, "goods_id", "104", "to_user_id", "" + toId, "gift_num", "1");
        assertEquals(DevServer.BALANCE_SHORT, refused.get("code").getAsInt());
        assertEquals(DevServer.NEW_ACCOUNT_GOLD - 520,
                post("goods_balance", from).getAsJsonArray("dataInfo").get(0).getAsJsonObject().get("goodsNum").getAsLong());
        JsonObject received = post("goods_balance", to).getAsJsonArray("dataInfo").get(1).getAsJsonObject();
        assertEquals(520, received.get("goodsNum").getAsLong());
        assertNotEquals(0, post("goods_send_goods_history", from).getAsJsonObject("dataInfo").get("total").getAsInt());
    }

    @Test
    public void signInOnceADayAndATaskRewardOnce() throws Exception {
        String token = login("13800000004");
        String today = "" + java.time.LocalDate.now(java.time.ZoneOffset.UTC).getDayOfWeek().getValue();
        assertEquals(0, post("doDailySign", token, "id", today).get("code").getAsInt());
        assertEquals(DevServer.SIGNED, post("doDailySign", token, "id", today).get("code").getAsInt());
        assertEquals(0, post("task_receive_goods", token, "task_type", "sign").get("code").getAsInt());
        assertEquals(DevServer.REFUSED, post("task_receive_goods", token, "task_type", "sign").get("code").getAsInt());
        assertEquals(DevServer.REFUSED, post("task_receive_goods", token, "task_type", "friend").get("code").getAsInt());
    }

    @Test
    public void aDrawCostsItsPriceIntoTheBagAndIsRefusedWhenShort() throws Exception {
        String token = login("13800000005");
        int draws = (int) (DevServer.NEW_ACCOUNT_GOLD / DevServer.LUCK_PRICE);
        JsonObject won = post("luck_balance_draw", token, "type_id", "" + draws, "power", "0").getAsJsonObject("dataInfo");
        assertEquals(0, won.getAsJsonArray("goodsNumInfoBeanList").get(0).getAsJsonObject().get("goodsNum").getAsLong());
        int prizes = 0;
        for (com.google.gson.JsonElement p : won.getAsJsonArray("luckList")) {
            prizes += p.getAsJsonObject().get("num").getAsInt();
        }
        assertEquals(draws, prizes);
        assertEquals(DevServer.BALANCE_SHORT, post("luck_draw", token).get("code").getAsInt());
    }
}
