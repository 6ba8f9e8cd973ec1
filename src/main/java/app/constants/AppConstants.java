/*
 * Holds the app's shared constants, grouped into nested interfaces. The groups cover text codes
 * compared against received values, int codes for kinds, states, phases and results, string keys
 * for API and cache module names, log tags, event parameter names, display sizes and the RTC
 * account fields. Nothing here runs logic. Every field of an interface is implicitly public static
 * final, and every nested interface is implicitly public and static, so callers read a value as
 * AppConstants.Group.name. String and primitive fields set from literals are constant expressions
 * that javac copies into each class reading them, so a changed value reaches callers only after
 * they are recompiled.
 */
package app.constants;

/**
 * Declares no methods, only constants. A class that implements AppConstants sees these names
 * unqualified; other code reads them through the AppConstants prefix or a static import. The same
 * field name may appear in two nested interfaces, such as codeSeven in SingleCode and
 * CacheModuleName, because each interface has its own scope.
 */
public interface AppConstants {

    /**
     * These top-level error codes are text, unlike ResultCodeTable's int codes. errorCodeMinus9 is
     * the string "-9", while ResultCodeTable.resultCodeMinus9 is the int -9, so a received value
     * must be matched with equals on the text or parsed first. Integer.parseInt("-9") ==
     * resultCodeMinus9 holds, but comparing "-9" with -9 directly does not compile.
     */
    String errorCodeMinus8 = "-8";

    String errorCodeMinus9 = "-9";

    /**
     * Numeric codes stored as text match only through exact String.equals, so "099" or " 99" does
     * not equal code99, and comparing with an int needs Integer.parseInt first. The same numbers
     * also appear as ints elsewhere; for example code104 is "104" and NotifyCode.notifyCode104 is
     * 104, and only the declared type keeps them apart.
     */
    interface SimpleCode {
        String code99 = "99"; String codeOne = "1";
        String codeTwo = "2"; String codeThree = "3";
        String codeFour = "4";
        /**
         * From here the three-digit text codes run from "100" to "256" with gaps. codeTen and
         * code224 are declared after code256, so declaration order is not numeric order.
         */
        String code100="100";
        String code101="101";
        String code102="102";
        String code104="104";
        String code150="150";
        String code151="151";
        String code152="152";
        String code153="153";
        String code155="155";
        String code200="200";
        String code201="201";
        String code202="202";
        String code203="203";
        String code228="228";
        String code229 = "229";
        String code230= "230";
        String code231= "231";
        String code235="235";
        String code236="236";
        String code237="237";
        String code240="240";
        String code241="241";
        String code242="242";
        String code243="243";
        String code244="244";
        String code245="245";
        String code248= "248";
        String code249 = "249";
        String code254 = "254";
        String code256 = "256";
        String codeTen = "10";
        String code224 = "224";
        /**
         * Unlike the rest of SimpleCode, these three are int. They are compared with == and cannot
         * be passed where one of the String codes is expected.
         */
        int codeFiftyFive = 55;
        int codeSixty = 60;
        int codeEighteen = 18;
    }

    /**
     * codeSeven holds 7, the same as CacheModuleName.codeSeven and LevelCode.codeSevenLevel, so an
     * int parameter cannot tell which group a 7 came from.
     */
    interface SingleCode {
        int codeSeven = 7;
    }

    /**
     * PairCode, TriStateCode and SingleValueCode reuse the values 1 to 3. As plain int constants
     * rather than an enum, they let the compiler accept a TriStateCode value where a PairCode is
     * expected, and an out-of-group value such as 4 compiles just as well.
     */
    interface PairCode {
        int pairOne = 1;
        int pairTwo = 2;
    }

    interface TriStateCode {
        int stateOne = 1;
        int stateTwo = 2;
        int stateThree = 3;
    }

    interface SingleValueCode {
        int singleOne = 1;
    }

    /**
     * All twenty-two values are distinct, so they can serve together as case labels of one int
     * switch. They are not declared in numeric order (kindFifteen sits after kind100), so code
     * that loops or checks ranges over them must not rely on declaration order.
     */
    interface MessageType {
        int kindTwo = 2;
        int kindThree = 3;
        int kindFour = 4;
        int kindFive = 5;
        int kindSix = 6;
        int kindSeven = 7;
        int kindTen = 10;
        int kindTwelve = 12;
        int kindFourteen = 14;
        int kindSeventeen = 17;
        int kindTwentyFour = 24;
        int kindTwentySix = 26;
        int kind100 = 100;
        int kindFifteen = 15;
        int kind101 = 101;
        int kind106 = 106;
        int kind107 = 107;
        int kind110 = 110;
        int kind111 = 111;
        int kind112 = 112;
        int kind116 = 116;
        int kind118 = 118;
    }

    /**
     * Six distinct values between 102 and 108, with no 107. notifyCode106 equals
     * MessageType.kind106, so a switch mixing both groups would reject one of them as a duplicate
     * case label.
     */
    interface NotifyCode {
        int notifyCode106 = 106;
        int notifyCode105 = 105;
        int notifyCode104 = 104;
        int notifyCode103 = 103;
        int notifyCode108 = 108;
        int notifyCode102 = 102;
    }

