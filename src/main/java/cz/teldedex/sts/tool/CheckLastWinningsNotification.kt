/*
 * Shows a winning notification using the client's given name from App.data and the supplied total.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.App

class CheckLastWinningsNotification(private val totalWinning: String) {

    suspend operator fun invoke() {
        val clientInfo = App.data.clientInfo
        App.screen.showWinningNotification(clientInfo.givenName, totalWinning)
    }
}
