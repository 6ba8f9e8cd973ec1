package app.room.event;

import com.branebex.kuoquan.level.bean.NobleRewardInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtil;
import banner.BannerMessage;
import user.model.UserLevelMessage;

/**
 * 等级变化消息：levelType 1 财富等级，2 魅力等级，3 贵族；displayType 2 时也作为顶部横幅显示
 */
public class AnimationEvent extends UserLevelMessage implements BannerMessage {
    /** The level type, as levelType. */
    public int type;
    /** The level before the change, as beforeLevel. */
    public int prevLevel;
    public int subType;
    public List<NobleRewardInfo> rewards;

    public AnimationEvent(String jsonAttachData) {
        super(jsonAttachData);
        type = levelType;
        prevLevel = beforeLevel;
        try {
            JSONObject json = new JSONObject(jsonAttachData);
            subType = json.optInt("subType");
            if (json.has("rewards")) {
                rewards = JsonUtil.jsonToArrayList(json.optString("rewards"), NobleRewardInfo.class);
            }
        } catch (JSONException e) {
            // the base class has read what it could
        }
    }
}
