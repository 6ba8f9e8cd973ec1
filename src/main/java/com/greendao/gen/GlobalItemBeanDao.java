/*
 * Maps GlobalItemBean objects to rows of the SQLite table GlobalDB through greenDAO's AbstractDao,
 * which calls the overrides below when it inserts, updates or loads rows. Properties gives each of
 * the 31 fields an ordinal, and createTable lays the columns out in that same order. bindValues
 * writes a bean's fields into statement slots numbered ordinal plus one, and both readEntity
 * methods read cursor columns at offset plus ordinal. These orderings must stay in step, so moving
 * or inserting one field means changing all of them together. The entity has no primary key, so
 * the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.GlobalItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * Void as the key type goes with readKey, getKey and updateKeyAfterInsert all returning null and
 * hasKey returning false; no column in createTable acts as a key.
 */
public class GlobalItemBeanDao extends AbstractDao<GlobalItemBean, Void> {

    /**
     * Table name given to the library for the SQL it builds; createTable and dropTable spell the
     * same name in their own strings, so a rename needs all three changed.
     */
    public static final String TABLENAME = "GlobalDB";

    /**
     * Column metadata for query building: each Property holds its ordinal, Java type, field name,
     * a primary-key flag (false for every entry here) and the column name. The ordinal is the
     * column's position in createTable and readEntity, so the list runs from 0 to 30 without gaps.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the first column: bindValues binds it at slot 1 and readEntity reads it at
         * offset + 0.
         */
        public final static Property Contract_type = new Property(0, String.class, "contract_type", false, "CONTRACT_TYPE");
        public final static Property Extract_goods_type = new Property(1, String.class, "extract_goods_type", false, "EXTRACT_GOODS_TYPE");
        public final static Property Web_chat = new Property(2, String.class, "web_chat", false, "WEB_CHAT");
        public final static Property Recharge_contact_desc = new Property(3, String.class, "recharge_contact_desc", false, "RECHARGE_CONTACT_DESC");
        public final static Property Friend_integral_level = new Property(4, String.class, "friend_integral_level", false, "FRIEND_INTEGRAL_LEVEL");
        public final static Property Conversion_goods_type = new Property(5, String.class, "conversion_goods_type", false, "CONVERSION_GOODS_TYPE");
        public final static Property Conversion_proportion = new Property(6, String.class, "conversion_proportion", false, "CONVERSION_PROPORTION");
        public final static Property Purchase_limitation_stage_package = new Property(7, String.class, "purchase_limitation_stage_package", false, "PURCHASE_LIMITATION_STAGE_PACKAGE");
        public final static Property Wealth_level_conversion_proportion = new Property(8, String.class, "wealth_level_conversion_proportion", false, "WEALTH_LEVEL_CONVERSION_PROPORTION");
        public final static Property User_ban_time = new Property(9, String.class, "user_ban_time", false, "USER_BAN_TIME");
        public final static Property Patrol_ban_time = new Property(10, String.class, "patrol_ban_time", false, "PATROL_BAN_TIME");
        /**
         * Kept as TEXT like every String field, whatever the text holds; this class does no
         * numeric conversion on it.
         */
        public final static Property Hand_painted_max_num = new Property(11, String.class, "hand_painted_max_num", false, "HAND_PAINTED_MAX_NUM");
        public final static Property Hand_painted_min_num = new Property(12, String.class, "hand_painted_min_num", false, "HAND_PAINTED_MIN_NUM");
        /**
         * int fields map to INTEGER NOT NULL columns, unlike the String fields, whose TEXT columns
         * allow NULL.
         */
        public final static Property In_room_refresh_period = new Property(13, int.class, "in_room_refresh_period", false, "IN_ROOM_REFRESH_PERIOD");
        public final static Property In_room_stream_refresh_period = new Property(14, int.class, "in_room_stream_refresh_period", false, "IN_ROOM_STREAM_REFRESH_PERIOD");
        public final static Property Feedback_url = new Property(15, String.class, "feedback_url", false, "FEEDBACK_URL");
        public final static Property Corp_id = new Property(16, String.class, "corp_id", false, "CORP_ID");
        public final static Property Backpack_instructions = new Property(17, String.class, "backpack_instructions", false, "BACKPACK_INSTRUCTIONS");
        public final static Property Id_card_config = new Property(18, String.class, "id_card_config", false, "ID_CARD_CONFIG");
        public final static Property Wealth_level_headgear = new Property(19, String.class, "wealth_level_headgear", false, "WEALTH_LEVEL_HEADGEAR");
        public final static Property Wealth_level_voice_card = new Property(20, String.class, "wealth_level_voice_card", false, "WEALTH_LEVEL_VOICE_CARD");
        public final static Property Blessing_words = new Property(21, String.class, "blessing_words", false, "BLESSING_WORDS");
        public final static Property Possible_know_pos = new Property(22, int.class, "possible_know_pos", false, "POSSIBLE_KNOW_POS");
        public final static Property User_tag_limit = new Property(23, int.class, "user_tag_limit", false, "USER_TAG_LIMIT");
        /**
         * The only boolean field; it is kept in an INTEGER column holding 1 for true and 0 for
         * false.
         */
        public final static Property Withdraw_switch = new Property(24, boolean.class, "withdraw_switch", false, "WITHDRAW_SWITCH");
        public final static Property Tab_index = new Property(25, String.class, "tab_index", false, "TAB_INDEX");
        /**
         * The only long field, so it is the only value read back with getLong rather than getInt.
         */
        public final static Property Purchase_limitation_stage_count_down = new Property(26, long.class, "purchase_limitation_stage_count_down", false, "PURCHASE_LIMITATION_STAGE_COUNT_DOWN");
        public final static Property App_channel_custom_function = new Property(27, String.class, "app_channel_custom_function", false, "APP_CHANNEL_CUSTOM_FUNCTION");
        public final static Property Horn_message_ban_time = new Property(28, String.class, "horn_message_ban_time", false, "HORN_MESSAGE_BAN_TIME");
        public final static Property Horn_card_goods_send_id = new Property(29, int.class, "horn_card_goods_send_id", false, "HORN_CARD_GOODS_SEND_ID");
        public final static Property Message_third_id = new Property(30, int.class, "message_third_id", false, "MESSAGE_THIRD_ID");
    }


    /**
     * Config-only constructor; it passes no DaoSession to the base class.
     */
    public GlobalItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor taking the owning DaoSession, which is handed to AbstractDao together with the
     * table config.
     */
    public GlobalItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the offsets in readEntity. The
        // primitive-typed fields get NOT NULL because bindValues always binds a number for them,
        // while String fields may be left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GlobalDB\" (" +
                "\"CONTRACT_TYPE\" TEXT," + // 0: contract_type
                "\"EXTRACT_GOODS_TYPE\" TEXT," + // 1: extract_goods_type
                "\"WEB_CHAT\" TEXT," + // 2: web_chat
                "\"RECHARGE_CONTACT_DESC\" TEXT," + // 3: recharge_contact_desc
                "\"FRIEND_INTEGRAL_LEVEL\" TEXT," + // 4: friend_integral_level
                "\"CONVERSION_GOODS_TYPE\" TEXT," + // 5: conversion_goods_type
                "\"CONVERSION_PROPORTION\" TEXT," + // 6: conversion_proportion
                "\"PURCHASE_LIMITATION_STAGE_PACKAGE\" TEXT," + // 7: purchase_limitation_stage_package
                "\"WEALTH_LEVEL_CONVERSION_PROPORTION\" TEXT," + // 8: wealth_level_conversion_proportion
                "\"USER_BAN_TIME\" TEXT," + // 9: user_ban_time
                "\"PATROL_BAN_TIME\" TEXT," + // 10: patrol_ban_time
                "\"HAND_PAINTED_MAX_NUM\" TEXT," + // 11: hand_painted_max_num
                "\"HAND_PAINTED_MIN_NUM\" TEXT," + // 12: hand_painted_min_num
                "\"IN_ROOM_REFRESH_PERIOD\" INTEGER NOT NULL ," + // 13: in_room_refresh_period
                "\"IN_ROOM_STREAM_REFRESH_PERIOD\" INTEGER NOT NULL ," + // 14: in_room_stream_refresh_period
                "\"FEEDBACK_URL\" TEXT," + // 15: feedback_url
                "\"CORP_ID\" TEXT," + // 16: corp_id
                "\"BACKPACK_INSTRUCTIONS\" TEXT," + // 17: backpack_instructions
                "\"ID_CARD_CONFIG\" TEXT," + // 18: id_card_config
                "\"WEALTH_LEVEL_HEADGEAR\" TEXT," + // 19: wealth_level_headgear
                "\"WEALTH_LEVEL_VOICE_CARD\" TEXT," + // 20: wealth_level_voice_card
                "\"BLESSING_WORDS\" TEXT," + // 21: blessing_words
                "\"POSSIBLE_KNOW_POS\" INTEGER NOT NULL ," + // 22: possible_know_pos
                "\"USER_TAG_LIMIT\" INTEGER NOT NULL ," + // 23: user_tag_limit
                "\"WITHDRAW_SWITCH\" INTEGER NOT NULL ," + // 24: withdraw_switch
                "\"TAB_INDEX\" TEXT," + // 25: tab_index
                "\"PURCHASE_LIMITATION_STAGE_COUNT_DOWN\" INTEGER NOT NULL ," + // 26: purchase_limitation_stage_count_down
                "\"APP_CHANNEL_CUSTOM_FUNCTION\" TEXT," + // 27: app_channel_custom_function
                "\"HORN_MESSAGE_BAN_TIME\" TEXT," + // 28: horn_message_ban_time
                "\"HORN_CARD_GOODS_SEND_ID\" INTEGER NOT NULL ," + // 29: horn_card_goods_send_id
                "\"MESSAGE_THIRD_ID\" INTEGER NOT NULL );"); // 30: message_third_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, DROP TABLE fails when the table is absent; with true it is a no-op
        // in that case. A successful drop removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GlobalDB\"";
        db.execSQL(sql);
    }

    /**
     * Writes one bean into a prepared insert or update statement through greenDAO's Database
     * abstraction. Slot numbers start at 1, so a field with Property ordinal n goes to slot n + 1;
     * for example, Withdraw_switch (ordinal 24) goes to slot 25.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GlobalItemBean entity) {
        // Clearing first matters because the statement may be reused across beans. A null String
        // field is simply not bound, so without this call its slot would keep the previous bean's
        // value instead of becoming NULL.
        stmt.clearBindings();

        // Null Strings are skipped rather than bound, which after clearBindings leaves the slot as
        // SQL NULL, and readEntity turns that NULL back into null. An empty string is bound as it
        // is and stays distinct from null.
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }

        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(2, extract_goods_type);
        }

        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(3, web_chat);
        }

        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(4, recharge_contact_desc);
        }

        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(5, friend_integral_level);
        }

        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }

        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }

        String purchase_limitation_stage_package = entity.getPurchase_limitation_stage_package();
        if (purchase_limitation_stage_package != null) {
            stmt.bindString(8, purchase_limitation_stage_package);
        }

        String wealth_level_conversion_proportion = entity.getWealth_level_conversion_proportion();
        if (wealth_level_conversion_proportion != null) {
            stmt.bindString(9, wealth_level_conversion_proportion);
        }

        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(10, user_ban_time);
        }

        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(11, patrol_ban_time);
        }

        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(12, hand_painted_max_num);
        }

        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(13, hand_painted_min_num);
        }
        // Primitive int values are always bound, widened to long, which keeps the NOT NULL columns
        // satisfied.
        stmt.bindLong(14, entity.getIn_room_refresh_period());
        stmt.bindLong(15, entity.getIn_room_stream_refresh_period());

        String feedback_url = entity.getFeedback_url();
        if (feedback_url != null) {
            stmt.bindString(16, feedback_url);
        }

        String corp_id = entity.getCorp_id();
        if (corp_id != null) {
            stmt.bindString(17, corp_id);
        }

        String backpack_instructions = entity.getBackpack_instructions();
        if (backpack_instructions != null) {
            stmt.bindString(18, backpack_instructions);
        }

        String id_card_config = entity.getId_card_config();
        if (id_card_config != null) {
            stmt.bindString(19, id_card_config);
        }

        String wealth_level_headgear = entity.getWealth_level_headgear();
        if (wealth_level_headgear != null) {
            stmt.bindString(20, wealth_level_headgear);
        }

        String wealth_level_voice_card = entity.getWealth_level_voice_card();
        if (wealth_level_voice_card != null) {
            stmt.bindString(21, wealth_level_voice_card);
        }

        String blessing_words = entity.getBlessing_words();
        if (blessing_words != null) {
            stmt.bindString(22, blessing_words);
        }
        // possible_know_pos and user_tag_limit are ints and are always bound, at slots 23 and 24.
        stmt.bindLong(23, entity.getPossible_know_pos());
        stmt.bindLong(24, entity.getUser_tag_limit());
        // Booleans are stored as 1 or 0, and readEntity treats any nonzero value as true, so true
        // round-trips through 1 and false through 0.
        stmt.bindLong(25, entity.getWithdraw_switch() ? 1L : 0L);

        String tab_index = entity.getTab_index();
        if (tab_index != null) {
            stmt.bindString(26, tab_index);
        }
        // Bound at full 64-bit width, so no value of this field is narrowed on write.
        stmt.bindLong(27, entity.getPurchase_limitation_stage_count_down());

        String app_channel_custom_function = entity.getApp_channel_custom_function();
        if (app_channel_custom_function != null) {
            stmt.bindString(28, app_channel_custom_function);
        }

        String horn_message_ban_time = entity.getHorn_message_ban_time();
        if (horn_message_ban_time != null) {
            stmt.bindString(29, horn_message_ban_time);
        }
        stmt.bindLong(30, entity.getHorn_card_goods_send_id());
        // Slot 31 is the last one, matching the 31 columns of createTable; a new column needs a
        // new bind here and in the SQLiteStatement overload.
        stmt.bindLong(31, entity.getMessage_third_id());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two bodies must keep the same slot numbers and null handling, or rows written through one
     * path would read back differently from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GlobalItemBean entity) {
        // Same reason as in the other overload: without clearing, a null String would inherit the
        // value bound for the previous bean.
        stmt.clearBindings();
 
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }
 
        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(2, extract_goods_type);
        }
 
        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(3, web_chat);
        }
 
        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(4, recharge_contact_desc);
        }
 
        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(5, friend_integral_level);
        }
 
        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }
 
        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }
 
        String purchase_limitation_stage_package = entity.getPurchase_limitation_stage_package();
        if (purchase_limitation_stage_package != null) {
            stmt.bindString(8, purchase_limitation_stage_package);
        }
 
        String wealth_level_conversion_proportion = entity.getWealth_level_conversion_proportion();
        if (wealth_level_conversion_proportion != null) {
            stmt.bindString(9, wealth_level_conversion_proportion);
        }
 
        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(10, user_ban_time);
        }
 
        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(11, patrol_ban_time);
        }
 
        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(12, hand_painted_max_num);
        }
 
        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(13, hand_painted_min_num);
        }
        // As above, the int fields are bound unconditionally, here at slots 14 and 15.
        stmt.bindLong(14, entity.getIn_room_refresh_period());
        stmt.bindLong(15, entity.getIn_room_stream_refresh_period());
 
        String feedback_url = entity.getFeedback_url();
        if (feedback_url != null) {
            stmt.bindString(16, feedback_url);
        }
 
        String corp_id = entity.getCorp_id();
        if (corp_id != null) {
            stmt.bindString(17, corp_id);
        }
 
        String backpack_instructions = entity.getBackpack_instructions();
        if (backpack_instructions != null) {
            stmt.bindString(18, backpack_instructions);
        }
 
        String id_card_config = entity.getId_card_config();
        if (id_card_config != null) {
            stmt.bindString(19, id_card_config);
        }
 
        String wealth_level_headgear = entity.getWealth_level_headgear();
        if (wealth_level_headgear != null) {
            stmt.bindString(20, wealth_level_headgear);
        }
 
        String wealth_level_voice_card = entity.getWealth_level_voice_card();
        if (wealth_level_voice_card != null) {
            stmt.bindString(21, wealth_level_voice_card);
        }
 
        String blessing_words = entity.getBlessing_words();
        if (blessing_words != null) {
            stmt.bindString(22, blessing_words);
        }
        stmt.bindLong(23, entity.getPossible_know_pos());
        stmt.bindLong(24, entity.getUser_tag_limit());
        // true becomes 1 and false becomes 0, the same encoding readEntity decodes.
        stmt.bindLong(25, entity.getWithdraw_switch() ? 1L: 0L);
 
        String tab_index = entity.getTab_index();
        if (tab_index != null) {
            stmt.bindString(26, tab_index);
        }
        // Slot 27 takes the long field with no narrowing.
        stmt.bindLong(27, entity.getPurchase_limitation_stage_count_down());
 
        String app_channel_custom_function = entity.getApp_channel_custom_function();
        if (app_channel_custom_function != null) {
            stmt.bindString(28, app_channel_custom_function);
        }
 
        String horn_message_ban_time = entity.getHorn_message_ban_time();
        if (horn_message_ban_time != null) {
            stmt.bindString(29, horn_message_ban_time);
        }
        stmt.bindLong(30, entity.getHorn_card_goods_send_id());
        // Slots 30 and 31 hold ints and are always bound; slot 31 matches the last column of
        // createTable.
        stmt.bindLong(31, entity.getMessage_third_id());
    }

    /**
     * Rows carry no key column, so nothing is read from the cursor and null is returned for any
     * offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GlobalItemBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from one cursor row, passing all 31 values to the constructor in
        // Properties order. offset is where this entity's columns start in the row: with offset 0,
        // contract_type comes from column 0 and message_third_id from column 30; with offset 5,
        // when other columns come first, they come from 5 and 35. The argument order must match
        // the GlobalItemBean constructor's parameter order.
        GlobalItemBean entity = new GlobalItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contract_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extract_goods_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // web_chat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recharge_contact_desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friend_integral_level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversion_goods_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conversion_proportion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // purchase_limitation_stage_package
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wealth_level_conversion_proportion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_ban_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // patrol_ban_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hand_painted_max_num
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hand_painted_min_num
            cursor.getInt(offset + 13), // in_room_refresh_period
            cursor.getInt(offset + 14), // in_room_stream_refresh_period
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // feedback_url
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // corp_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // backpack_instructions
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // id_card_config
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // wealth_level_headgear
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // wealth_level_voice_card
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // blessing_words
            cursor.getInt(offset + 22), // possible_know_pos
            cursor.getInt(offset + 23), // user_tag_limit
            cursor.getShort(offset + 24) != 0, // withdraw_switch
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tab_index
            cursor.getLong(offset + 26), // purchase_limitation_stage_count_down
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // app_channel_custom_function
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // horn_message_ban_time
            cursor.getInt(offset + 29), // horn_card_goods_send_id
            cursor.getInt(offset + 30) // message_third_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GlobalItemBean entity, int offset) {
        // Fills an existing bean in place from the same columns as the constructing readEntity, so
        // both methods need the same offsets. Every field is overwritten, and NULL TEXT columns
        // set their fields to null.
        entity.setContract_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtract_goods_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeb_chat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecharge_contact_desc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriend_integral_level(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversion_goods_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConversion_proportion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPurchase_limitation_stage_package(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWealth_level_conversion_proportion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_ban_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPatrol_ban_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHand_painted_max_num(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHand_painted_min_num(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // int columns are read without an isNull check, since createTable declares them NOT NULL.
        entity.setIn_room_refresh_period(cursor.getInt(offset + 13));
        entity.setIn_room_stream_refresh_period(cursor.getInt(offset + 14));
        entity.setFeedback_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCorp_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBackpack_instructions(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setId_card_config(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWealth_level_headgear(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWealth_level_voice_card(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBlessing_words(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPossible_know_pos(cursor.getInt(offset + 22));
        entity.setUser_tag_limit(cursor.getInt(offset + 23));
        // Decodes the 1 or 0 written by bindValues; any nonzero stored value gives true.
        entity.setWithdraw_switch(cursor.getShort(offset + 24) != 0);
        entity.setTab_index(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // getLong keeps the full 64-bit value that bindLong wrote.
        entity.setPurchase_limitation_stage_count_down(cursor.getLong(offset + 26));
        entity.setApp_channel_custom_function(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setHorn_message_ban_time(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHorn_card_goods_send_id(cursor.getInt(offset + 29));
        // Column offset + 30 is the last one; a column added at the end of createTable needs a
        // matching line here and one in the constructor call above.
        entity.setMessage_third_id(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GlobalItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GlobalItemBean entity) {
        // No key can be taken from a bean, so null is returned for any entity.
        return null;
    }

    @Override
    public boolean hasKey(GlobalItemBean entity) {
        // Reports that no bean has a key, in line with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, reporting that beans of this type may be changed and written back, which
        // fits the in-place readEntity overload.
        return true;
    }
    
}
