/*
 * Home-screen block holding an order, a name, a list of HomeBlockData, and id, type and reference
 * ids. equals, hashCode and toString cover all six fields in the order id, order, typeId,
 * referenceId, name, data.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import java.util.ArrayList;
import java.util.List;

import yc.i_2;

public final class HomeBlock {
    private final List<HomeBlockData> data;
    private final int id;
    private final String name;
    private final int order;
    private final int referenceId;
    private final int typeId;

    /**
     * Only order, name and data come from the caller. id, typeId and referenceId are fixed at 0,
     * so blocks built here differ only in those three values. The list is stored as given.
     */
    public HomeBlock(int order, String name, ArrayList data) {
        i_2.p("name", name);
        this.id = 0;
        this.order = order;
        this.typeId = 0;
        this.referenceId = 0;
        this.name = name;
        this.data = data;
    }

    public final List getData() {
        return this.data;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrder() {
        return this.order;
    }

    public final int getReferenceId() {
        return this.referenceId;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    @Override
    public final int hashCode() {
        // The four ints are mixed with multiplier 31, then passed with the name to a_2.d. The data
        // list hash is added last without a multiply.
        return this.data.hashCode() + a_2.d(this.name, ((((((this.id * 31) + this.order) * 31) + this.typeId) * 31) + this.referenceId) * 31, 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        int order = this.order;
        int typeId = this.typeId;
        int referenceId = this.referenceId;
        String name = this.name;
        List<HomeBlockData> data = this.data;
        // b_2.m starts the text with id and order, and the remaining fields are appended in the
        // same order as equals.
        return b_2.m("HomeBlock(id=", id, ", order=", order, ", typeId=").append(typeId).append(", referenceId=")
                .append(referenceId).append(", name=").append(name).append(", data=").append(data).append(")")
                .toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBlock)) {
            return false;
        }
        HomeBlock homeBlock = (HomeBlock) obj;
        // Cheap int checks run before the string and list comparisons, so mismatched ids return
        // early.
        if (this.id != homeBlock.id) {
            return false;
        }
        if (this.order != homeBlock.order) {
            return false;
        }
        if (this.typeId != homeBlock.typeId) {
            return false;
        }
        if (this.referenceId != homeBlock.referenceId) {
            return false;
        }
        if (!i_2.e(this.name, homeBlock.name)) {
            return false;
        }
        if (!i_2.e(this.data, homeBlock.data)) {
            return false;
        }
        return true;
    }
}
