package com.selrevan.acquisition.client.ui.winningsNotification

/**
 * Singleton event: the winnings notification is closed without further navigation.
 */
data object Dismiss : WinningsNotificationEvent()
