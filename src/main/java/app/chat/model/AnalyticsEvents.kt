/*
 * Defines event keys as string constants in one object, so every caller uses the same spelling of
 * each key. Most values have the form code&name: the code is four hyphen-separated numbers, and
 * the name mostly repeats the constant's identifier. The last block instead holds plain Chinese
 * labels. Every member is a const val, so the compiler copies each string into the code that uses
 * it, and a changed value reaches callers only once they are recompiled.
 */
package app.chat.model

/**
 * A stateless singleton holding only constants, so callers refer to AnalyticsEvents.NAME without
 * creating an instance.
 */
object AnalyticsEvents {

    /**
     * This group shares the prefix 3-11-0, with final numbers 1 through 14 in file order, and the
     * text after the ampersand repeats each identifier exactly.
     */
    const val MESSAGE_RECOMMEND_SHOW = "3-11-0-1&MESSAGE_RECOMMEND_SHOW"
    const val MESSAGE_RECOMMEND_USER_CLICK = "3-11-0-2&MESSAGE_RECOMMEND_USER_CLICK"
    const val MESSAGE_RECOMMEND_CLICK_APPLY_FRIENDS = "3-11-0-3&MESSAGE_RECOMMEND_CLICK_APPLY_FRIENDS"
    const val MESSAGE_RECOMMEND_CLICK_CLOSE = "3-11-0-4&MESSAGE_RECOMMEND_CLICK_CLOSE"
    const val MESSAGE_RECOMMEND_CLICK_ADD_FRIENDS_PAGE = "3-11-0-5&MESSAGE_RECOMMEND_CLICK_ADD_FRIENDS_PAGE"
    const val ADD_FRIENDS_PAGE_RECOMMEND_SHOW = "3-11-0-6&ADD_FRIENDS_PAGE_RECOMMEND_SHOW"
    const val ADD_FRIENDS_PAGE_RECOMMEND_AUTH = "3-11-0-7&ADD_FRIENDS_PAGE_RECOMMEND_AUTH"
    const val ADD_FRIENDS_PAGE_RECOMMEND_AUTH_STATE = "3-11-0-8&ADD_FRIENDS_PAGE_RECOMMEND_AUTH_STATE"
    const val ADD_FRIENDS_PAGE_RECOMMEND_CLICK_USER = "3-11-0-9&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_USER"
    const val ADD_FRIENDS_PAGE_RECOMMEND_CLICK_APPLY_FRIENDS = "3-11-0-10&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_APPLY_FRIENDS"
    const val ADD_FRIENDS_PAGE_RECOMMEND_CLICK_CLOSE = "3-11-0-11&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_CLOSE"
    const val ADD_FRIENDS_PAGE_RECOMMEND_CLICK_SETTING = "3-11-0-12&ADD_FRIENDS_PAGE_RECOMMEND_CLICK_SETTING"
    const val ADD_FRIENDS_PAGE_RECOMMEND_SETTING_POSSIBLE_KNOW = "3-11-0-13&ADD_FRIENDS_PAGE_RECOMMEND_SETTING_POSSIBLE_KNOW"
    const val ADD_FRIENDS_PAGE_RECOMMEND_SETTING_ADDRESS_PHONE = "3-11-0-14&ADD_FRIENDS_PAGE_RECOMMEND_SETTING_ADDRESS_PHONE"
    /**
     * The 3-12-0 prefix starts here at 1 and runs through the settings keys below.
     */
    const val ME_CLICK_SETTING = "3-12-0-1&ME_CLICK_SETTING"
    const val SETTING_BLACK_LIST = "3-12-0-2&SETTING_BLACK_LIST"
    const val SETTING_YOUNG = "3-12-0-3&SETTING_YOUNG"
    const val SETTING_ACCOUNT_SAFE = "3-12-0-4&SETTING_ACCOUNT_SAFE"
    const val SETTING_NOTIFICATION = "3-12-0-5&SETTING_NOTIFICATION"    //消息通知
    const val SETTING_PRIVACY = "3-12-0-6&SETTING_PRIVACY"               //隐私设置
    const val SETTING_GIFT_EFFECTS = "3-12-0-7&SETTING_GIFT_EFFECTS"     //礼物特效
    const val SETTING_CLEAR = "3-12-0-8&SETTING_CLEAR"                   //清理缓存
    const val SETTING_USER_PROTOCOL = "3-12-0-9&SETTING_USER_PROTOCOL"   //用户协议
    const val SETTING_IMMATURITY = "3-12-0-10&SETTING_IMMATURITY"        //未成年人守护
    const val SETTING_VIOLATION = "3-12-0-11&SETTING_VIOLATION"          //违规记录查询
    const val SETTING_SAFETY_GUIDE = "3-12-0-12&SETTING_SAFETY_GUIDE"    //安全科普指南
    const val SETTING_SWITCH_ACCOUNT = "3-12-0-13&SETTING_SWITCH_ACCOUNT"
    const val SETTING_LOGIN_OUT = "3-12-0-13&SETTING_LOGIN_OUT"
    /**
     * The first segment switches to 1 here, and file order does not follow code order, since the
     * 1-6-0 pair sits before 1-1-0.
     */
    const val LOGIN_FETCH_TOKEN_FAIL = "1-6-0-1&LOGIN_FETCH_TOKEN_FAIL"  //token请求失败
    const val LOGIN_FETCH_USER_FAIL = "1-6-0-2&LOGIN_FETCH_USER_FAIL"     //用户信息请求失败
    const val APP_START = "1-1-0-1&APP_START"                           //APP启动
    const val LINK_RONG_RESULT = "1-2-0-1&LINK_RONG_RESULT"              //连接融云
    const val ROOM_LIST_REQUEST_RESULT = "1-3-0-1&ROOM_LIST_REQUEST_RESULT"
    const val ROOM_UP_MIC_RESULT = "1-4-0-1&ROOM_UP_MIC_RESULT"
    /**
     * The 1-4 codes are interleaved: 1-4-0-1 comes above, this 1-4-1 run follows, then 1-4-0-2,
     * then 1-4-2, so keys sharing a prefix are spread over several lines.
     */
    const val ROOM_VOICEINFO_SERVER_RESULT = "1-4-1-0&ROOM_VOICEINFO_SERVER_RESULT"
    const val ROOM_JOIN_SERVER_RESULT = "1-4-1-1&ROOM_JOIN_SERVER_RESULT"
    const val ROOM_JOIN_RONG_RESULT = "1-4-1-2&ROOM_JOIN_RONG_RESULT"    //加入融云结果上报
    const val ROOM_JOIN_ZEGO_RESULT = "1-4-1-3&ROOM_JOIN_ZEGO_RESULT"
    const val ROOM_SEND_GIFT = "1-4-0-2&ROOM_SEND_GIFT"                 //房间送礼
    const val ROOM_ONLINE_KEEP_RESULT = "1-4-2-1&ROOM_ONLINE_KEEP_RESULT"
    const val ROOM_LEAVE_ROOM = "1-4-2-2&ROOM_LEAVE_ROOM"               //离开房间
    const val HOME_WELCOME_ROOM_LOADING = "1-8-0-1&HOME_WELCOME_ROOM_LOADING"     //启动页
    const val HOME_FIRST_LOAD_VOIC_LODAING = "1-8-0-2&HOME_FIRST_LOAD_VOIC_LODAING"   //加载页
    const val LOG_PIC_SELECT_ERROR = "1-5-0-1&LOG_PIC_SELECT_ERROR"