    /**
     * pageTwo and pageThree hold the same numbers as MessageType.kindTwo and kindThree, so the int
     * alone does not show which group it came from.
     */
    interface PageTypeCode {
        int pageTwo = 2;
        int pageThree = 3;
        int page16 = 16;
    }

    /**
     * The values are consecutive from 0 to 5, so a phase can index an array of length 6 directly,
     * from phaseZero to index 0 up to phaseFive to index 5.
     */
    interface PhaseCode {
        int phaseZero = 0;
        int phaseOne = 1;
        int phaseTwo = 2;
        int phaseThree = 3;
        int phaseFour = 4;
        int phaseFive = 5;
    }

    /**
     * These top-level ints sit outside any group. zeroValue and PhaseCode.phaseZero are both 0.
     * tenValue matches SimpleCode.codeTen only after Integer.parseInt, because codeTen is the text
     * "10".
     */
    int tenValue = 10;

    int zeroValue = 0;

    /**
     * Declared in the order 9, 8, 7, 11, not sorted. codeSevenLevel keeps a name distinct from
     * SingleCode.codeSeven, though both hold 7.
     */
    interface LevelCode {
        int codeNine = 9;
        int codeEight = 8;
        int codeSevenLevel = 7;
        int codeEleven = 11;
    }

    /**
     * keyLowercaseA and keyLowercaseN hold the char values of 'a' (97) and 'n' (110), so (int) 'a'
     * == keyLowercaseA holds. An uppercase 'A' is 65 and does not match.
     */
    interface KeyCode {
        int keyOne = 1;
        int keyLowercaseA = 97;
        int keyLowercaseN = 110;
    }

    /**
     * Values run from 1 to 6 and then from 9 to 14; 7 and 8 have no name here. A loop from
     * statusOne to statusFourteen therefore passes through two numbers this group does not define.
     */
    interface StatusCode {
        int statusOne = 1;
        int statusTwo = 2;
        int statusThree = 3;
        int statusFour = 4;
        int statusFive = 5;
        int statusSix = 6;
        int statusNine = 9;
        int statusTen = 10;
        int statusEleven = 11;
        int statusTwelve = 12;
        int statusThirteen = 13;
        int statusFourteen = 14;
    }

    /**
     * The nine tags share the prefix "210-0-0-" and differ only in the last segment. As strings
     * they compare character by character, so "210-0-0-10".compareTo("210-0-0-2") is negative
     * although 10 > 2. Ordering them needs the last segment parsed as a number.
     */
    interface VersionTag {
        String clientVersion2 = "210-0-0-2";
        String clientVersion3 = "210-0-0-3";
        String clientVersion4 = "210-0-0-4";
        String clientVersion5 = "210-0-0-5";
        String clientVersion6 = "210-0-0-6";
        String clientVersion7 = "210-0-0-7";
        String clientVersion8 = "210-0-0-8";
        String clientVersion9 = "210-0-0-9";
        String clientVersion10 = "210-0-0-10";
    }

