@file:JvmName("MarketSelectorScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.marketselector

/**
 * Preview built from a default view state.
 */
internal fun MarketSelectorScreenPreviewDefault() = MarketSelectorScreenPreview(
   MarketSelectorViewState()
)
