/*
 * Holds one client's stored state for one survey type and decides, against a SurveyConfig, whether
 * the survey may be shown again.
 */
package com.selrevan.tool.survey

import com.selrevan.util.BSDateTime
import kotlinx.serialization.Serializable

@Serializable
internal data class ClientSurveyItem(
    val type: String,
    var completed: Boolean = false,
    var firstOpinionDate: BSDateTime? = null,
    var dismissCount: Int = 0,
    var lastDismissDate: BSDateTime? = null,
    var firstTriggeredDate: BSDateTime? = null,
    var timesUsed: Int = 1,

    ) {
    fun isNDaysAfterFirstAppear(config: SurveyConfig): Boolean {
        return config.firstAppearAfterNDays?.let { days -> this.firstTriggeredDate?.isAfterDays(days) ?: false } ?: false
    }

    fun isNUsesAfterFirstAppear(config: SurveyConfig): Boolean {
        // Returns false when no use threshold is configured; with threshold 3, timesUsed 3 passes.
        return config.firstAppearAfterNUses?.let { nUseNumber -> nUseNumber <= this.timesUsed } ?: false
    }

    fun firstOpinionAligible(config: SurveyConfig): Boolean {
        // A first opinion is allowed only before any opinion date is set, while dismissCount is
        // below maxAttempts and daysDelay has passed since the last dismissal.
        return !completed && firstOpinionDate == null && dismissCount < config.maxAttempts &&
                (this.lastDismissDate == null || this.lastDismissDate!!.isAfterDays(config.daysDelay))
    }

    fun secondOpinionAligible(config: SurveyConfig): Boolean {
        // Without secondOpinionDays this is false; unlike the first check, a missing
        // firstOpinionDate also passes.
        config.secondOpinionDays?.let { secondOpinionDays ->
            return !completed && (firstOpinionDate == null || firstOpinionDate!!.isAfterDays(secondOpinionDays)) &&
                    dismissCount < config.maxAttempts &&
                    (this.lastDismissDate == null || this.lastDismissDate!!.isAfterDays(config.daysDelay))
        } ?: return false
    }
}
