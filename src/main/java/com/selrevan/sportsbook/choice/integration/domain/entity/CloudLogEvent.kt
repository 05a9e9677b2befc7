/*
 * Defines the analytics events logged for the recommendations project as a sealed hierarchy, so
 * each event is one of the subclasses below. Each subclass takes raw arguments, fixes its
 * EventName and Project, and flattens the arguments into a string-to-string extras map under the
 * private keys in the companion. Consumers read event.key, project.key and extras, and every value
 * is already a string by then.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

sealed class CloudLogEvent(
    val event: Companion.EventName,
    val project: Companion.Project,
    val extras: Map<String, String>
) {

    companion object {
        /**
         * The keys are private, so only the subclasses here can fill extras and callers cannot add
         * arbitrary keys.
         */
        private const val KEY_OPPTY_ID = "oppty_id"
        private const val KEY_OPPTY_IDS = "oppty_ids"
        private const val KEY_PLACEMENT = "place_of_bet"
        private const val KEY_SECTION = "section"
        private const val KEY_TICKET_NUMBER = "ticket_number"
        private const val KEY_USER_ID = "user_id"

        enum class EventName(val key: String) {
            BET_CLICK("bet_click"),
            RECOMMENDATIONS_VISIT("recommendation_visit"),
            BET_PLACEMENT("bet_placement_status")
        }

        enum class Placement(val key: String) {
            LISTING("listing"),
            DETAIL("detail")
        }

        enum class Project(val key: String) {
            RECOMMENDATIONS("recommendations")
        }
    }

    class RecommendationsVisit(userId: String) : CloudLogEvent(
        event = EventName.RECOMMENDATIONS_VISIT,
        project = Project.RECOMMENDATIONS,
        extras = mapOf(
            KEY_USER_ID to userId
        )
    )

    class RecommendationsBetClick(
        userId: String,
        opptyId: Long,
        placement: Placement,
        section: String,
    ) : CloudLogEvent(
        event = EventName.BET_CLICK,
        project = Project.RECOMMENDATIONS,
        extras = mapOf(
            KEY_OPPTY_ID to opptyId.toString(),
            KEY_USER_ID to userId,
            KEY_PLACEMENT to placement.key,
            KEY_SECTION to section
        )
    )

    class BetPlacement(
        userId: String,
        ticketNumber: String,
        section: String,
        opptyIds: List<Long>
    ) : CloudLogEvent(
        event = EventName.BET_PLACEMENT,
        project = Project.RECOMMENDATIONS,
        extras = mapOf(
            KEY_TICKET_NUMBER to ticketNumber,
            KEY_OPPTY_IDS to Json.encodeToString(opptyIds),
            KEY_USER_ID to userId,
            KEY_SECTION to section
        )
    )

}
