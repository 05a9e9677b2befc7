/*
 * Builds a regions preview screen from a view state made with default arguments.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

fun PrematchSportRegionsScreenPreviewDefault() =
    PrematchSportRegionsScreenPreview(
        PrematchSportRegionsViewState(
        )
    )
