/*
 * Declares the PIN setup screen contract: observable view state, an event flow and an Actions
 * handler for keypad, text, submit, close and bottom-sheet input. A stub builds a screen that
 * never changes from a given state.
 */
package com.selrevan.app.ui.pinsetup

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface SetPinScreen : AnticorruptionComponent, RootSlotChild {
    val viewState: Value<SetPinViewState>

    val events: Flow<SetPinEvent>

    val actions: Actions

    /**
     * Every action defaults to a no-op, so implementations override only the input they handle.
     */
    interface Actions {
        fun onNumKeyPressed(key: Char) = Unit
        fun onBackspaceClick() = Unit
        fun onPinChanged(pin: String) = Unit
        fun onSubmitClicked() = Unit
        fun onClose() = Unit
        fun onBottomSheetDismiss() = Unit
        fun onBottomSheetConfirm() = Unit
    }
}

fun SetPinScreenStub(viewState: SetPinViewState = SetPinViewState.INITIAL) : SetPinScreen {
    val state = viewState
    return object : SetPinScreen {
        /**
         * The state is wrapped once and never updated.
         */
        override val viewState: Value<SetPinViewState> = MutableValue(state)
        /**
         * The event flow completes at once without emitting anything.
         */
        override val events: Flow<SetPinEvent> = emptyFlow()
        /**
         * An empty Actions object works here because every method has a default body.
         */
        override val actions: SetPinScreen.Actions = object : SetPinScreen.Actions{}
    }
}
