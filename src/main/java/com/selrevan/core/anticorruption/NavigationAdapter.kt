/*
 * Keeps the bottom navigation bar's items as Compose state and turns taps on them into screen
 * changes, app events and analytics. On first use the object picks one of two fixed five-item
 * lists, using the hybrid dashboard flag. A tap goes through onItemSelect: it rebuilds the list
 * with the new selection, reads the selection back, and then swaps or drives the current content
 * through App.screen before logging the click. The top-level composables only draw whatever items
 * they are given and pass taps back through the onClick lambda. They also map each item type to
 * its title and icon.
 */
package com.selrevan.core.anticorruption

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.selrevan.design.components.controls.BottomMenu
import com.selrevan.design.components.controls.BottomMenuItem
import com.selrevan.sportsbook.choice.gui.games.GamesFragment

import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.esports.EsportFragment
import cz.teldedex.sts.fragment.DashBoardFragment
import cz.teldedex.sts.fragment.HomeFragment
import cz.teldedex.sts.fragment.HybridDashboardFragment
import cz.teldedex.sts.fragment.MyAccountFragment
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.SportsFragment
import cz.teldedex.sts.tool.tracking.OldTrackTool

object NavigationAdapter{
    /**
     * In this set All starts selected, so selectedItem is All until something else is chosen.
     */
    private val oldItems = listOf(
        BottomNavigationItem.Live(isSelected = false),
        BottomNavigationItem.Today(isSelected = false),
        BottomNavigationItem.Tomorrow(isSelected = false),
        BottomNavigationItem.All(isSelected = true),
        BottomNavigationItem.MyBets(isSelected = false)
    )

    /**
     * In this set Start starts selected.
     */
    private val newItems = listOf(
        BottomNavigationItem.Start(isSelected = true),
        BottomNavigationItem.Live(isSelected = false),
        BottomNavigationItem.Sports(isSelected = false),
        BottomNavigationItem.Games(isSelected = false),
        BottomNavigationItem.MyBets(isSelected = false)
    )

    /**
     * Backed by mutableStateOf, so composables that read it recompose on every assignment. It is
     * only ever replaced with a new list, never changed in place. The hybrid flag is read once,
     * when the object is first initialized; a later change to the flag does not swap the list.
     */
    var items: List<BottomNavigationItem> by mutableStateOf(
        value = if (App.isHybridDashboardAllowed()) newItems else oldItems
    )
        private set

    private fun changeToHome() {
        // The content is replaced only from these three screens. The caller then fires
        // MATCH_FILTER_CHANGE in every case.
        if (App.screen.contentGetCurrent() is DashBoardFragment ||
            App.screen.contentGetCurrent() is SideMenuFragment ||
            App.screen.contentGetCurrent() is MyAccountFragment
        ) {
            App.screen.contentSet(HomeFragment::class.java, null)
        }
    }

    /**
     * Runs after onItemSelect has already stored the new selection, so previousSelected is the
     * item being handled, not the one tapped before it.
     */
    private fun handleBottomNavigationClick(item: BottomNavigationItem) {
        val previousSelected = selectedItem
        when (item) {
            is BottomNavigationItem.Live -> {
                // Tapping Live while the dashboard is shown changes no content. On the esports
                // screen, the fragment is asked to open its live view instead of being replaced.
                // The XtremePush event is reported in every case.
                if (App.screen.contentGetCurrent() !is DashBoardFragment) {
                    if (App.screen.contentGetCurrent() is EsportFragment) {
                        App.screen.contentGetCurrent().startAction(EsportFragment.OPEN_LIVE_ESPORT)
                    } else {
                        App.screen.contentSet(DashBoardFragment::class.java, null)
                    }
                }
                OldTrackTool.reportXtremePushEvent("visit_live")
            }

            is BottomNavigationItem.Today -> {
                // The Today, Tomorrow and All branches run the same steps. They differ only in
                // which item is now selected in items.
                changeToHome()
                App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
            }

            is BottomNavigationItem.Tomorrow -> {
                changeToHome()
                App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
            }

            is BottomNavigationItem.All -> {
                changeToHome()
                App.eventCall(Const.Event.MATCH_FILTER_CHANGE)
            }

            is BottomNavigationItem.MyBets -> App.screen.contentSet(
                MyAccountFragment::class.java,
                null
            )

            is BottomNavigationItem.Start -> {
                // Unlike items, which was fixed at initialization, this reads the flag again on
                // every tap.
                if (App.isHybridDashboardAllowed()) {
                    App.screen.contentSet(HybridDashboardFragment::class.java, null)
                } else {
                    App.screen.contentSet(HomeFragment::class.java, null)
                }
            }

            is BottomNavigationItem.Sports -> App.screen.contentSet(
                SportsFragment::class.java,
                null
            )

            is BottomNavigationItem.Games -> App.screen.contentSet(
                GamesFragment::class.java,
                null
            )
        }
        // The event is sent only if items changed while the branch above was running.
        if (previousSelected != selectedItem) {
            OldTrackTool.sendEvent("NOT_MA – Przycisk „Filtr zakładów”", "")
        }

        // Every handled tap is logged, including taps on the item that is already selected.
        trackClick(item)
    }

    /**
     * The handler receives the selected item read back from items, not the argument. If no item in
     * the list has the argument's class, every item is deselected, selectedItem becomes null and
     * no navigation happens. For example, passing Start while the old list is shown leaves nothing
     * selected.
     */
    fun onItemSelect(item: BottomNavigationItem) {
        items = select(items, item)

        selectedItem?.let {
            handleBottomNavigationClick(it)

        }
    }

