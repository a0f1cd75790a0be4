/*
 * Holds one payment record made of fifteen fields: int ids and flags, product and title strings,
 * date strings, a nullable coupon id, and type and order identifier strings. Four getters expose
 * the start date, end date, payment title and payment type. equals, hashCode and toString walk all
 * fifteen fields in one order. hashCode treats couponId, startDate and endDate as possibly null
 * and hashes the other reference fields directly.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import yc.i_2;

public final class PaymentResponse {

    private String appType;

    private Integer couponId;

    private String createDate;

    private String endDate;

    private int id;
    /**
     * Stored as an int, not a boolean, so equals and hashCode use its numeric value; isTrial works
     * the same way.
     */
    private int inActive;

    private String kyAppOrderId;

    private String originalTransactionId;

    private String paymentTitle;

    private String paymentType;

    private String productId;

    private String startDate;

    private String updateDate;

    private int userId;
    private int isTrial;

    /**
     * Callers should be ready for null: hashCode guards this field against null, as it does
     * startDate.
     */
    public final String getEndDate() {
        return this.endDate;
    }

    public final String getPaymentTitle() {
        return this.paymentTitle;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier chain with id, inActive and userId. For example, id=5,
        // inActive=0 and userId=7 give ((5*31+0)*31+7)*31 = 149172 before the productId hash and
        // isTrial are folded in.
        int hash = ((((this.id * 31) + this.inActive) * 31) + this.userId) * 31;
        int trialHash = (((this.productId.hashCode() + hash) * 31) + this.isTrial) * 31;
        // Adds paymentTitle, paymentType, createDate and updateDate, each hashed directly with no
        // null guard.
        int datesHash = (this.updateDate.hashCode() + ((this.createDate.hashCode() + ((this.paymentType.hashCode() + ((this.paymentTitle.hashCode() + trialHash) * 31)) * 31)) * 31)) * 31;
        Integer couponId = this.couponId;
        // couponId, startDate and endDate each add 0 when null. Because Integer's hash is its
        // value, a null coupon and a coupon id of 0 hash alike.
        int couponHash = (datesHash + (couponId == null ? 0 : couponId.hashCode())) * 31;
        String startDate = this.startDate;
        int startHash = (couponHash + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        int endHash = (startHash + (endDate != null ? endDate.hashCode() : 0)) * 31;
        // appType, kyAppOrderId and originalTransactionId close the chain, in the same order
        // equals and toString use.
        return this.originalTransactionId.hashCode() + ((this.kyAppOrderId.hashCode() + ((this.appType.hashCode() + endHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Copies the fields to locals and renders them in hash order as PaymentResponse(id=...,
        // inActive=..., ...). A null couponId prints as null.
        int id = this.id;
        int inActive = this.inActive;
        int userId = this.userId;
        String productId = this.productId;
        int isTrial = this.isTrial;
        String paymentTitle = this.paymentTitle;
        String paymentType = this.paymentType;
        String createDate = this.createDate;
        String updateDate = this.updateDate;
        Integer couponId = this.couponId;
        String startDate = this.startDate;
        String endDate = this.endDate;
        String appType = this.appType;
        String kyAppOrderId = this.kyAppOrderId;
        String originalTransactionId = this.originalTransactionId;
        StringBuilder builder = b_2.m("PaymentResponse(id=", id, ", inActive=", inActive, ", userId=");
        builder.append(userId);
        builder.append(", productId=");
        builder.append(productId);
        builder.append(", isTrial=");
        builder.append(isTrial);
        builder.append(", paymentTitle=");
        builder.append(paymentTitle);
        builder.append(", paymentType=");
        b_2.u(builder, paymentType, ", createDate=", createDate, ", updateDate=");
        builder.append(updateDate);
        builder.append(", couponId=");
        builder.append(couponId);
        builder.append(", startDate=");
        b_2.u(builder, startDate, ", endDate=", endDate, ", appType=");
        b_2.u(builder, appType, ", kyAppOrderId=", kyAppOrderId, ", originalTransactionId=");
        return b_2.k(builder, originalTransactionId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentResponse)) {
            return false;
        }
        PaymentResponse paymentResponse = (PaymentResponse) obj;
        // Compares the fifteen fields in hash order: the four ints with == and the rest through
        // i_2.e.
        return this.id == paymentResponse.id && this.inActive == paymentResponse.inActive && this.userId == paymentResponse.userId && i_2.e(this.productId, paymentResponse.productId) && this.isTrial == paymentResponse.isTrial && i_2.e(this.paymentTitle, paymentResponse.paymentTitle) && i_2.e(this.paymentType, paymentResponse.paymentType) && i_2.e(this.createDate, paymentResponse.createDate) && i_2.e(this.updateDate, paymentResponse.updateDate) && i_2.e(this.couponId, paymentResponse.couponId) && i_2.e(this.startDate, paymentResponse.startDate) && i_2.e(this.endDate, paymentResponse.endDate) && i_2.e(this.appType, paymentResponse.appType) && i_2.e(this.kyAppOrderId, paymentResponse.kyAppOrderId) && i_2.e(this.originalTransactionId, paymentResponse.originalTransactionId);
    }
}
