/*
 * Holds the member tree of one relationship group, where each Item may list further Items in
 * toMemberList. uiTwoLine reports whether any top-level member has more than one entry in
 * toMemberList.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

public class ContractRelationship {

    int goodsId;
    public List<Item> memberList;

    /**
     * Checks only the first level of toMemberList and stops at the first match. For example,
     * members with 1 and 2 entries give true, and a null or empty memberList gives false.
     */
    public boolean uiTwoLine() {
        if (memberList == null || memberList.isEmpty()) {
            return false;
        }

        for (ContractRelationship.Item item : memberList) {
            if (item.toMemberList != null && item.toMemberList.size() > 1) {
                return true;
            }
        }

        return false;
    }

    int goodsType;

    int relationshipGroupId;

    public static class Item {

        public int goodsId;
        public int goodsSendId;
        public int relationshipMemberId;
        public String relationshipMemberName;
        public List<Item> toMemberList;

        @Override
        public String toString() {
            return "Item{" +
                    "goodsId=" + goodsId +
                    ", goodsSendId=" + goodsSendId +
                    ", relationshipMemberId=" + relationshipMemberId +
                    ", relationshipMemberName=" + relationshipMemberName +
                    ", toMemberList=" + toMemberList +
                    '}';
        }
    }
}
