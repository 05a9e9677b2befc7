/*
 * Lists the events the PIN setup flow can emit, all typed against SetPinViewState. Dismiss carries
 * the pending deep link and login state, and the object events signal biometric-sheet, logout and
 * authentication steps.
 */
package com.selrevan.app.ui.pinsetup

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class SetPinEvent : Event<SetPinViewState>() {
    /**
     * The deep link stays nullable, matching SetPinArgs, whose default is null.
     */
    data class Dismiss(
        val deepLink: DeepLinks?,
        val isLoggedIn: Boolean
    ) : SetPinEvent()

    object OpenBiometricSheet : SetPinEvent()

    object LoggedOut : SetPinEvent()

    object OpenAuthentication : SetPinEvent()

    object CloseBiometricSheet : SetPinEvent()
}
