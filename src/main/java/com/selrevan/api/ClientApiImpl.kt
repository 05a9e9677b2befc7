package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.tool.Logger
import com.selrevan.tool.tracking.TrackTool
import io.ktor.client.HttpClient

/**
 * Passes the HTTP client, platform and logger up to BaseApiImpl; trackTool is held only by this
 * class, as a public property.
 */
class ClientApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger,
    val trackTool: TrackTool
) : BaseApiImpl(httpClient, platform, logger), ClientApi {
    /**
     * These are compile-time constants, so other modules inline the values and must be rebuilt
     * when one changes.
     */
    companion object {
        const val URL_CLIENT_INFO = "/mobile/v2/client"
        const val URL_SETTLED_TICKETS = "/mobile/v3/ticket/settled"
        const val URL_ACTIVE_TICKETS = "/mobile/v3/ticket/active"
        const val URL_TICKET_CASHOUT_INFO = "/v1/ticket/cashout-result"
        /**
         * Same path as URL_CASHOUT_DETAIL; editing one leaves the other unchanged.
         */
        const val URL_MULTIPLE_TICKETS_CASHOUT_STATE = "/v1/ticket/cashout-calculation"
        const val URL_CASHOUT = "/v1/ticket/cashout"
        const val URL_DRAFTS_TICKETS = "/mobile/v2/ticket/drafts"
        /**
         * Ends with a slash, so anything joined after it needs no leading one.
         */
        const val URL_BET_DETAIL = "/mobile/v2/ticket/"
        const val URL_UPDATED_TICKETS = "/mobile/v2/ticket/updated"
        const val URL_NOTIFY_TOKEN_REGISTER = "/mobile/v1/client/notification-token"
        const val URL_FINANCIAL_OPERATIONS = "/mobile/v1/client/operation"
        const val URL_LAST_WINNINGS = "/mobile/v1/my-bets/last-sum-won"
        const val URL_CASHOUT_DETAIL = "/v1/ticket/cashout-calculation"
        const val URL_NOTIFY_STATE = "/mobile/v1/notification/event"
        const val URL_USE_STORAGE = "/mobile/v1/feature-flags/client-betting-service"
        const val URL_BONUS_TURNOVER = "/mobile/public/clients/turnover-left"

        const val PAGE_LIMIT = "limit"
        const val PAGE = "page"
        const val NOTIFY_TOKEN = "notification_token"
        const val EVENT_ID = "event_id"
        const val DATE_FROM = "from"
        const val DATE_TO = "to"
        const val FROM_END = "from_end"
        const val USE_STORAGE_RESPONSE_VALUE = "STORAGE"
        const val USE_STORAGE_ENDPOINT_TYPE = "endpoint_type"
        const val USE_STORAGE_ITEM_COUNT = "items_count"
        const val TICKETS_DRAFTS = "tickets"
        /**
         * A host name rather than a path, unlike the URL constants above.
         */
        const val BONUS_TURNOVER_HOST = "bonus-wagering.example"
        const val BONUS_TURNOVER_X_TOKEN = "x-token"
    }
}
