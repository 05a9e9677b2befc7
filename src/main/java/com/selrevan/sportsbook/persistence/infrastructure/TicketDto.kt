/*
 * Holds one stored ticket row and keeps the server response as raw JSON. toString prints each
 * field on its own line.
 */
package com.selrevan.sportsbook.persistence.infrastructure

data class TicketDto(
    val clientId: String,
    val number: String,
    val state: String?,
    val createdAt: String,
    val apiResponseJson: String,
) {
    override fun toString(): String = """
  |TicketDto [
  |  clientId: $clientId
  |  number: $number
  |  state: $state
  |  createdAt: $createdAt
  |  apiResponseJson: $apiResponseJson
  |]
  """.trimMargin()
}
