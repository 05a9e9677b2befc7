/*
 * Loads bet game offers into the view model's state. The state moves through loading, empty,
 * content or error, and each update copies the current state so its other fields survive.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.invoke

suspend fun BetGamesViewModel.loadOffers(
    isShowLoading: Boolean,
) = try {
    if (isShowLoading) {
        viewState.value = viewState.value.copy(
            uiState = StateLoading
        )
    }
    val result = getBetGamesOffersUseCase()
    if (result.isEmpty()) {
        viewState.value = viewState.value.copy(uiState = StateEmpty)
    } else {
        viewState.value = viewState.value.copy(uiState = StateContent(result))
        // Timers are parsed only for a non-empty result, after the content is published; if
        // parsing throws, the catch replaces that content with StateError.
        parseTimersData()
    }
} catch (e: Throwable) {
    viewState.value = viewState.value.copy(
        uiState = StateError(e)
    )
}
