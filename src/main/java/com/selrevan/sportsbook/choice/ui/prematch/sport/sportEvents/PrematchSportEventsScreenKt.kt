@file:JvmName("PrematchSportEventsScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

/**
 * Preview in which every UiState field starts as StateLoading.
 */
internal fun PrematchSportEventsScreenPreviewDefault(): PrematchSportEventsScreenPreview =
    PrematchSportEventsScreenPreview(PrematchSportEventsViewState())
