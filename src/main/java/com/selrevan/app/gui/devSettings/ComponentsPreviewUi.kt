/*
 * Builds a developer screen for previewing design-system components, with a scrollable row of tabs
 * and, below it, the showcase for the selected tab. ComponentsPreviewUi subscribes to the
 * component's view state and hands that state and the component's actions to Content. Content
 * draws the tab row and picks one showcase by the selected Tab. A tab click sends its position
 * back through Actions.onSwitchTab, and the state that comes back selects the new tab. The preview
 * at the end wires the same Content to a local MutableValue, so the switching loop runs without a
 * real component.
 */
package com.selrevan.app.gui.devSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.gui.devSettings.tabs.AccordionTabUi
import com.selrevan.app.gui.devSettings.tabs.BadgeTabUi
import com.selrevan.app.gui.devSettings.tabs.BetBoosterTabUi
import com.selrevan.app.gui.devSettings.tabs.BottomMenuTabUi
import com.selrevan.app.gui.devSettings.tabs.BreadcrumbsTabUi
import com.selrevan.app.gui.devSettings.tabs.ButtonTabUi
import com.selrevan.app.gui.devSettings.tabs.CheckboxGroupTabUi
import com.selrevan.app.gui.devSettings.tabs.CheckboxTabUi
import com.selrevan.app.gui.devSettings.tabs.ChipTabUi
import com.selrevan.app.gui.devSettings.tabs.DialogTabUi
import com.selrevan.app.gui.devSettings.tabs.HeaderTabUi
import com.selrevan.app.gui.devSettings.tabs.InlineNotificationTabUi
import com.selrevan.app.gui.devSettings.tabs.MenuButtonTabUi
import com.selrevan.app.gui.devSettings.tabs.OddButtonTabUi
import com.selrevan.app.gui.devSettings.tabs.RadioGroupTabUi
import com.selrevan.app.gui.devSettings.tabs.RadioTabUi
import com.selrevan.app.gui.devSettings.tabs.RecommendationsTabUi
import com.selrevan.app.gui.devSettings.tabs.ScoreboardTabUi
import com.selrevan.app.gui.devSettings.tabs.SwitchTabUi
import com.selrevan.app.gui.devSettings.tabs.TabsTabUi
import com.selrevan.app.gui.devSettings.tabs.TextInputTabUi
import com.selrevan.app.gui.devSettings.tabs.TimeFilterTabUi
import com.selrevan.app.gui.devSettings.tabs.ToastTabUi
import com.selrevan.app.gui.devSettings.tabs.ToggleGroupTabUi
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewComponent
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewScreen
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewViewState
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewViewState.Tab
import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.feature.menu.MenuWrapper
import com.selrevan.gui.components.preview.page.StatusFeedbackPage
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.gui.betgames.TimeProgressBarPreview
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTilePreview
import com.selrevan.sportsbook.choice.gui.virtual.ChipFilterPreview
import com.selrevan.sportsbook.choice.gui.virtual.ProductMenuPreview

@Composable
fun ComponentsPreviewUi(
    component: ComponentsPreviewComponent,
    modifier: Modifier = Modifier,
) {
    // The actions are keyed on the component, so the same object is reused across recompositions
    // until a different component is passed in.
    val actions = remember(component) { component.actions }
    // Converts the component's observable view state into Compose state, so each new state value
    // recomposes this function.
    val uiState by component.viewState.subscribeAsState()

    Showcase(
        modifier = modifier.systemBarsPadding(),
    ) {
        Content(
            state = uiState,
            actions = actions,
        )
    }
}

@Composable
private fun Content(
    state: ComponentsPreviewViewState,
    actions: ComponentsPreviewScreen.Actions,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Tabs(
            tabs = state.tabs,
            selectedTabIndex = Tab.values().indexOf(state.selectedTab),
            onTabClicked = actions::onSwitchTab,
        )
        when (state.selectedTab) {
            Tab.ACCORDION -> AccordionTabUi()
            Tab.BADGE -> BadgeTabUi()
            Tab.BET_BOOSTER -> BetBoosterTabUi()
            Tab.BOTTOM_MENU -> BottomMenuTabUi()
            Tab.BREADCRUMBS -> BreadcrumbsTabUi()
            Tab.BUTTON -> ButtonTabUi()
            Tab.CHECKBOX -> CheckboxTabUi()
            Tab.CHECKBOX_GROUP -> CheckboxGroupTabUi()
            Tab.HEADER -> HeaderTabUi()
            Tab.INLINE_NOTIFICATIONS -> InlineNotificationTabUi()
            Tab.MENU_BUTTON -> MenuButtonTabUi()
            Tab.ODD_BUTTON -> OddButtonTabUi()
            Tab.RADIO -> RadioTabUi()
            Tab.RADIO_GROUP -> RadioGroupTabUi()
            Tab.SCOREBOARD -> ScoreboardTabUi()
            Tab.SWITCH -> SwitchTabUi()
            Tab.TOAST -> ToastTabUi()
            Tab.TEXT_INPUT -> TextInputTabUi()
            Tab.CHIP -> ChipTabUi()
            Tab.TIME_FILTER -> TimeFilterTabUi()
            Tab.RECOMMENDATIONS -> RecommendationsTabUi()
            Tab.TOGGLE_GROUP -> ToggleGroupTabUi()
            Tab.TABS -> TabsTabUi()
            // The menu is a classic Android view, so it is embedded through AndroidView. The
            // factory receives a Context and builds MenuWrapper from it when the view is created.
            Tab.MENU -> AndroidView({ MenuWrapper(it) })
            Tab.STATUS_FEEDBACK -> StatusFeedbackPage()
            Tab.DIALOG -> DialogTabUi()
            Tab.TIME_PROGRESS -> TimeProgressBarPreview()
            Tab.PRODUCT_MENU -> ProductMenuPreview()
            Tab.CHIP_FILTER -> ChipFilterPreview()
            Tab.PREMATCH -> PrematchTilePreview()
        }
    }
}

@Composable
private fun Tabs(
    tabs: List<Tab>,
    selectedTabIndex: Int,
    onTabClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    TextTabRow(
        tabs = tabs.map { it.name },
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        isScrollable = true,
        onSelect = remember(onTabClicked) { { onTabClicked(it) } },
    )
}

@Preview
@Composable
private fun ComponentsPreviewPreview() {
    // A local observable stands in for the component's view state and starts from INITIAL, so the
    // preview needs no component instance.
    val state = MutableValue(ComponentsPreviewViewState.INITIAL)

    Showcase {
        Content(
            state = state.subscribeAsState().value,
            actions = object : ComponentsPreviewScreen.Actions {
                override fun onSwitchTab(tabIndex: Int) {
                    // Maps the clicked position back through Tab.values(), matching how Content
                    // computes the index. If the position is 2, the third declared entry becomes
                    // selected. A position outside the enum's range throws an index exception.
                    state.value = state.value.copy(selectedTab = Tab.values()[tabIndex])
                }
            }
        )
    }
}
