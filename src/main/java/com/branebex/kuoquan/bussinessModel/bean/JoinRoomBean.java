/*
 * Immutable join data for a room, whose getLantaRenId picks which id to return from a global
 * switch.
 */
package com.branebex.kuoquan.bussinessModel.bean;

import android.text.TextUtils;

import app.service.ImSwitchManager;

public class JoinRoomBean {

	private int mRoomId;
	private int mRoomType;
	private String chatRoomId;

	public JoinRoomBean(int roomId, int roomType, String chatRoomId) {
		this.mRoomId = roomId;
		this.mRoomType = roomType;
		this.chatRoomId = chatRoomId;
	}

	/**
	 * With ImSwitchManager enabled it returns the room id as text, e.g. 1205 gives "1205";
	 * otherwise it returns chatRoomId, with null or empty mapped to "".
	 */
	public String getLantaRenId() {
		if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
			return String.valueOf(mRoomId);
		}
		return TextUtils.isEmpty(chatRoomId) ? "" : chatRoomId;
	}

	public int getRoomId() {
		return mRoomId;
	}

	public int getRoomType() {
		return mRoomType;
	}
}
