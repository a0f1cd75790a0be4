package com.google.android.gms.internal.measurement;

import android.os.CancellationSignal;

import androidx.navigation.NavDestination;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** R8-merged static helpers; each forwards to the library member named in its comment. */
public final class m3_2 {
    /** kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow); mask 7: all defaults. */
    public static <E> Channel<E> a(int capacity, BufferOverflow onBufferOverflow, int mask) { return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity, (mask & 2) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow, null); }

    /** CoroutinesRoom.execute(db, inTransaction = false, cancellationSignal, callable). */
    public static <R> Object i(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) { return CoroutinesRoom.execute(db, false, signal, callable, continuation); }

    /** CoroutinesRoom.execute(db, inTransaction = true, callable). */
    public static <R> Object j(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) { return CoroutinesRoom.execute(db, true, callable, continuation); }

    /** NavigationUI's match: the destination or one of its parents has this id. */
    public static boolean p(NavDestination destination, int destId) { for (NavDestination d = destination; d != null; d = d.getParent()) { if (d.getId() == destId) return true; } return false; }
}
