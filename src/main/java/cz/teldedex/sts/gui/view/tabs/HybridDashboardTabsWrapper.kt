/*
 * A classic Android View that hosts Compose to show a two-tab row of recommendations and popular
 * items, ordered by Mode. setup must be called first, because Content renders nothing while mode
 * or selectedTab is null. Mode, selection and listener are held in Compose state, so setting them
 * recomposes the row. A tap maps the index back to a TabDefinition using the same position sort,
 * stores it and notifies the listener.
 */
package cz.teldedex.sts.gui.view.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.components.layout.TextTabRow
import cz.teldedex.lib.base.LibMain
import cz.teldedex.sts.R

class HybridDashboardTabsWrapper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attributeSet, defStyle) {

    enum class Mode {
        RecommendationsFirst, PopularFirst
    }

    enum class TabDefinition {
        Recommendations {
            // Resolved from resources through LibMain.context on every read, not cached.
            override val text: String
                get() = LibMain.context.getString(R.string.recommendation_for_you)

            // Positions are 0 and 1 in both modes, so sorting the tabs by them gives a full
            // ordering with no ties.
            override fun getPosition(mode: Mode): Int {
                return when (mode) {
                    Mode.RecommendationsFirst -> 0
                    Mode.PopularFirst -> 1
                }
            }
        },
        Popular {
            override val text: String
                get() = LibMain.context.getString(R.string.top_25L)

            override fun getPosition(mode: Mode): Int {
                return when (mode) {
                    Mode.RecommendationsFirst -> 1
                    Mode.PopularFirst -> 0
                }
            }
        };

        abstract val text: String
        abstract fun getPosition(mode: Mode): Int
    }

    interface Listener {
        fun switchToTab(tab: TabDefinition)
    }

    /**
     * Compose state, so assignments from setup or a tap trigger recomposition of Content.
     */
    private var mode: Mode? by mutableStateOf(null)
    private var selectedTab: TabDefinition? by mutableStateOf(null)
    private var selectionChangeListener: Listener? by mutableStateOf(null)

    fun setup(mode: Mode, selectionChangeListener: Listener) {
        this.mode = mode
        // Index 0 is whichever tab comes first in this mode; for PopularFirst that is Popular.
        this.selectedTab = toTab(0, mode)
        this.selectionChangeListener = selectionChangeListener
    }

    fun selectedTab(): TabDefinition? = selectedTab

    private fun toTab(index: Int, mode: Mode): TabDefinition? {
        // For PopularFirst, index 0 gives Popular and 1 gives Recommendations; an out-of-range
        // index gives null.
        return TabDefinition.values().sortedBy { it.getPosition(mode) }.getOrNull(index)
    }

    @Composable
    override fun Content() {
        val mode = this.mode ?: return
        val selectedTab = this.selectedTab ?: return
        val tabs =
            remember(mode) { TabDefinition.values().sortedBy { it.getPosition(mode) }.map { it.text } }
        // For example, Recommendations under PopularFirst gives index 1.
        val intendedSelectedIndex = remember(mode, selectedTab) { selectedTab.getPosition(mode) }
        TextTabRow(
            tabs = tabs,
            selectedTabIndex = intendedSelectedIndex,
            isScrollable = false,
            onSelect = {
                val tab = toTab(it, mode)
                if (tab != null) {
                    // The state is updated before the listener runs, so the row's selection
                    // already matches the tab that is passed.
                    this.selectedTab = tab
                    selectionChangeListener?.switchToTab(tab)
                }
            }
        )
    }
}
