/*
 * Forwards analytics events, the user id and user properties to the Firebase hooks on BSPlatform.
 * Every parameterised event passes through getValidParams, which trims long names and values and
 * drops string values equal to "null". Many helpers merge userParams into their maps, and
 * userParams is rebuilt from the platform's session and client hash on every read. The my-bets
 * methods hand ticket comparison to GroupedTickets and log whatever EventLogs come back. The
 * disappearing-tickets check runs only on Android and keeps its state in myBetsViewTickets between
 * calls.
 */
package com.selrevan.tool.tracking

import com.selrevan.api.Response
import com.selrevan.base.BSPlatform
import com.selrevan.dto.TicketsResponse
import com.selrevan.tool.GroupedTickets
import com.selrevan.tool.TrackedTicket
import org.koin.core.component.KoinComponent

@Suppress("SpellCheckingInspection")
class TrackToolImpl(private val platform: BSPlatform) : KoinComponent, TrackTool {

    /**
     * Holds ticket state for the life of this instance and is passed to every disappearing-tickets
     * check.
     */
    private val myBetsViewTickets = GroupedTickets()

    override fun setUserId() {
        // A logged-out client clears the Firebase user id by passing an empty id.
        val userId = if (isClientLogged()) platform.clientHash else null
        platform.setFirebaseUserId(userId.orEmpty())
    }

    override fun setFirebaseUserProperty(propertyName: String, propertyValue: String) {
        platform.setFirebaseUserProperty(propertyName, propertyValue)
    }

    override fun logEvent(eventName: String) {
        platform.logFirebaseEvent(getValidName(eventName))
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        // Every event with parameters passes through name and value validation here.
        platform.logFirebaseEvent(getValidName(eventName), getValidParams(params))
    }

    /**
     * Not part of TrackTool; it logs the EventLog objects produced by GroupedTickets.
     */
    fun logEvent(eventLog: TrackTool.EventLog) {
        logEvent(eventLog.name, eventLog.params)
    }

    override fun logPageviewEvent(eventName: String, sectionName: String) {
        // A fresh map is passed because the overload below modifies the map it is given.
        logPageviewEvent(eventName, sectionName, LinkedHashMap())
    }

    /**
     * Logs [eventName] with the user parameters (user_logged, user_hash_id)
     * and section_name added to [params].
     *
     * @param eventName   - Event name.
     * @param sectionName - Section name.
     * @param params      - Parameters for event.
     */
    override fun logPageviewEvent(eventName: String, sectionName: String, params: MutableMap<String, Any>) {
        // The caller's map is changed in place and keeps these keys after the call; section_name
        // is written last, so it wins over any earlier key of that name.
        params.putAll(userParams)
        params["section_name"] = sectionName
        logEvent(eventName, params)
    }

    override fun logBetBoosterShowedEvent(visible: Boolean) {
        val eventName = if (visible) "betbooster_unhidden" else "betbooster_hidden"
        logEvent(eventName)
    }

    override fun logBetboosterAvailable(available: Boolean) {
        logEvent(
                "action_betbooster",
                mapOf("bet_booster" to if (available) "yes" else "no")
        )
    }

    override fun logAppOpenEvent(ntcAllowed: Boolean) {
        val ntcParam = if (ntcAllowed) "yes" else "no"
        logEvent(
                "app_open",
                mapOf("new_ticket_creator_allowed" to ntcParam)
        )
    }

    /**
     * Uses a substring match and logs at most once, even when several filters match; an empty list
     * logs nothing and returns false.
     */
    override fun logFilteredEvent(eventName: String, filterList: List<String>): Boolean {
        filterList.forEach { filter ->
            if (eventName.contains(filter)) {
                logEvent(eventName)
                return true
            }
        }
        return false
    }

    override fun logMatchClick(
            matchName: String,
            team1: String,
            team2: String,
            displayType: Int,
            regionName: String,
            sectionName: String,
            scroll: Int
    ) {
        // Unknown display types fall back to the same label as 0.
        val eventName = when (displayType) {
            0 -> "Nadchodzące"
            1 -> "Live"
            2 -> "End"
            else -> "Nadchodzące"
        }
        // An empty match name is replaced by a label built from both teams, such as "A vs. B".
        val matchDesc = matchName
                .takeIf { it.isNullOrEmpty().not() }
                ?: "$team1 vs. $team2"

        val params = hashMapOf(
                "section_name" to sectionName,
                "event_click" to "Open Details",
                "event_click_type" to eventName,
                "event_details" to matchDesc,
                "teams_1" to team1,
                "teams_2" to team2,
                "region" to regionName,
                "scroll" to scroll.toString()
        ).also { it.putAll(userParams) }

        logEvent("match_details_click", params)
    }

