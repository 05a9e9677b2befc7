/*
 * Models a cashout reply received over a socket: an optional name and a nested Data holding a
 * result string, an optional Error and an amount string. Every property has a default, so an
 * instance can be built with any of them left out. The nested CashoutCodes objects hold string
 * constants grouped as result codes, error codes and reasons, which callers can compare with the
 * reply's string fields.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

@Suppress("KDocMissingDocumentation")
class CashoutSocketResult(
    var name: String? = "",
    var data: Data? = null
) {
    data class Data(
        val result: String? = null,
        val error: Error? = null,
        val amount: String? = null
    )

    /**
     * Error fields default to empty strings while Data fields default to null, so a check for an
     * absent value must handle both.
     */
    data class Error(
        var code: String? = "",
        var reason: String? = "",
        var expectedCashoutValue: String? = ""
    )

    object CashoutCodes {
        object ResultCode {
            const val SUCCESS = "success"
            const val ERROR = "error"
        }

        /**
         * These two constants sit directly under CashoutCodes, outside both ResultCode and
         * ErrorCodes.
         */
        const val FAIL_OBSERVER_URL = "FAIL_OBSERVE_URL"
        const val INVALID_URL = "INVALID_URL"

        object ErrorCodes {
            const val CASHOUT_NOT_PERMITTED = "CASHOUT_NOT_PERMITTED"
            /**
             * The constant's name and its string differ (ITEM against ITEMS), so compare against
             * the constant rather than a retyped literal.
             */
            const val CASHOUT_ITEM_NOT_FOUND = "CASHOUT_ITEMS_NOT_FOUND"
            const val CASHOUT_RESULT_NOT_FOUND = "CASHOUT_RESULT_NOT_FOUND"
            const val TICKET_NOT_FOUND = "TICKET_NOT_FOUND"
            const val INTERNAL_ERROR = "INTERNAL_ERROR"
            /**
             * Name and value put the words in a different order, so matching on the constant
             * name's text would not find this value.
             */
            const val CASHOUT_INVALID_VALUE = "INVALID_CASHOUT_VALUE"
            const val CASHOUT_PERFORM_ERROR = "PERFORM_CASHOUT_ERROR"
            const val CANNOT_PARSE_UUID = "CANNOT_PARSE_UUID"
            const val CANNOT_RESOLVE_CLIENT_ID = "CANNOT_RESOLVE_CLIENT_ID"
            const val CANNOT_CONVERT_STRING_ = "CANNOT_CONVERT_STRING_CASHOUT_VALUE_TO_DECIMAL"
            const val CANNOT_GET_PLATFORM_ID = "CANNOT_GET_TERMINAL_ID_FROM_PLATFORM"
            const val CASHOUT_LOCK = "CASHOUT_CLIENT_IS_LOCKED"
            const val SOCKET_FAIL = "SOCKET_FAIL"
            const val SOCKET_FAIL_TEST = "SOCKET_FAIL_TEST"
            const val UUID_ERROR = "UUID_CREATION_ERROR"
        }

        /**
         * Every value here begins with REASON_, which sets these strings apart from the error
         * codes above.
         */
        object Reason {
            const val MARKET_STATE: String = "REASON_MARKET_STATE"
            const val SELECTION_CURRENT_VALUE: String = "REASON_SELECTION_CURRENT_VALUE"
            const val NETTO_IS_BIGGER_THEN_MAXIMUM: String =
                "REASON_NETTO_IS_BIGGER_THEN_MAXIMUM"
            const val NETTO_IS_LOWER_THEN_MINIMUM: String =
                "REASON_NETTO_IS_LOWER_THEN_MINIMUM"
            const val BRUTTO_IS_BIGGER_THEN_MAX_WINNING: String =
                "REASON_BRUTTO_IS_BIGGER_THEN_MAX_WINNING"
            const val SPORT_NOT_PERMITTED: String = "REASON_SPORT_NOT_PERMITTED"
            const val LEAGUE_NOT_PERMITTED: String = "REASON_LEAGUE_NOT_PERMITTED"
            const val REGION_NOT_PERMITTED: String = "REASON_REGION_NOT_PERMITTED"
            const val CLIENT_ID_DO_NOT_MATCH: String = "REASON_CLIENT_ID_DO_NOT_MATCH"
            const val TICKET_TYPE: String = "REASON_TICKET_TYPE"
            const val ODDS_IS_LOWER_THEN_MINIMUM: String =
                "REASON_ODDS_IS_LOWER_THEN_MINIMUM"
            const val TICKET_STATE_TYPE: String = "REASON_TICKET_STATE_TYPE"
            const val NO_MARKET_RUNNING: String = "REASON_NO_MARKET_RUNNING"
            const val IS_NOT_ONLINE_BET: String = "REASON_IS_NOT_ONLINE_BET"
            const val EXTRA_TAX_IS_LOWER_THEN_ALLOWED_VALUE: String =
                "REASON_EXTRA_TAX_IS_LOWER_THEN_ALLOWED_VALUE"
        }
    }
}
