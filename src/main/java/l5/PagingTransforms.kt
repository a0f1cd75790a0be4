/*
 * Exposes PagingData.map as a static call. mapper is cast unchecked to a suspend function, and the
 * mapping runs as each page loads, not all at once.
 */
package l5

import androidx.paging.PagingData
import androidx.paging.map

/**
 * androidx.paging's PagingData.map (PagingDataTransforms) under the name the decompiled callers
 * use: each item of [data] goes through [mapper], a compiled suspend lambda (item, continuation).
 */
object PagingTransforms {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun transform(data: PagingData<*>, mapper: Any): PagingData<Any> =
        (data as PagingData<Any>).map(mapper as suspend (Any) -> Any)
}
