/*
 * Holds a notification whose text is a string resource plus format arguments, and builds a
 * Notification by formatting that resource with them; format returns a changed copy and leaves
 * this preset as it is.
 */
package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.format

data class ResourceNotificationPreset(
    override val type: Notification.Type,
    val stringResource: StringResource,
    val formatArgs: List<Any> = emptyList(),
    override val clickKey: Notification.ClickKey? = null,
    override val buttonStringResource: StringResource? = null,
    override val withIcon: Boolean = false
) : NotificationPreset {

    /**
     * Wraps one argument in a one-element list, so callers need not build the list themselves.
     */
    constructor(
        type: Notification.Type,
        stringResource: StringResource,
        formatArgs: Any,
        clickKey: Notification.ClickKey? = null,
        buttonStringResource: StringResource? = null,
        withIcon: Boolean = false
    ) : this(
        type = type,
        stringResource = stringResource,
        formatArgs = listOf(formatArgs),
        clickKey = clickKey,
        buttonStringResource = buttonStringResource,
        withIcon = withIcon
    )

    init {
        // A button without a click key throws IllegalArgumentException, also on copies made by
        // format; a click key alone is allowed.
        require(!(clickKey == null && buttonStringResource != null)) { "Click key must be set when button is set" }
    }

    override fun toNotification(): Notification {
        return Notification(
            type,
            stringResource.format(formatArgs),
            clickKey,
            buttonStringResource,
            withIcon,
        )
    }

    /**
     * Replaces, not appends, earlier arguments.
     */
    fun format(vararg args: Any) = copy(formatArgs = args.toList())
}
