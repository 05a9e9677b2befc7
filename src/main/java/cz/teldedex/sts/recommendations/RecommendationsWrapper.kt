/*
 * Renders a list of recommended matches, or a fallback page, inside a classic Android view
 * hierarchy through Compose. The host calls setup to push the list, the selected odd ids, the
 * favourite league ids and all callbacks into observable state fields, and calls showError to
 * switch to an error page. Content reads those fields and is recomposed whenever one of them is
 * written. It picks, in order, the error view, an empty-list info page, an eager embedded column
 * or a lazy list with a dismissible header. Dismissing the header is persisted under the setting
 * key "showRecommendationsHeader", which is read once when the view is constructed.
 */
package cz.teldedex.sts.recommendations

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.InlineNotificationData
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.sportsbook.choice.gui.prematch.components.GeneralErrorView
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.oddDisplay.IndexedMatchListItem
import cz.teldedex.sts.gui.oddDisplay.MatchListDisplayItem

class RecommendationsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Every field is backed by mutableStateOf, so writing it from setup or showError invalidates
     * Content. Fields stay null until setup runs.
     */
    private var data by mutableStateOf<List<MatchListDisplayItem>?>(null)
    private var selectedOdds by mutableStateOf<List<Long>?>(null)
    private var favouriteLeagues by mutableStateOf<List<Long>?>(null)
    private var onLeagueFavouriteChange by mutableStateOf<((LeagueItem, Boolean) -> Unit)?>(null)
    private var onOddClick by mutableStateOf<((OddItem) -> Unit)?>(null)
    private var navigateToDetail by mutableStateOf<((MatchItem) -> Unit)?>(null)
    private var navigateToBetBuilder by mutableStateOf<((MatchItem) -> Unit)?>(null)
    private var navigateToStatistics by mutableStateOf<((MatchItem) -> Unit)?>(null)
    /**
     * Starts from the persisted flag, defaulting to true. Only onCloseInfo in Content sets it,
     * always to false, and nothing in this class sets it back to true.
     */
    private var showHeaderInfo by mutableStateOf(App.setting.loadBoolean("showRecommendationsHeader", true))
    /**
     * Holds a string resource id, which is resolved with stringResource only in standard mode.
     */
    private var infoText by mutableStateOf<Int?>(null)
    private var navigateToLeague by mutableStateOf<((LeagueItem) -> Unit)?>(null)
    /**
     * Selects EmbeddedContent instead of StandardContent. The embedded path never shows the
     * dismissible header or uses infoText.
     */
    private var embeddedMode by mutableStateOf(false)
    /**
     * Only changes the top padding of the empty-list page.
     */
    private var showEmbeddedHeader by mutableStateOf(false)
    /**
     * Checked before the empty and mode checks, so an error page replaces any list.
     */
    private var errorOccurred by mutableStateOf(false)
    private var onRefresh by mutableStateOf<(() -> Unit)?>(null)

    /**
     * Writes every field that Content's null checks need, so a single call makes content appear. A
     * later call replaces all values and recomposes with them.
     */
    fun setup(data: List<MatchListDisplayItem>,
        selectedOdds: List<Long>,
        onOddClick: (OddItem) -> Unit,
        navigateToDetail: (MatchItem) -> Unit,
        navigateToBetBuilder: (MatchItem) -> Unit,
        navigateToStatistics: (MatchItem) -> Unit,
        favouriteLeagues: List<Long>,
        onLeagueFavouriteChange: (LeagueItem, Boolean) -> Unit,
        navigateToLeague: (LeagueItem) -> Unit,
        infoText: Int,
        embeddedMode: Boolean,
        showEmbeddedHeader: Boolean,
        onRefresh: () -> Unit) {
        this.data = data
        this.selectedOdds = selectedOdds
        this.onOddClick = onOddClick
        this.navigateToDetail = navigateToDetail
        this.navigateToBetBuilder = navigateToBetBuilder
        this.navigateToStatistics = navigateToStatistics
        this.favouriteLeagues = favouriteLeagues
        this.onLeagueFavouriteChange = onLeagueFavouriteChange
        this.navigateToLeague = navigateToLeague
        this.infoText = infoText
        this.embeddedMode = embeddedMode
        this.showEmbeddedHeader = showEmbeddedHeader
        this.onRefresh = onRefresh
    }

    /**
     * Content tests this flag only after the null checks. As a result, showError(true) before
     * setup still shows nothing until setup has also been called.
     */
    fun showError(errorOccurred: Boolean) {
        this.errorOccurred = errorOccurred
    }

    companion object {
        /**
         * Used as horizontal padding, as the top gap above the info-page header and as the empty
         * page's top padding. Both constants are passed to IndexedMatchListItem as plain ints, not
         * dp.
         */
        private const val HORIZONTAL_PADDING_DP = 16
        private const val GENERAL_SPACE_DP = 8
    }

    @Composable
    override fun Content() {
        // Nothing is shown until setup has been called
        data ?: return
        selectedOdds ?: return
        onOddClick ?: return
        navigateToBetBuilder ?: return
        navigateToDetail ?: return
        navigateToStatistics ?: return
        favouriteLeagues ?: return
        onLeagueFavouriteChange ?: return
        navigateToLeague ?: return
        infoText ?: return
        onRefresh ?: return

        // onRefresh was proven non-null by the early return above, so the !! here cannot throw.
        if (errorOccurred) {
            GeneralErrorView(modifier = Modifier.fillMaxSize(), onRefresh = onRefresh!!)
            return
        }

        // For an empty list, the padding is 16dp on start, top and end when showEmbeddedHeader is
        // false. It becomes 16dp, 0dp and 16dp when it is true.
        if (data!!.isEmpty()) {
            InfoPage(
                icon = R.drawable.ic_info_48,
                header = stringResource(R.string.recommendations_no_content_header),
                description = stringResource(R.string.recommendations_no_content_content),
                modifier = Modifier.padding(
                    start = HORIZONTAL_PADDING_DP.dp,
                    top = if (showEmbeddedHeader) 0.dp else HORIZONTAL_PADDING_DP.dp,
                    end = HORIZONTAL_PADDING_DP.dp
                )
            )
            return
        }

        // From here on, data is non-empty and every field has passed its null check, so each !!
        // below holds.
        if (embeddedMode) {
            EmbeddedContent(
                data!!,
                selectedOdds!!,
                onOddClick!!,
                navigateToBetBuilder!!,
                navigateToDetail!!,
                navigateToStatistics!!,
                favouriteLeagues!!,
                onLeagueFavouriteChange!!,
                navigateToLeague!!
            )
        } else {
            // remember keyed on the view keeps the same lambda instance across recompositions. The
            // lambda writes showHeaderInfo, which recomposes without the header item, and saves
            // false so that later instances start with the header hidden.
            val onCloseInfo = remember(this) {
                {
                    showHeaderInfo = false
                    App.setting.saveBoolean("showRecommendationsHeader", false)
                }
            }
            StandardContent(
                showHeaderInfo,
                stringResource(infoText!!),
                data!!,
                selectedOdds!!,
                onOddClick!!,
                navigateToBetBuilder!!,
                navigateToDetail!!,
                navigateToStatistics!!,
                favouriteLeagues!!,
                onLeagueFavouriteChange!!,
                navigateToLeague!!,
                onCloseInfo
            )
        }
    }

    @Composable
    internal fun HeaderItem(onCloseInfo: () -> Unit, infoText: String) {
        // An Information-type notification with no icon and a vertical close button. The button
        // simply invokes onCloseInfo.
        InlineNotification(
            data = InlineNotificationData(
                type = InlineNotificationType.Information,
                message = infoText.toAnnotatedString(),
                showIcon = false,
                buttonType = InlineNotificationButtonType.Vertical,
                buttonText = stringResource(R.string.ok_close),
                onButtonClick = onCloseInfo
            ),
            modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING_DP.dp)
        )
    }

    @Composable
    private fun InfoPage(
        icon: Int, header: String, description: String, modifier: Modifier = Modifier
    ) {
        // Fills the space it is given and centres the icon, header and description both vertically
        // and horizontally. The caller's modifier supplies the outer padding.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                tint = Color.Unspecified
            )
            Text(
                text = header,
                modifier = Modifier.padding(
                    top = HORIZONTAL_PADDING_DP.dp, bottom = GENERAL_SPACE_DP.dp
                ),
                color = neutral100,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = superMolotNeueExp,
                    fontWeight = FontWeight.W600,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    letterSpacing = 0.4.sp,
                )
            )
            Text(
                text = description,
                color = neutral100,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.W400,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    letterSpacing = 0.15.sp,
                )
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
        navigateToLeague: (LeagueItem) -> Unit
    ) {
        // All items are composed at once rather than lazily, and the column has no scroll
        // behaviour of its own.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Each item receives the whole list together with its index, the same arguments
            // StandardContent passes.
            data.forEachIndexed { index, item ->
                IndexedMatchListItem(
                    item,
                    navigateToBetBuilder,
                    navigateToStatistics,
                    navigateToDetail,
                    selectedOdds,
                    onOddClick,
                    data,
                    index,
                    favouriteLeagues,
                    onLeagueFavouriteChange,
                    navigateToLeague,
                    HORIZONTAL_PADDING_DP,
                    GENERAL_SPACE_DP,
                )
            }
        }
    }

    @Composable
    private fun StandardContent(
        showHeaderInfo: Boolean,
        infoText: String,
        data: List<MatchListDisplayItem>,
        selectedOdds: List<Long>,
        onOddClick: (OddItem) -> Unit,
        navigateToBetBuilder: (MatchItem) -> Unit,
        navigateToDetail: (MatchItem) -> Unit,
        navigateToStatistics: (MatchItem) -> Unit,
        favouriteLeagues: List<Long>,
        onLeagueFavouriteChange: (LeagueItem, Boolean) -> Unit,
        navigateToLeague: (LeagueItem) -> Unit,
        onCloseInfo: () -> Unit
    ) {
        // The list gets 24dp of bottom content padding, so the last item can scroll clear of the
        // bottom edge.
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // The header sits first in the list under the fixed key "infoHeader", so that key must
            // not equal any item key.
            if (showHeaderInfo && data.isNotEmpty()) {
                item(key = "infoHeader") {
                    HeaderItem(onCloseInfo, infoText)
                }
            }
            // A Match item is keyed by its data id, while any other item, or a Match without data,
            // is keyed by the item object itself. This lets scroll position and per-item state
            // follow a match when the list changes. Compose's lazy lists reject duplicate keys, so
            // two matches with the same id in one list would fail.
            items(count = data.count(), key = { i ->
                (data[i] as? MatchListDisplayItem.Match)?.data?.id ?: data[i]
            }) { index ->
                IndexedMatchListItem(
                    data[index],
                    navigateToBetBuilder,
                    navigateToStatistics,
                    navigateToDetail,
                    selectedOdds,
                    onOddClick,
                    data,
                    index,
                    favouriteLeagues,
                    onLeagueFavouriteChange,
                    navigateToLeague,
                    HORIZONTAL_PADDING_DP,
                    GENERAL_SPACE_DP
                )
            }
        }
    }
}
