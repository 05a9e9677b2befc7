/*
 * Models the live dashboard menu as a closed set of entries. Popular, Pinned, Calendar and StsTv
 * take fixed localized names from shared string resources, so only their icon and, for Pinned, a
 * badge vary. ESport and Sport take their name and sport code from the caller.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

sealed class LiveDashboardMenuItem {
    abstract val iconUrl: String?
    abstract val name: StringDesc

    data class Popular(
        override val iconUrl: String?,
    ) : LiveDashboardMenuItem() {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy ignore
         * it: two Popular items with the same icon compare equal.
         */
        override val name: StringDesc = SharedRes.strings.live_dashboard_popular.desc()
    }

    data class Pinned(
        override val iconUrl: String?,
        val badge: Int?,
    ) : LiveDashboardMenuItem() {
        override val name: StringDesc = SharedRes.strings.live_dashboard_pinned.desc()
    }

    data class Calendar(
        override val iconUrl: String?,
    ) : LiveDashboardMenuItem() {
        override val name: StringDesc = SharedRes.strings.live_dashboard_calendar.desc()
    }

    data class StsTv(
        override val iconUrl: String?,
    ) : LiveDashboardMenuItem() {
        override val name: StringDesc = SharedRes.strings.live_dashboard_sts_tv.desc()
    }

    data class ESport(
        override val name: StringDesc,
        override val iconUrl: String?,
        val sportCode: String,
    ) : LiveDashboardMenuItem()

    data class Sport(
        override val name: StringDesc,
        override val iconUrl: String?,
        val sportCode: String,
    ) : LiveDashboardMenuItem()
}
