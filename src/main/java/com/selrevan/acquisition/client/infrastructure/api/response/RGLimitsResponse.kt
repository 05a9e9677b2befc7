/*
 * Declares the serializable shape of a limits JSON payload: one `limits` object with stake and
 * login-duration limits per day and per month, plus optional frozen-account and self-excluded
 * dates. No property has a default, so under default `Json` settings every key must be present,
 * and nullable ones may hold null. Dates stay raw strings and are not parsed.
 */
package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RGLimitsResponse(
        val limits: Limits
) {

    @Serializable
    data class Limits(
            @SerialName("stakes/day")
            val stakesPerDay: StakeLimit,

            @SerialName("stakes/month")
            val stakesPerMonth: StakeLimit,

            @SerialName("login_duration/day")
            val loginDurationPerDay: TimeLimit,

            @SerialName("login_duration/month")
            val loginDurationPerMonth: TimeLimit,

            @SerialName("frozen_account")
            val frozenAccountUntil: Until?,

            @SerialName("self_excluded")
            val selfExcludedUntil: Until?
    )

    @Serializable
    data class StakeLimit(
            @SerialName("current")
            val currentValue: Count?,

            @SerialName("pending")
            val pendingValue: Pending?,

            @SerialName("times_increased")
            val timesIncreased: Int?
    ) {
        /**
         * `remaining` is a `Long` here, while `TimeLimit.Duration` keeps `remaining` as a
         * `String`.
         */
        @Serializable
        data class Count(
                val since: String?,
                val value: Long?,
                val remaining: Long?
        )

        @Serializable
        data class Pending(
                val since: String?,
                val value: Long?,
                val until: String?
        )
    }

    @Serializable
    data class TimeLimit(
            @SerialName("current")
            val currentValue: Duration?,

            @SerialName("pending")
            val pendingValue: Pending?,

            @SerialName("times_increased")
            val timesIncreased: Int?
    ) {
        /**
         * `remaining` is decoded as a string, not a number, unlike `StakeLimit.Count`.
         */
        @Serializable
        data class Duration(
                val since: String?,
                val value: Long?,
                val remaining: String?
        )

        @Serializable
        data class Pending(
                val since: String?,
                val value: Long?,
                val until: String?
        )
    }

    @Serializable
    data class Until(
            @SerialName("until")
            val date: String?
    ) {
        /**
         * Replaces the data-class `toString`, so a null date prints as `until: null`.
         */
        override fun toString() = "until: $date"
    }
}