    /**
     * HTTP_STATUS and REPORT_HTTP_STATUS carry different codes, 1-9-0-1 and 2-1-0-2, so despite
     * their similar names they are separate keys.
     */
    const val HTTP_STATUS = "1-9-0-1&HTTP_STATUS"                       //接口状态
    const val REPORT_HTTP_STATUS = "2-1-0-2&REPORT_HTTP_STATUS"
    const val REPORT_CLICK_PUSH_SETTING = "2-8-0-1&REPORT_CLICK_PUSH_SETTING" //点击推送页面按钮
    const val REPORT_DEVICE_INFO = "2-1-0-4&REPORT_DEVICE_INFO"         //设备信息统计
    const val REPORT_PUSH_STATE = "2-6-0-1&REPORT_PUSH_STATE"
    /**
     * For these push keys the text after the ampersand differs in case from the identifier
     * (Push_Background against PUSH_BACKGROUND), so nothing should assume a value's name part
     * equals its constant's name.
     */
    const val PUSH_BACKGROUND = "2-6-0-2&Push_Background"
    const val PUSH_FOREGROUND = "2-6-0-3&Push_Foreground"
    const val PUSH_APPLY = "2-6-0-4&Push_Apply"
    const val PUSH_INVITE_ROOM = "2-6-0-5&Push_Invite_Room"
    const val PUSH_SYSTEM_SHOW = "2-6-0-6&Push_System_Show"
    const val PUSH_SYSTEM_CLICK = "2-6-0-7&Push_System_Click"

