package com.selrevan.base

import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile

abstract class BaseRepo : CoroutineScope {

    /**
     * A failing child coroutine does not cancel its siblings.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Races the flow against a timer; e.g. timeoutMs 5000 and a matching value at 2000 ms ends
     * collection at 2000 ms.
     */
    fun <T> Flow<Response<T>>.timeOutAfter(
        timeoutMs: Long, // wait for this amount of milli-second before timeout
        message: String? = null, // custom message for the timeout error
        terminationCondition: (Response<T>) -> Boolean // should return true if the condition of completion is satisfied or otherwise false
    ): Flow<Response<T>> =
        // the base flow races a delayed error flow; collection stops once the termination condition holds
        flowOf(this, flow<Response<T>> {
            delay(timeoutMs)
            // Reached only if no earlier value met the condition.
            emit(Response.error(RuntimeException(message ?: "Flow timed out")))
        })
            .flattenMerge()
            .transformWhile {
                emit(it)
                // Emitted before returning false, so the matching value still reaches the caller.
                !terminationCondition(it)
            }

    protected fun <T> Flow<Response<T>>.noNullsOrDisconnects(
        location: String
    ): Flow<Response<T>> =
        map {
            when {
                it.isSuccess() && it.value == null ->
                    Response.error(RuntimeException("Response was succes but value is null"))
                // Any other state becomes an error naming location.
                !it.isSuccess() && !it.isProgress() && !it.isError() ->
                    Response.error(RuntimeException("Unhandled response state in $location"))
                else -> it
            }
        }
}
