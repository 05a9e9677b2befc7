/*
 * Checks the client's last winnings and asks the UI to show a notification only when the amount is
 * positive.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings

internal class WinningsCheckHandler(
    private val viewModel: ApplicationViewModel,
) : (ClientLastWinnings?) -> Unit {

    override fun invoke(winnings: ClientLastWinnings?) {
        Logger.d { "LAST_WINNINGS - checked winnings: $winnings" }
        // Null winnings, a null amount, or an amount of 0.0 or less sends nothing; for example,
        // 12.5 sends OpenWinningsNotification(12.5).
        winnings?.lastWinnings
            ?.takeIf { it > 0.0 }
            ?.let { viewModel.sendEvent(OpenWinningsNotification(it)) }
    }
}
