/*
 * Stores tickets as JSON text in MyBetsQueries rows and rewrites them in place. Each mutating
 * helper checks that the number exists and loads the client's row. It then parses the JSON,
 * retrying once after renaming "kind" keys to "type", edits the parsed Ticket, and writes it back
 * by deleting the row and calling putTicket. The read helpers parse rows the same way, convert
 * each to a BSTicket with linkedPremLiveMap, and return them newest first through sortTickets.
 */
package com.selrevan.db

import com.selrevan.base.jsonParser
import com.selrevan.dto.Cashout
import com.selrevan.dto.Ticket
import com.selrevan.dto.convert
import com.selrevan.entity.BSTicket
import com.selrevan.util.getSimpleUTCDateTime
import cz.zalneren.database.data.MyBetsQueries
import cz.zalneren.database.data.Tickets
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlin.comparisons.compareValues
import kotlin.text.Charsets
import kotlinx.datetime.Clock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Sorts the given list in place and returns that same list. It orders by date epoch seconds
 * ascending, breaking ties by number, and then reverses. This leaves the latest dates first, with
 * higher numbers first within one second. compareValues ranks a null date below any date, so
 * undated tickets end up last.
 */
internal fun sortTickets(listToSort: MutableList<BSTicket>): MutableList<BSTicket> {
    listToSort.sortWith(Comparator { a, b ->
        if(a.date?.toEpochSeconds() == b.date?.toEpochSeconds()) {
            compareValues(a.number, b.number)
        } else {
            compareValues(a.date?.toEpochSeconds(), b.date?.toEpochSeconds())
        }
    })
    listToSort.reverse()
    return listToSort
}

internal suspend fun MyBetsQueries.updateCashoutValue(number: String, pValue: String, clientId: String): Boolean {
    if (this.ticketIsExist(number)){
        val tData = selectByNumber(clientId, number).executeAsOneOrNull() ?: return false
        val data = try {
            // If the stored text fails to parse, the retry below runs on the "kind"-to-"type"
            // rewritten text. A second SerializationException is not caught and escapes to the
            // caller.
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText)) as Ticket
        } catch (e: SerializationException) {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText.revertTypeMalformation())) as Ticket
        }
        // When the ticket has no cashout offer, nothing is changed, yet the row is still rewritten
        // and true is returned.
        if(data.cashout != null){
            data.cashout!!.value_gross = pValue
            data.cashout!!.value = pValue
        }
        this.delete(tData.number)
        this.putTicket(data, clientId)
    } else {
        return false
    }
    return true
}

// Stored ticket JSON may carry "kind" where the serializer expects "type".
private fun String.revertTypeMalformation(): String {
    // The lookbehind skips an escaped quote. The captured whitespace is kept, so "kind" : becomes
    // "type" :. Only quoted kind tokens followed by a colon, which are JSON keys, are renamed.
    return this.replace(Regex("(?<!\\\\)\"kind\"(\\s*):"), "\"type\"\$1:")
}

internal suspend fun MyBetsQueries.performCashout(number: String, value: String, clientId: String): Boolean {
    if (this.ticketIsExist(number)){
        val tData = selectByNumber(clientId, number).executeAsOneOrNull() ?: return false
        val data = try {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText)) as Ticket
        } catch (e: SerializationException) {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText.revertTypeMalformation())) as Ticket
        }
        // Settling a cashout drops the offer and sets both win and win_to_pay to the cashed-out
        // value.
        data.cashout = null
        data.state = BSTicket.State.CASHOUTED.toString()
        data.win = value
        data.win_to_pay = value
        // Stamps the settlement time from the system clock.
        data.cashed_at = Clock.System.getSimpleUTCDateTime(0L)
        this.delete(tData.number)
        this.putTicket(data, clientId)
    } else {
        return false
    }
    return true
}

internal suspend fun MyBetsQueries.replaceCashout(number: String, newValue: Cashout?, clientId: String): Boolean {
    if (this.ticketIsExist(number)){
        val tData = selectByNumber(clientId, number).executeAsOneOrNull() ?: return false
        val data = try {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText)) as Ticket
        } catch (e: SerializationException) {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(tData.dataText.revertTypeMalformation())) as Ticket
        }
        // Passing null here removes the ticket's cashout offer.
        data.cashout = newValue
        this.delete(tData.number)
        this.putTicket(data, clientId)
    } else {
        return false
    }
    return true
}

internal fun MyBetsQueries.ticketIsExist(number: String): Boolean {
    // A query that yields no row is treated as a count of 0, meaning the ticket does not exist.
    return (isTicketExist(number).executeAsOneOrNull() ?: 0L) > 0L
}

internal suspend fun MyBetsQueries.putTicket(ticket: Ticket, clientId: String) {
    // A ticket with a null state is not stored at all. Otherwise any existing row with the same
    // number is removed first, so this acts as an insert-or-replace.
    if (ticket.state != null) {
        if(this.ticketIsExist(ticket.number)) this.delete(ticket.number)
        this.insertTicket(
            ticket.number,
            ticket.state!!,
            Json.encodeToString(Ticket.serializer(), ticket),
            clientId
        )
    }
}

@Suppress("KotlinConstantConditions")
internal suspend fun MyBetsQueries.getActiveTickets(
    linkedPremLiveMap: Map<Long,Long>,
    clientId: String
): List<BSTicket> {
    val return_list = mutableListOf<BSTicket>()
        // Unlike the other readers, a row that fails both parse attempts is skipped here rather
        // than failing the whole call, because the retry catches any Throwable.
        this.selectAllActive(clientId).executeAsList().forEach {
        val ticketData = try {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(it.dataText)) as Ticket
        } catch (e: SerializationException) {
            try {
                jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(it.dataText.revertTypeMalformation())) as Ticket
            } catch (e: Throwable) { null }
        }
        if(ticketData != null) return_list.add(convert(ticketData, linkedPremLiveMap))
    }
    return sortTickets(return_list)
}

@Suppress("KotlinConstantConditions")
internal fun MyBetsQueries.deleteActiveTickets(clientId: String) {
    this.selectAllActive(clientId).executeAsList().forEach {
        // Rows are deleted by ticket number alone, so any row with that number is removed
        // regardless of clientId.
        this.delete(it.number)
    }
}

@Suppress("KotlinConstantConditions")
internal suspend fun MyBetsQueries.getSettledTickets(
    linkedPremLiveMap: Map<Long,Long>,
    clientId: String
): List<BSTicket> {
    val return_list = mutableListOf<BSTicket>()
    // Settled means any state other than UNRESOLVED or ACCEPTED. A row that fails both parse
    // attempts throws and aborts the whole list.
    this.selectAll(clientId).executeAsList().filterNot {
        it.state == BSTicket.State.UNRESOLVED.toString() || it.state == BSTicket.State.ACCEPTED.toString()
    }.forEach {
        val ticketData = try {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(it.dataText)) as Ticket
        } catch (e: SerializationException) {
            jsonParser.deserialize(Charsets.UTF_8, typeInfo<Ticket>(), ByteReadChannel(it.dataText.revertTypeMalformation())) as Ticket
        }
        return_list.add(convert(ticketData, linkedPremLiveMap))
    }
    return sortTickets(return_list)
}
