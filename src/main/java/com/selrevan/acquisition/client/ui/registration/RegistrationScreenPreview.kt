/*
 * Stubs the screen for previews with a fixed state holder, an event flow that emits nothing, and
 * actions that all do nothing.
 */
package com.selrevan.acquisition.client.ui.registration

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class RegistrationScreenPreview(uiState: RegistrationViewState): RegistrationScreen {

    override val viewState: Value<RegistrationViewState> = MutableValue(uiState)
    override val events: Flow<RegistrationEvent> = emptyFlow()
    override val actions: RegistrationScreen.Actions = object : RegistrationScreen.Actions {}
}
