/*
 * Holds a user record: mail, names, numeric ids, two token strings, a SettingResponse and a list
 * of PaymentResponse entries. The fields are private and non-final, and nine of the eleven have
 * getters. equals, hashCode and toString walk all eleven in one order. hashCode treats id, id2,
 * the tokens, setting and payments as possibly null, but hashes mail, firstName and lastName
 * directly.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import java.util.List;

import yc.i_2;

public final class LoginResponse {

    private String accessToken;

    private String firstName;

    /**
     * Boxed, so it can be null; hashCode turns a null id into 0.
     */
    private Integer id;

    private String id2;
    private int kyCustomerId;

    private String lastName;

    private String mail;

    private List<PaymentResponse> payments;

    private String refreshToken;

    private SettingResponse setting;
    private int roleId;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getId2() {
        return this.id2;
    }

    public final int getKyCustomerId() {
        return this.kyCustomerId;
    }

    public final String getMail() {
        return this.mail;
    }

    public final List<PaymentResponse> getPayments() {
        return this.payments;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    @Override
    public final int hashCode() {
        // Builds the 31-multiplier hash step by step over mail, id, id2, kyCustomerId, firstName,
        // lastName, accessToken, refreshToken, setting, payments and roleId. Each nullable field
        // adds 0 when null. Since Integer's hash is its own value, a null id and an id of 0 give
        // the same term, which is only a hash collision.
        int mailHash = this.mail.hashCode() * 31;
        Integer id = this.id;
        int idHash = (mailHash + (id == null ? 0 : id.hashCode())) * 31;
        String id2 = this.id2;
        // Folds in id2 (0 when null), then kyCustomerId, firstName and lastName, multiplying by 31
        // after each.
        int nameHash = (this.lastName.hashCode() + ((this.firstName.hashCode() + ((((idHash + (id2 == null ? 0 : id2.hashCode())) * 31) + this.kyCustomerId) * 31)) * 31)) * 31;
        String accessToken = this.accessToken;
        int accessTokenHash = (nameHash + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String refreshToken = this.refreshToken;
        int refreshTokenHash = (accessTokenHash + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        SettingResponse settingResponse = this.setting;
        List<PaymentResponse> payments = this.payments;
        // payments is folded in after setting. roleId is added after the final multiply, so it is
        // the last term, matching the order equals uses.
        return (((payments != null ? payments.hashCode() : 0) + ((refreshTokenHash + (settingResponse != null ? settingResponse.hashCode() : 0)) * 31)) * 31) + this.roleId;
    }

    public final SettingResponse getSetting() {
        return this.setting;
    }

    @Override
    public final String toString() {
        // Gathers the fields into locals and writes them in hash order as LoginResponse(mail=...,
        // id=..., ...). A null id, setting or payments prints as null through
        // StringBuilder.append.
        String mail = this.mail;
        Integer id = this.id;
        String id2 = this.id2;
        int kyCustomerId = this.kyCustomerId;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String accessToken = this.accessToken;
        String refreshToken = this.refreshToken;
        SettingResponse settingResponse = this.setting;
        List<PaymentResponse> payments = this.payments;
        int roleId = this.roleId;
        StringBuilder sb = new StringBuilder("LoginResponse(mail=");
        sb.append(mail);
        sb.append(", id=");
        sb.append(id);
        sb.append(", id2=");
        sb.append(id2);
        sb.append(", kyCustomerId=");
        sb.append(kyCustomerId);
        sb.append(", firstName=");
        b_2.u(sb, firstName, ", lastName=", lastName, ", accessToken=");
        b_2.u(sb, accessToken, ", refreshToken=", refreshToken, ", setting=");
        sb.append(settingResponse);
        sb.append(", payments=");
        sb.append(payments);
        sb.append(", roleId=");
        return a_2.i(sb, roleId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        // Compares the eleven fields in hash order: the ints kyCustomerId and roleId with ==, and
        // the rest through i_2.e.
        return i_2.e(this.mail, loginResponse.mail) && i_2.e(this.id, loginResponse.id) && i_2.e(this.id2, loginResponse.id2) && this.kyCustomerId == loginResponse.kyCustomerId && i_2.e(this.firstName, loginResponse.firstName) && i_2.e(this.lastName, loginResponse.lastName) && i_2.e(this.accessToken, loginResponse.accessToken) && i_2.e(this.refreshToken, loginResponse.refreshToken) && i_2.e(this.setting, loginResponse.setting) && i_2.e(this.payments, loginResponse.payments) && this.roleId == loginResponse.roleId;
    }
}
