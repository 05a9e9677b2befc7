@file:JvmName("PrematchLeagueScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.league

/**
 * Builds a preview from the default view state, with no arguments.
 */
fun PrematchLeagueScreenPreviewDefault(): PrematchLeagueScreenPreview {
    return PrematchLeagueScreenPreview(
        uiState = PrematchLeagueViewState(),
    )
}
