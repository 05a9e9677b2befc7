/*
 * Picks which login fragment class to show from an app-info flag. After login, it routes the user
 * on by a string tag naming where the login began; the tags are the constants at the end of the
 * file.
 */
package cz.teldedex.sts.fragment

import com.selrevan.acquisition.client.gui.login.NewLoginFragment
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.dialog.PayWallDialog
import cz.teldedex.sts.dialog.VoucherSlideDialog
import cz.teldedex.sts.tool.TemporaryAccountHelper
import cz.teldedex.sts.tool.VerificationNavigator
import java.time.Clock

fun getLoginFragment(): Class<out AppFragment> {
    // Returns a class rather than an instance, so the caller creates the fragment:
    // NewLoginFragment when allowedNewLoginDesign is true, otherwise OldLoginFragment.
    return if (App.data.appInfo.allowedNewLoginDesign) {
        NewLoginFragment::class.java
    } else {
        OldLoginFragment::class.java
    }
}

/**
 * A null or unrecognised comeFrom falls through to the WINNING_CHECK_TRIGGER event.
 */
fun openFromScreen(comeFrom: String?) {
    when (comeFrom) {
        REGISTRATION -> App.screen.contentOpenHome()
        VOUCHER_FROM -> VoucherSlideDialog.open()
        PAYIN_FROM -> PayWallDialog.open()
        PERSONAL_DATA -> {
            // The navigator is built anew on each call, with a system-default-zone clock for the
            // temporary-account checks.
            val verificationNavigation = VerificationNavigator(
                    App.data.appInfo,
                    App.data.clientInfo,
                    TemporaryAccountHelper(
                            App.data.clientInfo,
                            Clock.systemDefaultZone(),
                            App.bsLib.setting
                    )
            )
            verificationNavigation.openVerification(VerificationNavigator.Source.OTHER, null)
        }
        else -> App.eventCall(Const.Event.WINNING_CHECK_TRIGGER)
    }
}

const val PAYIN_FROM = "pay_in"
const val REGISTRATION = "registration"
const val PERSONAL_DATA = "personal_data"
const val VOUCHER_FROM = "voucher"
