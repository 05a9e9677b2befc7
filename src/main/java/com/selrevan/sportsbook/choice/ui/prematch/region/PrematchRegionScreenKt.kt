@file:JvmName("PrematchRegionScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.region

/**
 * Preview built from the view state's default constructor values.
 */
fun PrematchRegionScreenPreviewDefault() = PrematchRegionScreenPreview(
    uiState = PrematchRegionViewState()
)