    /**
     * Select item in BottomNavigation by deselect all others
     * Does not change selection on opened view
     */
    fun select(item: BottomNavigationItem) {
        // Uses the same class-based matching as onItemSelect but skips navigation and tracking.
        items = select(items, item)
    }

    /**
     * Computed on every read from the current list. It returns the first selected item, or null
     * when none is selected.
     */
    val selectedItem: BottomNavigationItem?
        get() = items.firstOrNull { it.isSelected }

    /**
     * A count of 0 is turned into null so no badge is shown. For example, 0 gives no badge and 5
     * gives "5". Null stays null.
     */
    fun updateLiveEventsCount(newCount: Int?) {
        items = updateLiveCount(items, if (newCount == 0) null else newCount)
    }

    private fun select(
        list: List<BottomNavigationItem>,
        newSelected: BottomNavigationItem?,
    ) =
        list.map {
            // Items are matched by runtime class only, so fields such as badge are ignored. Every
            // item of that class is selected and all others are deselected. A null argument
            // deselects all of them.
            if (newSelected != null && it.javaClass == newSelected.javaClass)
                it.selected()
            else
                it.deselected()
        }

    private fun updateLiveCount(list: List<BottomNavigationItem>, count: Int?) =
        list.map {
            // Only Live carries a badge. copy keeps its isSelected value, so updating the count
            // never changes the selection.
            when (it) {
                is BottomNavigationItem.Live -> it.copy(badge = count?.toString())
                else -> it
            }
        }

    private fun trackClick(item: BottomNavigationItem) {
        // Uses the Context overload of title because this runs outside composition. element_name
        // is therefore the localized label, so its value depends on the device language.
        App.getTracking().logEvent("bottom_menu_click", mapOf(
            "project_name" to "app25",
            "element_name" to item.title(context = App.context),
            "element_type" to "menu_item",
            "exp_new_dash_tab" to App.data.appInfo.dashboardVariant.logValue,
        ))
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DefaultBottomMenu(
    items: List<BottomNavigationItem>,
    onClick: (BottomNavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation tools. It is
    // why the experimental opt-in is needed.
    BottomMenu(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
    ) {
        // The menu has no state of its own: selection and badges come entirely from items, and a
        // tap only forwards the item to onClick.
        items.forEach { item ->
            val text = item.title()
            val icon = item.icon()

            // Only Live items pass a badge; every other type gets null.
            BottomMenuItem(
                title = text,
                icon = icon,
                isSelected = item.isSelected,
                badge = (item as? BottomNavigationItem.Live)?.badge,
                onClick = {
                    onClick(item)
                }
            )
        }
    }
}

/**
 * Resolves through stringResource, so the label follows the current configuration during
 * composition. Keep it in step with the Context overload below.
 */
@Composable
fun BottomNavigationItem.title() = when (this) {
    is BottomNavigationItem.Live -> stringResource(id = R.string.bottom_nav_live)
    is BottomNavigationItem.All -> stringResource(id = R.string.allL)
    is BottomNavigationItem.Today -> stringResource(id = R.string.on_todayL)
    is BottomNavigationItem.Tomorrow -> stringResource(id = R.string.on_tomorrowL)
    is BottomNavigationItem.MyBets -> stringResource(id = R.string.bottom_nav_my_bets)
    is BottomNavigationItem.Sports -> stringResource(id = R.string.bottom_nav_sports)
    is BottomNavigationItem.Games -> stringResource(id = R.string.bottom_nav_games)
    is BottomNavigationItem.Start -> stringResource(id = R.string.bottom_nav_home)
}

/**
 * Same mapping as the composable version, for callers outside composition such as click tracking.
 */
fun BottomNavigationItem.title(context: Context): String = when (this) {
    is BottomNavigationItem.Live -> context.getString(R.string.bottom_nav_live)
    is BottomNavigationItem.All -> context.getString(R.string.allL)
    is BottomNavigationItem.Today -> context.getString(R.string.on_todayL)
    is BottomNavigationItem.Tomorrow -> context.getString(R.string.on_tomorrowL)
    is BottomNavigationItem.MyBets -> context.getString(R.string.bottom_nav_my_bets)
    is BottomNavigationItem.Sports -> context.getString(R.string.bottom_nav_sports)
    is BottomNavigationItem.Games -> context.getString(R.string.bottom_nav_games)
    is BottomNavigationItem.Start -> context.getString(R.string.bottom_nav_home)
}

/**
 * The when covers every item type. Adding a new BottomNavigationItem subtype needs a branch here
 * and in both title functions.
 */
@Composable
fun BottomNavigationItem.icon(): Painter = when (this) {
    is BottomNavigationItem.Live -> painterResource(id = R.drawable.ic_nav_live)
    is BottomNavigationItem.All -> painterResource(id = R.drawable.ic_navig_all)
    is BottomNavigationItem.Today -> painterResource(id = R.drawable.ic_navig_today)
    is BottomNavigationItem.Tomorrow -> painterResource(id = R.drawable.ic_navig_tomorrow)
    is BottomNavigationItem.MyBets -> painterResource(id = R.drawable.ic_nav_my_bets)
    is BottomNavigationItem.Sports -> painterResource(id = R.drawable.ic_nav_sports)
    is BottomNavigationItem.Games -> painterResource(id = R.drawable.ic_nav_games)
    is BottomNavigationItem.Start -> painterResource(id = R.drawable.ic_nav_home)
}
