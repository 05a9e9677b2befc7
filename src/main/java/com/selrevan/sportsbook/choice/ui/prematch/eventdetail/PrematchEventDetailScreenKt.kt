@file:JvmName("PrematchEventDetailScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

/**
 * Builds a preview from a default view state, with inert actions and no events.
 */
internal fun PrematchEventDetailScreenPreviewDefault(): PrematchEventDetailScreenPreview = PrematchEventDetailScreenPreview(
    uiState = PrematchEventDetailViewState()
)
