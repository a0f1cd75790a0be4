/*
 * Links a worker, identified by a UUID string and a long id, to a book given as a string. The
 * three final fields are set by the constructor and exposed by getters. equals, hashCode and
 * toString all use the same three fields.
 */
package com.alrevik.ekitapyurdu.data.model;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class Worker {
    private final String bookId2;
    private final long workerId;
    private final String workerUUID;

    /**
     * The constructor arguments come in the order workerUUID, workerId, bookId2. The assignments
     * set workerUUID and bookId2 first, each after its i_2.p call.
     */
    public Worker(String workerUUID, long workerId, String bookId2) {
        i_2.p("workerUUID", workerUUID);
        i_2.p("bookId2", bookId2);
        this.workerUUID = workerUUID;
        this.bookId2 = bookId2;
        this.workerId = workerId;
    }

    public final String getBookId2() {
        return this.bookId2;
    }

    public final long getWorkerId() {
        return this.workerId;
    }

    public final String getWorkerUUID() {
        return this.workerUUID;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Worker(workerUUID=");
        sb.append(this.workerUUID);
        sb.append(", bookId2=");
        sb.append(this.bookId2);
        sb.append(", workerId=");
        sb.append(this.workerId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        long id = this.workerId;
        // workerUUID.hashCode() times 31 seeds a_2.d with bookId2. The long workerId is then
        // folded by XOR-ing its halves and added without a further multiply, so an id of 3 adds
        // exactly 3.
        return a_2.d(this.bookId2, this.workerUUID.hashCode() * 31, 31) + ((int) (id ^ (id >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Worker)) {
            return false;
        }
        Worker worker = (Worker) obj;
        // All three fields must match, checked as UUID, then bookId2, then workerId. Any earlier
        // mismatch returns false before the later fields are read.
        if (i_2.e(this.workerUUID, worker.workerUUID)) {
            if (i_2.e(this.bookId2, worker.bookId2)) {
                if (this.workerId == worker.workerId) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