    /**
     * Values run from -13 to 180040, all within int range, unsorted and with groups interleaved.
     * Two fields with the same value cannot both be case labels of one switch, and a reverse
     * lookup from an int to a field name finds more than one name for such a value.
     */
    interface ResultCodeTable {
        int resultCode30006 = 30006;
        int resultCode130003 = 130003;
        int resultCode30007 = 30007;
        int resultCode130004 = 130004;
        int resultCode30010 = 30010;
        int resultCode130008 = 130008;
        int resultCode30012 = 30012;
        int resultCode40005 = 40005;
        int resultCode30013 = 30013;
        int resultCode90007 = 90007;
        int resultCode30014 = 30014;
        int resultCode130006 = 130006;
        int resultCode30015 = 30015;
        int resultCode130012 = 130012;
        int resultCode30016 = 30016;
        int resultCode180010 = 180010;
        int resultCode30018 = 30018;
        int resultCode180020 = 180020;
        int resultCode30028 = 30028;
        int resultCode180030 = 180030;
        int resultCode30029 = 30029;
        int resultCode160004 = 160004;
        int resultCode40004 = 40004;
        int resultCode180040 = 180040;
        int resultCode40006 = 40006;
        int resultCode180001 = 180001;
        int resultCode40010 = 40010;
        int resultCode20042 = 20042;
        int resultCode40015 = 40015;
        int resultCode20048 = 20048;
        int resultCode40031 = 40031;
        int resultCode160003 = 160003;
        int resultCode40032 = 40032;
        int resultCode160002 = 160002;
        int resultCode1234 = 1234;
        int resultCode42004 = 42004;
        int resultCode40016 = 40016;
        int resultCode60055 = 60055;
        int resultCode40029 = 40029;
        int resultCode40084 = 40084;
        int resultCode40034 = 40034;
        int resultCode40017 = 40017;
        int resultCode40041 = 40041;
        int resultCode40042 = 40042;
        int resultCode40044 = 40044;
        int resultCode40011 = 40011;
        /**
         * The negative codes -1, -9, -10, -11 and -13 sit among the positive ones, so a check such
         * as code > 0 does not separate this table from other values.
         */
        int resultCodeMinus10 = -10;
        int resultCode40045 = 40045;
        int resultCodeMinus9 = -9;
        int resultCode40055 = 40055;
        int resultCodeMinus11 = -11;
        int resultCode40056 = 40056;
        int resultCodeMinus13 = -13;
        int resultCode40045Alt = 40045; // 与前面的值相同
        /**
         * resultCodeZero is 0, like zeroValue and PhaseCode.phaseZero, so a result of 0 cannot be
         * told apart from those by its value alone.
         */
        int resultCodeZero = 0;
        int resultCode40046 = 40046;
        int resultCodeMinus1 = -1;
        int resultCode40070 = 40070;
        int resultCode98 = 98;
        int resultCode41003 = 41003;
        int resultCode99 = 99;
        int resultCode60003 = 60003;
        /**
         * 300, 600 to 603 and 800 are three-digit codes, unlike most entries here. Any test by
         * digit count or by leading digits would treat them apart from the rest.
         */
        int resultCode600 = 600;
        int resultCode300 = 300;
        int resultCode601 = 601;
        int resultCode60011 = 60011;
        int resultCode602 = 602;
        int resultCode60017 = 60017;
        int resultCode603 = 603;
        int resultCode60004 = 60004;
        int resultCode800 = 800;
        int resultCode60023 = 60023;
        int resultCode10022 = 10022;
        int resultCode60021 = 60021;
        int resultCode20002 = 20002;
        int resultCode60022 = 60022;
        int resultCode20009 = 20009;
        int resultCode60024 = 60024;
        int resultCode20020 = 20020;
        int resultCode60025 = 60025;
        int resultCode20021 = 20021;
        int resultCode60026 = 60026;
        int resultCode20022 = 20022;
        int resultCode60026Alt = 60026; // 与前面相同的值
        int resultCode20025 = 20025;
        int resultCode60031 = 60031;
        int resultCode20029 = 20029;
        int resultCode60033 = 60033;
        int resultCode20031 = 20031;
        int resultCode60038 = 60038;
        int resultCode20040 = 20040;
        int resultCode60039 = 60039;
        int resultCode20041 = 20041;
        int resultCode20071 = 20071;
        int resultCode30004 = 30004;
        int resultCode20070 = 20070;
        int resultCode30005 = 30005;
        int resultCode120003 = 120003;
    }

