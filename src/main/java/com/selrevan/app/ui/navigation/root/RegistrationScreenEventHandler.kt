/*
 * Acts as a function value over RegistrationEvent, delegating every call directly to the
 * receiver's onRegistrationScreenEvent with the same event.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.acquisition.client.ui.registration.RegistrationEvent

internal class RegistrationScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (RegistrationEvent) -> Unit {

    override fun invoke(event: RegistrationEvent) {
        receiver.onRegistrationScreenEvent(event)
    }
}
