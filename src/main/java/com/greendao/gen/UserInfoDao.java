/*
 * Maps UserInfo objects to rows of the UserInfoListDB SQLite table and back for greenDAO's
 * AbstractDao, using the row's _id column as a Long key. Properties fixes each field's ordinal and
 * column name, and the rest of the class relies on that same order. createTable lays out columns
 * in that order, both bindValues methods write parameter ordinal+1, and both readEntity methods
 * read cursor column offset+ordinal. Because all of these share one ordering, adding, removing or
 * moving a field means editing every one of them together. Writes go through bindValues and then
 * updateKeyAfterInsert; reads go through readKey and readEntity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UserInfoListDB".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The table name is also written as a literal inside createTable and dropTable, so renaming
     * the table means changing all three strings.
     */
    public static final String TABLENAME = "UserInfoListDB";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in the CREATE TABLE statement and the cursor offset
         * used in readEntity, so ShowHighLightTime at ordinal 0 is bound at parameter 1 and read
         * at offset + 0.
         */
        public final static Property ShowHighLightTime = new Property(0, boolean.class, "showHighLightTime", false, "SHOW_HIGH_LIGHT_TIME");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        /**
         * The only property flagged as primary key; it maps userIdLong to the _id column, which
         * readKey, getKey and updateKeyAfterInsert all treat as the entity key. userId at ordinal
         * 1 is a separate int column with no key role in this class.
         */
        public final static Property UserIdLong = new Property(2, long.class, "userIdLong", true, "_id");
        public final static Property Surfing = new Property(3, int.class, "surfing", false, "SURFING");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadPic = new Property(5, String.class, "headPic", false, "HEAD_PIC");
        public final static Property Intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property Sex = new Property(7, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(8, long.class, "birthday", false, "BIRTHDAY");
        public final static Property MicId = new Property(9, int.class, "micId", false, "MIC_ID");
        public final static Property HeadgearId = new Property(10, int.class, "headgearId", false, "HEADGEAR_ID");
        public final static Property CarId = new Property(11, int.class, "carId", false, "CAR_ID");
        public final static Property ChatBubbleId = new Property(12, int.class, "chatBubbleId", false, "CHAT_BUBBLE_ID");
        public final static Property NickPendantId = new Property(13, int.class, "nickPendantId", false, "NICK_PENDANT_ID");
        public final static Property UserState = new Property(14, int.class, "userState", false, "USER_STATE");
        public final static Property FriendState = new Property(15, int.class, "friendState", false, "FRIEND_STATE");
        public final static Property DeleteUserId = new Property(16, int.class, "deleteUserId", false, "DELETE_USER_ID");
        public final static Property Height = new Property(17, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(18, String.class, "weight", false, "WEIGHT");
        public final static Property BloodType = new Property(19, String.class, "bloodType", false, "BLOOD_TYPE");
        public final static Property Labels = new Property(20, String.class, "labels", false, "LABELS");
        public final static Property LabelsILike = new Property(21, String.class, "labelsILike", false, "LABELS_ILIKE");
        public final static Property UserDesc = new Property(22, String.class, "userDesc", false, "USER_DESC");
        public final static Property Relation = new Property(23, boolean.class, "relation", false, "RELATION");
        public final static Property PrivateChatBanTime = new Property(24, long.class, "privateChatBanTime", false, "PRIVATE_CHAT_BAN_TIME");
        public final static Property MessageBanTime = new Property(25, long.class, "messageBanTime", false, "MESSAGE_BAN_TIME");
        public final static Property CurrentIntoVoiceTips = new Property(26, String.class, "currentIntoVoiceTips", false, "CURRENT_INTO_VOICE_TIPS");
        public final static Property VoiceTime = new Property(27, long.class, "voiceTime", false, "VOICE_TIME");
        public final static Property UserBanTime = new Property(28, long.class, "userBanTime", false, "USER_BAN_TIME");
        public final static Property CreditLevel = new Property(29, int.class, "creditLevel", false, "CREDIT_LEVEL");
        public final static Property Color = new Property(30, String.class, "color", false, "COLOR");
        public final static Property UserType = new Property(31, int.class, "userType", false, "USER_TYPE");
        public final static Property City = new Property(32, String.class, "city", false, "CITY");
        public final static Property LastActiveTime = new Property(33, long.class, "lastActiveTime", false, "LAST_ACTIVE_TIME");
        public final static Property LastLogin = new Property(34, long.class, "lastLogin", false, "LAST_LOGIN");
        public final static Property VoiceCardId = new Property(35, int.class, "voiceCardId", false, "VOICE_CARD_ID");
        public final static Property GoodsSendBannerId = new Property(36, int.class, "goodsSendBannerId", false, "GOODS_SEND_BANNER_ID");
        public final static Property VoiceCardExpireTime = new Property(37, int.class, "voiceCardExpireTime", false, "VOICE_CARD_EXPIRE_TIME");
        public final static Property Online = new Property(38, boolean.class, "online", false, "ONLINE");
        public final static Property OnlineHidden = new Property(39, boolean.class, "onlineHidden", false, "ONLINE_HIDDEN");
        public final static Property VipState = new Property(40, boolean.class, "vipState", false, "VIP_STATE");
        public final static Property VipType = new Property(41, int.class, "vipType", false, "VIP_TYPE");
    }


    /**
     * Builds the DAO from its config alone, with no session attached.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the config; nothing in this class reads the
     * session directly.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since rows are read back by
        // position. Primitive fields, booleans included, get INTEGER NOT NULL and hold 0 or 1 for
        // booleans, while String fields get nullable TEXT. _id is declared INTEGER PRIMARY KEY,
        // which in SQLite makes it the rowid itself.
        db.execSQL("CREATE TABLE " + constraint + "\"UserInfoListDB\" (" +
                "\"SHOW_HIGH_LIGHT_TIME\" INTEGER NOT NULL ," + // 0: showHighLightTime
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: userIdLong
                "\"SURFING\" INTEGER NOT NULL ," + // 3: surfing
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"HEAD_PIC\" TEXT," + // 5: headPic
                "\"INTRO\" TEXT," + // 6: intro
                "\"SEX\" INTEGER NOT NULL ," + // 7: sex
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 8: birthday
                "\"MIC_ID\" INTEGER NOT NULL ," + // 9: micId
                "\"HEADGEAR_ID\" INTEGER NOT NULL ," + // 10: headgearId
                "\"CAR_ID\" INTEGER NOT NULL ," + // 11: carId
                "\"CHAT_BUBBLE_ID\" INTEGER NOT NULL ," + // 12: chatBubbleId
                "\"NICK_PENDANT_ID\" INTEGER NOT NULL ," + // 13: nickPendantId
                "\"USER_STATE\" INTEGER NOT NULL ," + // 14: userState
                "\"FRIEND_STATE\" INTEGER NOT NULL ," + // 15: friendState
                "\"DELETE_USER_ID\" INTEGER NOT NULL ," + // 16: deleteUserId
                "\"HEIGHT\" TEXT," + // 17: height
                "\"WEIGHT\" TEXT," + // 18: weight
                "\"BLOOD_TYPE\" TEXT," + // 19: bloodType
                "\"LABELS\" TEXT," + // 20: labels
                "\"LABELS_ILIKE\" TEXT," + // 21: labelsILike
                "\"USER_DESC\" TEXT," + // 22: userDesc
                "\"RELATION\" INTEGER NOT NULL ," + // 23: relation
                "\"PRIVATE_CHAT_BAN_TIME\" INTEGER NOT NULL ," + // 24: privateChatBanTime
                "\"MESSAGE_BAN_TIME\" INTEGER NOT NULL ," + // 25: messageBanTime
                "\"CURRENT_INTO_VOICE_TIPS\" TEXT," + // 26: currentIntoVoiceTips
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 27: voiceTime
                "\"USER_BAN_TIME\" INTEGER NOT NULL ," + // 28: userBanTime
                "\"CREDIT_LEVEL\" INTEGER NOT NULL ," + // 29: creditLevel
                "\"COLOR\" TEXT," + // 30: color
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 31: userType
                "\"CITY\" TEXT," + // 32: city
                "\"LAST_ACTIVE_TIME\" INTEGER NOT NULL ," + // 33: lastActiveTime
                "\"LAST_LOGIN\" INTEGER NOT NULL ," + // 34: lastLogin
                "\"VOICE_CARD_ID\" INTEGER NOT NULL ," + // 35: voiceCardId
                "\"GOODS_SEND_BANNER_ID\" INTEGER NOT NULL ," + // 36: goodsSendBannerId
                "\"VOICE_CARD_EXPIRE_TIME\" INTEGER NOT NULL ," + // 37: voiceCardExpireTime
                "\"ONLINE\" INTEGER NOT NULL ," + // 38: online
                "\"ONLINE_HIDDEN\" INTEGER NOT NULL ," + // 39: onlineHidden
                "\"VIP_STATE\" INTEGER NOT NULL ," + // 40: vipState
                "\"VIP_TYPE\" INTEGER NOT NULL );"); // 41: vipType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserInfoListDB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database wrapper.
     * Parameter n holds the field whose Properties ordinal is n - 1, so the _id value goes to
     * parameter 3.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Needed because null strings are skipped rather than bound. On a reused statement, a
        // value left from the previous entity would otherwise be written again; after clearing,
        // every unbound parameter is NULL.
        stmt.clearBindings();

        // Booleans are stored as 1 for true and 0 for false, matching the getShort(...) != 0 reads
        // in readEntity.
        stmt.bindLong(1, entity.getShowHighLightTime() ? 1L: 0L);
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserIdLong());
        stmt.bindLong(4, entity.getSurfing());
 
        // A null nickName leaves parameter 5 unbound, so the column gets SQL NULL, and readEntity
        // turns it back into null through isNull. Each TEXT field below follows the same pattern.
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(6, headPic);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getBirthday());
        stmt.bindLong(10, entity.getMicId());
        stmt.bindLong(11, entity.getHeadgearId());
        stmt.bindLong(12, entity.getCarId());
        stmt.bindLong(13, entity.getChatBubbleId());
        stmt.bindLong(14, entity.getNickPendantId());
        stmt.bindLong(15, entity.getUserState());
        stmt.bindLong(16, entity.getFriendState());
        stmt.bindLong(17, entity.getDeleteUserId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(18, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(19, weight);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(20, bloodType);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(21, labels);
        }
 
        String labelsILike = entity.getLabelsILike();
        if (labelsILike != null) {
            stmt.bindString(22, labelsILike);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(23, userDesc);
        }
        // relation goes to parameter 24 as 1 or 0, the same encoding used for the other boolean
        // fields.
        stmt.bindLong(24, entity.getRelation() ? 1L: 0L);
        stmt.bindLong(25, entity.getPrivateChatBanTime());
        stmt.bindLong(26, entity.getMessageBanTime());
 
        String currentIntoVoiceTips = entity.getCurrentIntoVoiceTips();
        if (currentIntoVoiceTips != null) {
            stmt.bindString(27, currentIntoVoiceTips);
        }
        stmt.bindLong(28, entity.getVoiceTime());
        stmt.bindLong(29, entity.getUserBanTime());
        stmt.bindLong(30, entity.getCreditLevel());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(31, color);
        }
        stmt.bindLong(32, entity.getUserType());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(33, city);
        }
        stmt.bindLong(34, entity.getLastActiveTime());
        stmt.bindLong(35, entity.getLastLogin());
        stmt.bindLong(36, entity.getVoiceCardId());
        stmt.bindLong(37, entity.getGoodsSendBannerId());
        // voiceCardExpireTime is declared int.class, so bindLong widens it here and readEntity
        // reads it back with getInt.
        stmt.bindLong(38, entity.getVoiceCardExpireTime());
        stmt.bindLong(39, entity.getOnline() ? 1L: 0L);
        stmt.bindLong(40, entity.getOnlineHidden() ? 1L: 0L);
        stmt.bindLong(41, entity.getVipState() ? 1L: 0L);
        // vipType, ordinal 41, fills the last of the 42 parameters. A new field would take
        // parameter 43 and need a matching column at the end of createTable.
        stmt.bindLong(42, entity.getVipType());
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's SQLiteStatement. The two
     * bodies must stay identical in index and order, or stored rows would differ depending on
     * which statement type AbstractDao hands in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Clears leftover values for the same reason as the other overload, since null strings
        // again stay unbound.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getShowHighLightTime() ? 1L: 0L);
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserIdLong());
        stmt.bindLong(4, entity.getSurfing());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(6, headPic);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getBirthday());
        stmt.bindLong(10, entity.getMicId());
        stmt.bindLong(11, entity.getHeadgearId());
        stmt.bindLong(12, entity.getCarId());
        stmt.bindLong(13, entity.getChatBubbleId());
        stmt.bindLong(14, entity.getNickPendantId());
        stmt.bindLong(15, entity.getUserState());
        stmt.bindLong(16, entity.getFriendState());
        stmt.bindLong(17, entity.getDeleteUserId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(18, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(19, weight);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(20, bloodType);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(21, labels);
        }
 
        String labelsILike = entity.getLabelsILike();
        if (labelsILike != null) {
            stmt.bindString(22, labelsILike);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(23, userDesc);
        }
        stmt.bindLong(24, entity.getRelation() ? 1L: 0L);
        stmt.bindLong(25, entity.getPrivateChatBanTime());
        stmt.bindLong(26, entity.getMessageBanTime());
 
        String currentIntoVoiceTips = entity.getCurrentIntoVoiceTips();
        if (currentIntoVoiceTips != null) {
            stmt.bindString(27, currentIntoVoiceTips);
        }
        stmt.bindLong(28, entity.getVoiceTime());
        stmt.bindLong(29, entity.getUserBanTime());
        stmt.bindLong(30, entity.getCreditLevel());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(31, color);
        }
        stmt.bindLong(32, entity.getUserType());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(33, city);
        }
        stmt.bindLong(34, entity.getLastActiveTime());
        stmt.bindLong(35, entity.getLastLogin());
        stmt.bindLong(36, entity.getVoiceCardId());
        stmt.bindLong(37, entity.getGoodsSendBannerId());
        stmt.bindLong(38, entity.getVoiceCardExpireTime());
        stmt.bindLong(39, entity.getOnline() ? 1L: 0L);
        stmt.bindLong(40, entity.getOnlineHidden() ? 1L: 0L);
        stmt.bindLong(41, entity.getVipState() ? 1L: 0L);
        stmt.bindLong(42, entity.getVipType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the third column of the entity's block. With offset 0 that is column 2;
        // if the entity's columns begin at column 10 of a joined row, it is column 12.
        return cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 42 columns to UserInfo's constructor in Properties
        // order, so the constructor's parameter list has to follow that same order. TEXT columns
        // are checked with isNull first so that SQL NULL becomes a Java null. Boolean columns
        // become true for any nonzero value, so a stored 1 gives true and 0 gives false.
        UserInfo entity = new UserInfo(
            cursor.getShort(offset + 0) != 0, // showHighLightTime
            cursor.getInt(offset + 1), // userId
            cursor.getLong(offset + 2), // userIdLong
            cursor.getInt(offset + 3), // surfing
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headPic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intro
            cursor.getInt(offset + 7), // sex
            cursor.getLong(offset + 8), // birthday
            cursor.getInt(offset + 9), // micId
            cursor.getInt(offset + 10), // headgearId
            cursor.getInt(offset + 11), // carId
            cursor.getInt(offset + 12), // chatBubbleId
            cursor.getInt(offset + 13), // nickPendantId
            cursor.getInt(offset + 14), // userState
            cursor.getInt(offset + 15), // friendState
            cursor.getInt(offset + 16), // deleteUserId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // height
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // weight
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bloodType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // labels
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // labelsILike
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userDesc
            cursor.getShort(offset + 23) != 0, // relation
            cursor.getLong(offset + 24), // privateChatBanTime
            cursor.getLong(offset + 25), // messageBanTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // currentIntoVoiceTips
            cursor.getLong(offset + 27), // voiceTime
            cursor.getLong(offset + 28), // userBanTime
            cursor.getInt(offset + 29), // creditLevel
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // color
            cursor.getInt(offset + 31), // userType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // city
            cursor.getLong(offset + 33), // lastActiveTime
            cursor.getLong(offset + 34), // lastLogin
            cursor.getInt(offset + 35), // voiceCardId
            cursor.getInt(offset + 36), // goodsSendBannerId
            cursor.getInt(offset + 37), // voiceCardExpireTime
            cursor.getShort(offset + 38) != 0, // online
            cursor.getShort(offset + 39) != 0, // onlineHidden
            cursor.getShort(offset + 40) != 0, // vipState
            cursor.getInt(offset + 41) // vipType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row. It uses the
        // same offsets and conversions as the constructor-based readEntity, so no value from the
        // entity's earlier state survives.
        entity.setShowHighLightTime(cursor.getShort(offset + 0) != 0);
        entity.setUserId(cursor.getInt(offset + 1));
        // Sets the key field as well, so after this call the entity carries the _id of the row
        // just read.
        entity.setUserIdLong(cursor.getLong(offset + 2));
        entity.setSurfing(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.getInt(offset + 7));
        entity.setBirthday(cursor.getLong(offset + 8));
        entity.setMicId(cursor.getInt(offset + 9));
        entity.setHeadgearId(cursor.getInt(offset + 10));
        entity.setCarId(cursor.getInt(offset + 11));
        entity.setChatBubbleId(cursor.getInt(offset + 12));
        entity.setNickPendantId(cursor.getInt(offset + 13));
        entity.setUserState(cursor.getInt(offset + 14));
        entity.setFriendState(cursor.getInt(offset + 15));
        entity.setDeleteUserId(cursor.getInt(offset + 16));
        entity.setHeight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWeight(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBloodType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLabels(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLabelsILike(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRelation(cursor.getShort(offset + 23) != 0);
        entity.setPrivateChatBanTime(cursor.getLong(offset + 24));
        entity.setMessageBanTime(cursor.getLong(offset + 25));
        entity.setCurrentIntoVoiceTips(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVoiceTime(cursor.getLong(offset + 27));
        entity.setUserBanTime(cursor.getLong(offset + 28));
        entity.setCreditLevel(cursor.getInt(offset + 29));
        entity.setColor(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserType(cursor.getInt(offset + 31));
        entity.setCity(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLastActiveTime(cursor.getLong(offset + 33));
        entity.setLastLogin(cursor.getLong(offset + 34));
        entity.setVoiceCardId(cursor.getInt(offset + 35));
        entity.setGoodsSendBannerId(cursor.getInt(offset + 36));
        entity.setVoiceCardExpireTime(cursor.getInt(offset + 37));
        entity.setOnline(cursor.getShort(offset + 38) != 0);
        entity.setOnlineHidden(cursor.getShort(offset + 39) != 0);
        entity.setVipState(cursor.getShort(offset + 40) != 0);
        entity.setVipType(cursor.getInt(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Called after an insert with the new row's id. Since _id is an INTEGER PRIMARY KEY, that
        // id equals the _id value, so an entity inserted with userIdLong 42 gets rowId 42 and
        // keeps it.
        entity.setUserIdLong(rowId);
        // Returns the same rowId so AbstractDao can use it as the entity's Long key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of an exception; otherwise the userIdLong value
        // is returned as a Long.
        if(entity != null) {
            return entity.getUserIdLong();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfo entity) {
        // Any call ends in UnsupportedOperationException. The key property is declared long.class,
        // a primitive that cannot hold null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods operate on UserInfo rows, which are
        // matched by their _id key.
        return true;
    }

}
