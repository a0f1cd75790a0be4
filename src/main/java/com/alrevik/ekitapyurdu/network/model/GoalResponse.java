/*
 * Wrapper around a single GoalItem. Its equality and hash come from that item.
 */
package com.alrevik.ekitapyurdu.network.model;

import yc.i_2;

public final class GoalResponse {
    private GoalItem item;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalResponse)) {
            return false;
        }
        if (!i_2.e(this.item, ((GoalResponse) obj).item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the item's hash directly, so two responses with equal items hash alike.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalResponse(item=" + this.item + ")";
    }
}
