/*
 * Helpers for the dashboard sport list. They pick the default selected entry, load active
 * favourite live matches and group them into expandable sections, and set the pinned badge count.
 * They also show a pinned-items tooltip whose visibility is kept in a saved setting and follows
 * horizontal scrolling. The only state kept between calls is that saved tooltip flag.
 */
package cz.teldedex.sts.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.children
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.badges.CircleBadgeWrapper
import cz.teldedex.lib.base.EntityExpandItem
import cz.teldedex.lib.base.EntityItem
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.LiveFavouritesVariant
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.SportItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.TooltipWrapper
import cz.teldedex.sts.holder.DashboardSportItemHolder
import cz.teldedex.sts.tool.StsTool
import timber.log.Timber

object DashboardSportAdapterUtils {

    /**
     * Sport code that getDefaultItem matches when no SportItem is marked favourite.
     */
    private const val DEFAULT_SELECTION_CODE = "pilka_nozna"

    /**
     * Get first favorite sport or, if no favourite sports, soccer or else first non-pinned item,
     * or else any first item
     */
    @JvmStatic
    fun getDefaultItem(available: List<EntityItem>): EntityItem? =
        available.firstOrNull { it is SportItem && it.isFavourite }
            ?: available.firstOrNull { it is SportItem && it.code == DEFAULT_SELECTION_CODE }
            ?: available.firstOrNull { !StsTool.isPinned(it) }
            ?: available.firstOrNull()

    /**
     * Resolves each favourite-live entry through the server live data, drops entries with no match
     * and inactive matches, and returns the rest; setupPinned uses the count.
     */
    @JvmStatic
    fun loadLiveFavourites() = LibMain.data.favouritesLive.iterable
        .mapNotNull { App.server.live.selectMatch(it) }
        .filter { it.isActive }
        .toList()

    /**
     * Groups matches by league, then groups those league entries by region for esport or by sport
     * otherwise. Each resulting key becomes one expand item whose items list each league header
     * followed by that league's matches.
     */
    @JvmStatic
    fun mapToExpandItems(matches: List<MatchItem>) =
        matches.groupBy { it.league }.entries
            // esport leagues are grouped by region, other leagues by sport
            .groupBy { if (it.key.region.sport.code == "esport") it.key.region else it.key.region.sport }.entries
            .mapNotNull {
                EntityExpandItem().apply {
                    viewType = 0
                    child = it.key
                    items.addAll(
                        it.value.flatMap { entry ->
                            entry.value.toMutableList<EntityItem>().apply {
                                // Marks the league object itself as a header row, and inserting it
                                // at index 0 puts it ahead of its own matches.
                                entry.key.viewType = 3
                                add(0, entry.key)
                            }
                        }
                    )
                }
            }.filterNot { it.items.isEmpty() }

    /**
     * Scroll offset in pixels below which the tooltip may stay visible; for example, scrollX 9
     * keeps it and 10 hides it.
     */
    private const val SCROLL_TOLERANCE = 10

    //region Tooltip

    @JvmStatic
    fun refreshTooltip(
        variant: LiveFavouritesVariant,
        wrapper: TooltipWrapper?,
        scrollView: HorizontalScrollView?
    ) {
        // Tooltip handling only applies to variants that include new favourites.
        if (!variant.includeNewFavourites) {
            return
        }
        if (wrapper != null && scrollView != null) {
            // Read once for the initial setup; the scroll listener rereads the setting, so a
            // dismissal takes effect during scrolling.
            val isTooltipVisible = shouldTooltipBeVisible()
            val tooltipText by lazy {
                wrapper.context.getString(R.string.pinned_tooltip)
            }
            // Posted so the setup runs after the current layout pass, when the width used by
            // calculateArrowPosition is more likely to be set.
            scrollView.post {
                wrapper.setup(isTooltipVisible, tooltipText, calculateArrowPosition(scrollView)) {
                    forceHideTooltip()
                }
            }
            // View.setOnScrollChangeListener needs API 23, and the listener is attached only while
            // the tooltip is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isTooltipVisible) {
                scrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    val shouldBeVisible = scrollPositionCheck(scrollX)
                    wrapper.setup(
                        shouldBeVisible && shouldTooltipBeVisible(),
                        tooltipText,
                        calculateArrowPosition(scrollView)
                    ) {
                        forceHideTooltip()
                    }
                }
            }
        }
    }

    /**
     * Returns null before layout. Example: a tile width of 100 and a view width of 400 give -(1 -
     * 0.25) = -0.75.
     */
    private fun calculateArrowPosition(view: View): Double? {
        if (view.width == 0) {
            return null
        }
        // negative share of the view width not covered by one sport tile
        return -1 * (1 - view.resources.getDimension(R.dimen._new_dashboard_sport_tile_width).toDouble() / view.width)
    }

    private fun scrollPositionCheck(position: Int) = position < SCROLL_TOLERANCE

    /**
     * Once false, shouldTooltipBeVisible hides the tooltip on every later refresh and scroll.
     */
    private fun forceHideTooltip() {
        App.setting.saveBoolean("showLivePinnedTooltip", false)
    }

    private fun shouldTooltipBeVisible() =
        App.setting.loadBoolean("showLivePinnedTooltip", true)

    //endregion

    @JvmStatic
    fun setupPinned(wrapper: CircleBadgeWrapper) {
        wrapper.setup(
            R.color.orange300,
            R.color.neutral900,
            loadLiveFavourites().size.let {
                // A count of zero is passed as null instead of as a number.
                if (it > 0) {
                    it
                } else {
                    null
                }
            }, type = BadgeType.Tiny
        )
    }

    @JvmStatic
    fun resetComposeWrappers(parent: ViewGroup) {
        // Each child's tag should hold its DashboardSportItemHolder, and other tags are skipped;
        // exceptions are logged so one failing child does not stop the rest.
        parent.children.forEach {
            try {
                val holder = it.tag as? DashboardSportItemHolder
                holder?.resetBadgeWrapper()
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

}
