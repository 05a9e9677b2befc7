/*
 * Hosts a Compose bottom menu inside a classic Android view, so it can sit in XML layouts or be
 * created in code. Content wraps the menu in StsTheme and feeds it the shared NavigationAdapter
 * state: its items become menu entries, and each tap goes back to NavigationAdapter.onItemSelect.
 * Each item is turned into a localized title and an icon by type. getSelectedItemName reads the
 * same adapter outside composition, using a Context-based copy of the title mapping. The file-wide
 * opt-in allows the experimental Compose UI semantics used below.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.holder

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.selrevan.core.anticorruption.BottomNavigationItem
import com.selrevan.core.anticorruption.NavigationAdapter
import com.selrevan.design.components.controls.BottomMenu
import com.selrevan.design.components.controls.BottomMenuItem
import com.selrevan.design.theme.StsTheme
import cz.teldedex.sts.R

class BottomNavigationWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // The menu is drawn inside StsTheme so it picks up the design-system theme, and the panel
        // background colour is applied to the full view area.
        StsTheme {
            DefaultBottomMenu(
                items = NavigationAdapter.items,
                onClick = NavigationAdapter::onItemSelect,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.bfm_panel_bg))
            )
        }
    }

    /**
     * Draws one BottomMenuItem for each element, in list order. An empty list gives a menu with no
     * entries. The caller supplies the items and the click handler, so the menu can be driven by
     * data other than NavigationAdapter.
     */
    @Composable
    fun DefaultBottomMenu(
        items: List<BottomNavigationItem>,
        onClick: (BottomNavigationItem) -> Unit,
        modifier: Modifier = Modifier
    ) {
        BottomMenu(
            modifier = modifier
                .semantics { testTagsAsResourceId = true },
            items = {
                items.forEach { item ->
                    val title = title(item)
                    val icon = icon(item)
                    val selected = item.isSelected
                    // Only live items carry a badge
                    val badge = (item as? BottomNavigationItem.Live)?.badge
                    BottomMenuItem(
                        title = title,
                        icon = icon,
                        isSelected = selected,
                        badge = badge,
                        onClick = { onClick(item) }
                    )
                }
            }
        )
    }

    /**
     * This when has no else branch, yet it is used as a value, so the compiler requires every
     * subtype to be handled. Adding a new BottomNavigationItem subtype will fail to build until it
     * is mapped here, in the Context twin below and in icon.
     */
    @Composable
    private fun title(item: BottomNavigationItem): String = when (item) {
        is BottomNavigationItem.Live -> stringResource(R.string.bottom_nav_live)
        is BottomNavigationItem.All -> stringResource(R.string.allL)
        is BottomNavigationItem.Today -> stringResource(R.string.on_todayL)
        is BottomNavigationItem.Tomorrow -> stringResource(R.string.on_tomorrowL)
        is BottomNavigationItem.MyBets -> stringResource(R.string.bottom_nav_my_bets)
        is BottomNavigationItem.Sports -> stringResource(R.string.bottom_nav_sports)
        is BottomNavigationItem.Games -> stringResource(R.string.bottom_nav_games)
        is BottomNavigationItem.Start -> stringResource(R.string.bottom_nav_home)
    }

    /**
     * This is a non-composable copy of the composable title mapping, for callers without a
     * composition. Both must use the same string ids, or the menu label and the reported selected
     * name will differ.
     */
    private fun title(item: BottomNavigationItem, context: Context) = when (item) {
        is BottomNavigationItem.Live -> context.getString(R.string.bottom_nav_live)
        is BottomNavigationItem.All -> context.getString(R.string.allL)
        is BottomNavigationItem.Today -> context.getString(R.string.on_todayL)
        is BottomNavigationItem.Tomorrow -> context.getString(R.string.on_tomorrowL)
        is BottomNavigationItem.MyBets -> context.getString(R.string.bottom_nav_my_bets)
        is BottomNavigationItem.Sports -> context.getString(R.string.bottom_nav_sports)
        is BottomNavigationItem.Games -> context.getString(R.string.bottom_nav_games)
        is BottomNavigationItem.Start -> context.getString(R.string.bottom_nav_home)
    }

    @Composable
    private fun icon(item: BottomNavigationItem): Painter = when (item) {
        is BottomNavigationItem.Live -> painterResource(R.drawable.ic_nav_live)
        is BottomNavigationItem.All -> painterResource(R.drawable.ic_navig_all)
        is BottomNavigationItem.Today -> painterResource(R.drawable.ic_navig_today)
        is BottomNavigationItem.Tomorrow -> painterResource(R.drawable.ic_navig_tomorrow)
        is BottomNavigationItem.MyBets -> painterResource(R.drawable.ic_nav_my_bets)
        is BottomNavigationItem.Sports -> painterResource(R.drawable.ic_nav_sports)
        is BottomNavigationItem.Games -> painterResource(R.drawable.ic_nav_games)
        is BottomNavigationItem.Start -> painterResource(R.drawable.ic_nav_home)
    }

    /**
     * Reads the adapter's current selection when called. With no selection, it returns an empty
     * string instead of null.
     */
    fun getSelectedItemName(context: Context) = NavigationAdapter.selectedItem?.let { title(it, context) } ?: ""
}
