/*
 * Wraps the client's last-winnings request as an invokable suspending call.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.App

class LastWinningsRequest {

    suspend operator fun invoke() = App.bsLib.client.getLastWinnings()
}
