package com.selrevan.app.ui.pinsetup

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Inert stub with fixed state, no events and no-op actions.
 */
fun SetPinScreenStub(viewState: SetPinViewState = SetPinViewState.INITIAL) : SetPinScreen {
    // Inside the object, viewState would name the property being declared, hence this local.
    val state = viewState
    return object : SetPinScreen {
        override val viewState: Value<SetPinViewState> = MutableValue(state)
        override val events: Flow<SetPinEvent> = emptyFlow()
        override val actions: SetPinScreen.Actions = object : SetPinScreen.Actions{}
    }
}