    /**
     * The recharge keys run 2-3-1-1 to 2-3-1-6 in order and are split only by blank lines.
     */
    const val RECHARGE_CREATE_ORDER = "2-3-1-1&RECHARGE_CREATE_ORDER"
    const val RECHARGE_CREATE_ORDER_RESULT = "2-3-1-2&RECHARGE_CREATE_ORDER_RESULT"
    const val RECHARGE_PAY_SDK = "2-3-1-3&RECHARGE_PAY_SDK"


    const val RECHARGE_PAY_SDK_RESULT = "2-3-1-4&RECHARGE_PAY_SDK_RESULT"
    const val RECHARGE_FINISH_ORDER = "2-3-1-5&RECHARGE_FINISH_ORDER"
    const val RECHARGE_FINISH_ORDER_RESULT = "2-3-1-6&RECHARGE_FINISH_ORDER_RESULT"
    /**
     * The 3-6-0 group is not confined to this block: ROOM_CREATE takes 3-6-0-8 inside it and
     * ROOM_USE_TIME takes 3-6-0-12 further down, so search the whole object for a prefix before
     * giving it a new final number.
     */
    const val CPCLIENT_SHOW = "3-6-0-1&CPCLIENT_SHOW"
    const val CPCLIENT_CLICK = "3-6-0-2&CPCLIENT_CLICK"
    const val CPCLIENT_CLICK_INVITE_ONLINE = "3-6-0-3&CPCLIENT_CLICK_INVITE_ONLINE"
    const val CPCLIENT_CLICK_INVITE_OFFLINE = "3-6-0-4&CPCLIENT_CLICK_INVITE_OFFLINE"
    const val CPCLIENT_CLICK_ACCEPTED_NOW = "3-6-0-5&CPCLIENT_CLICK_ACCEPTED_NOW"
    const val CPCLIENT_CLICK_ACCEPTED_DELAY = "3-6-0-6&CPCLIENT_CLICK_ACCEPTED_DELAY"
    const val CPCLIENT_CLICK_ACCEPTED_SHOW = "3-6-0-7&CPCLIENT_CLICK_ACCEPTED_SHOW"
    const val ROOM_CREATE = "3-6-0-8&ROOM_CREATE"
    const val CPCLIENT_CLICK_ACCEPTED_LIST_NOW = "3-6-0-9&CPCLIENT_CLICK_ACCEPTED_LIST_NOW"
    const val CPCLIENT_CLICK_INVITE_ALL = "3-6-0-10&CPCLIENT_CLICK_INVITE_ALL"
    const val CPCLIENT_CLICK_PUSH = "3-6-0-11&CPCLIENT_CLICK_PUSH"

    const val SIGNUTIL_DIGEST = "3-10-0-1&SIGNUTIL_DIGEST"
    
    const val CHAT_REMARK = "3-9-0-1&CHAT_REMARK"
    
