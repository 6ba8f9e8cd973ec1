/*
 * Holds a user's verification statuses as six int fields and carries them between Android
 * components through a Parcel. writeToParcel and the Parcel constructor read and write the fields
 * by position, so the two must stay in the same order. Each boolean helper counts a status as set
 * only when it equals 1. hasVerifyId also depends on the current channel from PushChannelManager.
 */
package com.branebex.kuoquan.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import push.PushChannelManager;

public final class AuthenticationUser implements Parcelable {

  /**
   * Android calls this to rebuild instances and arrays after unparceling; its private constructor
   * means only the enclosing class creates it.
   */
  public static final class CREATOR implements Parcelable.Creator<AuthenticationUser> {
    private CREATOR() {
    }

    @Override
    @NotNull
    public AuthenticationUser createFromParcel(@NotNull Parcel parcel) {
      return new AuthenticationUser(parcel);
    }

    @Override
    @NotNull
    public AuthenticationUser[] newArray(int size) {
      return new AuthenticationUser[size];
    }
  }

  @NotNull
  public static final CREATOR CREATOR = new CREATOR();

  private int userId;
  private int deviceChangeStatus;
  private int idCardCheckStatus;
  private int realNameWhiteListStatus;
  private int phoneCheckStatus;
  private int livenessImgCheckState;

  @Override
  public int describeContents() {
    // Returns 0 because only plain ints are written and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    // The write order must match the reads in the Parcel constructor; any new field must be added
    // at the same position in both.
    parcel.writeInt(this.userId);
    parcel.writeInt(this.deviceChangeStatus);
    parcel.writeInt(this.idCardCheckStatus);
    parcel.writeInt(this.realNameWhiteListStatus);
    parcel.writeInt(this.phoneCheckStatus);
    parcel.writeInt(this.livenessImgCheckState);
  }

  public AuthenticationUser() {
  }


  public final int getUserId() {
    return this.userId;
  }

  public final void setUserId(int userId) {
    this.userId = userId;
  }

  public final int getDeviceChangeStatus() {
    return this.deviceChangeStatus;
  }

  public final void setDeviceChangeStatus(int deviceChangeStatus) {
    this.deviceChangeStatus = deviceChangeStatus;
  }

  public final int getIdCardCheckStatus() {
    return this.idCardCheckStatus;
  }

  public final void setIdCardCheckStatus(int idCardCheckStatus) {
    this.idCardCheckStatus = idCardCheckStatus;
  }

  public final int getRealNameWhiteListStatus() {
    return this.realNameWhiteListStatus;
  }

  public final void setRealNameWhiteListStatus(int realNameWhiteListStatus) {
    this.realNameWhiteListStatus = realNameWhiteListStatus;
  }

  public final int getPhoneCheckStatus() {
    return this.phoneCheckStatus;
  }

  public final void setPhoneCheckStatus(int phoneCheckStatus) {
    this.phoneCheckStatus = phoneCheckStatus;
  }

  public final int getLivenessImgCheckState() {
    return this.livenessImgCheckState;
  }

  public final void setLivenessImgCheckState(int livenessImgCheckState) {
    this.livenessImgCheckState = livenessImgCheckState;
  }

  /**
   * Reads the same field as isRealNameWhiteList, so the two always return the same answer.
   */
  public final boolean isWhiteList() {
    int status = this.realNameWhiteListStatus;
    return status == 1;
  }

  /**
   * Only an exact 1 counts; a status of 2, 0 or -1 all give false.
   */
  public final boolean isDeviceChange() {
    int status = this.deviceChangeStatus;
    return status == 1;
  }

  public final boolean isRealNameWhiteList() {
    int status = this.realNameWhiteListStatus;
    return status == 1;
  }

  public final boolean hasVerifyId() {
    // Without ID verification enabled, the ID counts as verified.
    if(!PushChannelManager.getInstance().getChannel().isForced()) return true;

    // When the channel is forced, only an idCardCheckStatus of exactly 1 passes.
    int status = this.idCardCheckStatus;
    return status == 1;
  }

  public final boolean hasFaceVerify() {
    int status = this.livenessImgCheckState;
    return status == 1;
  }

  public final boolean hasMobileVerify() {
    int status = this.phoneCheckStatus;
    return status == 1;
  }

  @Override
  @NotNull
  public String toString() {
    return "AuthenticationUser(userId=" + this.userId + ", deviceChangeStatus=" + this.deviceChangeStatus + ", idCardCheckStatus=" + this.idCardCheckStatus + ", realNameWhiteListStatus=" + this.realNameWhiteListStatus + ", phoneCheckStatus=" + this.phoneCheckStatus + ", livenessImgCheckState=" + this.livenessImgCheckState + ')';
  }

  /**
   * Reads in the same order that writeToParcel writes. If two reads were swapped, each value would
   * land in the other's field; swapping the first two, for example, would put deviceChangeStatus
   * into userId.
   */
  public AuthenticationUser(@NotNull Parcel parcel) {
    this();
    this.userId = parcel.readInt();
    this.deviceChangeStatus = parcel.readInt();
    this.idCardCheckStatus = parcel.readInt();
    this.realNameWhiteListStatus = parcel.readInt();
    this.phoneCheckStatus = parcel.readInt();
    this.livenessImgCheckState = parcel.readInt();
  }

}