    /**
     * Each value is matched as exact, case-sensitive text, and the value, not the field name, is
     * what gets compared. For example, partnerRoomList holds "red_room_list", getQuickAccess holds
     * "friends_stay_room_info_v2" and chartTops holds "voice_consume_rank". Value styles vary
     * between snake_case, camelCase such as "checkSign" and a leading number, so a value cannot be
     * rebuilt from its name.
     */
    interface CacheApiName {
        String cacheUserDetail = "cache_user_detail";
        String reportVoice = "report_voice";
        String goodsRevenueGoods = "goods_revenue_goods";
        String partnerRoomList = "red_room_list";
        String revokeResetVoiceBack = "revoke_reset_voice_back";
        String taskTimeConfig = "task_time_config";
        /**
         * Same text as revokeResetRoomNotice further down. String.equals treats both names as one
         * value, and using both as case labels in one switch on strings is a compile error.
         */
        String revokeResetRoomNoticeAlt = "revoke_reset_room_notice";
        String productOrderFinish = "product_order_finish";
        String voiceGift = "voice_gift";
        String reportPrivateMessage = "report_private_message";
        String voiceViewHistory = "voice_view_history";
        String partnerRoomOpen = "red_time";
        String revokeResetUserHead = "revoke_reset_user_head";
        String taskUserTimeInfo = "task_user_time_info";
        String getUserRoomWallInfo = "user_room_wall_info";
        /**
         * In keys such as this one, partner2101, download2110 and qqLoginApp2006, the digits lead
         * the value but trail the field name, so the value must be copied as written.
         */
        String rechargeMobileVip2011 = "2011rechargeMobileVIP";
        String voiceDressSend = "voice_dress_send";
        String reportIdea = "report_idea";
        String voiceViewHistoryDel = "voice_view_history_del";
        String partnerGoods = "red_goods";
        String revokeResetUserBackWall = "revoke_reset_user_back_wall";
        String taskUpdateUserTime = "task_update_user_time";
        String submitDeviceToken = "submit_device_token";
        String rechargeSms = "recharge_sms";
        String voiceGifts = "voice_gifts";
        String userBlackAdd = "user_black_add";
        String voiceFollowUserList = "voice_follow_user_list";
        String voiceAdminAdd = "voice_admin_add";
        String friendApplyNum = "friend_apply_num";
        String taskReceiveTimeReward = "task_receive_time_reward";
        String getUserHighLightPage = "get_user_high_light_page";
        String userWhite = "user_white";
        String voiceKeep = "voice_keep";
        String userBlackSubs = "user_black_subs";
        String goodsChangeCash = "goods_change_cash";
        String userRelationContractReceive = "user_relation_contract_receive";
        String partnerUser = "red_open";
        String partner2101 = "2101partner";
        String getUserHighLightInfo = "get_user_high_light_info";
        String voiceAdd = "voice_add";
        String userBlackList = "user_black_list";
        String voicePalyList = "voice_paly_list";
        String userRelationContract = "user_relation_contract";
        String partnerUserList = "red_user_list";
        String cacheVoiceUserInfo = "cache_voice_user_info";
        String updateUserHighLightStatus = "update_user_high_light_status";
        String voiceUpdate = "voice_update";
        String levelAll = "level_all";
        String goodsSend = "goods_send";
        String userContractUnReceive = "user_contract_un_receive";
        String userClick = "user_click";
        String handPaintedGifts = "hand_painted_gifts";
        String highLightsRule = "high_lights_rule";
        String voiceAdminUpdate = "voice_admin_update";
        String getAllSearVip = "friend_list_inroom";
        String friendLikeApply = "friend_like_apply";
        String userRelationContractRemove = "user_relation_contract_remove";
        String userRelationLickTop = "user_relation_lick_top";
        String vipHandPaintedGifts = "vip_hand_painted_gifts";
        String download2110 = "2110download";
        String friendNum = "friend_num";
        String getLoginTime = "login_time";
        String friendsIntimateRank = "friend_harem_delete";
        String userRelationContractLevel = "user_relation_contract_level";
        String userCancelAccount = "user_cancel_account";
        String qqLoginApp2006 = "2006qqLoginApp";
        String wyCheck = "wy_check";
        String vipVoiceGift = "vip_voice_gift";
        String rankUserBalance = "rank_user_balance";
        String friendLikeAgree = "friend_like_agree";
        String voiceSystemAdminList = "voice_system_admin_list";
        String userCancelMessage = "user_cancel_message";
        String taskUserTaskInfo = "task_user_task_info";
        String userOperatedLog = "user_operated_log";
        String vipVoiceGifts = "vip_voice_gifts";
        String rankRankState = "rank_rank_state";
        String friendLikeRefuse = "friend_like_refuse";
        String luckUserRank = "luck_user_rank";
        String cacheUserVoice = "cache_user_voice";
        String mxMatchingRoom = "mx_matching_room";
        String levelRewardList = "level_reward_list";
        String vipUserGift = "vip_user_gift";
        String shareInvitation = "share_invitation";
        String userCheckOldMobileCode = "user_check_old_mobile_code";
        String luckRoomRank = "luck_room_rank";
        String voiceSelectTalkList = "voice_select_talk_list";
        String mxRoomOwnersInvitation = "mx_room_owners_invitation";
        String levelReward = "level_reward";
        String vipGoodsSend = "vip_goods_send";
        String luckDesc = "luck_desc";
        String userRollbackMessage = "user_rollback_message";
        String luckRoomDraw = "luck_room_draw";
        String rechargeListUserSign = "recharge_list_user_sign";
        String mxGetInvitationRoomInfo = "mx_get_invitation_room_info";
        String getNextLayerSetting = "voice_wall_recommend_content_admin";
        String voiceUpdateTag = "voice_update_tag";
        String appShare = "app_share";
        String friendSubs = "friend_subs";
        String luckUserHistory = "luck_user_history";
        String rechargeUserSign = "recharge_user_sign";
        String taskUserInit = "task_user_init";
        String recommendPossibleKnowList = "recommend_possible_know_list";
        String voiceAdminSub = "voice_admin_sub";
        String rechargeCreate = "recharge_create";
        String pictureFileUpload = "picture_fileUpload";
        String luckGoods = "luck_goods";
        String userRelationContractPosition = "user_relation_contract_position";
        String revokeResetNickName = "revoke_reset_nick_name";
        String recommendPossibleKnowRandomList = "recommend_possible_know_random_list";
        String voiceSelfRoom = "voice_self_room";
        String rechargeCreateCustom = "recharge_create_custom";
        String friendSubList = "friend_sub_list";
        String luckTimes = "luck_times";
        String userRelationUnlockPosition = "user_relation_unlock_position";
        String revokeResetDescription = "revoke_reset_description";
        String recommendPossibleKnowRemove = "recommend_possible_know_remove";
        String resource = "resource";
        String rechargeFinish = "recharge_finish";
        String userSearch = "user_search";
        String support = "support";
        String checkSign = "checkSign";
        String revokeResetRoomName = "revoke_reset_room_name";
        String recommendContactsFriendUpload = "recommend_contacts_friend_upload";
        String voiceRecommend = "voice_recommend";
        String friendApply = "friend_apply";
        String goodsWallFaceList = "goods_wall";
        String weekStar = "week_star";
        String doSign = "doSign";
        String wggs = "wggs";
        String userTagAdd = "user_tag_add";
        String voiceSearch = "voice_search";
        String friendApplyGoodsSend = "friend_apply_goods_send";
        String friendDeleteClean = "friend_delete_clean";
        String disclaimerUser = "disclaimer_user";
        String reDoSign = "reDoSign";
        String getGoodsPack = "get_goods_pack";
        String userTagList = "user_tag_list";
        String voiceMicrophone = "voice_room_users_microphone";
        String friendApplyList = "friend_apply_list";
        String friendDeleteCleanAll = "friend_delete_clean_all";
        String weekStarFull = "week_star_full";
        String signInfo = "signInfo";
        String getBoxGift = "get_box_gift";
        String userTagDel = "user_tag_del";
        String voiceMicrophoneCancel = "voice_microphone_cancel";
        String getRelationApply = "friend_apply_goods_list";
        String friendApplyToList = "friend_apply_to_list";
        String nobility = "nobility";
        String revokeProhibitUser = "revoke_prohibit_user";
        String luckTreasureBox = "luck_treasure_box";
        String userTagListUpdate = "user_tag_list_update";
        String voiceMicrophoneAgree = "voice_microphone_agree";
        String friendAgree = "friend_agree";
        String friendTitles = "friend_titles";
        String level = "level";
        String revokeProhibitRoom = "revoke_prohibit_room";
        String openGoodsPackV2 = "open_goods_pack_v2";
        String advertOnline = "online_gift_list";
        String voiceUserList = "voice_user_list";
        String voiceFollowList = "voice_follow_list";
        String friendTitle = "friend_title";
        String wealthRuleKq = "wealth_rule_kq";
        String revokeUpdateRoomCreditLevel = "revoke_update_room_credit_level";
        String defaultRechargeType = "default_recharge_type";
        String userOnlineTimer = "online_gift_get";
        String voiceUser = "voice_user";
        String getAllFriendRoom = "friend_room_list";
        String friendRemarks = "friend_remarks";
        String levelType2 = "level_type_2";
        String activityShare = "activity_share";
        String getQuickAccessDetail = "room_time_top";
        String voiceOnlineRefresh = "online_gift_refresh";
        String voiceMicrophoneInvite = "voice_microphone_invite";
        String getTodayAllFriendRoom = "friend_all_list";
        String userOnlineKeep = "user_online_keep";
        String listMessage = "list_message";
        String appraisalFileUpload = "appraisal_file_upload";
        String specialRoomBadge = "room_time_badge_user";
        String onlineGiftBarrageList = "online_gift_barrage_list";
        String voiceMicrophoneEmbrace = "voice_microphone_embrace";
        /**
         * Holds the same "friend_num" text as friendNum, so the two names are interchangeable by
         * value.
         */
        String friendNumCount = "friend_num";
        String goodsDraw = "goods_draw";
        String goodsUserFirstRechargeRecord = "goods_user_first_recharge_record";
        String sendMobileCode = "send_mobile_code";
        String cleanQuickAccess = "room_time_delete_all";
        String voiceOnlineList = "online_gift_show_list";
        String imageUrl = "image_url";
        String voiceMicrophoneInviteRefuse = "voice_microphone_invite_refuse";
        String friendAbout = "friend_about";
        String invitationCommissionList = "invitation_commission_list";
        String rankWeekGoodsList = "rank_week_goods_list";
        String userRelationSort = "user_relation_sort";
        String removeQuickAccess = "room_time_delete_v2";
        String dressList = "user_package_over_count";
        String userSelf = "user_self";
        String voiceMicrophoneKick = "voice_microphone_kick";
        String voiceUserBlackList2 = "voice_user_black_list2";
        String userSelect = "user_select";
        String rechargeListExtractInfo = "recharge_list_extract_info";
        String doCumulSign = "doCumulSign";
        String getQuickAccessUpdate = "room_time_badge";
        /**
         * Same text as userWhite. Likewise, imageUrl and gammaImage both hold "image_url", and
         * goodsType and goodsTypeList both hold "goods_types".
         */
        String userWhiteAlt = "user_white";
        String loginLogout = "login_logout";
        String voiceKick = "voice_kick";
        String voiceTalkApply = "voice_talk_apply";
        String voiceBackgroundList = "voice_background_list";
        String rechargeRevokeExtract = "recharge_revoke_extract";
        String doDailySign = "doDailySign";
        String temporaryRecommend = "temporary_recommend";
        String relationshipInfo = "relationship_info";
        String loginThird = "login_third";
        String voiceMicrophoneVoiceBan = "voice_microphone_voice_ban";
        String voiceTalkSelect = "voice_talk_select";
        String voiceBackgroundChoice = "voice_background_choice";
        String rankDayRankRevenueList = "rank_day_rank_revenue_list";
        String getCumulativeRewardList = "getCumulativeRewardList";
        String cancelTemporaryRecommend = "cancel_temporary_recommend";
        String blindBoxDoc = "v_blindBoxDoc";
        String userReset = "user_reset";
        String voiceMicrophoneVoiceUnban = "voice_microphone_voice_unban";
        String voiceMusic = "voice_music";
        String voiceUpdateBackground = "voice_update_background";
        String rankDayRankSendList = "rank_day_rank_send_list";
        String getDailySignList = "getDailySignList";
        String getCpConnect = "get_cp_connect";
        String voiceConfessionGift = "voice_confession_gift";
        String userSelfList = "user_self_list";
        String voiceMicrophoneLock = "voice_microphone_lock";
        String voiceMusicStop = "voice_music_stop";
        String friendIntegralState = "friend_integral_state";
        String rankWeekRankRevenueList = "rank_week_rank_revenue_list";
        String reDoDailySign = "reDoDailySign";
        String invitationConfession = "cp_connect_invite";
        String userConfessionGift = "user_confession_gift";
        String loginMobile = "login_mobile";
        String voiceMicrophoneUnlock = "voice_microphone_unlock";
        String voiceMessageBan = "voice_message_ban";
        String friendTime = "friend_time";
        String rankWeekRankSendList = "rank_week_rank_send_list";
        String voiceMicrophoneDisplayStatus = "voice_microphone_display_status";
        String cpConnectBatchInvite = "cp_connect_batch_invite_v2";
        String goodsBuy = "goods_buy";
        String userInitAttr = "user_init_attr";
        String voiceMicrophoneCleanFire = "voice_microphone_clean_fire";
        String voiceMessageUnban = "voice_message_unban";
        String luck = "luck";
        /**
         * Same text as rankWeekRankSendList. The same holds for rankWeekRankRevenueListAlt,
         * luckUserHistoryAlt, voiceMessageBanAlt and voiceMessageUnbanAlt with their unsuffixed
         * fields.
         */
        String rankWeekRankSendListAlt = "rank_week_rank_send_list";
        String voiceRecommendAdmin = "voice_recommend_admin";
        String cpConnectCancelUsers = "cp_connect_cancel_users_v2";
        String delConfessionMessage = "del_confession_message";
        String userSkipAttr = "user_skip_attr";
        String voiceMicrophoneCleanGift = "voice_microphone_clean_gift";
        String friendSub = "friend_sub";
        String luckDraw = "luck_draw";
        String rankWeekRankRevenueListAlt = "rank_week_rank_revenue_list";
        String luckBag = "luck_bag";
        String cancelConfession = "cp_connect_cancel";
        String refreshOrganToken = "refresh_organ_token";
        String voiceInfo = "voice_info";
        String voiceLockVip = "voice_microphone_time_start";
        String voiceUnkick = "voice_unkick";
        String luckHistory = "luck_history";
        String voiceDetailWelcome = "voice_welcome";
        String luckUserHistoryGroup = "luck_user_history_group";
        String agreeConfession = "cp_connect_accept";
        String voiceHornMessage = "voice_horn_message";
        String voiceMicrophoneList = "voice_microphone_list";
        String voiceLockVipExpire = "voice_microphone_time_end";
        String voiceFollow = "voice_follow";
        String luckUserHistoryAlt = "luck_user_history";
        String goodsUnlock = "goods_unlock";
        String taskRedDotTips = "task_red_dot_tips";
        String appState = "app_state";
        String voiceHornMessageList = "voice_horn_message_list";
        String voiceJoin = "voice_join";
        String rankRoomSend = "rank_room_send";
        String voiceUnfollow = "voice_unfollow";
        String userLoginMode = "user_login_mode";
        String userRelationWorth = "user_relation_worth";
        String voiceMessageBanAlt = "voice_message_ban";
        String cancelActivitiesConfession = "cp_connect_cancel_all";
        String banUserHornMessage = "ban_user_horn_message";
        String voiceOut = "voice_out";
        String rankRoomSendClean = "rank_room_send_clean";
        String voiceInvitation = "voice_invitation";
        String userCheckCode = "user_check_code";
        String advertDevice = "advert_device";
        String voiceMessageUnbanAlt = "voice_message_unban";
        String getQuickAccess = "friends_stay_room_info_v2";
        String delHornMessage = "del_horn_message";
        String voiceMicrophoneUpWithGift = "voice_microphone_up_with_gift";
        String chartTops = "voice_consume_rank";
        String voiceRandomInvitationResult = "voice_random_invitation_result";
        String goodsShopList = "goods_shop";
        String voiceScreenVip = "voice_search_recommend";
        String voiceUserBanList = "voice_user_ban_list";
        String slowDown = "cp_connect_delay";
        String gammaImage = "image_url";
        String microphoneEmbraceUpGift = "microphone_embrace_up_gift";
        String goodsType = "goods_types";
        String voiceRandomInvitation = "voice_random_invitation";
        String goodsTypeConditionList = "goods_shop_by_type";
        String searchHost = "voice_search_host";
        String rechargeMobile = "recharge_mobile";
        String userVoiceClose = "user_voice_close";
        String userVisit = "user_visit";
        String voiceMicrophoneDown = "voice_microphone_down";
        String goodsUpdateState = "goods_update_state";
        String voiceRandom = "voice_random_button";
        String luckBalanceGoods = "luck_balance_goods";
        String revokeCleanMicrophoneName = "revoke_clean_microphone_name";
        String wxb2011 = "2011wxb";
        String userVoiceOpen = "user_voice_open";
        String productOrderCreate = "product_order_create";
        String userChatToken = "user_chat_token";
        String goodsBalance = "goods_balance";
        String productBalance = "goods_balance_history";
        String goodsExchange = "goods_exchange";
        String revokeResetRoomNotice = "revoke_reset_room_notice";
        String userCancelNeedTime = "user_cancel_need_time";
        String appTrace = "app_trace";
        String productAgreementCreate = "product_agreement_create";
        String userChatTokenWithThirdId = "user_chat_token_with_third_id";
        String userGift = "user_gift";
        String productGiveBalance = "goods_others_balance_history";
        String vipGoodsExchange = "vip_goods_exchange";
        String revokeCleanMicrophonePic = "revoke_clean_microphone_pic";
        String userMatchingPercentage = "user_matching_percentage";
        String voiceScreenVipOrdinary = "voice_single_search_recommend";
        String getTotalUserVisitedNum = "get_total_user_visited_num";
        String userMessage = "user_message";
        String userDress = "user_dress";
        String goodsRevenueHistory = "goods_revenue_goods_history";
        String goodsGive = "goods_give";
        String revokeDisableMicrophone = "revoke_disable_microphone";
        String taskReceiveGoods = "task_receive_goods";
        String enterRoomVip = "voice_single_enter";
        String listUserVisitedNum = "list_user_visited_num";
        String voiceMessage = "voice_message";
        String userBindMobileCode = "user_bind_mobile_code";
        String goodsSendHistory = "goods_send_goods_history";
        String vipGoodsGive = "vip_goods_give";
        String voiceMicrophonePic = "voice_microphone_pic";
        String taskListTaskRewardInfo = "task_list_task_reward_info";
        String voiceWallList = "voice_wall_list";
        String listVisitor = "list_visitor";
        String userUpdateAttr = "user_update_attr";
        String loginMobileBindCode = "login_mobile_bind_code";
        String bullionReq = "goods_bullion_history";
        String luckBalanceDraw = "luck_balance_draw";
        String voiceMicrophoneName = "voice_microphone_name";
        String taskGroupListUserInfo = "task_group_list_user_info";
        String userRoomWallSearch = "user_room_wall_search";
        String myVisit = "my_visit";
        String userPicList = "user_pic_list";
        String userBindMobile = "user_bind_mobile";
        String checkExistData = "friend_room_first";
        String goodsTypeList = "goods_types";
        String userRelationRevenueWorthTop = "user_relation_revenue_worth_top";
        String bindingUser = "bindingUser";
        String voiceWallUp = "voice_wall_up";
        String listTodayVisitor = "list_today_visitor";
        String userPicUpload = "user_pic_upload";
        String getUserOpenGoods = "goods_balance_conversion";
        String startMatch = "voice_match";
        String webshopConvert = "goods_decompose";
        String userUpdateBackground = "user_update_background";
        String downloadTraceReportUser = "download_trace_report_user";
        String voiceWallDown = "voice_wall_down";
        String listVisitorByVisitType = "list_visitor_by_visit_type";
        String userPicDel = "user_pic_del";
        String goodsBalanceConversionNew = "goods_balance_conversion_new";
        String cancelMatch = "voice_match_out";
        String goodsDecomposes = "goods_decomposes";
        String revokeResetUserBack = "revoke_reset_user_back";
        String downloadTraceReportActive = "download_trace_report_active";
        String voiceWallOpen = "voice_wall_open";
        String listHiddenVisit = "list_hidden_visit";
        String userPicMove = "user_pic_move";
        String report = "report";
        String friendApplyCleanAll = "friend_apply_clean_all";
        String goodsState = "goods_state";
        String userList = "user_list";
        String downloadTraceReportDownload = "download_trace_report_download";
        String voiceWallClose = "voice_wall_close";
        String productList = "product_list";
        String userPicModifyLocation = "user_pic_modify_location";
        String reportUser = "report_user";
        String friendApplyClean = "friend_apply_clean";
        String voiceUserAdminList = "voice_user_admin_list";
        String userListUpdate = "user_list_update";
        String userRelationUserRewardData = "user_relation_user_reward_data";
        /**
         * This text is a prefix of getNextLayerSetting's value, so a startsWith test on it matches
         * both keys; only equals tells them apart.
         */
        String layerSetting = "voice_wall_recommend_content";
        String vipSubscribes = "vip_subscribes";
    }

