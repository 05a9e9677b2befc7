/*
 * Converts a list of BS tickets into ticket items and hands them, with the resolved flag, to the
 * account panel holder. The conversion runs inside a single-emission flow that is collected right
 * away, so the holder receives exactly one list per call.
 */
package cz.teldedex.sts.tool

import com.selrevan.entity.BSTicket

import cz.teldedex.lib.base.EntityList
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.holder.MyAccountPanelHolder

import kotlinx.coroutines.flow.flow

class ParseAndDisplayDataAction(private val pListTicket: List<BSTicket>,
                                private val pHolder: MyAccountPanelHolder,
                                private val isResolved: Boolean) {

    suspend operator fun invoke() {
        val flowOfTicketItem = flow {
            val list = EntityList<TicketItem>()

            // An empty input still emits an empty list to the holder.
            for(ticket in pListTicket) {
                val item = TicketItem().apply {
                    this.transformBsTicket(ticket)
                }

                list.add(item)
            }

            emit(list)
        }

        flowOfTicketItem.collect { list ->
            pHolder.loadTicketListFinish(list, isResolved)
        }
    }
}
