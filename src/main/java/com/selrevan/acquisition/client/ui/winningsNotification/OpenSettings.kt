/*
 * Data-less singleton winnings notification event, compared as one shared instance.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

data object OpenSettings : WinningsNotificationEvent()
