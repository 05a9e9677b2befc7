/*
 * Forwards each SetPinEvent it is invoked with to onSetPinScreenEvent on the held root navigation
 * component.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.pinsetup.SetPinEvent

internal class SetPinScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (SetPinEvent) -> Unit {

    override fun invoke(event: SetPinEvent) {
        receiver.onSetPinScreenEvent(event)
    }
}
