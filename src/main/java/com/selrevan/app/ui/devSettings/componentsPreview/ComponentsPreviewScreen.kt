/*
 * Sets out what a components preview screen gives its UI: state to observe, a flow of events and
 * an actions object. It also has a fixed stub for previews.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface ComponentsPreviewScreen: DevSettingsNavigationChild {

    val viewState: Value<ComponentsPreviewViewState>
    val events: Flow<ComponentsPreviewEvent>
    val actions: Actions

    interface Actions {
        /**
         * This does nothing by default, so an implementation overrides only the actions it
         * handles; tabIndex is an ordinal of Tab.
         */
        fun onSwitchTab(tabIndex: Int) {}
    }
}

/**
 * The state never changes, because the events flow is empty and the actions do nothing.
 */
fun ComponentsPreviewScreenStub(
    viewState: ComponentsPreviewViewState = ComponentsPreviewViewState.INITIAL,
): ComponentsPreviewScreen = object : ComponentsPreviewScreen {
    override val viewState: Value<ComponentsPreviewViewState> = MutableValue(viewState)
    override val events: Flow<ComponentsPreviewEvent> = emptyFlow()
    override val actions: ComponentsPreviewScreen.Actions = object : ComponentsPreviewScreen.Actions {}
}
