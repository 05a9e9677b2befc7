package com.selrevan.sportsbook.postbetting.integration.domain.entity

import com.selrevan.core.domain.tools.isToday

import kotlinx.datetime.Instant

fun List<Ticket>.splitToSections(today: String, yesterday: String): List<SectionedTickets> {
    // Newest first; tickets with null dateCreated sort last.
    val sorted = this.sortedByDescending { it.dateCreated }
    val mapped = mutableListOf<SectionedTickets>()
    if (sorted.isEmpty()) {
        return mapped
    }

    var tickets = mutableListOf<Ticket>()

    var sectionDate = getSectionDate(sorted.first(), today, yesterday)
    sorted.forEach {
        val newSectionDate: String = getSectionDate(it, today, yesterday)
        // Groups only adjacent tickets with equal titles; the title string alone decides.
        if (newSectionDate != sectionDate) {
            mapped.add(
                SectionedTickets(
                    sectionTitle = sectionDate,
                    tickets = tickets
                )
            )
            // A new list, so the section just added keeps its own tickets.
            tickets = mutableListOf()
            sectionDate = newSectionDate
        }
        tickets.add(it)
    }
    if (tickets.isNotEmpty()) {
        mapped.add(SectionedTickets(sectionTitle = sectionDate, tickets = tickets))
    }
    return mapped
}

/**
 * Prefixes today or yesterday; otherwise, or with null dateCreated, returns formattedDate
 * unchanged.
 */
fun getSectionDate(ticket: Ticket, today: String, yesterday: String): String {
    var date: String = ticket.formattedDate // format to create date header
    // Adding 86400000 ms (one day) lands today only for yesterday's tickets.
    ticket.dateCreated?.let {
        if (it.isToday()) {
            date = "$today $date"
        } else if (Instant.fromEpochMilliseconds(it.toEpochMilliseconds() + 86400000L).isToday()) {
            // created one day (in milliseconds) before today
            date = "$yesterday $date"
        }
    }
    return date
}
