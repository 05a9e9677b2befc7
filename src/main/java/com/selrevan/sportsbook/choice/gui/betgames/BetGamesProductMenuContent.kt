/*
 * Renders the bet games page body under the product menu from one view state snapshot. It shows a
 * loading skeleton, a not-available panel, or the live content. Live content is a video player,
 * then a tab row, then one tab body that fades in for the selected tab. The betting tab gets the
 * full player and other tabs get a compact sticky player. Interaction goes to the Actions
 * callbacks, either directly or through the BetGamesPageImpl adapters, so the class keeps no state
 * of its own.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.components.layout.OnSoundIconClick
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState.BetGamesSound.BetGamesSoundSource.STICKY_VIDEO
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState.BetGamesTab.BETTING

/**
 * The content of the selected game below the product menu; invoke gets the page's column as an
 * explicit first parameter.
 */
class BetGamesProductMenuContent(
    private val viewState: BetGamesViewState,
    private val selectedProductAvailability: BetGamesViewState.BetGamesNotAvailableProduct?,
    private val actions: BetGamesScreen.Actions,
) {
    /**
     * The column is entered with with(column) so that children can use ColumnScope-only modifiers
     * such as weight, which the results and chat bodies rely on.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    operator fun invoke(
        column: ColumnScope,
        onMainVideoVisibilityChanged: (Boolean) -> Unit,
        setGlobalPosition: (itemId: Long, y: Float, onComplete: () -> Unit) -> Unit,
    ): Unit = with(column) {
        // Loading is checked before availability, so an unavailable product still shows the
        // skeleton until loading ends. Live content is built only when both checks fail.
        if (viewState.isContentLoading()) {
            BetGamesSkeletonLoading(showProductMenu = false)
        } else if (selectedProductAvailability != null) {
            // Polish poker product
            if (viewState.productMenu.selectedItemId == 1000004L) {
                // This runs only for that single menu id. For any other selected id with non-null
                // availability, the branch draws nothing and the area stays empty.
                BetGamesPolishPokerNotAvailable(selectedProductAvailability)
                BetGamesDiscover(url = viewState.discoverGamesUrl, action = BetGamesPageImplRedirect(actions))
            }
        } else {
            // The selected tab picks the player: betting gets the status bar and full player, and
            // every other tab gets the sticky player.
            if (viewState.tabsData.selected.isBetting()) {
                BetGamesStatusBar(status = viewState.status, modifier = Modifier.fillMaxWidth())
                BetGamesVideoPlayer(
                    stream = viewState.stream,
                    source = viewState.soundSource,
                    onVisible = onMainVideoVisibilityChanged,
                    soundAction = OnSoundIconClick(BetGamesPageImplSoundToggled(actions)),
                    fullScreenAction = BetGamesPageImplVideoQualityChanged(actions),
                    closeAction = BetGamesPageImplVideoCloseRefresh(actions),
                )
            } else {
                // On non-betting tabs an errored stream hides the sticky player completely. The
                // betting tab still passes the same stream to the full player.
                if (!viewState.stream.isError()) {
                    // Sound needs both flags: with soundOn true but a source other than
                    // STICKY_VIDEO, the sticky player is muted.
                    val isSoundOn = viewState.stream.soundOn && viewState.soundSource == STICKY_VIDEO

                    // The name comes from the menu item whose id equals the selected id,
                    // translated, or "" when no item matches.
                    BetGamesStickyVideoPlayer(
                        name = viewState.productMenu.items.find { it.id == viewState.productMenu.selectedItemId }?.name?.translate() ?: "",
                        status = viewState.status,
                        url = viewState.stream.video.url,
                        isSoundOn = isSoundOn,
                        onVoucherClick = { actions.onTabSelect(BETTING) },
                    )
                }
            }

            // The tab row is always drawn below the player, and taps go straight to
            // actions.onTabSelect.
            BetGamesTabRow(
                data = viewState.tabsData.items,
                selected = viewState.tabsData.selected,
                selectTab = actions::onTabSelect,
            )

            // The three bodies below each key off the selected tab, so at most one is visible and
            // the switch cross-fades.
            AnimatedVisibility(
                visible = viewState.tabsData.selected.isBetting(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                BetGamesBetting(
                    oddsFilter = viewState.oddsFilter,
                    gameRulesUrl = viewState.howToPlayUrl,
                    isLoading = viewState.isOddsLoading(),
                    betting = viewState.betting,
                    filterSelect = actions::onFilterSelect,
                    soundChange = actions::onSoundSourceChanged,
                    redirect = actions::onRedirect,
                    bettingOddSelect = actions::onOddSelect,
                    setGlobalPosition = setGlobalPosition,
                )
            }

            // Results and chat take weight(1f) to fill the column's remaining height, while
            // betting keeps its own size.
            AnimatedVisibility(
                visible = viewState.tabsData.selected.isResults(),
                modifier = Modifier.weight(1f),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                BetGamesResults(viewState.resultsUrl)
            }

            // The chat body is built as a content object from the view state rather than as a
            // trailing lambda.
            AnimatedVisibility(
                visible = viewState.tabsData.selected.isChat(),
                modifier = Modifier.weight(1f),
                enter = fadeIn(),
                exit = fadeOut(),
                content = BetGamesChatContent(viewState),
            )
        }
    }
}
