/*
 * Turns the current configuration's BetGames video overlay layout for one league into a list of
 * stream overlay elements, each positioned by percentage margins. build picks the layout matching
 * the league and pairs each configured position with the first odd sharing its group id.
 * getStreamOverlayElement then converts each position: clickable areas forward taps to the
 * caller's listener, labels show fixed text chosen by group id, and value positions show the odd's
 * price. Every element's state comes from getState, which reads the selected, won, loading and
 * hidden lists passed in the arguments.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.sportsbook.choice.domain.entity.OverlayButtonState
import com.selrevan.sportsbook.choice.domain.entity.StreamOverlayElement
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.core.domain.model.configuration.valueObject.VideoOverlayButton
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

class GetBetGamesOverlayButtonsByIdUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<
        GetBetGamesOverlayButtonsByIdUseCase.BetGamesOverlayButtonsByIdUseCaseArgs,
        List<StreamOverlayElement>,
        >() {
    /**
     * Holds one snapshot of odd lists; getState matches these by group id, so a group counts as
     * selected, won, loading or hidden when any odd in that list shares its group id.
     */
    data class BetGamesOverlayButtonsByIdUseCaseArgs(
        val leagueId: Long,
        val odds: List<Odd>,
        val selectedOdds: List<Odd>,
        val winOdds: List<Odd>,
        val loadingOdds: List<Odd>,
        val hiddenOdds: List<Odd>,
        val onClickListener: (Odd?) -> Unit,
    )

    override suspend fun build(
        args: BetGamesOverlayButtonsByIdUseCaseArgs,
    ): List<StreamOverlayElement> {
        val configuration = configurationProvider.getCurrent()
        /**
         * Only the first layout whose league id matches is used, and with no match the result is
         * an empty list; output elements keep the configured order of positions.
         */
        return configuration.data.betGamesConfig.videoOverlayButtons
            .find { it.leagueId == args.leagueId }
            ?.let { overlayButton ->
                overlayButton.positions.map { position ->
                    val odd = args.odds.find { it.groupId == position.groupId }
                    getStreamOverlayElement(
                        cardPosition = position,
                        args = args,
                        odd = odd,
                    )
                }
            }
            .orEmpty()
    }

    private fun getStreamOverlayElement(
        cardPosition: VideoOverlayButton,
        args: BetGamesOverlayButtonsByIdUseCaseArgs,
        odd: Odd? = null,
    ) = when (cardPosition) {
        is VideoOverlayButton.ClickableArea -> {
            val width = cardPosition.widthPercentage
            val height = cardPosition.heightPercentage
            val marginLeft = cardPosition.marginPercentageLeft
            val marginTop = cardPosition.marginPercentageTop
            // When tapped, the listener searches args.odds again instead of using the paired odd,
            // so disabled or loading odds of the group are skipped.
            StreamOverlayElement.ClickableArea(
                widthPercent = width,
                heightPercent = height,
                onClickListener = {
                    // Invoked with null when no enabled, non-loading odd matches the group
                    args.onClickListener.invoke(
                        args.odds.find { odd ->
                            odd.groupId == cardPosition.groupId
                                    && !odd.isDisabled
                                    && !odd.isLoading
                        },
                    )
                },
                state = getState(
                    args = args,
                    id = cardPosition.groupId,
                ),
                marginPercentageTop = marginTop,
                marginPercentageLeft = marginLeft,
            )
        }

        is VideoOverlayButton.Label -> {
            val marginLeft = cardPosition.marginPercentageLeft
            val marginTop = cardPosition.marginPercentageTop
            StreamOverlayElement.Label(
                text = getStringDescFromGroupId(
                    opptyId = cardPosition.groupId,
                ),
                state = getState(
                    args = args,
                    id = cardPosition.groupId,
                ),
                marginPercentageTop = marginTop,
                marginPercentageLeft = marginLeft,
            )
        }

        is VideoOverlayButton.Value -> {
            val marginLeft = cardPosition.marginPercentageLeft
            val marginTop = cardPosition.marginPercentageTop
            // Value positions reuse the Label element but show the paired odd's formatted price
            // instead of fixed text.
            StreamOverlayElement.Label(
                text = getLabelText(
                    odd = odd,
                    args = args,
                ),
                state = getState(
                    args = args,
                    id = cardPosition.groupId,
                ),
                marginPercentageTop = marginTop,
                marginPercentageLeft = marginLeft,
            )
        }
    }

    /**
     * Hidden, won and loading checks compare whole odds by equality, unlike getState which matches
     * by group id, so another odd of the same group in those lists does not blank this price.
     */
    private fun getLabelText(
        odd: Odd?,
        args: BetGamesOverlayButtonsByIdUseCaseArgs,
    ): StringDesc = when {
        odd == null -> SharedRes.strings.global_na.desc()

        args.hiddenOdds.contains(odd) -> SharedRes.strings.global_na.desc()

        args.winOdds.contains(odd) -> SharedRes.strings.global_na.desc()

        args.loadingOdds.contains(odd) -> SharedRes.strings.global_na.desc()

        else -> odd.value.value.formatWith2Decimals().desc()
    }

    /**
     * Checks run in priority order: a group that is both selected and loading reports LOADING, and
     * a hidden group reports DISABLED only when it is not loading, won or selected. A group with
     * no odd in args.odds falls through to DISABLED.
     */
    private fun getState(
        args: BetGamesOverlayButtonsByIdUseCaseArgs,
        id: Long,
    ) = when {
        args.loadingOdds.any { it.groupId == id } -> OverlayButtonState.LOADING

        args.winOdds.any { it.groupId == id } -> OverlayButtonState.WON

        args.selectedOdds.any { it.groupId == id } -> OverlayButtonState.SELECTED

        args.hiddenOdds.any { it.groupId == id } -> OverlayButtonState.DISABLED

        args.odds.any { it.groupId == id } -> OverlayButtonState.IDLE

        else -> OverlayButtonState.DISABLED
    }

    /**
     * Convenience overload that packs the separate lists into the arguments class and delegates to
     * the overriding build.
     */
    suspend fun build(
        leagueId: Long,
        odds: List<Odd>,
        selectedOdds: List<Odd>,
        winOdds: List<Odd>,
        loadingOdds: List<Odd>,
        hiddenOdds: List<Odd>,
        onClickListener: (Odd?) -> Unit,
    ): List<StreamOverlayElement> = build(
        BetGamesOverlayButtonsByIdUseCaseArgs(
            leagueId = leagueId,
            odds = odds,
            selectedOdds = selectedOdds,
            winOdds = winOdds,
            loadingOdds = loadingOdds,
            hiddenOdds = hiddenOdds,
            onClickListener = onClickListener,
        ),
    )

    // Maps BetGames market group ids to their label text
    private fun getStringDescFromGroupId(opptyId: Long) = when (opptyId) {
        // Two different ids map to each of the player and croupier texts; any id not listed yields
        // the not-available text.
        501050101L, 501000102L ->
            SharedRes.strings.betgames_player.desc()

        501050102L, 501000101L ->
            SharedRes.strings.betgames_croupier.desc()

        501000103L ->
            SharedRes.strings.betgames_war.desc()

        501050103L ->
            SharedRes.strings.betgames_split.desc()

        else ->
            SharedRes.strings.global_na.desc()
    }
}
