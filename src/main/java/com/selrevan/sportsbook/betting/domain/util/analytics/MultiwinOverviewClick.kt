/*
 * Builds the parameters for a betslip analytics event sent when something in the multi-bet
 * overview is clicked. The event holds a live flag and a source. Each source variant supplies the
 * section, click, content-type and detail strings, any extra parameters, and whether the live flag
 * is sent as text or as a raw Boolean. The map is built once, when the event is constructed, and
 * the source's extra parameters are appended last.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

import com.selrevan.core.domain.firebase.toYesOrNo
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

data class MultiwinOverviewClick(
    val isLive: Boolean,
    val from: MultiOverViewSource
) : BetslipAnalyticsEvent {

    override val tag = "multi_overview_click"

    /**
     * Map plus lets later keys win, so any additionalParams key that repeats a fixed key replaces
     * the fixed value. The "is_live" value is either the result of toYesOrNo() or the Boolean
     * itself, depending on the source.
     */
    override val params: Map<String, Any> = mapOf(
        "section_name" to from.sectionName,
        "event_click" to from.eventClick,
        "event_click_type" to from.clickType,
        "event_details" to from.details,
        "select_content" to from.selectContent,
        "is_live" to if (from.showIsLiveAsText) isLive.toYesOrNo() else isLive
    ) + from.additionalParams

    /**
     * Sealed, so every possible source is one of the nested variants below, and each one fixes the
     * strings reported for its click.
     */
    sealed interface MultiOverViewSource {
        val sectionName: String
        val eventClick: String
        val clickType: String
        val selectContent: String
        val details: String
        val additionalParams: Map<String, Any>
        val showIsLiveAsText: Boolean

        data class ErrorMessage(
            override val eventClick: String,
            override val details: String,
            val isBtn: Boolean
        ) : MultiOverViewSource {
            override val sectionName: String = "Betslip"
            /**
             * isBtn drives both values: true reports "button" with "user_modification", and false
             * reports "others" with "Information".
             */
            override val clickType: String = if (isBtn) "button" else "others"
            override val selectContent: String = if (isBtn) "user_modification" else "Information"
            override val additionalParams: Map<String, Any>
                get() = emptyMap()
            override val showIsLiveAsText: Boolean = true
        }

        data class InfoText(
            override val sectionName: String,
            val messageText: String? = null
        ) : MultiOverViewSource {
            /**
             * A null messageText marks a button click. For example, InfoText("Betslip") reports
             * "multi_infotext_button_details", "button" and details "Empty", while
             * InfoText("Betslip", "x") reports "multi_infotext", "other" and details "x".
             */
            private val isButton = messageText == null
            override val eventClick: String = if (isButton) "multi_infotext_button_details" else "multi_infotext"
            override val clickType: String = if (isButton) "button" else "other"
            override val selectContent: String = "Information"
            override val additionalParams: Map<String, Any>
                get() = emptyMap()
            override val details: String = messageText ?: "Empty"
            override val showIsLiveAsText = false
        }

        data class InfoSaving(
            override val eventClick: String,
            override val details: String,
            val isBtn: Boolean,
            val stake: Double,
            val totalWin: Double,
            val totalOdds: Double
        ) : MultiOverViewSource {
            override val sectionName: String = "Betslip"
            override val clickType: String = if (isBtn) "button" else "others"
            override val selectContent: String = if (isBtn) "user_modification" else "Information"
            /**
             * The getter builds a new map on each read. Non-button clicks send the string "Empty"
             * in place of the three numbers, so these values mix Double and String types.
             */
            override val additionalParams: Map<String, Any>
                get() = mapOf(
                    "multi_edit_value_1" to (if (isBtn) stake else "Empty"),
                    "multi_edit_value_2" to (if (isBtn) totalWin else "Empty"),
                    "multi_edit_value_3" to (if (isBtn) totalOdds else "Empty")
                )
            override val showIsLiveAsText: Boolean = true
        }

        data class AcceptRates(
            val acceptOddsAcceptance: OddsAcceptance
        ) : MultiOverViewSource {
            override val eventClick: String = "multi_button_acceptrates"
            override val clickType: String = "button"
            override val selectContent: String = "user_modification"
            override val details: String = acceptOddsAcceptance.toStringValue()
            override val sectionName: String = "Betslip"
            override val showIsLiveAsText: Boolean = false

            override val additionalParams: Map<String, Any>
                get() = emptyMap()

            /**
             * Only NONE maps to "not_accepted", and every other OddsAcceptance value is reported
             * as "accepted".
             */
            private fun OddsAcceptance.toStringValue(): String = when (this) {
                OddsAcceptance.NONE -> "not_accepted"
                else -> "accepted"
            }
        }

        data class OverviewClick(
            override val eventClick: String,
            override val sectionName: String,
        ) : MultiOverViewSource {
            /**
             * Every field is fixed except the two constructor values, so details is always "Empty"
             * and is_live is sent as a Boolean.
             */
            override val clickType: String = "button"
            override val selectContent: String = "action"
            override val additionalParams: Map<String, Any>
                get() = emptyMap()
            override val details: String = "Empty"
            override val showIsLiveAsText: Boolean = false
        }
    }
}
