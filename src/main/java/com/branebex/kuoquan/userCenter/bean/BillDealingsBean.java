/*
 * Models a paged list: index, length and total sit beside a list of entries, each pairing two int
 * worth values and two timestamps with a nested user record. All state is private and reached
 * through plain getters and setters. These store and return references as given, so a caller that
 * edits a returned list or nested object changes this bean. Nothing here validates or computes,
 * and fields keep Java defaults (0, false, null) until set.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.UserLevelBean;

import java.util.List;

public class BillDealingsBean {

    /**
     * Typed as Object, so any assigned value is kept unchecked, and callers must cast it to use
     * it.
     */
    private Object ext;
    /**
     * index, length and total are independent ints; no code here relates them or checks one
     * against another.
     */
    private int index;
    private int length;
    private int total;
    /**
     * Null until setList is called; getList returns this same reference, not a copy.
     */
    private List<ListBean> list;

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the stored reference; passing null clears the list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an enclosing BillDealingsBean.
     */
    public static class ListBean {

        /**
         * costWorth and revenueWorth are separate ints; nothing here derives one from the other or
         * keeps them in step.
         */
        private int costWorth;
        /**
         * createTime and updateTime are longs, with no unit or ordering enforced here.
         */
        private long createTime;
        private int revenueWorth;
        /**
         * Nested user record for the other party; null unless set.
         */
        private ToUserBean toUser;
        private long updateTime;
        /**
         * Separate from toUser's own userId; neither is checked against the other.
         */
        private int userId;

        public int getCostWorth() {
            return costWorth;
        }

        public void setCostWorth(int costWorth) {
            this.costWorth = costWorth;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getRevenueWorth() {
            return revenueWorth;
        }

        public void setRevenueWorth(int revenueWorth) {
            this.revenueWorth = revenueWorth;
        }

        public ToUserBean getToUser() {
            return toUser;
        }

        public void setToUser(ToUserBean toUser) {
            this.toUser = toUser;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * A static nested record of one user's flags, ids and levels; like its parents, it only
         * stores and returns values.
         */
        public static class ToUserBean {

            /**
             * Stored as a long, like the time fields; no format is applied here.
             */
            private long birthday;
            /**
             * city and userContractInfoList are untyped Object, so an assigned value comes back as
             * is and needs a cast.
             */
            private Object city;
            /**
             * The boolean flags default to false until set, and the class never derives one from
             * another.
             */
            private boolean common;
            private int creditLevel;
            private boolean cs;
            private boolean games;
            private String headPic;
            private int headgearId;
            private boolean internal;
            private long lastActiveTime;
            private String nickName;
            private boolean online;
            private boolean onlineHidden;
            private boolean operational;
            private boolean outsidePatrolman;
            private boolean patrolman;
            private boolean puppet;
            /**
             * sex, surfing, userState and userType are plain ints with no range checks.
             */
            private int sex;
            private boolean supperAdmin;
            private int surfing;
            private boolean systemAdmin;
            private Object userContractInfoList;
            private int userId;
            private int userState;
            private int userType;
            /**
             * May be null; getLevelList returns the stored reference.
             */
            private List<UserLevelBean> levelList;

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            /**
             * Boolean getters use the is prefix, following JavaBeans naming.
             */
            public boolean isCommon() {
                return common;
            }

            public void setCommon(boolean common) {
                this.common = common;
            }

            public int getCreditLevel() {
                return creditLevel;
            }

            public void setCreditLevel(int creditLevel) {
                this.creditLevel = creditLevel;
            }

            public boolean isCs() {
                return cs;
            }

            public void setCs(boolean cs) {
                this.cs = cs;
            }

            public boolean isGames() {
                return games;
            }

            public void setGames(boolean games) {
                this.games = games;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getHeadgearId() {
                return headgearId;
            }

            public void setHeadgearId(int headgearId) {
                this.headgearId = headgearId;
            }

            public boolean isInternal() {
                return internal;
            }

            public void setInternal(boolean internal) {
                this.internal = internal;
            }

            public long getLastActiveTime() {
                return lastActiveTime;
            }

            public void setLastActiveTime(long lastActiveTime) {
                this.lastActiveTime = lastActiveTime;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public boolean isOnlineHidden() {
                return onlineHidden;
            }

            public void setOnlineHidden(boolean onlineHidden) {
                this.onlineHidden = onlineHidden;
            }

            public boolean isOperational() {
                return operational;
            }

            public void setOperational(boolean operational) {
                this.operational = operational;
            }

            public boolean isOutsidePatrolman() {
                return outsidePatrolman;
            }

            public void setOutsidePatrolman(boolean outsidePatrolman) {
                this.outsidePatrolman = outsidePatrolman;
            }

            public boolean isPatrolman() {
                return patrolman;
            }

            public void setPatrolman(boolean patrolman) {
                this.patrolman = patrolman;
            }

            public boolean isPuppet() {
                return puppet;
            }

            public void setPuppet(boolean puppet) {
                this.puppet = puppet;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public boolean isSupperAdmin() {
                return supperAdmin;
            }

            public void setSupperAdmin(boolean supperAdmin) {
                this.supperAdmin = supperAdmin;
            }

            public int getSurfing() {
                return surfing;
            }

            public void setSurfing(int surfing) {
                this.surfing = surfing;
            }

            public boolean isSystemAdmin() {
                return systemAdmin;
            }

            public void setSystemAdmin(boolean systemAdmin) {
                this.systemAdmin = systemAdmin;
            }

            public Object getUserContractInfoList() {
                return userContractInfoList;
            }

            public void setUserContractInfoList(Object userContractInfoList) {
                this.userContractInfoList = userContractInfoList;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserState() {
                return userState;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public List<UserLevelBean> getLevelList() {
                return levelList;
            }

            public void setLevelList(List<UserLevelBean> levelList) {
                this.levelList = levelList;
            }

            }
        }
}
