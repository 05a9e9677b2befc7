/*
 * Reads the top-list market ids from App.bsLib.prem. One overload delivers every result to a
 * MatchsComingFragment, with an error passed as an empty list. The other returns the flow for the
 * caller to collect.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isSuccess
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.MatchsComingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

object PremTool : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    @JvmStatic
    fun getTopListItems(pFragment: MatchsComingFragment) {
        // Collected on Dispatchers.Default in this object's scope, so finishLoadTopItems runs off
        // the main thread, once per emitted response.
        launch {
            App.bsLib.prem.topListMarkets.flow.collect {
                when {
                    it.isSuccess() -> pFragment.finishLoadTopItems(it.value)
                    it.isError() -> pFragment.finishLoadTopItems(ArrayList())
                }
            }
        }
    }

    suspend fun getTopListItems(): Flow<Response<List<Long>>> {
        return App.bsLib.prem.topListMarkets.flow
    }
}
