@file:JvmName("WinningsNotificationScreenKt")

package com.selrevan.acquisition.client.ui.winningsNotification

/**
 * Previews show the plain initial view state.
 */
val winningsNotificationPreviewViewState = WinningsNotificationViewState.INITIAL
