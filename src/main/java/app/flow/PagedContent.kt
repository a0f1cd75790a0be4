package app.flow

import androidx.paging.PagingData

/** androidx.paging's PagingData under the name the decompiled paging steps use. */
typealias PagedContent = PagingData<*>