    /**
     * splashActivityTag ends in two underscores that are part of the tag, so any exact match on it
     * must include them.
     */
    interface LogTagNames {
        String cylaRaTag = "CylaRa";
        String rechargeTag = "Recharge";
        String okHttpTag = "OkHttp";
        String splashActivityTag = "SplashActivity__";
    }

    /**
     * All eight values are distinct lowercase snake_case text, so they can be used together as
     * keys of one map without one overwriting another.
     */
    interface UserEventParam {
        String registrationTime = "registration_time";
        String activationTime = "activation_time";
        String installationTime = "installation_time";
        String downloadTime = "download_time";
        String lengthOfStay = "length_of_stay";
        String rechargeAmount = "recharge_amount";
        String registrationId = "registration_id";
        String invitationCode = "invitation_code";
    }

    /**
     * Consecutive from 1 to 6, with typeN holding N, so a code in range maps to index code - 1 of
     * a six-element array; for example, typeFour maps to index 3.
     */
    interface ActionCode {
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
        int typeFive = 5;
        int typeSix = 6;
    }

    /**
     * The four small sizes all hold 200 and are equal by value. screenWidth and screenHeight are
     * in the ratio 9:16, since 1080 * 16 and 1920 * 9 both give 17280.
     */
    interface DisplaySize {
        int smallSizeA = 200;
        int smallSizeB = 200;
        int smallSizeC = 200;
        int smallSizeD = 200;
        int screenWidth = 1080;
        int screenHeight = 1920;
    }

