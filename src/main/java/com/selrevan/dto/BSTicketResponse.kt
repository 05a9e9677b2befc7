/*
 * Holds the server's reply to placing a bet, decoded with kotlinx.serialization; every field is
 * nullable and defaults to null, so missing keys still decode. The status checks compare the
 * status string with keys of the nested State enum. The error checks and getMsgId read the
 * top-level error code. The getters for ticket number, odds, win and split count fall back from
 * top-level fields to the nested Parameters block. fullMessage flattens either the errors list or
 * the top-level message into newline-separated text.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Obiekt otrzymywany po złożeniu zakładu.
 */
@Serializable
data class BSTicketResponse(
        var http_status: Int? = null,  // http status code
        var ticket_number: String? = null,
        val total_odds_value: String? = null,
        var total_win_to_pay: String? = null,
        var split_count: Int? = null,
        val total_win: String? = null,
        var errors: List<Error>? = null,
        val status: String? = null,
        val parameters: Parameters? = null,
        val ticket_uuid: String? = null,

        val code: String? = null,
        val error: String? = null, // kod identyfikatora błędu
        val message: String? = null,
) {

    /**
     * A non-blank ticket number alone is enough, whatever the status; so ticket_number "123" with
     * status null counts as accepted.
     */
    fun isAccepted(): Boolean {
        return !ticket_number.isNullOrBlank() || State.SAVED.key == status
    }

    fun isRejected(): Boolean {
        return State.REJECTED.key == status
    }

    fun isValidation(): Boolean {
        return State.VALIDATION.key == status
    }

    fun isDelayed(): Boolean {
        return State.DELAY.key == status
    }

    fun isAuthorization(): Boolean {
        return State.AUTHORIZATION.key == status
    }

    fun fullMessage(): String {
        // Messages are keyed by error code, so two errors with the same code keep only the last
        // message, and errors without a code share ERROR_ID_NO_DEF. The output order follows
        // HashMap iteration, not list order.
        val messages = HashMap<String, String>() // klucz - Error.error

        if (errors != null) {
            for (e in errors!!) {
                if (!e.message.isNullOrBlank()) {
                    val key = e.error ?: "ERROR_ID_NO_DEF"
                    messages[key] = e.message!!
                }
            }
        } else if (!this.message.isNullOrBlank()) {
            // The top-level message is used only when errors is null; an empty errors list gives
            // an empty string.
            messages["message"] = message!!
        }

        val sb = StringBuilder()
        // The separator starts empty, so no newline comes before the first message; messages "a"
        // and "b" give "a\nb".
        var separator = ""
        for (message in messages.values) {
            sb.append(separator)
            sb.append(message)
            separator = "\n"
        }

        return sb.toString()
    }

    /**
     * Zwraca numer błędu dla bieżącego obiektu.
     * @return BSTicketResponse.MSG_NO_DEF/TICKET_ODDS_WAS_CHANGED/...
     */
    fun getMsgId(): Int {
        return getMsgId(error)
    }


    /**
     * Na podstawie przesłanego kodu błędu, zwraca wewnętrzny kod błędu
     * lub MSG_NO_DEF (domyślny kod błędu)
     */
    fun getMsgId(m: String?): Int {
        // Matching here is exact and case-sensitive, unlike the isX checks, which ignore case.
        // Null or any unknown code maps to 0 (MSG_NO_DEF). Each number returned equals the
        // companion constant with the same value.
        return when (m) {
            "TICKET_VALIDATION_ERROR_MULTIPLE_ERRORS" -> 100000
            "CLIENT_RG_LIMIT_DAILY_LOGIN" -> 100001
            "CLIENT_RG_LIMIT_MONTHLY_LOGIN" -> 100002
            "CLIENT_RG_LIMIT_REACHED_LOSS_PER_DAY" -> 100003
            "CLIENT_RG_LIMIT_REACHED_LOSS_PER_MONTH" -> 100004
            "CLIENT_RG_LIMIT_REACHED_STAKE_PER_DAY" -> 100005
            "CLIENT_RG_LIMIT_REACHED_STAKE_PER_MONTH" -> 100006
            "STAKE_IS_EXCEEDED_FOR_TEMPORARY_ACCOUNT" -> 100100
            "CLIENT_RG_LIMIT_FREEZE" -> 100101
            "CLIENT_RG_LIMIT_SELF_EXCLUSION" -> 100102
            "CORRELATED_PARLAY" -> 100200
            "TICKET_ODDS_WAS_CHANGED" -> 100201
            "OPPORTUNITY_CANNOT_BE_BET_FROM_BONUS_ACCOUNT" -> 100202
            "CLIENT_NOT_ALLOWED_TO_BET" -> 100203
            "CLIENT_IP_ADDRESS_IS_NOT_IN_POLAND" -> 100204
            "CLIENT_HAS_INCOMPLETE_REGISTRATION" -> 100205
            "CLIENT_CREDIT_TOO_LOW" -> 100206
            "CLIENT_BONUS_CREDIT_TOO_LOW" -> 100207
            "BONUS_TOTAL_ODDS_VALUE_TOO_LOW" -> 100208
            "ANOTHER_TICKET_IN_PROCESS" -> 100209
            "TOTAL_STAKE_TOO_LOW" -> 100210
            "OPPORTUNITY_STOPPED" -> 100211
            "INTERNAL_SERVER_ERROR" -> 100212
            "DATA_PROVIDER_BETTING_DISABLED" -> 100213
            "TICKET_REJECTION" -> 100214
            "OPPORTUNITY_MIN_AKO_RESTRICTION_BROKEN" -> 100215
            "TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS" -> 100216
            else -> 0
        }
    }

    /**
     * These comparisons ignore case, and a null error gives false.
     */
    fun isInternalServerError(): Boolean {
        return "INTERNAL_SERVER_ERROR".equals(error, true)
    }

    fun isAnotherTicketInProcess(): Boolean {
        return "ANOTHER_TICKET_IN_PROCESS".equals(error, true)
    }

    /**
     * UNAUTHORIZED has no entry in getMsgId, so such a reply maps to MSG_NO_DEF there.
     */
    fun isUnauthorized(): Boolean {
        return "UNAUTHORIZED".equals(error, true)
    }

    fun getTicketNumber():String{
        // The top-level ticket_number wins unless it is blank; otherwise Parameters.ticket_number
        // is used, and "" when both are absent.
        var ticketNr = ticket_number ?: ""
        val param = parameters
        if (ticketNr.isBlank() && param != null)
            ticketNr = param.ticket_number ?: ""

        return ticketNr
    }

    fun getTotalOddsValue():String{
        var coeff = total_odds_value ?: ""
        val param = parameters
        if (coeff.isBlank() && param != null)
            coeff = param.total_odds_value ?: ""
        return coeff
    }

    fun getTotalWinToPay():String{
        // Four sources are checked in order: total_win, total_win_to_pay, then the same two in
        // Parameters. The first non-blank one wins; total_win "" with total_win_to_pay "12.50"
        // returns "12.50" without reading Parameters.
        var win = total_win ?: ""
        if(win.isBlank()) win = total_win_to_pay ?: ""
        val param = parameters
        if (win.isBlank() && param != null){
            win = param.total_win ?: ""
            if(win.isBlank())
                win = param.total_win_to_pay ?: ""
        }

        return win
    }

    /**
     * Unlike the string getters, this can return null. Only null, not zero, triggers the
     * Parameters fallback.
     */
    fun getSplitCount() = split_count ?: parameters?.split_count

    /**
     * One entry of the errors list; its checks compare its own error code, ignoring case.
     */
    @Serializable
    data class Error(
            val error: String? = null, // kod identyfikatora błędu
            val message: String? = null,
            val parameters: Parameters? = null,
    ) {
        fun isTicketOddsWasChanget(): Boolean {
            return "TICKET_ODDS_WAS_CHANGED".equals(error, true)
        }

        fun isCorrelatedParlay(): Boolean {
            return "CORRELATED_PARLAY".equals(error, true)
        }

        fun isTicketOddsNotValid(): Boolean {
            return "TICKET_OPPORTUNITY_IS_NOT_OPEN".equals(error, true)
        }
    }

    /**
     * Extra details attached either to the whole reply or to one Error. It carries the values the
     * fallback getters read, plus per-selection fields such as odds and stake changes.
     */
    @Serializable
    data class Parameters(
            val info_number: String? = null,
            val opportunity_id: String? = null,
            val odds_id: String? = null,

            val odds_value: String? = null,
            val total_stake_old: String? = null,
            val total_stake_new: String? = null,
            val correlated_odds_ids: MutableList<String>? = null,

            val ticket_number: String? = null,
            val total_odds_value: String? = null,
            val total_win: String? = null,
            val total_win_to_pay: String? = null,
            val split_count: Int? = null
    )

    /**
     * key is the exact status string the isX checks match. endsSocketProcessing is true for SAVED,
     * REJECTED and VALIDATION, and false for DELAY and AUTHORIZATION.
     */
    enum class State(val key: String, val endsSocketProcessing: Boolean) {
        SAVED("SAVED", true),
        REJECTED("REJECTED", true),
        VALIDATION("VALIDATION", true),
        DELAY("DELAY", false),
        AUTHORIZATION("AUTHORIZATION", false);
    }


    /**
     * These are the ids that getMsgId returns; MSG_NO_DEF (0) marks a missing or unrecognised
     * code.
     */
    companion object {
        const val MSG_NO_DEF = 0
        const val TICKET_VALIDATION_ERROR_MULTIPLE_ERRORS = 100000
        const val RG_LIMIT_DAILY_LOGIN = 100001
        const val RG_LIMIT_MONTHLY_LOGIN = 100002
        const val RG_LIMIT_REACHED_LOSS_PER_DAY = 100003
        const val RG_LIMIT_REACHED_LOSS_PER_MONTH = 100004
        const val RG_LIMIT_REACHED_STAKE_PER_DAY = 100005
        const val RG_LIMIT_REACHED_STAKE_PER_MONTH = 100006
        const val STAKE_IS_EXCEEDED_FOR_TEMPORARY_ACCOUNT = 100100
        const val CLIENT_RG_LIMIT_FREEZE = 100101
        const val CLIENT_RG_LIMIT_SELF_EXCLUSION = 100102
        const val CORRELATED_PARLAY = 100200
        const val TICKET_ODDS_WAS_CHANGED = 100201
        const val OPPORTUNITY_CANNOT_BE_BET_FROM_BONUS_ACCOUNT = 100202
        const val CLIENT_NOT_ALLOWED_TO_BET = 100203
        const val CLIENT_IP_ADDRESS_IS_NOT_IN_POLAND = 100204
        const val CLIENT_HAS_INCOMPLETE_REGISTRATION = 100205
        const val CLIENT_CREDIT_TOO_LOW = 100206
        const val CLIENT_BONUS_CREDIT_TOO_LOW = 100207
        const val BONUS_TOTAL_ODDS_VALUE_TOO_LOW = 100208
        const val ANOTHER_TICKET_IN_PROCESS = 100209
        const val TOTAL_STAKE_TOO_LOW = 100210
        const val OPPORTUNITY_STOPPED = 100211
        const val INTERNAL_SERVER_ERROR = 100212
        const val DATA_PROVIDER_BETTING_DISABLED = 100213
        const val TICKET_REJECTION = 100214
        const val OPPORTUNITY_MIN_AKO_RESTRICTION_BROKEN = 100215
        const val TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS = 100216
    }
}
