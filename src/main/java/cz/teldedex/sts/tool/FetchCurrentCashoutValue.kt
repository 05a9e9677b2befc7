/*
 * Looks up a ticket's detail and returns its cashout value as text, or null when the lookup fails.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.isSuccess

import cz.teldedex.sts.App

class FetchCurrentCashoutValue(private val ticketNumber: String) {

    suspend operator fun invoke(): String? {
        return App.bsLib.client.getTicketDetail(ticketNumber).run {
            if (isSuccess(this)) {
                // A missing detail, cashout or value also yields null.
                value?.cashout?.value?.toString()
            }else{
                null
            }
        }
    }
}
