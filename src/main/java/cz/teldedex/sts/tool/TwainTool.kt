/*
 * Fetches a token from the twain repository on the IO dispatcher and reports either the token or
 * an error text through the matching callback.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.App

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TwainTool : CoroutineScope {
    /**
     * Each access builds a fresh Job, so every launch runs without a shared parent that could
     * cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    fun getToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        launch {
            val result = App.bsLib.twainRepo.getToken()
            // Both callbacks run on the IO thread, not the main thread; a missing error text is
            // passed on as an empty string.
            if (result.token != null)
                onSuccess(result.token!!)
            else onError(result.error ?: "")
        }
    }
}
