/*
 * Passes a featured-events error to the view model's shared exception handler, using an empty
 * coroutine context as the context argument.
 */
package com.selrevan.sportsbook.choice.ui.search

import kotlin.coroutines.EmptyCoroutineContext

internal class FeaturedEventsErrorHandler(
    private val viewModel: SearchViewModel,
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        viewModel.exceptionHandler.handleException(EmptyCoroutineContext, exception)
    }

}
