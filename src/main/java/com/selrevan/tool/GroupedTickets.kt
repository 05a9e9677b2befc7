/*
 * Tracks tickets that drop out of and return to the accepted and resolved ticket lists across
 * repeated fetches, and turns these cases into EventLog records. A GroupedTickets instance keeps
 * one map per list, keyed by ticket number, between calls, so every round must use the same
 * instance. trackMyBetsTicketsRandomlyDisappeared picks a list by typeData, fetches it through a
 * callback and updates that list's miss counters. The resolved path also reports accepted tickets
 * that went missing but never appeared as resolved.
 */
package com.selrevan.tool

import com.selrevan.core.osName
import com.selrevan.core.deviceManufacturer
import com.selrevan.core.deviceModel
import com.selrevan.dto.Ticket
import com.selrevan.tool.tracking.TrackTool.EventLog
import com.selrevan.tool.tracking.TrackToolImpl.TicketSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class GroupedTickets {

    companion object {
        /**
         * The enum name goes into event names through string templates, for example
         * mbt_tickets_reappeared_RESOLVED_VIEW.
         */
        enum class TicketsLocation {
            VIEW,
            API;
        }

        /**
         * return reappeared tickets
         * reappeared means the ticket was missing exactly once before this invocation
         */
        fun cacheAndCheckIfTicketsReappeared(
            idsToDisappearedMap: MutableMap<String, TrackedTicket>,
            incommingTickets: List<TrackedTicket>,
        )
                : List<TrackedTicket> {

            // put in the cache map
            val reappearedTickets: MutableList<TrackedTicket> = ArrayList()
            // Each incoming ticket replaces the cached entry for its number. put returns the
            // previous entry, or null for a new number, so a ticket seen for the first time is
            // never reported.
            incommingTickets.forEach {
                val lastRoundValue = idsToDisappearedMap.put(it.number, it)
                // The previous round's counter decides. Example: ticket A is cached, is absent in
                // round 2 (counter 1), then is present in round 3, so it is returned. With a
                // counter of 2 or more the ticket comes back silently.
                if (lastRoundValue?.disapperedNTimes == 1) {
                    reappearedTickets.add(it)
                }
            }

            val incomTicketNumbers = incommingTickets.map { tt -> tt.number }
            // This runs after the put loop, so tickets stored in this round are skipped. Entries
            // are never removed, so a ticket that stays absent counts up by one every round.
            idsToDisappearedMap.values.forEach { tt ->
                if (!incomTicketNumbers.contains(tt.number)) {
                    // increase lack of cached ticket number
                    tt.disapperedNTimes = tt.disapperedNTimes + 1
                }
            }

            return reappearedTickets
        }

        /**
         * return accepted tickets that disappeared once and are not among the resolved ones
         */
        fun ticketsNotMovedToResolved(
            groupedTickets: GroupedTickets,
        )
                : List<TrackedTicket> {
            // With either map empty there is nothing to compare, for example before any accepted
            // round has run.
            if (groupedTickets.acceptedMap.isEmpty() ||
                groupedTickets.resolvedMap.isEmpty()) {
                return emptyList()
            } else {
                // Keeps accepted entries missed in exactly one round whose number never entered
                // the resolved cache.
                return groupedTickets.acceptedMap.asSequence()
                    .filter { it.value.disapperedNTimes == 1 }
                    .filter { !groupedTickets.resolvedMap.keys.contains(it.key) }
                    .map { it.value }
                    .toList()
            }
        }

        fun trackMyBetsTicketsRandomlyDisappeared(
            groupedTickets: GroupedTickets,
            location: TicketsLocation,
            typeData: Int,
            getResolvedTickedIds: () -> List<TrackedTicket> ,
            getAcceptedTickedIds: () -> List<TrackedTicket>,
        ): List<EventLog> {
            // 0 = resolved tickets, 1 = accepted tickets
            return when (typeData) {
                // The not-moved check reads acceptedMap, so it depends on earlier typeData 1
                // rounds having filled that map.
                0 -> {
                    trackResolvedTicketsEventLogs(
                        groupedTickets,
                        location,
                        getResolvedTickedIds,
                    )
                }
                1 -> {
                    val incomTickets = getAcceptedTickedIds()
                    val reappearedTickets = cacheAndCheckIfTicketsReappeared(
                        groupedTickets.acceptedMap, incomTickets
                    )
                    // listOfNotNull turns a null log, returned when nothing reappeared, into an
                    // empty list.
                    listOfNotNull(
                        toTicketsReappearedEventLog(
                            location,
                            "ACCEPTED",
                            reappearedTickets,
                        )
                    )
                }
                else -> {
                    emptyList()
                }
            }

        }

        fun trackResolvedTicketsEventLogs(
            groupedTickets: GroupedTickets,
            location: TicketsLocation,
            getResolvedTickedIds: () -> List<TrackedTicket>
        ): List<EventLog> {
            val tickets = getResolvedTickedIds()
            // The resolved cache is updated first, so tickets fetched in this round already count
            // as resolved in the check below.
            val reappearedTickets = cacheAndCheckIfTicketsReappeared(
                groupedTickets.resolvedMap,tickets
            )
            val ticketsReapprearedEventLog = toTicketsReappearedEventLog(location, "RESOLVED", reappearedTickets)
            val ticketsNotMovedFromAcceptedToRes = ticketsNotMovedToResolved(groupedTickets)
            val ticketsNotMoved = listOfNotNull(ticketsReapprearedEventLog,
                toTicketsNotMovedEventLog(location, ticketsNotMovedFromAcceptedToRes)
            )
            return ticketsNotMoved
        }

        fun toTicketsNotMovedEventLog(
            location: TicketsLocation,
            ticketIds: List<TrackedTicket>,
        )
                : EventLog? {

            // An empty list produces no event, never an event with an empty payload.
            return if (ticketIds.isNotEmpty()) {
                EventLog(
                    "mbt_not_moved_to_resolved_$location",
                    mapOf(
                        "ticketIds" to Json.encodeToString(ticketIds),
                    ) + deviceInfoMap()
                )
            } else {
                null
            }
        }

        private fun deviceInfoMap(): Map<String, String> {
            return mapOf(
                "deviceModel" to deviceModel,
                "deviceManufacturer" to deviceManufacturer,
                "OS" to osName,
            )
        }

        fun toTicketsReappearedEventLog(
            location: TicketsLocation,
            type: String,
            reappearedTickets: List<TrackedTicket>,
        )
                : EventLog? {
            if (reappearedTickets.isEmpty()) {
                return null
            }
            // Example: 25 reappeared tickets give a trackedticketsCount of 25, but only the first
            // 10 are serialized.
            return EventLog("mbt_tickets_reappeared_${type}_$location",
                mapOf(
                    "trackedticketsCount" to reappearedTickets.size,
                    // send at most the first 10 tickets
                    "trackedtickets" to Json.encodeToString(reappearedTickets.take(10)),
                ) + deviceInfoMap()
            )
        }

        fun ticketsStateIsNullEventLog(
                ticketSrc: TicketSource,
                tickets: List<Ticket>?
                ):  EventLog? {
            // The filtered sequence is never null, so a non-null list always reaches the
            // conversion, which returns null when nothing matched. A null list returns null
            // directly.
            val ticketsStateIsNullEventLog = tickets?.asSequence()?.filter { it.state == null }?.let {
                toTicketStateIsNullEventLog(it.map { ticket -> ticket.number }.toList(), ticketSrc)
            }
            return ticketsStateIsNullEventLog
        }

        fun toTicketStateIsNullEventLog(
            ticketIds: List<String>,
            ticketSrc: TicketSource
        )
                : EventLog? {

            return if (ticketIds.isNotEmpty()) {
                EventLog(
                    "mbt_ticket_state_null_api_$ticketSrc",
                    mapOf(
                        "ticketIds" to Json.encodeToString(ticketIds),
                    ) + deviceInfoMap()
                )
            } else {
                null
            }
        }
    }

    /**
     * The map is created on first access and holds the accepted-list state for the life of the
     * instance.
     */
    val acceptedMap: MutableMap<String, TrackedTicket> by lazy {
        mutableMapOf()
    }

    val resolvedMap: MutableMap<String, TrackedTicket> by lazy {
        mutableMapOf()
    }
}
