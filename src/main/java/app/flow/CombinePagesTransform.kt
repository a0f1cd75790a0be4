package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform step that emits, for each [PageItem], an [Emission] pairing the
 * page's quality-check flow with a [SyncStoreService] built for that page.
 */
class CombinePagesTransform(
    /** Passed to each [SyncStoreService] together with its sync-store mode. */
    val owner: PageSource,
) {
    /**
     * One emission per item; the emission pairs this page's quality check with its sync store.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, item: PageItem) {
        val chapterPage = item.chapterPage
        val qualityCheck = chapterPage.qualityCheck
        // A new sync store is built for every item, even when items repeat a page.
        val syncStore = SyncStoreService(owner, chapterPage, owner.syncStoreMode)
        collector.emit(Emission(qualityCheck, syncStore))
    }
}
