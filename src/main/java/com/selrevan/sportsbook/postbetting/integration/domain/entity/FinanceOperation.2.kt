package com.selrevan.sportsbook.postbetting.integration.domain.entity

/**
 * Groups operations into sections by formattedDate, newest first; requires a non-empty list, since
 * first() throws otherwise.
 */
internal fun List<FinanceOperation>.splitToSections(): List<SectionedFinanceOperation> {
    val sortedDates = sortedByDescending { it.createdAt }
    val result = mutableListOf<SectionedFinanceOperation>()
    var currentDate = sortedDates.first().formattedDate
    var currentSection = mutableListOf<FinanceOperation>()
    sortedDates.forEach {
        // After sorting, equal dates are adjacent, so each change closes the previous section.
        if (it.formattedDate != currentDate) {
            result.add(SectionedFinanceOperation(currentDate, currentSection))
            currentSection = mutableListOf()
            currentDate = it.formattedDate
        }
        currentSection.add(it)
    }

    if (currentSection.isNotEmpty()) {
        result.add(SectionedFinanceOperation(currentDate, currentSection))
    }
    return result
}
