/*
 * Combines the single and flow use-case scopes and adds a launcher that runs a block in
 * viewModelScope. Cancellation is logged only when its root cause is not itself a cancellation.
 * Other throwables are logged, then passed to defaultErrorHandler.
 */
package com.selrevan.core.domain.scope

import com.selrevan.core.domain.extensions.getRootCause
import com.selrevan.core.domain.throwable.UseCaseErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
interface UseCaseExecutionScope :
    SingleUseCaseExecutionScope,
    FlowUseCaseExecutionScope {

    /**
     * Rethrowing here sends the error on out of the launched coroutine; override this to handle it
     * instead.
     */
    fun defaultErrorHandler(exception: Throwable) {
        throw exception
    }

    @Suppress("TooGenericExceptionCaught", "UseCheckOrError")
    fun launchWithHandler(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                //we should log if cancellation is caused by some exception
                val rootCause = e.getRootCause()
                // Ordinary cancellation stays silent and is not rethrown.
                if (rootCause != null && rootCause !is CancellationException) {
                    UseCaseErrorHandler.globalOnErrorLogger(e)
                }
            } catch (e: Throwable) {
                UseCaseErrorHandler.globalOnErrorLogger(e)
                defaultErrorHandler(e)
            }
        }
    }
}
