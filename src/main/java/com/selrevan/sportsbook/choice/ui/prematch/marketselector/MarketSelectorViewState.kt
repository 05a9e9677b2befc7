/*
 * Holds the market selector screen state: one UiState that starts as loading until the first
 * market filter load reports.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.prematch.SelectorDefinition

data class MarketSelectorViewState(
    val selectorDefinition: UiState<SelectorDefinition> = StateLoading
) : ViewState
