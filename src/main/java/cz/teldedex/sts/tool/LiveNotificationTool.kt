/*
 * Keeps a live event's notification switch in line with the server. changeNotifyState sends the
 * requested state. On success it saves the state in local settings and updates the fragment's
 * switch. On error it fetches the server's current state and shows that instead. Switch updates
 * are posted through App.runOnUiThread.
 */
package cz.teldedex.sts.tool

import androidx.lifecycle.lifecycleScope
import com.selrevan.api.isError
import com.selrevan.api.isSuccess
import cz.teldedex.lib.base.Properties
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.DetailLiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

object LiveNotificationTool : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    /**
     * Initialised once, on first access to the object, so later changes to appInfo do not alter
     * it.
     */
    @JvmStatic
    val isRemoteConfigActive: Boolean = App.data.appInfo.allowedNewNotify

    @JvmStatic
    fun isNotificationActive(eventId: Long): Boolean {
        return App.bsLib.setting.isLiveNotificationEnabled(eventId)
    }

    /**
     * Handles every response the flow emits. A success with a null value leaves the switch as it
     * is, and an error is only logged.
     */
    private suspend fun refreshNotifyState(fragment: DetailLiveFragment, eventId: Long) {
        App.bsLib.client.getNotifyState(Properties.self.deviceHardwareId, eventId).flow.collect {
            when {
                it.isSuccess() -> {
                    it.value?.let { notifyState ->
                        App.runOnUiThread { fragment.updateNotifySwitch(notifyState) }
                    }
                }
                it.isError() -> {
                    Timber.e("refreshNotifyState failed: ${it.errorMessage}")
                }
            }
        }
    }

    @JvmStatic
    fun changeNotifyState(fragment: DetailLiveFragment, eventId: Long, active: Boolean) {
        // Runs in the fragment's lifecycle scope, so the request is cancelled when that lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch {
            val response = App.bsLib.client.setNotifyState(Properties.self.deviceHardwareId, eventId, active)
            when {
                response.isSuccess() -> {
                    // The local flag is written only after the server accepts the change, so
                    // isNotificationActive returns the confirmed state.
                    App.bsLib.setting.setLiveNotificationEnabled(eventId, active)
                    App.runOnUiThread { fragment.updateNotifySwitch(active) }
                }
                response.isError() -> {
                    Timber.e("Failed to change notification state: ${response.errorMessage}")
                    // After a failed change, reset the switch to whatever state the server
                    // reports.
                    refreshNotifyState(fragment, eventId)
                }
            }
        }
    }
}