    /**
     * printLogEnabled and printLogDisabled are printLogKey followed by a colon and the boolean
     * text, so printLogKey + ":" + true yields "PrintLog:true". Matching is case-sensitive, so
     * "printlog:true" equals neither.
     */
    interface PrintLogSetting {
        String printLogEnabled = "PrintLog:true";
        String printLogDisabled = "PrintLog:false";
        String printLogKey = "PrintLog";
        /**
         * This holds the same text as LogTagNames.cylaRaTag.
         */
        String cylaRaName = "CylaRa";
    }

    /**
     * The leading underscore is part of the value, so joining it to another string needs no extra
     * separator; "ab" + confessionGiftSuffix gives "ab_CONFESSION_GIFT".
     */
    interface ConfessionGiftSuffix {
        String confessionGiftSuffix = "_CONFESSION_GIFT";
    }

    /**
     * Module names are matched as exact text. globalModule and globalSection both hold "global",
     * and goodsShopSection holds "gift_section", so callers must go by the value rather than the
     * field name.
     */
    interface CacheModuleName {
        String globalModule = "global";
        String goodsWallModule = "goods_wall";
        String vVipRenewal = "v_vip_renewal";
        String vVipServe = "v_vip_serve";
        String gift = "gift";
        String faceModule = "face";
        String rechargeAndroid = "recharge_android";
        String goods = "goods";
        String vVipDetails = "v_vip_details";
        String vVip = "v_vip";
        String goodsShop = "goods_shop";
        String dressShop = "dress_shop";
        String dressShopSection = "dress_shop_section";
        String goodsShopSection = "gift_section";
        String goldShopSection = "gold_shop_section";
        String virtualSegment = "virtual_segment";
        String goodsLock = "goods_lock";
        String goodsAttr = "goods_attr";
        String voiceType = "voice_type";
        String listSwitch = "list_switch";
        String banner = "banner";
        String personalLabelModule = "personal_label";
        String voiceClassify = "voice_classify";
        String label = "label";
        String background = "background";
        String level = "level";
        String eggMachine = "egg_machine";
        String luckyHouse = "lucky_house";
        String bannerIntegral = "banner_integral";
        String goodsPackage = "goods_package";
        String personalityDressUp = "personality_dress_up";
        String voiceRandom = "voice_random";
        String ytPolicy = "yt_policy";
        String talk = "talk";
        String entrance = "entrance";
        String gold_shop = "gold_shop";
        String goodsCastList = "goods_cast_list";
        String voiceCardResource = "voice_card_resource";
        String globalSection = "global";
        String appAndroid = "app_android";
        String contract = "contract";
        String voiceWelcomeTemplate = "voice_welcome_template";
        String emoticonList = "emoticon_list";
        String turntableRoomContext = "turntable_room_context";
        String rechargeBagAndroid = "recharge_bag_android";
        String rechargePlatformConfig = "recharge_platform_config";
        String appCustomFunction = "app_custom_function";
        String game = "game";
        String chuanYunJian = "chuan_yun_jian";
        /**
         * The only int in this group. It holds 7 like SingleCode.codeSeven, and the shared name
         * does not clash because each nested interface has its own scope.
         */
        int codeSeven = 7;
    }

    /**
     * The Zego RTC account of the app (app id and app sign), issued by Zego to the operator. No
     * account is part of this source, so none is set: the engine is initialised without one and
     * stays unable to join a voice room until the operator's values are put here.
     */
    long APP_ID = 0L;

    /**
     * This is not a constant expression, so the first read of APP_SIGN triggers initialisation of
     * AppConstants, whereas javac inlines APP_ID and reading it does not. As an implicitly final
     * interface field, only the reference is fixed, not the contents of the array it points to.
     */
    byte[] APP_SIGN = new byte[0];
}
