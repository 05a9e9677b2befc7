/*
 * Holds two static helpers for ticket tracking and analytics. One turns a mixed entity list into
 * tracked-ticket records. The other logs a favourite toggle on a sport item, with the current
 * section name, through the app's tracking user parameters.
 */
package cz.teldedex.sts.holder

import com.selrevan.tool.TrackedTicket

import cz.teldedex.lib.base.EntityItem
import cz.teldedex.lib.base.EntityList
import cz.teldedex.lib.model.SportItem
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.App

import kotlin.jvm.JvmStatic

object TrackToolUtils {

    @JvmStatic
    fun getTickedIds(entityList: EntityList<EntityItem>): MutableList<TrackedTicket> {
        // Only TicketItem entries are kept, and every other entity is dropped; an empty or
        // ticket-free list gives an empty mutable list.
        return entityList
                .filterIsInstance<TicketItem>()
                .map { ticketItem -> TrackedTicket(ticketItem.ticketID, ticketItem.status, ticketItem.date) }
                .toMutableList()
    }

    @JvmStatic
    fun trackSportItemFavouriteChange(item: EntityItem?) {
        // Any item that is not a SportItem, including null, logs nothing.
        if (item is SportItem) {
            App.getTracking().userParams.let { userParams ->
                userParams["section_name"] = App.screen.contentGetCurrent().sectionName
                userParams["event_click"] = "favorite"
                userParams["event_details"] = item.name
                // The item's favourite flag is read as it is at call time, so "check" means it is
                // currently marked favourite.
                userParams["event_click_type"] = if (item.isFavourite) "check" else "uncheck"

                App.getTracking().logEvent("favorite_sport_click", userParams)
            }
        }
    }
}
