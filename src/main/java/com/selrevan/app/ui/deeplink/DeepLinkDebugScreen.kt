package com.selrevan.app.ui.deeplink

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import kotlinx.coroutines.flow.Flow

interface DeepLinkDebugScreen : RootSlotChild {
    val viewState: Value<DeepLinkDebugViewState>
    val events: Flow<DeepLinkDebugEvent>
    val actions: Actions

    /**
     * Declares no actions, so the view model implements it empty.
     */
    interface Actions
}
