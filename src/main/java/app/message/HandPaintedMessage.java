/*
 * Parses a hand-painted gift message: after the parent list parser sees the extern string, it
 * reads two integers and then rebuilds a list of GraffitiBean from a JSON array held as text under
 * handPaintedInfo. Each array element fills up to five bean fields, then castXyArr runs on the
 * bean before it is added. Any Exception is printed and swallowed.
 */
package app.message;

import android.text.TextUtils;

import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import user.model.ExternUserListParser;

public class HandPaintedMessage extends ExternUserListParser {
    public static final String KEY_CONTRACT_FLAG = "contractFlag";
    public int contractFlag;

    public static final String KEY_HAND_PAINTED_INFO = "handPaintedInfo";
    public List<GraffitiBean> graffitiList;


    public static final String KEY_INDEX = "index";
    public int index;


    public HandPaintedMessage(String extern) {
        super(extern);

        //parse
        try {
            JSONObject externJo = new JSONObject(extern);
            if (externJo.has(KEY_CONTRACT_FLAG)) {
                this.contractFlag = externJo.optInt(KEY_CONTRACT_FLAG);
            }
            if (externJo.has(KEY_INDEX)) {
                this.index = externJo.optInt(KEY_INDEX);
            }

            if (externJo.has(KEY_HAND_PAINTED_INFO)) {
                String jgift = externJo.optString(KEY_HAND_PAINTED_INFO);
                // Returns from the constructor with graffitiList still null; contractFlag and
                // index were already read, so they keep their values.
                if (TextUtils.isEmpty(jgift)) return;

                JSONArray jarray = new JSONArray(jgift);

                // Created only once the text is known to be non-empty, so null means no data while
                // an empty list means the array itself was empty.
                graffitiList = new ArrayList<>();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jo = jarray.getJSONObject(i);

                    GraffitiBean bean = new GraffitiBean();
                    if (jo.has("giftId")) {
                        bean.giftId = jo.optInt("giftId");
                    }
                    if (jo.has("giftNum")) {
                        bean.giftNum = jo.optInt("giftNum");
                    }
                    if (jo.has("goodsPrice")) {
                        bean.goodsPrice = jo.optInt("goodsPrice");
                    }
                    if (jo.has("isPack")) {
                        bean.isPack = jo.optInt("isPack");
                    }
                    if (jo.has("locationArray")) {
                        bean.locationArray = jo.optString("locationArray");
                    }
                    // Runs before add, so a bean whose castXyArr throws is dropped and the loop
                    // stops, leaving the beans already added in the list.
                    bean.castXyArr();

                    graffitiList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
