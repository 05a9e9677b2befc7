/*
 * Saves a phrase to search history after waiting two seconds; empty text is never saved.
 */
package com.selrevan.sportsbook.choice.ui.search

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class SearchPhraseSaver(
    private val viewModel: SearchViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during this delay, the insert never runs.
        delay(2.seconds)
        if (text.isNotEmpty()) {
            viewModel.insertSearchHistoryItemUseCase(text)
        }
    }
}
