/*
 * Pairs a section header string with the tickets that splitToSections groups under it.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class SectionedTickets(
    val sectionTitle: String,
    val tickets: List<Ticket>,
)
