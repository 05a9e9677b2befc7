package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import kotlinx.coroutines.flow.Flow

interface ComponentsPreviewScreen: DevSettingsNavigationChild {

    val viewState: Value<ComponentsPreviewViewState>
    val events: Flow<ComponentsPreviewEvent>
    val actions: Actions

    interface Actions {
        /**
         * The empty default lets implementations override only the actions they handle.
         */
        fun onSwitchTab(tabIndex: Int) {}
    }
}
