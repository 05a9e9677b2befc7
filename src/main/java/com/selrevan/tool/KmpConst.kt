/*
 * Holds shared compile-time constants in nested objects grouped by use: generic separators and
 * numbers, database naming, platform names, and cashout results, error codes and reasons. The
 * compiler inlines every value at its use sites, so nothing here runs at startup.
 */
package com.selrevan.tool

object KmpConst {
    const val COLON = ":"

    const val TIME_SINCE_YEAR = 1970
    const val ONE_LONG = 1L
    const val ZERO_LONG = 0L
    const val SECOND = 1000L
    /**
     * SECOND is 1000L, so MINUTE is 60000 and FIFTEEN_MINUTE is 15 × 60000 = 900000, all Long.
     */
    const val MINUTE = SECOND * 60L
    const val FIFTEEN_MINUTE = 15 * MINUTE

    const val EMPTY = ""
    /**
     * Raw string literal, equal to ".".
     */
    const val DOT = """."""
    const val DASH = "-"

    const val A = "A"
    const val NULL_STR = "null"
    const val ZERO_TIMEZONE = "Z"

    const val NOTHING = -1
    const val ZERO = 0
    const val ZERO_DOUBLE = 0.0
    const val ONE = 1
    const val TWO = 2
    const val THREE = 3
    const val FIVE = 5
    const val TEN = 10
    const val THOUSAND = 1000

    const val SPACE = " "
    const val COMMA = ","

    object Db {
        const val DB_NAME = "selrevan_v2_2_db_"

        const val INDEX_NUMBER = "number"
    }


    object Platform {
        const val ANDROID = "android"
        const val IOS = "ios"
    }

    /**
     * The value of FAIL_OBSERVER_URL drops the R of its name (FAIL_OBSERVE_URL). Anything that
     * matches on the text sees the value.
     */
    object Cashout {
        const val FAIL_OBSERVER_URL = "FAIL_OBSERVE_URL"
        const val INVALID_URL = "INVALID_URL"

        /**
         * Lower-case values, unlike the upper-case codes below.
         */
        object Result {
            const val SUCCESS = "success"
            const val ERROR = "error"
        }


        /**
         * Several values differ from their names. CANNOT_GET_PLATFORM_ID holds a terminal-id text,
         * CASHOUT_LOCK holds CASHOUT_CLIENT_IS_LOCKED and CONNOT_CONVERT_STRING_ holds a longer
         * code, so any comparison must use the value, not the name.
         */
        object ErrorCodes {
            const val CANNOT_GET_PLATFORM_ID = "CANNOT_GET_TERMINAL_ID_FROM_PLATFORM"

            const val TICKET_NOT_FOUND = "TICKET_NOT_FOUND"
            const val CASHOUT_INVALID_VALUE = "INVALID_CASHOUT_VALUE"
            const val CASHOUT_NOT_PERMITED = "CASHOUT_NOT_PERMITTED"

            const val CASHOUT_LOCK = "CASHOUT_CLIENT_IS_LOCKED"

            const val CONNOT_CONVERT_STRING_ = "CANNOT_CONVERT_STRING_CASHOUT_VALUE_TO_DECIMAL"
            const val CASHOUT_PERFOMR_ERROR = "PERFORM_CASHOUT_ERROR"
            const val CASHOUT_RESULT_NOT_FOUND = "CASHOUT_RESULT_NOT_FOUND"

            const val UUID_ERROR = "UUID_CREATION_ERROR"

            const val CASHOUT_ITEM_NOT_FOUND = "CASHOUT_ITEMS_NOT_FOUND"
            const val CANNOT_RESOLVE_CLIENT_ID = "CANNOT_RESOLVE_CLIENT_ID"

            const val SOCKET_FAIL = "SOCKET_FAIL"
            const val SOCKET_FAIL_TEST = "SOCKET_FAIL_TEST"

            const val CANNOT_PARSE_UUID = "CANNOT_PARSE_UUID"
            const val INTERNAL_ERROR_ = "INTERNAL_ERROR"

        }

        /**
         * Every value carries a REASON_ prefix that the constant names leave out.
         */
        object Reason {
            const val IS_NOT_ONLINE_BET = "REASON_IS_NOT_ONLINE_BET"
            const val NETTO_IS_LOWER_THEN_MINIMUM = "REASON_NETTO_IS_LOWER_THEN_MINIMUM"
            const val TICKET_TYPE = "REASON_TICKET_TYPE"
            const val BRUTTO_IS_BIGGER_THEN_MAX_WINNING = "REASON_BRUTTO_IS_BIGGER_THEN_MAX_WINNING"
            const val EXTRA_TAX_IS_LOWER_THEN_ALLOWED_VALUE =
                    "REASON_EXTRA_TAX_IS_LOWER_THEN_ALLOWED_VALUE"
            const val LEAGUE_NOT_PERMITTED = "REASON_LEAGUE_NOT_PERMITTED"
            const val MARKET_STATE = "REASON_MARKET_STATE"
            const val NETTO_IS_BIGGER_THEN_MAXIMUM = "REASON_NETTO_IS_BIGGER_THEN_MAXIMUM"
            const val NO_MARKET_RUNNING = "REASON_NO_MARKET_RUNNING"
            const val ODDS_IS_LOWER_THEN_MINIMUM = "REASON_ODDS_IS_LOWER_THEN_MINIMUM"

            const val REGION_NOT_PERMITTED = "REASON_REGION_NOT_PERMITTED"
            const val SELECTION_CURRENT_VALUE = "REASON_SELECTION_CURRENT_VALUE"
            const val SPORT_NOT_PERMITTED = "REASON_SPORT_NOT_PERMITTED"

            const val TICKET_STATE_TYPE = "REASON_TICKET_STATE_TYPE"
            const val CLIENT_ID_DO_NOT_MATCH = "REASON_CLIENT_ID_DO_NOT_MATCH"

        }
    }
}
