/*
 * Launches fire-and-forget coroutines on the IO dispatcher to fetch client info and to watch
 * keep-alive values, logging what arrives. Because coroutineContext builds a new Job on every
 * read, these launches share no parent and cannot be cancelled together.
 */
package cz.teldedex.sts.tool

import com.selrevan.dto.ClientInfo

import cz.teldedex.sts.App

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

object ClientTool : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = Job() + Dispatchers.IO

    @JvmStatic
    fun getClientInfo(
        onUpdate: (ClientInfo) -> Unit = {}
    ) {
        launch {
            // onUpdate runs on an IO thread, and it is skipped when the value is null.
            App.bsLib.client.getClientInfo().value?.also {
                Timber.d("[LOGIN] getClientInfo = %s", it)
                onUpdate(it)
            }
        }
    }

    @JvmStatic
    fun getKeepAlive() {
        launch {
            App.bsLib.loginRepo.keepAlive.flow.collect {
                Timber.d("getKeepAlive = %s", it)
            }
        }
    }
}
