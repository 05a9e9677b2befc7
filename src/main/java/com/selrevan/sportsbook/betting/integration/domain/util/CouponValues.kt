package com.selrevan.sportsbook.betting.integration.domain.util

object CouponValues {

    internal const val ODD_DEFAULT = 1.0

    internal const val MULTIWIN_SUGGESTION_WIN_MIN = 2_000.0

    internal const val MULTIWIN_SUGGESTION_STAKE_MIN = 4.0

    internal const val MULTIWIN_WIN_MIN = 50.0

    internal const val MULTIWIN_COPY_COUNT_MIN = 1

    internal const val MULTIWIN_COPY_COUNT_MAX = 100

    internal const val MULTIWIN_COPY_COUNT_DEFAULT = 1

    internal const val VIRTUAL_SPORT_CODE = "virtual"

    internal const val E_SPORT_CODE = "e-sport"

    internal const val STAKE_DEFAULT = 2.0

    internal const val ITEMS_COUNT_MAX = 85

    /**
     * Placeholder value for the total win
     * when it cannot be predicted.
     */
    internal const val NO_TOTAL_WIN = "—"

    /**
     * Minimum value of allowed odd value
     * in the betslip.
     */
    internal const val ODD_VALUE_MIN = 1.14

    /**
     * Amount of time (in ms) how long should
     * the betslip item be displayed
     * with the odd change message.
     */
    internal const val ODD_CHANGE_DISPLAY_DURATION = 2500L

    internal const val TICKET_STAKE_MIN = 2.0

    internal const val TICKET_STAKE_MAX = 500_000.0

    internal const val TICKET_WINNING_MAX = 500_000.0

    /**
     * requiresExtraFee uses a strict comparison, so a win of exactly 2 280 carries no extra fee.
     */
    internal const val EXTRA_FEE_THRESHOLD = 2_280.0

    /**
     * addFee subtracts this share without rounding, so a value of 100.0 becomes 88.0.
     */
    internal const val FEE_PERCENTAGE = 0.12

    /**
     * calcExtraFee rounds both before and after applying this share, so the extra fee is always
     * whole units.
     */
    internal const val EXTRA_FEE_PERCENTAGE = 0.10

    internal const val SAFEBET_MAX_ITEM_ODDS = 2.0

    internal const val SAFEBET_MAX_TOTAL_ODDS = 175.0

    internal const val SAFEBET_MAX_STAKE = 250.0

    internal const val SAFEBET_MULTIPLIER = 10

}
