/*
 * Draws a recommendation panel with rounded top corners on a dark background, with an animation
 * video layered behind a vertical column. The column stacks a header, a body that fades between
 * the recommendation list and an error view based on the view state, and a footer pushed to the
 * bottom. User events are passed straight to the supplied Actions object through method
 * references.
 */
package com.selrevan.sportsbook.betting.ui.recommendation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.neutral1000
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationScreen
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationViewState

internal object BetslipRecommendation {

    @Composable
    fun Content(
        uiState: AnticorruptionBetslipRecommendationViewState,
        actions: AnticorruptionBetslipRecommendationScreen.Actions,
        modifier: Modifier = Modifier,
    ) {
        // System bar insets are read here so the column can pad past the status and navigation
        // bars, plus 8.dp on each side.
        val insets = WindowInsets.systemBars.asPaddingValues()
        Box(
            modifier = modifier.background(
                color = neutral1000,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            ),
        ) {
            // Drawn first inside the Box, so the Column that follows is painted on top of it.
            AnimationVideo()
            Column(
                modifier = Modifier
                    .padding(top = insets.calculateTopPadding() + 8.dp, bottom = insets.calculateBottomPadding() + 8.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Header(
                    onClose = actions::onClose,
                )
                // Keyed on showLoadError, so each flip between false and true fades from the list
                // to the error view or back.
                Crossfade(
                    targetState = uiState.showLoadError,
                    label = "",
                ) { showLoadError ->
                    if (!showLoadError) {
                        // take(5) shows at most the first five recommendations; for example, a
                        // list of eight shows five, and an empty list shows none.
                        Content(
                            items = uiState.recommendationsData.take(5),
                            recommendationsFull = uiState.recommendationsFull,
                            showRefreshNotification = uiState.showRefreshNotification,
                            onItemClick = actions::onItemClick,
                            onItemAdd = actions::onItemAdd,
                            onRefresh = actions::onRefresh,
                        )
                    } else {
                        // The error view offers only a retry, wired to the same onRefresh action
                        // as the list.
                        ContentError(
                            onRefresh = actions::onRefresh,
                        )
                    }
                }
                // Because the Column fills the full size, this weighted Spacer takes the leftover
                // height and keeps the Footer at the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Footer()
            }
        }
    }

}
