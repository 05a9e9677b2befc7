package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource

/**
 * Static notification content that can be turned into a [Notification].
 */
interface NotificationPreset {
    val buttonStringResource: StringResource
    val clickKey: Notification.ClickKey
    val type: Notification.Type
    val withIcon: Boolean

    /**
     * Button and click key are never null here, so forwarding both passes Notification's check.
     */
    fun toNotification(): Notification
}