    /**
     * Within a prefix, codes need not follow file order: APPLY_AGREE_FRIEND (3-8-0-2) is listed
     * before APPLY_ADD_FRIEND (3-8-0-1).
     */
    const val APPLY_AGREE_FRIEND = "3-8-0-2&APPLY_AGREE_FRIEND"
    const val APPLY_ADD_FRIEND = "3-8-0-1&APPLY_ADD_FRIEND"
    const val ROOM_USE_TIME = "3-6-0-12&ROOM_USE_TIME"//房间页面总使用时长
    const val ROOM_CLICK_KQK = "3-3-0-3&ROOM_CLICK_KQK"//点开口令卡
    const val ROOM_CLICK_MESSAGE = "3-3-0-1&ROOM_CLICK_MESSAGE" //点击消息
    const val ROOM_CLICK_CLOSE_KQK = "3-3-0-2&ROOM_CLICK_CLOSE_KQK"//关闭口令卡
    /**
     * ROOM_LightUp is another value whose name part mixes case and does not match its identifier.
     */
    const val ROOM_LIGHT_UP = "3-3-0-5&ROOM_LightUp" //点亮麦位
    const val ROOM_CLICK_UserCard_ADD_Friend = "3-3-0-4&ROOM_CLICK_UserCard_ADD_Friend" //用户卡片添加好友
    const val ROOM_WALL_OPEN = "3-4-0-1&ROOM_WALL_OPEN"
    const val ROOM_WALL_UP = "3-4-0-2&ROOM_WALL_UP"
    const val ROOM_WALL_HIDDEN = "3-4-0-3&ROOM_WALL_HIDDEN"
    const val ROOM_SHARE_KQK_CLICK = "3-5-0-1&ROOM_SHARE_KQK_CLICK" //点击分享口令卡
    const val ROOM_SHARE_KQK_SUCCESS = "3-5-0-2&ROOM_SHARE_KQK_SUCCESS"//分享成功
    const val ROOM_SHARE_KQK_ROOM_CLICK = "3-5-0-3&ROOM_SHARE_KQK_ROOM_CLICK"//分享点击进房
    const val HIGHLIGHT_USE_CLICK = "3-7-0-1&HIGHLIGHT_USE_CLICK" //使用点亮 埋点
    const val HIGHLIGHT_LIST_VIEW = "3-7-0-2&HIGHLIGHT_LIST_VIEW" //点亮列表查看点亮
    const val HIGHLIGHT_LIST_RULE = "3-7-0-3&HIGHLIGHT_LIST_RULE"//点亮列表规则点击
    const val HIGHLIGHT_LIST_SORT = "3-7-0-4&HIGHLIGHT_LIST_SORT"//点亮列表排序规则
    const val HIGHLIGHT_LIST_REFRESH = "3-7-0-5&HIGHLIGHT_LIST_REFRESH"//点亮列表点击刷新
    const val HIGHLIGHT_SHARE = "3-7-0-6&HIGHLIGHT_SHARE"//分享点亮
    const val HIGHLIGHT_DETAIL_VIEW = "3-7-0-7&HIGHLIGHT_DETAIL_VIEW" //当前的点亮详情
    const val HIGHLIGHT_ALART_SUBMIT = "3-7-0-8&HIGHLIGHT_ALART_SUBMIT" //点亮警告弹窗确认
    const val HIGHLIGHT_DETAIL_USER = "3-7-0-9&HIGHLIGHT_DETAIL_USER" //  点亮排行榜用户的人点击
    const val HIGHLIGHT_ROOM_CLICK = "3-7-0-10&HIGHLIGHT_ROOM_CLICK" //  点亮房间点击
    /**
     * The 3-1-0 and 3-2-0 keys are the last coded entries, and every value from the top of the
     * object to here has the code&name form.
     */
    const val MESSAGE_CLICK_FRIEND = "3-1-0-1&MESSAGE_CLICK_FRIEND"
    const val MESSAGE_CLICK_SYSTEM = "3-1-0-2&MESSAGE_CLICK_SYSTEM"
    const val MESSAGE_CLICK_ONEROOM_LIST = "3-1-0-3&MESSAGE_CLICK_ONEROOM_LIST"
    const val MESSAGE_CLICK_ONEROOM_JOIN = "3-1-0-4&MESSAGE_CLICK_ONEROOM_JOIN"
    const val MESSAGE_CLICK_BOTTOM_TABBAR = "3-1-0-5&MESSAGE_CLICK_BOTTOM_TABBAR"
    const val MEET_CLICK_NEW_USER = "3-2-0-1&MEET_CLICK_NEW_USER"
    const val MEET_CLICK_BOTTOM_EXPLAIN = "3-2-0-2&MEET_CLICK_BOTTOM_EXPLAIN"
    /**
     * From here on the values are bare Chinese labels with no code and no ampersand, so splitting
     * one of them on the ampersand yields a single part, and any code that expects a numeric
     * prefix gets none.
     */
    const val OPEN_MEMBER_SUCCESS = "开通会员成功"
    const val SELECT_GIFT = "选择礼物"
    const val SEND_GIFT_RESULT = "送礼结果"
    const val INVOKE_GIFT_DIALOG = "唤起送礼弹窗"
    const val CLICK_SEND_GIFT = "点击送礼"
    const val SHOW_GIFT_RESULT_DIALOG = "展示礼物结果弹窗"
    const val SHOW_GIFT_EFFECT = "展示送礼特效"
    const val CLICK_ENTER_ROOM = "点击进房"
    const val LOAD_ROOM_INFO = "加载房间信息"
    const val LOAD_MIC_SEAT_INFO = "加载麦位信息"
    const val ROOM_PAGE_VISIBLE = "房间页面可见"
    const val REQUEST_SERVER_ENTER_ROOM = "请求服务端进房"
    const val JOIN_ZEGO_ROOM = "加入zego进房"
    const val JOIN_RONG_ROOM = "加入融云房间"
    const val ENTER_GIFT_PAGE = "进入送礼页面"
    const val CLICK_ONLINE_GIFT_PACK = "点击在线礼包"
    /**
     * In these pairs a base key is followed by one whose identifier ends in _COST, and both hold
     * distinct strings, so they are separate keys.
     */
    const val ONLINE_GIFT_PACK_SWIPE_REFRESH = "在线礼包在线礼包下滑刷新"
    const val ONLINE_GIFT_PACK_SWIPE_REFRESH_COST = "在线礼包下滑刷新花费"
    const val CLICK_TIMING_GIFT = "点击正在计时的礼物"
    const val CLICK_TIMING_GIFT_COST = "点击正在计时的礼物-花费"
    const val CLICK_SEAT_CLAIM_SUCCESS_COUNT = "点击坑位领取成功数"
    const val MEMBER_DETAIL_PAGE_SHOW = "会员详情页面展示"
    const val MEMBER_CLICK_PAY = "会员点击支付"
    const val MEMBER_PAY_THIRD_PARTY_CODE = "会员支付第三方code"
    const val MEMBER_SETTING_STEALTH_VISIT = "会员设置悄悄访问"
    const val MEMBER_PRIVILEGE_DETAIL = "会员权限详情"
    const val MEMBER_PRIVILEGE_DETAIL_ORDER = "会员权限详情下单"
    const val MEMBER_PRIVILEGE_DETAIL_PAY_DONE = "会员权限详情支付完成"
    const val CLICK_LOTTERY = "点击抽奖"
    const val LOTTERY_RESULT = "抽奖结果"
    const val ENTER_LOTTERY_PAGE = "进入抽奖页面"
    const val LOTTERY_PAGE_LOAD = "抽奖页面加载"
    const val FETCH_SERVER_TOKEN = "获取服务端token"
    const val GET_NETEASE_DEVICE_FINGERPRINT = "获取网易设备指纹"
    const val INIT_NETEASE_DEVICE_FINGERPRINT = "初始化网易设备指纹"
    const val NETEASE_FINGERPRINT_TIMING = "网易指纹时机"
    const val DOWNLOAD_COMPRESS_FAILED = "下载压缩失败"
    /**
     * This is the last key, and a new one added after it can stay a const val only if its value is
     * a string literal or another compile-time constant expression.
     */
    const val ITEM_DOWNLOAD_TOTAL_DURATION = "物品下载总时长"
}
