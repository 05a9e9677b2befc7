/*
 * Supplies FlowCollector extensions for the notify-state flow: one sends the GET and emits the
 * parsed Boolean body as a success, while the other two emit error responses.
 */
package com.selrevan.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing here catches failures, so a network or body-parsing exception propagates to whatever
 * collects the flow, which can then call one of the error emitters.
 */
internal suspend fun FlowCollector<Response<Boolean>>.collectNotifyState(
    client: HttpClient,
    requestUUID: String,
    token: String,
    eventId: Long
) {
    val response = client.prepareGet {
        url("/mobile/v1/notification/event")
        header("X-Request-UUID", requestUUID)
        parameter("notification_token", token)
        parameter("event_id", eventId)
    }.execute()
    emit(Response.success(response.body<Boolean>()))
}

internal suspend fun FlowCollector<Response<Boolean>>.emitNotifyStateError(throwable: Throwable) {
    emit(Response.error(throwable))
}

internal suspend fun FlowCollector<Response<Boolean>>.emitNotifyStateParsingError() {
    emit(Response.error(RuntimeException("Error with parsing getNotifyState")))
}
