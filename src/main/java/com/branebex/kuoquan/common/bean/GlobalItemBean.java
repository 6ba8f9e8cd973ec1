/*
 * Holds app-wide settings and decodes, on demand, the JSON or comma-separated text kept in several
 * of its String fields. Each lookup parses its field again on every call and caches nothing. Most
 * fall back to a fixed value (0, -1, 50, "", null, false or an empty array) when the field is
 * empty or cannot be parsed. The wealth-level lookups read arrays of objects with "stageId" and
 * "goodsId", while the amount lookups read objects keyed "100" to "103" into
 * ConversionProportionData. getConversionProportionByLevel also reads the current user's wealth
 * level through LevelManager and UserInfo.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.level.LevelManager;
import app.util.ColorUtils;
import app.util.JsonUtil;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

import com.google.gson.annotations.SerializedName;

public class GlobalItemBean {

    /**
     * JSON object whose keys are contract type numbers as text and whose values are goods ids;
     * getGoodsIdByContractType reads it.
     */
    public String contract_type;
    /**
     * JSON object keyed "100" and "101", read into ConversionProportionData by getMinWithdrawNum.
     */
    public String extract_goods_type;
    public String web_chat;
    public String recharge_contact_desc;
    /**
     * Comma-separated integers that getCpLimit expands into at least 13 limits.
     */
    public  String friend_integral_level;
    public String conversion_goods_type;
    /**
     * JSON object keyed "100" to "103", read into ConversionProportionData; getConversionScale and
     * getGoodsPrice use only its "100" and "101" values.
     */
    public  String conversion_proportion;
    public String purchase_limitation_stage_package;
    /**
     * JSON object mapping wealth levels, written as text keys, to integer proportions;
     * getConversionProportionByLevel picks from it.
     */
    public String wealth_level_conversion_proportion;
    // 用户禁言时间
    public String user_ban_time;
    // 巡管禁言时间
    public String patrol_ban_time;
    // 手绘最大笔画
    public String hand_painted_max_num;
    // 手绘最小笔画
    public String hand_painted_min_num;
    // 房间刷新时间
    public int    in_room_refresh_period;
    // 在麦拉流刷新时间
    public int    in_room_stream_refresh_period;
    // 意见反馈链接
    public String feedback_url;
    public String corp_id;
    public String backpack_instructions;
    //身份证认证
    private String id_card_config;

    /**
     * JSON array of objects holding "stageId" and "goodsId". fastjson returns each element as its
     * JSON text, which the lookups then parse again as an object. The voice card field below has
     * the same shape.
     */
    public String wealth_level_headgear;
    // 财富等级声卡配置
    public String wealth_level_voice_card;
    //祝福语
    public String blessing_words;

    //可能认识获取位置
    public int possible_know_pos = 10;

    /**
     * This default and the one on possible_know_pos hold only after the no-argument constructor;
     * the full constructor overwrites both.
     */
    public int user_tag_limit = 12;

    /**
     * 提现开关
     */
    public boolean withdraw_switch;

    public String tab_index;

    public  long purchase_limitation_stage_count_down;

    /**
     * 应用自定义功能
     */
    public String app_channel_custom_function;

    public String   horn_message_ban_time;
    public int      horn_card_goods_send_id;
    @Deprecated
    public  int     message_third_id;

    /**
     * Returns the goodsId of the first entry whose stageId equals level, e.g.
     * [{"stageId":3,"goodsId":901}] gives 901 for 3 and 0 for 4. A missing or malformed config, or
     * an entry lacking stageId, throws; the exception is caught and the result is 0.
     */
    public int findLevelHeadgearId(int level) {
        try {
            List<String> array = JSON.parseArray(wealth_level_headgear, String.class);
            for (String item : array) {
                JSONObject jsonObject = JSON.parseObject(item);
                int stageId = jsonObject.getInteger("stageId");
                if (stageId == level) {
                    return jsonObject.getInteger("goodsId");
                }
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    /**
     * Same lookup as findLevelHeadgearId, run over wealth_level_voice_card instead.
     */
    public int findLevelVoiceCardId(int level) {
        try {
            List<String> array = JSON.parseArray(wealth_level_voice_card, String.class);
            for (String item : array) {
                JSONObject jsonObject = JSON.parseObject(item);
                int stageId = jsonObject.getInteger("stageId");
                if (stageId == level) {
                    return jsonObject.getInteger("goodsId");
                }
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    /**
     * Compares level with each entry's goodsId and returns that entry's stageId, e.g.
     * [{"stageId":3,"goodsId":901}] gives 3 for 901. Both keys are read before the comparison, so
     * an entry missing either key ends the whole search with 0, even if a later entry would match.
     */
    public int getHeadByStage(int level) {
        try {
            List<String> array = JSON.parseArray(wealth_level_headgear, String.class);
            for (String item : array) {
                JSONObject jsonObject = JSON.parseObject(item);
                int stageId = jsonObject.getInteger("stageId");
                int goodsId = jsonObject.getInteger("goodsId");
                if (level == goodsId) {
                    return stageId;
                }

            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    /**
     * Picks one entry of the blessing_words JSON array, each with equal chance. An empty array
     * makes nextInt(0) throw IllegalArgumentException, and a missing or malformed field also
     * throws; both cases are caught and return "".
     */
    public String randomWords() {
        try {
            List<String> strings = JSON.parseArray(blessing_words, String.class);
            int size = strings.size();
            int position = (new Random()).nextInt(size);
            return strings.get(position);

        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Splits a comma-separated value such as "1,3,7" into {"1","3","7"}, and null or "" gives an
     * empty array. String.split drops trailing empty strings, so "1,3," gives two entries.
     */
    public String[] getBanTime(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return new String[0];
        }
        return strTime.split(",");
    }

    /**
     * Parses app_channel_custom_function into a ChannelConfigBean. Empty text or any exception
     * from parsing gives null, so callers must handle null.
     */
    @Nullable
    public ChannelConfigBean getChannelConfig() {
        if (TextUtils.isEmpty(app_channel_custom_function)) {
            return null;
        }
        try {
            ChannelConfigBean item = JsonUtil.fromJson(app_channel_custom_function, ChannelConfigBean.class);
            return item;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Starts at 50. For each key of wealth_level_conversion_proportion whose number is at or below
     * the user's wealth level, it replaces the result with that key's value, so the last
     * qualifying key in json.keys() order wins. Example: {"1":50,"10":60,"20":70} at level 15
     * matches 1, then 10, and returns 60. A JSONException ends the scan and returns the value
     * reached so far.
     */
    public int getConversionProportionByLevel() {
        // The level is fetched before the empty check, so LevelManager and UserInfo.buildSelf()
        // run even when the default 50 is returned.
        int wealthLevel = LevelManager.getInstance().
                getWealthLevel(UserInfo.buildSelf().getWealthLevel()).getLevel();
        if (TextUtils.isEmpty(wealth_level_conversion_proportion)) {
            return 50;
        }
        int num = 50;
        try {
            org.json.JSONObject json = new org.json.JSONObject(wealth_level_conversion_proportion);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                int level = ColorUtils.parseInt(iterator.next());
                if (level <= wealthLevel) {
                    // The key is rebuilt from the parsed number, so it has to be written in plain
                    // decimal form for this lookup to find it.
                    num = json.getInt("" + level);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * For type 101, returns goldNum divided by diamondNum, e.g. "100":100 and "101":10 give 10.0.
     * Type 100, any other type, empty text or a null parse give 0. The cast makes this a float
     * division, so a zero diamondNum yields Infinity or NaN instead of throwing.
     */
    public float getConversionScale(int type) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0F;
        }
        ConversionProportionData data = app.util.JsonUtil.fromJson(conversion_proportion, ConversionProportionData.class);
        if (data == null) {
            return 0F;
        }
        switch (type) {
            case 100:
                return 0F;
            case 101:
                return (float) data.goldNum / data.diamondNum;
            default:
                return 0F;
        }
    }

    /**
     * Type 100 returns the "100" amount of extract_goods_type and type 101 its "101" amount, e.g.
     * {"100":500,"101":50} gives 50 for 101. Other types, empty text or a null parse give 0.
     */
    public int getMinWithdrawNum(int type) {
        if (TextUtils.isEmpty(extract_goods_type)) {
            return 0;
        }
        ConversionProportionData data = app.util.JsonUtil.fromJson(extract_goods_type, ConversionProportionData.class);
        if (data == null) {
            return 0;
        }
        switch (type) {
            case 100:
                return data.goldNum;
            case 101:
                return data.diamondNum;
            default:
                return 0;
        }
    }

    /**
     * Returns one over the configured amount for the type, e.g. "100":10 gives 0.1 for type 100.
     * Because 1F is a float, a zero amount gives Infinity rather than an exception. Other types,
     * empty text or a null parse give 0.
     */
    public float getGoodsPrice(int type) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0F;
        }
        ConversionProportionData data = app.util.JsonUtil.fromJson(conversion_proportion, ConversionProportionData.class);
        if (data == null) {
            return 0F;
        }
        switch (type) {
            case 100:
                return 1F / data.goldNum;
            case 101:
                return 1F / data.diamondNum;
            default:
                return 0F;
        }
    }

    /**
     * Builds at least 13 limits from friend_integral_level, and when fewer values are given, the
     * last one fills the remaining slots. Example: "10,20,30" gives {10,20,30,30,...} of length
     * 13, while 15 values give 15 entries. Null or empty text returns null, so callers must check
     * for it.
     */
    public int[] getCpLimit() {
        if (TextUtils.isEmpty(friend_integral_level)) {
            return null;
        }
        String[] levels = friend_integral_level.split(",");
        int[] cpLimit;
        if (levels.length < 13) {
            cpLimit = new int[13];
        } else {
            cpLimit = new int[levels.length];
        }
        for (int i = 0; i < cpLimit.length; i++) {
            if (levels.length <= i) {
                cpLimit[i] = ColorUtils.parseInt(levels[levels.length - 1]);
            } else {
                cpLimit[i] = ColorUtils.parseInt(levels[i]);
            }
        }
        return cpLimit;
    }

    /**
     * Returns the goods id stored under the type's number, e.g. {"2":88} gives 88 for 2. Empty
     * text, a missing key or malformed JSON gives -1, and optInt gives 0 when the value is present
     * but not numeric.
     */
    public int getGoodsIdByContractType(int type) {
        if (TextUtils.isEmpty(contract_type)) {
            return -1;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(contract_type);
            if (json.has(String.valueOf(type))) {
                return json.optInt(String.valueOf(type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * True when id equals the goodsId of any headgear entry or, if none matches, of any voice card
     * entry. An exception in the headgear pass ends the search and returns false without checking
     * voice cards; an entry lacking goodsId is one such exception, since unboxing its null throws.
     */
    public boolean isLevelHeadgear(int id) {
        try {
            List<String> array = JSON.parseArray(wealth_level_headgear, String.class);
            for (String item : array) {
                JSONObject jsonObject = JSON.parseObject(item);
                if (id == jsonObject.getInteger("goodsId")) {
                    return true;
                }
            }
            array = JSON.parseArray(wealth_level_voice_card, String.class);
            for (String item : array) {
                JSONObject jsonObject = JSON.parseObject(item);
                if (id == jsonObject.getInteger("goodsId")) {
                    return true;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the stageId of the first voice card entry, which is the lowest only if the array is
     * sorted by ascending stage. getIntValue gives 0 for a missing stageId, while an empty, null
     * or malformed array throws and gives -1.
     */
    public int lowestLevelVoiceCardStage() {
        try {
            List<String> array = JSON.parseArray(wealth_level_voice_card, String.class);
            JSONObject jsonObject = JSON.parseObject(array.get(0));
            int stageId = jsonObject.getIntValue("stageId");
            return stageId;

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return -1;
    }

    /**
     * Assigns every field, the private id_card_config included, straight from the arguments with
     * no parsing or checks; the lookup methods decode the text later.
     */
    public GlobalItemBean(String contract_type,
                          String extract_goods_type,
                          String web_chat,
                          String recharge_contact_desc,
                          String friend_integral_level,
                          String conversion_goods_type,
                          String conversion_proportion,
                          String purchase_limitation_stage_package,
                          String wealth_level_conversion_proportion,
                          String user_ban_time,
                          String patrol_ban_time,
                          String hand_painted_max_num,
                          String hand_painted_min_num,
                          int in_room_refresh_period,
                          int in_room_stream_refresh_period,
                          String feedback_url,
                          String corp_id,
                          String backpack_instructions,
                          String id_card_config,
                          String wealth_level_headgear,
                          String wealth_level_voice_card,
                          String blessing_words,
                          int possible_know_pos,
                          int user_tag_limit,
                          boolean withdraw_switch,
                          String tab_index,
                          long purchase_limitation_stage_count_down,
                          String app_channel_custom_function,
                          String horn_message_ban_time,
                          int horn_card_goods_send_id,
                          int message_third_id) {
        this.contract_type = contract_type;
        this.extract_goods_type = extract_goods_type;
        this.web_chat = web_chat;
        this.recharge_contact_desc = recharge_contact_desc;
        this.friend_integral_level = friend_integral_level;
        this.conversion_goods_type = conversion_goods_type;
        this.conversion_proportion = conversion_proportion;
        this.purchase_limitation_stage_package = purchase_limitation_stage_package;
        this.wealth_level_conversion_proportion = wealth_level_conversion_proportion;
        this.user_ban_time = user_ban_time;
        this.patrol_ban_time = patrol_ban_time;
        this.hand_painted_max_num = hand_painted_max_num;
        this.hand_painted_min_num = hand_painted_min_num;
        this.in_room_refresh_period = in_room_refresh_period;
        this.in_room_stream_refresh_period = in_room_stream_refresh_period;
        this.feedback_url = feedback_url;
        this.corp_id = corp_id;
        this.backpack_instructions = backpack_instructions;
        this.id_card_config = id_card_config;
        this.wealth_level_headgear = wealth_level_headgear;
        this.wealth_level_voice_card = wealth_level_voice_card;
        this.blessing_words = blessing_words;
        this.possible_know_pos = possible_know_pos;
        this.user_tag_limit = user_tag_limit;
        this.withdraw_switch = withdraw_switch;
        this.tab_index = tab_index;
        this.purchase_limitation_stage_count_down = purchase_limitation_stage_count_down;
        this.app_channel_custom_function = app_channel_custom_function;
        this.horn_message_ban_time = horn_message_ban_time;
        this.horn_card_goods_send_id = horn_card_goods_send_id;
        this.message_third_id = message_third_id;
    }

    /**
     * Leaves strings null, booleans false and numbers 0, except the initialised possible_know_pos
     * and user_tag_limit; the lookup methods fall back when their field is null.
     */
    public GlobalItemBean() {
    }

    public String getContract_type() {
        return contract_type;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public String getExtract_goods_type() {
        return extract_goods_type;
    }

    public void setExtract_goods_type(String extract_goods_type) {
        this.extract_goods_type = extract_goods_type;
    }

    public String getWeb_chat() {
        return web_chat;
    }

    public void setWeb_chat(String web_chat) {
        this.web_chat = web_chat;
    }

    public String getRecharge_contact_desc() {
        return recharge_contact_desc;
    }

    public void setRecharge_contact_desc(String recharge_contact_desc) {
        this.recharge_contact_desc = recharge_contact_desc;
    }

    public String getFriend_integral_level() {
        return friend_integral_level;
    }

    public void setFriend_integral_level(String friend_integral_level) {
        this.friend_integral_level = friend_integral_level;
    }

    public String getConversion_goods_type() {
        return conversion_goods_type;
    }

    public void setConversion_goods_type(String conversion_goods_type) {
        this.conversion_goods_type = conversion_goods_type;
    }

    public String getConversion_proportion() {
        return conversion_proportion;
    }

    public void setConversion_proportion(String conversion_proportion) {
        this.conversion_proportion = conversion_proportion;
    }

    public String getPurchase_limitation_stage_package() {
        return purchase_limitation_stage_package;
    }

    public void setPurchase_limitation_stage_package(String purchase_limitation_stage_package) {
        this.purchase_limitation_stage_package = purchase_limitation_stage_package;
    }

    public String getWealth_level_conversion_proportion() {
        return wealth_level_conversion_proportion;
    }

    public void setWealth_level_conversion_proportion(String wealth_level_conversion_proportion) {
        this.wealth_level_conversion_proportion = wealth_level_conversion_proportion;
    }

    public String getUser_ban_time() {
        return user_ban_time;
    }

    public void setUser_ban_time(String user_ban_time) {
        this.user_ban_time = user_ban_time;
    }

    public String getPatrol_ban_time() {
        return patrol_ban_time;
    }

    public void setPatrol_ban_time(String patrol_ban_time) {
        this.patrol_ban_time = patrol_ban_time;
    }

    public String getHand_painted_max_num() {
        return hand_painted_max_num;
    }

    public void setHand_painted_max_num(String hand_painted_max_num) {
        this.hand_painted_max_num = hand_painted_max_num;
    }

    public String getHand_painted_min_num() {
        return hand_painted_min_num;
    }

    public void setHand_painted_min_num(String hand_painted_min_num) {
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public int getIn_room_refresh_period() {
        return in_room_refresh_period;
    }

    public void setIn_room_refresh_period(int in_room_refresh_period) {
        this.in_room_refresh_period = in_room_refresh_period;
    }

    public int getIn_room_stream_refresh_period() {
        return in_room_stream_refresh_period;
    }

    public void setIn_room_stream_refresh_period(int in_room_stream_refresh_period) {
        this.in_room_stream_refresh_period = in_room_stream_refresh_period;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getBackpack_instructions() {
        return backpack_instructions;
    }

    public void setBackpack_instructions(String backpack_instructions) {
        this.backpack_instructions = backpack_instructions;
    }

    public String getId_card_config() {
        return id_card_config;
    }

    public void setId_card_config(String id_card_config) {
        this.id_card_config = id_card_config;
    }

    public String getWealth_level_headgear() {
        return wealth_level_headgear;
    }

    public void setWealth_level_headgear(String wealth_level_headgear) {
        this.wealth_level_headgear = wealth_level_headgear;
    }

    public String getWealth_level_voice_card() {
        return wealth_level_voice_card;
    }

    public void setWealth_level_voice_card(String wealth_level_voice_card) {
        this.wealth_level_voice_card = wealth_level_voice_card;
    }

    public String getBlessing_words() {
        return blessing_words;
    }

    public void setBlessing_words(String blessing_words) {
        this.blessing_words = blessing_words;
    }

    public int getPossible_know_pos() {
        return possible_know_pos;
    }

    public void setPossible_know_pos(int possible_know_pos) {
        this.possible_know_pos = possible_know_pos;
    }

    /**
     * getWithdraw_switch and isWithdraw_switch both read the same field.
     */
    public boolean getWithdraw_switch() {
        return withdraw_switch;
    }

    public boolean isWithdraw_switch() {
        return withdraw_switch;
    }

    public void setWithdraw_switch(boolean withdraw_switch) {
        this.withdraw_switch = withdraw_switch;
    }

    public int getUser_tag_limit() {
        return user_tag_limit;
    }

    public void setUser_tag_limit(int user_tag_limit) {
        this.user_tag_limit = user_tag_limit;
    }

    public String getTab_index() {
        return tab_index;
    }

    public void setTab_index(String tab_index) {
        this.tab_index = tab_index;
    }

    public long getPurchase_limitation_stage_count_down() {
        return purchase_limitation_stage_count_down;
    }

    public void setPurchase_limitation_stage_count_down(long purchase_limitation_stage_count_down) {
        this.purchase_limitation_stage_count_down = purchase_limitation_stage_count_down;
    }

    public String getApp_channel_custom_function() {
        return app_channel_custom_function;
    }

    public void setApp_channel_custom_function(String app_channel_custom_function) {
        this.app_channel_custom_function = app_channel_custom_function;
    }

    public String getHorn_message_ban_time() {
        return horn_message_ban_time;
    }

    public void setHorn_message_ban_time(String horn_message_ban_time) {
        this.horn_message_ban_time = horn_message_ban_time;
    }

    public int getHorn_card_goods_send_id() {
        return horn_card_goods_send_id;
    }

    public void setHorn_card_goods_send_id(int horn_card_goods_send_id) {
        this.horn_card_goods_send_id = horn_card_goods_send_id;
    }

    public int getMessage_third_id() {
        return message_third_id;
    }

    public void setMessage_third_id(int message_third_id) {
        this.message_third_id = message_third_id;
    }

    /**
     * True only when message_third_id is 1.
     */
    @Deprecated
    public boolean useRongSdk(){
        return message_third_id == 1;
    }

    public static class TabBean {
        public int[]  goodsTypes;
        public String tabName;

        /**
         * Joins goodsTypes with a comma after each value, e.g. {3,5} gives "3,5," and an empty
         * array gives "".
         */
        public String getGoodsTypesToKey() {
            String n = "";
            for (int item : goodsTypes) {
                n += item + ",";
            }
            return n;
        }
    }

    /**
     * Gson fills these from the JSON keys "100" to "103"; the type-based lookups switch on the
     * same numbers 100 and 101 to choose goldNum or diamondNum.
     */
    public static class ConversionProportionData {
        @SerializedName("100")
        public int goldNum;
        @SerializedName("101")
        public int diamondNum;
        @SerializedName("102")
        public int rewardBullionNum;
        @SerializedName("103")
        public int bindBullionNum;
    }

}
