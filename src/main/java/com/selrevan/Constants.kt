/*
 * Holds compile-time constants in nested objects: captcha language and per-environment site keys,
 * sport codes, live-offer minute thresholds and chat room names.
 */
package com.selrevan

object Constants {

    object Captcha {
        const val LANGUAGE = "pl"
        const val SITE_KEY_TEST = "YOUR_CAPTCHA_SITE_KEY_TEST"
        const val SITE_KEY_UAT = "YOUR_CAPTCHA_SITE_KEY_UAT"
        const val SITE_KEY_PROD = "YOUR_CAPTCHA_SITE_KEY_PROD"
    }

    object Sport {
        object Code {
            const val stsVsportCode = "vsport"
            const val stsBetgamesCode = "betgames"
            const val stsEsportCode = "esport"
        }
    }

    object LiveOffer {
        const val MatchEndThresholdMinutes = 10
        const val CalendarThresholdMinutes = 10 * 1 // 10 minutes

        object Chat {
            object Room {
                const val live = "live"
                /**
                 * The esport, betgames and vsport room names come from Sport.Code, so changing a
                 * sport code also renames its chat room.
                 */
                const val esport = Sport.Code.stsEsportCode
                const val betgames = Sport.Code.stsBetgamesCode
                const val vsport = Sport.Code.stsVsportCode
            }
        }
    }

}
