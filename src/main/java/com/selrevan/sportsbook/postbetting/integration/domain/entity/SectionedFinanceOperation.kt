/*
 * Groups a list of FinanceOperation entries under a single section title.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class SectionedFinanceOperation(
    val sectionTitle: String,
    val financialOperations: List<FinanceOperation>,
)
