/*
 * Coroutine exception handler that passes every uncaught exception to the Logger.e extension and
 * does nothing else with it.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key, the key under which coroutine contexts look this
 * element up.
 */
class BetGamesExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception)
    }
}
