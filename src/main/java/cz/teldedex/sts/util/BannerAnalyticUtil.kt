/*
 * Reports banners that become visible to tracking, skipping a banner whose id equals the previous
 * one. A worker coroutine started in init collects the flow. onBannerVisible feeds that flow, and
 * destroy, which finalize also runs, stops it.
 */
package cz.teldedex.sts.util

import cz.teldedex.lib.model.Banner
import cz.teldedex.sts.tool.tracking.OldTrackTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.CoroutineContext

class BannerAnalyticUtil : CoroutineScope {

    private val visibleBanner = MutableSharedFlow<Banner>()

    private val workerJob: Job

    init {
        workerJob = launch {
            visibleBanner.distinctUntilChanged { old, new ->
                old.id == new.id
            }.collect { banner ->
                OldTrackTool.sendBannerVisit(banner)
            }
        }
    }

    /**
     * Each read creates a new Job, so launched coroutines share no parent and destroy cancels only
     * the worker.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    fun onBannerVisible(banner: Banner) {
        launch {
            if (workerJob.isActive) {
                visibleBanner.emit(banner)
            }
        }
    }

    fun destroy() {
        if (workerJob.isActive) {
            workerJob.cancel()
        }
    }

    @Suppress("unused")
    protected fun finalize() {
        destroy()
    }
}
