/*
 * The preview screen's state is the list of component tabs plus the one now selected. The view
 * model moves between tabs by copying this state.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.selrevan.core.ui.architecture.ViewState

data class ComponentsPreviewViewState(
    val tabs: List<Tab>,
    val selectedTab: Tab
) : ViewState {

    /**
     * The view model finds a tab by ordinal, so reordering these entries changes which tab a given
     * index selects.
     */
    enum class Tab {
        ACCORDION,
        BADGE,
        BET_BOOSTER,
        BOTTOM_MENU,
        BREADCRUMBS,
        BUTTON,
        CHECKBOX,
        CHECKBOX_GROUP,
        CHIP,
        CHIP_FILTER,
        DIALOG,
        HEADER,
        INLINE_NOTIFICATIONS,
        MENU,
        MENU_BUTTON,
        ODD_BUTTON,
        PREMATCH,
        PRODUCT_MENU,
        RADIO,
        RADIO_GROUP,
        RECOMMENDATIONS,
        SCOREBOARD,
        STATUS_FEEDBACK,
        SWITCH,
        TABS,
        TEXT_INPUT,
        TIME_FILTER,
        TIME_PROGRESS,
        TOAST,
        TOGGLE_GROUP,
    }

    companion object {
        /**
         * The initial state lists all 30 tabs in declaration order and selects the first one,
         * ACCORDION.
         */
        val INITIAL = ComponentsPreviewViewState(
            tabs = Tab.entries,
            selectedTab = Tab.values().first()
        )
    }

}
