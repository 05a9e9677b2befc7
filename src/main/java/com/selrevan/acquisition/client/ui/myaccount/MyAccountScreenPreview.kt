/*
 * Inert MyAccountScreen for previews: this class wraps the given state once and never updates it,
 * emits no events, and leaves every action at the interface's empty default.
 */
package com.selrevan.acquisition.client.ui.myaccount

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class MyAccountScreenPreview(
    uiState: MyAccountViewState,
) : MyAccountScreen {

    override val viewState: Value<MyAccountViewState> = MutableValue(initialValue = uiState)
    override val events: Flow<MyAccountEvent> = emptyFlow()

    override val actions: MyAccountScreen.Actions = object : MyAccountScreen.Actions { }
}
