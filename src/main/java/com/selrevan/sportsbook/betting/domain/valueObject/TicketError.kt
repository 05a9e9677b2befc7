package com.selrevan.sportsbook.betting.domain.valueObject

/**
 * Value objects / owner value objects.
 *
 * Zgormadzenie informacji dotyczących błędu.
 */
data class TicketError(
    val type: TicketErrorType,
    val message: String,
    val params: TicketParameters? = null,
) {
    /**
     * create maps the code through TicketErrorType.fromCode and turns a null message into an empty
     * string. It always leaves params null.
     */
    internal companion object {
        /**
         * Tworzy [TicketError] na podstawie kodu błędu oraz (opcjonalnie) wiadomości,
         * mapuje raw-code na odpowiedni [TicketErrorType].
         */
        fun create(
            code: String,
            message: String?,
        ): TicketError =
            TicketError(
                type = TicketErrorType.fromCode(code),
                message = message.orEmpty(),
            )
    }
}
