/*
 * Models a money movement with a sign-bearing direction and formatted timestamp, then groups a
 * list of them into date sections, newest first, by comparing each item's formatted date with the
 * running section's date.
 */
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
     * Both formatted properties become empty strings when parsing createdAt yields null.
     */
    val formattedDate: String
        get() = createdAt.parseInstant(false)?.getDateFormat().orEmpty()

    val formattedTime: String
        get() = createdAt.parseInstant(false)?.getHoursMinutesFormat().orEmpty()
}

internal fun List<FinanceOperation>.splitToSections(): List<SectionedFinanceOperation> {
    val sortedDates = sortedByDescending { it.createdAt }
    val result = mutableListOf<SectionedFinanceOperation>()
    // first() throws on an empty list, so this needs at least one operation.
    var currentDate = sortedDates.first().formattedDate
    var currentSection = mutableListOf<FinanceOperation>()
    sortedDates.forEach {
        if (it.formattedDate != currentDate) {
            result.add(SectionedFinanceOperation(currentDate, currentSection))
            currentSection = mutableListOf()
            currentDate = it.formattedDate
        }
        currentSection.add(it)
    }

    // Closes the last open section, which the loop itself never adds.
    if (currentSection.isNotEmpty()) {
        result.add(SectionedFinanceOperation(currentDate, currentSection))
    }
    return result
}
