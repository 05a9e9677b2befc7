/*
 * Application event that carries a winnings amount as a Double, used to open a notification.
 */
package com.selrevan.app.ui.application

data class OpenWinningsNotification(val winnings: Double): ApplicationEvent()
