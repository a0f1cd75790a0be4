package com.bumptech.glide;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** AndroidX KTX helpers under the R8-merged name the decompiled callers use (not Glide's). */
public final class e_2 {
    public static Flow a(LiveData liveData) { return FlowLiveDataConversions.asFlow(liveData); }
    public static LiveData b(Flow flow) { return FlowLiveDataConversions.asLiveData(flow); }
    public static Bundle c(Pair... pairs) { return BundleKt.bundleOf(pairs); }
    public static CoroutineScope x(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
}
