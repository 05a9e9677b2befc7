/*
 * Models a lazy-list notification with a severity, a message and an optional button tied to a
 * click key, and construction enforces that pairing.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc

data class Notification(
    val type: Type,
    val messageStringDesc: StringDesc,
    val clickKey: ClickKey? = null,
    val buttonStringResource: StringResource? = null,
    val withIcon: Boolean = false,
) : LazyItem {

    init {
        // The condition reduces to clickKey != null || buttonStringResource == null, so a key
        // without a button passes, but a button without a key throws IllegalArgumentException.
        require(clickKey != null || (clickKey == null && buttonStringResource == null)) { "Click key must be set when button is set" }
    }

    /**
     * The key is built only from the message's string form, so type, button and icon never change
     * it.
     */
    override val key: String = "Notification: $messageStringDesc"

    enum class ClickKey {
        SAFEBET,
        MULTIWIN,
        BALANCE,
        CONFLICT_INFO,
        RG_LIMITS_OPEN,
        REGISTRATION_FINISH,
        RECOMMENDATIONS_REFRESH,
    }

    enum class ClickType {
        BUTTON,
        LINK
    }

    enum class Type {
        INFO,
        SUCCESS,
        WARNING,
        ERROR,
    }
}
