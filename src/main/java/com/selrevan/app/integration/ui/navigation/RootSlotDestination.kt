/*
 * Lists every screen the root slot can show as one closed set, so a `when` over it must handle
 * every case. Each destination is Parcelable, so the chosen screen and its arguments can be saved
 * and restored with the navigation state.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import com.selrevan.app.integration.domain.verification.VerificationSourceType
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import kotlinx.parcelize.Parcelize

sealed class RootSlotDestination : Parcelable {

    @Parcelize
    object DevSettings : RootSlotDestination()
    @Parcelize
    data class Login(val pinLimitReached: Boolean = false, val deepLink: DeepLinks? = null) : RootSlotDestination()
    @Parcelize
    object Registration : RootSlotDestination()

    @Parcelize
    object Authentication : RootSlotDestination()

    @Parcelize
    object AboutApplication : RootSlotDestination()

    /**
     * The source type defaults to null, so `Verification()` needs no argument.
     */
    @Parcelize
    data class Verification(val verificationSourceType: VerificationSourceType? = null) : RootSlotDestination()

    @Parcelize
    data class SetPin(val deepLink: DeepLinks? = null) : RootSlotDestination()

    @Parcelize
    data class WinningsNotification(val winnings: Double) : RootSlotDestination()

    @Parcelize
    data class DeepLinkDebug(val deepLink: DeepLinks) : RootSlotDestination()
}
