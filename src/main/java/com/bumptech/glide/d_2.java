package com.bumptech.glide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Kotlin stdlib, coroutines-flow and lifecycle helpers under the R8-merged name the decompiled callers use (not Glide's). */
public final class d_2 {
    public static void d0(Object result) { ResultKt.throwOnFailure(result); }
    public static Flow e0(Flow flow, Function3 transform) { return FlowKt.transformLatest(flow, transform); }
    public static Flow T(ReceiveChannel channel) { return FlowKt.receiveAsFlow(channel); }
    public static MediatorLiveData z(LiveData source) { return (MediatorLiveData) Transformations.distinctUntilChanged(source); }
    public static Flow r(Flow a, Flow b, Flow c, Flow d, Function5 transform) { return FlowKt.combine(a, b, c, d, transform); }
}
