/*
 * Hosts a Compose tab strip inside a classic Android view hierarchy and lists every ViewTab at the
 * Primary level. The three properties are Compose state, so setting them from view code recomposes
 * the strip. A tab picked in the strip is stored back in selectedTab before the listener is told.
 */
package cz.teldedex.sts.gui.view.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.theme.darkPrimary
import cz.teldedex.lib.base.LibMain
import cz.teldedex.sts.R

class PrematchTabsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Null means no explicit choice yet, so Content highlights defaultTab (Bets) without writing
     * it back here.
     */
    var selectedTab: ViewTab? by mutableStateOf(null)
    var selectionChangeListener: Listener? by mutableStateOf(null)
    var statsEnabled: Boolean by mutableStateOf(true)

    @Composable
    override fun Content() {
        val tabs = ViewTab.values().toList()
        val selectedTab = this.selectedTab ?: defaultTab
        // The stats tab is shown as disabled while stats are turned off
        Tabs(
            TabLevel.Primary, tabs, selectedTab, Modifier, if (statsEnabled) null else listOf(ViewTab.Stats),
            darkPrimary
        ) {
            // This is assigned before the listener runs, so a listener that reads selectedTab
            // already sees the new tab.
            this.selectedTab = it
            selectionChangeListener?.onTabChange(it)
        }
    }

    fun interface Listener {
        fun onTabChange(newTab: ViewTab)
    }

    private val defaultTab get() = ViewTab.Bets

    /**
     * Each label is fetched from resources through LibMain.context every time text is read, not
     * cached.
     */
    enum class ViewTab : TabDefinition {
        Bets {
            override val text: String get() = LibMain.context.getString(R.string.bets_new_text_based)
        },
        Stats {
            override val text: String get() = LibMain.context.getString(R.string.statistic)
        },
        Chat {
            override val text: String get() = LibMain.context.getString(R.string.chat)
        },
    }

}
