/*
 * Holds the preview screen's state and changes the selected tab when the UI reports a tab switch.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel

class ComponentsPreviewViewModel
    : SharedViewModel<ComponentsPreviewViewState, ComponentsPreviewEvent>(),
    ComponentsPreviewScreen.Actions {

    override val viewState: MutableValue<ComponentsPreviewViewState> =
        MutableValue(ComponentsPreviewViewState.INITIAL)

    override fun onSwitchTab(tabIndex: Int) {
        // The tab index is looked up by ordinal, so 0 selects ACCORDION and 5 selects BUTTON. An
        // index outside 0..29 throws ArrayIndexOutOfBoundsException, and the tabs list stays the
        // same.
        viewState.value = viewState.value.copy(
            selectedTab = ComponentsPreviewViewState.Tab.values()[tabIndex]
        )
    }

}
