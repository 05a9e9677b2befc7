/*
 * Holds shared label strings for analytics parameters (accepted, pinned, yes/no, true/false,
 * check/uncheck) and numeric length limits, so every caller uses the same values.
 */
package com.selrevan.core.domain.firebase

object AnalyticsValues {
    // general values
    const val ACCEPTED = "accepted"
    const val NOT_ACCEPTED = "not_accepted"
    const val UNDEFINED = "undefined"
    const val PINNED: String = "pinned"
    const val UNPINNED: String = "unpinned"

    const val YES_OPTION = "yes"
    const val NO_OPTION = "no"

    const val TRUE_OPTION = "true"
    const val FALSE_OPTION = "false"

    const val CHECK_OPTION = "check"
    const val UNCHECK_OPTION = "uncheck"

    const val MAX_PARAM_LENGTH = 100
    const val MAX_EVENT_NAME_LENGTH = 40
    const val MAX_LENGHT_MSG = 49
}
