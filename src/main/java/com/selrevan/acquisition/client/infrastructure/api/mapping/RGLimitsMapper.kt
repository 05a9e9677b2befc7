/*
 * Builds an RGLimit from the response. Each of the four limits (daily and monthly login hours,
 * daily and monthly stakes) goes through a toLimitItem overload and gets fixed bounds from the
 * constants below. The three freeze options take their end instants from the response dates. The
 * two overloads differ only in how the remaining amount becomes a string.
 */
package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.response.RGLimitsResponse
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.core.domain.tools.parseInstant

/**
 * These bounds become each item's minValue and maxValue and are never read from the response, so
 * changing an allowed range means editing them here.
 */
private const val HOURS_P_DAY_MAX: Long = 18
private const val HOURS_P_DAY_MIN: Long = 1

private const val HOURS_P_MONTH_MAX: Long = 558
private const val HOURS_P_MONTH_MIN: Long = 1

private const val STAKES_P_DAY_MAX: Long = 99999999
private const val STAKES_P_DAY_MIN: Long = 2

private const val STAKES_P_MONTH_MAX: Long = 99999999
private const val STAKES_P_MONTH_MIN: Long = 2

internal fun RGLimitsResponse.toDomain(): RGLimit =
    with(this.limits) {
        // All three FreezeItems are always created, whatever the response holds; until is null
        // when the date is absent and is always null for PERMANENTLY.
        RGLimit(
            hoursDaily = this.loginDurationPerDay.toLimitItem(
                type = RGLimit.LimitItem.LimitType.HOUR_P_DAY,
                min = HOURS_P_DAY_MIN,
                max = HOURS_P_DAY_MAX
            ),
            hoursMonthly = this.loginDurationPerMonth.toLimitItem(
                type = RGLimit.LimitItem.LimitType.HOUR_P_MONTH,
                min = HOURS_P_MONTH_MIN,
                max = HOURS_P_MONTH_MAX
            ),
            stakesDaily = this.stakesPerDay.toLimitItem(
                type = RGLimit.LimitItem.LimitType.STAKES_P_DAY,
                min = STAKES_P_DAY_MIN,
                max = STAKES_P_DAY_MAX
            ),
            stakesMonthly = this.stakesPerMonth.toLimitItem(
                type = RGLimit.LimitItem.LimitType.STAKES_P_MONTH,
                min = STAKES_P_MONTH_MIN,
                max = STAKES_P_MONTH_MAX
            ),
            freeze24h = RGLimit.FreezeItem(
                type = RGLimit.FreezeItem.Type.TWENTY_FOUR_HOURS,
                until = this.frozenAccountUntil?.date?.parseInstant()
            ),
            freeze3m = RGLimit.FreezeItem(
                type = RGLimit.FreezeItem.Type.THREE_MONTHS,
                until = selfExcludedUntil?.date?.parseInstant()
            ),
            freezePerm = RGLimit.FreezeItem(
                type = RGLimit.FreezeItem.Type.PERMANENTLY,
                until = null
            )
        )
    }

/**
 * A missing currentValue gives a null currentValue and an empty remainingValue rather than null;
 * pendingUntil stays null unless the pending value carries an until date.
 */
internal fun RGLimitsResponse.TimeLimit.toLimitItem(
    type: RGLimit.LimitItem.LimitType,
    min: Long,
    max: Long
) = RGLimit.LimitItem(
    type = type,
    timesIncreased = this.timesIncreased,
    currentValue = this.currentValue?.value,
    pendingValue = this.pendingValue?.value,
    remainingValue = this.currentValue?.remaining ?: "",
    pendingUntil = this.pendingValue?.until?.parseInstant(),
    minValue = min,
    maxValue = max
)

/**
 * Same mapping as the TimeLimit overload, except that remaining goes through toString before the
 * empty-string fallback.
 */
internal fun RGLimitsResponse.StakeLimit.toLimitItem(
    type: RGLimit.LimitItem.LimitType,
    min: Long,
    max: Long
) = RGLimit.LimitItem(
    type = type,
    timesIncreased = this.timesIncreased,
    currentValue = this.currentValue?.value,
    pendingValue = this.pendingValue?.value,
    remainingValue = this.currentValue?.remaining?.toString() ?: "",
    pendingUntil = this.pendingValue?.until?.parseInstant(),
    minValue = min,
    maxValue = max
)
