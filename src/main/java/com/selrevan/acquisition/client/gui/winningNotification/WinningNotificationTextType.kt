/*
 * Selects padding, style and colour in WinningNotificationText.
 */
package com.selrevan.acquisition.client.gui.winningNotification

enum class WinningNotificationTextType {
    NAME_HEADER,
    WINNING_AMOUNT,
    GENERIC
}