    override fun logOddClick(
            sectionName: String,
            eventClick: String,
            eventDetails: String,
            eventClickType: String,
            teams1: String,
            teams2: String,
            scroll: String,
            region: String,
            marketName: String,
            matchId: String,
            isFastBet: Boolean?
    ) {

        // The userParams getter returns a new map on each read, so this apply fills a fresh copy;
        // fastbet_status is added only when isFastBet is non-null, as "true" or "false".
        val mapEvents = userParams.apply {
            put("section_name", sectionName)
            put("event_click", eventClick)
            put("event_details", eventDetails)
            put("event_click_type", eventClickType)
            put("teams_1", teams1)
            put("teams_2", teams2)
            put("scroll", scroll)
            put("region", region)
            put("market_name", marketName)
            put("match_id", matchId)
            isFastBet
                    ?.let { it.trueOrFalse() }
                    ?.let { put("fastbet_status", it) }
        }
        logEvent("bet_click", mapEvents)
    }

    override fun logVerificationOpen(
            step: String,
            elementName: String,
            elementType: String,
            isTemporaryAccount: Boolean,
            daysLeftToBlock: Int
    ) {
        // The boolean and the integer stay unconverted, since getValidParams only changes String
        // values.
        logEvent("attribution_click", mapOf(
                "project_name" to "verification",
                "process" to "starting point",
                "step" to step,
                "element_name" to elementName,
                "element_type" to elementType,
                "is_temporary_acc" to isTemporaryAccount,
                "day_left_to_block" to daysLeftToBlock
        ))
    }

    override fun logNotificationsClick(isActive: Boolean) {
        logEvent("notifications_click", mapOf("is_active" to isActive))
    }

    /**
     * Rebuilt on each read; the hash is sent only when the client is logged in and the hash is not
     * blank, and "undefined" is sent otherwise.
     */
    override val userParams: HashMap<String, String>
        get() {
        val userLogged = isClientLogged().toYesOrNo()
        val retrievedClientHash = platform.clientHash
        val userHashId: String? =
                if (isClientLogged() && retrievedClientHash.isNotBlank()) retrievedClientHash else null

        return hashMapOf(
                "user_logged" to userLogged,
                "user_hash_id" to userHashId.orUndefined()
        )
    }

    /**
     * A client counts as logged in when the session string is not empty.
     */
    private fun isClientLogged(): Boolean = platform.clientSession.isNotEmpty()

    private fun getValidName(eventName: String): String {
        // For example, a 45-character name is cut to its first 40 characters, and a message is
        // logged each time.
        return if (eventName.length > 40) {

            platform.log("Event_name was cutted on max length 40.")
            eventName.take(40)

        } else eventName
    }

    private fun getValidParam(paramName: String): String {
        // String parameter values longer than 100 characters keep only their first 100.
        return if (paramName.length > 100) {
            platform.log("Params was cutted on max length 100.")
            paramName.take(100)
        } else paramName
    }

    /**
     * Keys are trimmed with the 40-character event name rule, so two long keys with the same first
     * 40 characters collide and the later one overwrites the earlier; a LinkedHashMap keeps
     * insertion order, and real null values are kept while the text "null" is dropped.
     */
    private fun getValidParams(originalParams: Map<String, Any?>): Map<String, Any?> {
        val paramsList = LinkedHashMap<String, Any?>()
        originalParams.forEach { (key, param) ->
            if (param is String && param == "null") return@forEach

            val validKey = getValidName(key)
            val validParam = if (param is String) getValidParam(param) else param

            paramsList[validKey] = validParam
        }
        return paramsList
    }

    override fun logMyBetsTicketsRandomlyDisappearedInView(
            typeData: Int,
            getAcceptedTickedIds: () -> List<TrackedTicket>,
            getResolvedTickedIds: () -> List<TrackedTicket>
    ) {
        // On other platforms this check does nothing, and myBetsViewTickets is not updated.
        if (platform.name == "android") {
            // The resolved supplier is passed before the accepted one, the reverse of this
            // method's parameter order.
            GroupedTickets.trackMyBetsTicketsRandomlyDisappeared(
                    myBetsViewTickets,
                    GroupedTickets.Companion.TicketsLocation.VIEW,
                    typeData,
                    getResolvedTickedIds,
                    getAcceptedTickedIds
            ).forEach { event ->
                logEvent(event)
            }
        }
    }

    override fun logMyBetsUpdatedTicketsStateIsNull(response: Response<TicketsResponse>) {
        logIfTicketStateIsNull(response, TicketSource.UPDATE)
    }

    override fun logMyBetsActiveTicketsStateIsNull(response: Response<TicketsResponse>) {
        logIfTicketStateIsNull(response, TicketSource.ACTIVE)
    }

    override fun logMyBetsSettledTicketsStateIsNull(response: Response<TicketsResponse>) {
        logIfTicketStateIsNull(response, TicketSource.SETTLED)
    }

    private fun logIfTicketStateIsNull(
            response: Response<TicketsResponse>,
            ticketSrc: TicketSource
    ) {
        // An event is logged only when a non-null EventLog is returned; tickets is null when the
        // response has no value.
        GroupedTickets.ticketsStateIsNullEventLog(
                ticketSrc = ticketSrc,
                tickets = response.value?.tickets
        )?.also {
            logEvent(it)
        }
    }

    /**
     * Tells which my-bets request the tickets came from, for the null-state event.
     */
    enum class TicketSource {
        UPDATE,
        ACTIVE,
        SETTLED
    }
}
