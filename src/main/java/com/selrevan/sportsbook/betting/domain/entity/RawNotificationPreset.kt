/*
 * Builds a notification from a literal message string instead of a string resource. toNotification
 * wraps the message with desc() and passes clickKey, the button label and withIcon through
 * unchanged.
 */
package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc

data class RawNotificationPreset(
    override val type: Notification.Type,
    val message: String,
    override val clickKey: Notification.ClickKey? = null,
    override val buttonStringResource: StringResource? = null,
    override val withIcon: Boolean = false,
) : NotificationPreset {

    init {
        // A button label without a clickKey throws IllegalArgumentException at construction; a key
        // alone, or neither, is accepted.
        require(clickKey != null || buttonStringResource == null) { "Click key must be set when button is set" }
    }

    override fun toNotification() =
        Notification(
            type = type,
            messageStringDesc = message.desc(),
            clickKey = clickKey,
            buttonStringResource = buttonStringResource,
            withIcon = withIcon,
        )
}
