/*
 * Sends cloud tracking events for ticket actions and pins tickets, each call running as a
 * fire-and-forget coroutine on the IO dispatcher. Pinning first sends the shared-ticket event and
 * then asks the social API to pin, reporting the result through callbacks. Copying only sends a
 * tracking event.
 */
package cz.teldedex.sts.tool

import com.selrevan.dto.CloudTrackingContext
import com.selrevan.dto.CloudTrackingRequest
import com.selrevan.dto.create

import cz.teldedex.lib.Dev
import cz.teldedex.sts.App

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SocialTool : CoroutineScope {
    const val SOCIAL_WEB_ID = "social.sts.pl"

    const val EVENTS_NAME_COPY_TICKET = "copy_ticket"
    const val SOURCE_NAME_SOCIAL = "social"
    const val SOURCE_NAME_CHAT = "chat"

    private const val EVENTS_NAME_TICKET_SHARED = "betslip_ticket_shared"

    /**
     * The getter builds a new Job on every access, so each launch gets its own unrelated parent.
     * No job is kept, so launched work cannot be cancelled through this object.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /** přišpendlování lístku */
    fun pinTicket(
        ticketUUID: String,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        // Both callbacks run on an IO thread, not the main thread.
        launch {
            // The event is awaited before pinning, so it is sent even when pinning then fails.
            sendPinnedTicketEvent(ticketUUID)
            if (App.bsLib.social.pinTickets(listOf(ticketUUID)))
                onSuccess() else onError()
        }
    }

    private suspend fun sendPinnedTicketEvent(ticketNumber: String) {
        val context = CloudTrackingContext(ticketNumber, App.data.clientInfo.idClient)
        val trackingRequest = CloudTrackingRequest.create(
            EVENTS_NAME_TICKET_SHARED,
            System.currentTimeMillis() / 1000,
            context,
            Dev.util.isUAT(),
        )

        App.bsLib.raw.cloudTracking(trackingRequest)
    }

    fun copyTicket(
        ticketNumber: String,
        source: String,
    ) {
        launch {
            val context = CloudTrackingContext(
                ticketNumber = ticketNumber,
                clientId = App.data.clientInfo.idClient,
                source = source.ifBlank { SOURCE_NAME_CHAT },
            )
            val trackingRequest = CloudTrackingRequest.create(
                EVENTS_NAME_COPY_TICKET,
                System.currentTimeMillis() / 1000,
                context,
                Dev.util.isUAT(),
            )
            trackingRequest.platform = "android"
            // A blank source becomes chat in the context, but project still gets the raw value,
            // which may be blank.
            trackingRequest.project = source
            App.bsLib.raw.cloudTracking(trackingRequest)
        }
    }
}
