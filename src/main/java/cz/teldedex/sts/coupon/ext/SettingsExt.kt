/*
 * Converts odds acceptance and bet notification settings to integer codes and back. Unlisted enum
 * values become -1 or 0, and unknown integers become NONE or OFF, so NONE and OFF survive a round
 * trip.
 */
package cz.teldedex.sts.coupon.ext

import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

fun OddsAcceptance.toInt(): Int {
    return when (this) {
        // ALL is 0 and HIGHER is 1; any other value gives -1, which maps back to NONE.
        OddsAcceptance.ALL -> 0
        OddsAcceptance.HIGHER -> 1
        else -> -1
    }
}

fun Int.toOddsAcceptance(): OddsAcceptance {
    return when (this) {
        0 -> OddsAcceptance.ALL
        1 -> OddsAcceptance.HIGHER
        else -> OddsAcceptance.NONE
    }
}

fun BetNotificationType.toInt(): Int {
    return when (this) {
        // OFF and any other unlisted type give 0, which maps back to OFF.
        BetNotificationType.WIN -> 1
        BetNotificationType.ALL -> 2
        else -> 0
    }
}

fun Int.toBetNotificationType() =
    when (this) {
        1 -> BetNotificationType.WIN
        2 -> BetNotificationType.ALL
        else -> BetNotificationType.OFF
    }
