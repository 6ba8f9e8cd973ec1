package app.room.event;

import com.branebex.kuoquan.level.bean.NobleRewardInfo;

import java.util.List;

/**
 * 等级变化动画：type 1 财富等级，2 魅力等级，3 贵族
 */
public class AnimationEvent {
    public int type;
    public int subType;
    public int level;
    public int prevLevel;
    public int state;
    public List<NobleRewardInfo> rewards;
}
