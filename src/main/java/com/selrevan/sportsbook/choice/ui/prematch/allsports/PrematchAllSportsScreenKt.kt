@file:JvmName("PrematchAllSportsScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.allsports

/**
 * Preview built from a default-constructed view state, with no-op actions.
 */
fun PrematchAllSportsScreenPreviewDefault(): PrematchAllSportsScreenPreview =
    PrematchAllSportsScreenPreview(uiState = PrematchAllSportsViewState())
