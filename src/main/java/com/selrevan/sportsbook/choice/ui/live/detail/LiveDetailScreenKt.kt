@file:JvmName("LiveDetailScreenKt")

package com.selrevan.sportsbook.choice.ui.live.detail

/**
 * Preview entry point built from an all-default LiveDetailViewState.
 */
fun LiveDetailScreenPreviewDefault() =
    LiveDetailScreenPreview(
        uiState = LiveDetailViewState(),
    )
