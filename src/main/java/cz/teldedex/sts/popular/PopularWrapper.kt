/*
 * Hosts a Compose match list inside a classic Android View hierarchy. Callers push the list, the
 * selected odd ids, the favourite league ids and every click or navigation callback through setup,
 * and the error flag through showError. Each of these writes a Compose state property, so Content
 * recomposes on every call. Content draws nothing until setup has run once. After that it shows
 * one of three things: an error view with a refresh action, an empty-list message, or a column
 * with one indexed row per display item.
 */
package cz.teldedex.sts.popular

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.sportsbook.choice.gui.prematch.components.GeneralErrorView
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.oddDisplay.IndexedMatchListItem
import cz.teldedex.sts.gui.oddDisplay.MatchListDisplayItem

/**
 * Interop works best by making all properties state of the Composable, so all interactions with this View shall be
 * provided ready outside and then setup in one call in setup function
 */
class PopularWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Every property is backed by mutableStateOf, so assigning it from ordinary View code outside
     * the composition triggers recomposition of Content; null here means setup has not been called
     * yet.
     */
    private var data: List<MatchListDisplayItem>? by mutableStateOf(null)
    private var selectedOdds: List<Long>? by mutableStateOf(null)
    private var onOddClick: ((OddItem) -> Unit)? by mutableStateOf(null)
    private var navigateToDetail: ((MatchItem) -> Unit)? by mutableStateOf(null)
    private var navigateToBetBuilder: ((MatchItem) -> Unit)? by mutableStateOf(null)
    private var navigateToStatistics: ((MatchItem) -> Unit)? by mutableStateOf(null)
    private var navigateToLeague: ((LeagueItem) -> Unit)? by mutableStateOf(null)
    private var favouriteLeagues: List<Long>? by mutableStateOf(null)
    private var onLeagueFavouriteChange: ((LeagueItem, Boolean) -> Unit)? by mutableStateOf(null)
    /**
     * Only affects the top padding of the empty-list message and is never null, so it defaults to
     * false until setup provides a value.
     */
    private var showEmbeddedHeader: Boolean by mutableStateOf(false)
    /**
     * Kept apart from setup so the error state can be toggled without resupplying data; it is
     * checked before the list in Content.
     */
    private var errorOccurred: Boolean by mutableStateOf(false)
    private var onRefresh: (() -> Unit)? by mutableStateOf(null)

    /**
     * Replaces every value in one call with non-null arguments, so after the first call all
     * nullable properties are filled and Content passes its guards; there is no partial update.
     */
    fun setup(
        data: List<MatchListDisplayItem>,
        selectedOdds: List<Long>,
        onOddClick: (OddItem) -> Unit,
        navigateToDetail: (MatchItem) -> Unit,
        navigateToBetBuilder: (MatchItem) -> Unit,
        navigateToStatistics: (MatchItem) -> Unit,
        favouriteLeagues: List<Long>,
        onLeagueFavouriteChange: (LeagueItem, Boolean) -> Unit,
        navigateToLeague: (LeagueItem) -> Unit,
        showEmbeddedHeader: Boolean,
        onRefresh: () -> Unit,
    ) {
        this.data = data
        this.selectedOdds = selectedOdds
        this.onOddClick = onOddClick
        this.navigateToDetail = navigateToDetail
        this.navigateToBetBuilder = navigateToBetBuilder
        this.navigateToStatistics = navigateToStatistics
        this.favouriteLeagues = favouriteLeagues
        this.onLeagueFavouriteChange = onLeagueFavouriteChange
        this.navigateToLeague = navigateToLeague
        this.showEmbeddedHeader = showEmbeddedHeader
        this.onRefresh = onRefresh
    }

    /**
     * Leaves the data untouched, so calling this with false falls back to the last list passed to
     * setup.
     */
    fun showError(errorOccurred: Boolean) {
        this.errorOccurred = errorOccurred
    }

    @Composable
    override fun Content() {
        // Each guard returns from Content without emitting anything while its property is null.
        // The screen therefore stays blank before setup, even if showError(true) was already
        // called.
        val currentData = data ?: return
        val currentSelectedOdds = selectedOdds ?: return
        val currentOnOddClick = onOddClick ?: return
        val currentNavigateToBetBuilder = navigateToBetBuilder ?: return
        val currentNavigateToDetail = navigateToDetail ?: return
        val currentNavigateToStatistics = navigateToStatistics ?: return
        val currentFavouriteLeagues = favouriteLeagues ?: return
        val currentOnLeagueFavouriteChange = onLeagueFavouriteChange ?: return
        val currentNavigateToLeague = navigateToLeague ?: return
        val currentOnRefresh = onRefresh ?: return
        // No guard is needed because this Boolean already has the default false.
        val currentShowEmbeddedHeader = showEmbeddedHeader

        // The error branch wins over the data, so a non-empty list is hidden while errorOccurred
        // is true; the refresh callback is the one from setup.
        if (errorOccurred) {
            GeneralErrorView(
                modifier = Modifier.fillMaxSize(),
                onRefresh = currentOnRefresh,
            )
        } else if (currentData.isEmpty()) {
            StatusFeedback(
                stringResource(R.string.list_is_empty1),
                StatusFeedbackType.Info,
                Modifier
                    .fillMaxSize()
                    .padding(top = if (currentShowEmbeddedHeader) 0.dp else HORIZONTAL_PADDING_DP.dp),
                description = null,
            )
        } else {
            EmbeddedContent(
                data = currentData,
                selectedOdds = currentSelectedOdds,
                onOddClick = currentOnOddClick,
                navigateToBetBuilder = currentNavigateToBetBuilder,
                navigateToDetail = currentNavigateToDetail,
                navigateToStatistics = currentNavigateToStatistics,
                favouriteLeagues = currentFavouriteLeagues,
                onLeagueFavouriteChange = currentOnLeagueFavouriteChange,
                onLeagueClick = currentNavigateToLeague
            )
        }
    }

    @Composable
    private fun EmbeddedContent(
        data: List<MatchListDisplayItem>,
        selectedOdds: List<Long>,
        onOddClick: (OddItem) -> Unit,
        navigateToBetBuilder: (MatchItem) -> Unit,
        navigateToDetail: (MatchItem) -> Unit,
        navigateToStatistics: (MatchItem) -> Unit,
        favouriteLeagues: List<Long>,
        onLeagueFavouriteChange: (LeagueItem, Boolean) -> Unit,
        onLeagueClick: (LeagueItem) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A plain Column composes every row at once, with no laziness. Each row receives the
            // whole list and its own index alongside the item, together with 16dp horizontal
            // padding and 8dp bottom spacing.
            data.forEachIndexed { index, displayItem ->
                IndexedMatchListItem(
                    it = displayItem,
                    navigateToBetBuilder = navigateToBetBuilder,
                    navigateToStatistics = navigateToStatistics,
                    navigateToDetail = navigateToDetail,
                    selectedOdds = selectedOdds,
                    onOddClick = onOddClick,
                    horizontalPadding = HORIZONTAL_PADDING_DP,
                    listBottomPadding = GENERAL_SPACE_DP,
                    data = data,
                    index = index,
                    favouriteLeagues = favouriteLeagues,
                    onLeagueFavouriteChange = onLeagueFavouriteChange,
                    onLeagueClick = onLeagueClick
                )
            }
        }
    }

    /**
     * Values are plain Ints in dp units: Content converts them with .dp, while
     * IndexedMatchListItem receives them unconverted.
     */
    companion object {
        private const val HORIZONTAL_PADDING_DP = 16
        private const val GENERAL_SPACE_DP = 8
    }
}
