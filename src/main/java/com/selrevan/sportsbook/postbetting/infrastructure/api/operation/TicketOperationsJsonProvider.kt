package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import kotlinx.serialization.json.Json

/**
 * The one Json the ticket operations use to store ticket responses in the database and read them
 * back.
 */
class TicketOperationsJsonProvider {
    val json: Json = Json { ignoreUnknownKeys = true }
}
