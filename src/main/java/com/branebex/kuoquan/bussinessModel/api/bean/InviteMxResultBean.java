/*
 * Carries an invitation result as a grabbing type code and a room id, both public fields with no
 * accessors.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class InviteMxResultBean {
    public int grabbingType;
    public int roomId; // 房间id
}
