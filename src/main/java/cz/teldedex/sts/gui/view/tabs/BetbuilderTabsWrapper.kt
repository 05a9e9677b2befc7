/*
 * Hosts a Compose tab row inside a classic Android view, with one secondary-level tab for each
 * ViewTab constant. The selected tab and the listener are both Compose state, so assigning either
 * from view code recomposes the row. A tap first stores the tab in selectedTab and then passes it
 * to the listener. Each label is read from string resources through LibMain.context, and
 * BetBuilder adds a flag whenever BetBuilderTool.showFlagOnTab() returns true.
 */
package cz.teldedex.sts.gui.view.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.neutral800
import cz.teldedex.lib.base.LibMain
import cz.teldedex.sts.R
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.gui.view.ColorBarFlag

class BetbuilderTabsWrapper @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Nothing here assigns this to selectedTab, which starts as null, so the row has no selected
     * tab until a caller sets one.
     */
    val defaultTab
        get() = ViewTab.BaseBetting

    /**
     * Returns the companion constant 0.5 through an instance, so callers that hold the view need
     * not reference the companion.
     */
    val betBuilderCenterPosition: Double
        get() = Companion.betBuilderCenterPosition

    /**
     * Because this is snapshot state, a write from outside or from a tap causes Content to
     * recompose with the new selection.
     */
    var selectedTab: ViewTab? by mutableStateOf(null)

    /**
     * While this is null, a tap still updates selectedTab but notifies no one.
     */
    var selectionChangeListener: Listener? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // The tabs come from ViewTab.values() in declaration order, so BaseBetting is first and
        // BetBuilder is second.
        Tabs(
                tabLevel = TabLevel.Secondary,
                tabs = ViewTab.values().toList(),
                selected = selectedTab,
                modifier = Modifier,
        ) {
            selectedTab = it

            // The state is written before this call, so a listener that reads selectedTab already
            // sees the tapped tab.
            selectionChangeListener?.onTabChange(it)
        }
    }

    interface Listener {
        fun onTabChange(newTab: ViewTab)
    }

    enum class ViewTab: TabDefinition {
        /**
         * The getter runs on every access, so the label follows the current resources of
         * LibMain.context.
         */
        BaseBetting {
            override val text: String
                get() = LibMain.context.getString(R.string.prematch_tab_standard_betting)
        },
        BetBuilder {
            override val text: String
                get() = LibMain.context.getString(R.string.prematch_tab_betbuilder)

            @Composable
            override fun ExtraFlag() {
                // This is checked on each composition, and the flag carries a test tag so UI tests
                // can locate it.
                if (BetBuilderTool.showFlagOnTab()) {
                    ColorBarFlag(
                            text = stringResource(id = R.string.new_text),
                            textColor = neutral800,
                            backgroundColor = green100,
                            modifier = Modifier
                                    .padding(start = 6.dp)
                                    .testTag("cz.teldedex.sts:id/tab_text_new"),
                    )
                }
            }
        }
    }

    companion object {
        const val betBuilderCenterPosition = 0.5
    }
}
