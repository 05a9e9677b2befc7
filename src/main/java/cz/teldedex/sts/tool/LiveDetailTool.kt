/*
 * Runs a repeating background loop that refreshes a live detail adapter's data and then redraws
 * its list on the main thread, until it is cancelled.
 */
package cz.teldedex.sts.tool

import cz.teldedex.lib.ui.UIExpListView
import cz.teldedex.sts.adapter.DetailLiveOpptyAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveDetailTool : CoroutineScope {

    /**
     * A new Job is built on every access, so launches share no parent and only the stored job
     * handle can stop the loop.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    private var job: Job? = null

    /**
     * Triggers the automatic refresh of the adapter data
     *
     * @param refreshInterval defines the interval between two refresh invocations
     */
    fun triggerAutoRefresh(listView: UIExpListView, adapter: DetailLiveOpptyAdapter, refreshInterval: Long) {
        // Cancelling first keeps at most one refresh loop per instance.
        job?.cancel()

        job = launch {
            while (isActive) {
                // The first refresh comes one interval after the call, not at once, and the view
                // update is posted to Main without waiting for it.
                delay(refreshInterval)
                adapter.refreshData()
                launch(Dispatchers.Main) {
                    adapter.refreshView(listView)
                }
            }
        }
    }

    /**
     * Cancels the running coroutine
     * */
    fun cancelAutoRefresh() {
        job?.cancel()
        job = null
    }

    fun finalize() {
        if (job != null) {
            Timber.w("Live Detail refresh job not cleared, clearing automatically")
            cancelAutoRefresh()
        }
    }
}
