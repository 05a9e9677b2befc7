package com.selrevan.acquisition.client.ui.winningsNotification

import com.selrevan.core.ui.architecture.Event

/**
 * Sealed, so every subclass, such as OpenMyBets, must stay in this module and package.
 */
sealed class WinningsNotificationEvent : Event<WinningsNotificationViewState>()
