package com.selrevan.sportsbook.postbetting.integration.domain.entity

import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.core.domain.tools.parseInstant

data class FinanceOperation(
    val amount: String?,
    val createdAt: String?,
    val description: String?,
    val direction: Direction,
    val ticketNumber: String? = "",
    val typeName: String? = "",
) {

    enum class Direction(val sign: String) {
        INCOMING("+"),
        OUTGOING("-")
    }

    /**
     * Both formatted values re-parse createdAt on every read; when parseInstant yields null they
     * become empty strings, never null.
     */
    val formattedDate: String
        get() = createdAt.parseInstant(false)?.getDateFormat().orEmpty()

    val formattedTime: String
        get() = createdAt.parseInstant(false)?.getHoursMinutesFormat().orEmpty()
}
