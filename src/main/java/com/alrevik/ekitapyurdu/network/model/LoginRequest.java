/*
 * Holds a user name and password fixed at construction, plus seven device, notification and
 * app-version fields. Those seven start empty and are filled in later through setters. Because
 * they stay mutable, the results of hashCode and equals change whenever a setter runs, so an
 * instance should not be changed while it sits in a hash-based collection.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import yc.i_2;

public final class LoginRequest {

    private String appVersion;

    private String deviceBrand;

    private String deviceId;

    private String deviceModel;

    private String deviceOs;

    private String deviceVersion;

    private String notificationUserId;

    private final String password;

    private final String userName;


    /**
     * Sets the seven other fields to "" so none of them starts out null. userName and password are
     * stored exactly as given.
     */
    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
        this.deviceId = "";
        this.deviceBrand = "";
        this.deviceModel = "";
        this.deviceVersion = "";
        this.deviceOs = "";
        this.notificationUserId = "";
        this.appVersion = "";
    }

    /**
     * This setter and setDeviceVersion pass the value through i_2.p under the name "<set-?>"
     * before storing it. The other setters assign directly.
     */
    public final void setAppVersion(String appVersion) {
        i_2.p("<set-?>", appVersion);
        this.appVersion = appVersion;
    }

    public final void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Takes no argument and always sets the OS field to the fixed string "Android".
     */
    public final void setDeviceOs() {
        this.deviceOs = "Android";
    }

    public final void setDeviceVersion(String deviceVersion) {
        i_2.p("<set-?>", deviceVersion);
        this.deviceVersion = deviceVersion;
    }

    public final void setNotificationUserId(String notificationUserId) {
        this.notificationUserId = notificationUserId;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash that starts from userName and folds in password, deviceId,
        // deviceBrand, deviceModel, deviceVersion, deviceOs, notificationUserId and appVersion in
        // that order. equals checks the fields in the same order.
        return this.appVersion.hashCode() + ((this.notificationUserId.hashCode() + ((this.deviceOs.hashCode() + ((this.deviceVersion.hashCode() + ((this.deviceModel.hashCode() + ((this.deviceBrand.hashCode() + ((this.deviceId.hashCode() + ((this.password.hashCode() + (this.userName.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Copies each field to a local, then builds text of the form LoginRequest(userName=...,
        // ...) in the same field order as the hash.
        String userName = this.userName;
        String password = this.password;
        String deviceId = this.deviceId;
        String deviceBrand = this.deviceBrand;
        String deviceModel = this.deviceModel;
        String deviceVersion = this.deviceVersion;
        String deviceOs = this.deviceOs;
        String notificationUserId = this.notificationUserId;
        String appVersion = this.appVersion;
        StringBuilder builder = new StringBuilder("LoginRequest(userName=");
        builder.append(userName);
        builder.append(", password=");
        builder.append(password);
        builder.append(", deviceId=");
        b_2.u(builder, deviceId, ", deviceBrand=", deviceBrand, ", deviceModel=");
        b_2.u(builder, deviceModel, ", deviceVersion=", deviceVersion, ", deviceOs=");
        b_2.u(builder, deviceOs, ", notificationUserId=", notificationUserId, ", appVersion=");
        return b_2.k(builder, appVersion, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) obj;
        // Checks all nine fields through i_2.e and stops at the first mismatch.
        return i_2.e(this.userName, loginRequest.userName) && i_2.e(this.password, loginRequest.password) && i_2.e(this.deviceId, loginRequest.deviceId) && i_2.e(this.deviceBrand, loginRequest.deviceBrand) && i_2.e(this.deviceModel, loginRequest.deviceModel) && i_2.e(this.deviceVersion, loginRequest.deviceVersion) && i_2.e(this.deviceOs, loginRequest.deviceOs) && i_2.e(this.notificationUserId, loginRequest.notificationUserId) && i_2.e(this.appVersion, loginRequest.appVersion);
    }
}
