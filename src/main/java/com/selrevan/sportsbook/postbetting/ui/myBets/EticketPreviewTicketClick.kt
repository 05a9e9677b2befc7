/*
 * Supplies a shared Ticket handler object that ignores the ticket passed to it.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

object EticketPreviewTicketClick: (Ticket) -> Unit {
    override fun invoke(ticket: Ticket){
        /**no-op*/
    }
}
