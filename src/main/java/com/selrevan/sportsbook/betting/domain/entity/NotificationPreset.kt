package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource

/**
 * Static notification content that can be turned into a [Notification].
 */
interface NotificationPreset {
    val buttonStringResource: StringResource?
    val clickKey: Notification.ClickKey?
    val type: Notification.Type
    val withIcon: Boolean

    /**
     * Builds the notification; a button is only set together with a click key.
     */
    fun toNotification(): Notification
}
