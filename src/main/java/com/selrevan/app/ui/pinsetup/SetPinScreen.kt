package com.selrevan.app.ui.pinsetup

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface SetPinScreen : AnticorruptionComponent, RootSlotChild {
    val viewState: Value<SetPinViewState>

    val events: Flow<SetPinEvent>

    val actions: Actions

    /**
     * Every action defaults to a no-op, so implementers override only what they handle.
     */
    interface Actions {
        fun onNumKeyPressed(key: Char) = Unit
        fun onBackspaceClick() = Unit
        /**
         * Takes the whole PIN, unlike onNumKeyPressed's single character.
         */
        fun onPinChanged(pin: String) = Unit
        fun onSubmitClicked() = Unit
        fun onClose() = Unit
        fun onBottomSheetDismiss() = Unit
        fun onBottomSheetConfirm() = Unit
    }
}
