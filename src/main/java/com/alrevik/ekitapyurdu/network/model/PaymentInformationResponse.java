/*
 * Holds two flags, for discount user and used trial, with getters and value-style equals, hashCode
 * and toString.
 */
package com.alrevik.ekitapyurdu.network.model;

public final class PaymentInformationResponse {
    private boolean isDiscountUser;
    private boolean isUsedTrial;

    public final boolean isDiscountUser() {
        return this.isDiscountUser;
    }

    public final boolean isUsedTrial() {
        return this.isUsedTrial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInformationResponse)) {
            return false;
        }
        PaymentInformationResponse paymentInformationResponse = (PaymentInformationResponse) obj;
        return this.isDiscountUser == paymentInformationResponse.isDiscountUser && this.isUsedTrial == paymentInformationResponse.isUsedTrial;
    }

    @Override
    public final int hashCode() {
        boolean discountUser = this.isDiscountUser;
        int discountBit = discountUser ? 1 : 0;
        // The hash is discountBit*31 + trialBit, so the four flag combinations map to 0, 1, 31 and
        // 32 and never collide.
        int hash = discountBit * 31;
        boolean usedTrial = this.isUsedTrial;
        return hash + (usedTrial ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PaymentInformationResponse(isDiscountUser=" + this.isDiscountUser + ", isUsedTrial=" + this.isUsedTrial + ")";
    }
}
