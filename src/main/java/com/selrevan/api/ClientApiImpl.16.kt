package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ClientApiImpl(
) : BaseApiImpl(), ClientApi {
    // Emits a progress response tagged with a fresh id, then runs the request for the event's notify state.
    override fun getNotifyState(token: String, eventId: Long): Flow<Response<Boolean>> = flow {
        // The same id tags the progress and success responses so a collector can pair them. Error
        // responses carry no id.
        val uuid = platform.getUUID()
        emit(Response.progress(uuid))
        var singleNotificationFetchedFlag = false

        requestAndCatch(
            httpClient,
            { client: HttpClient ->
                val state = client.get {
                    header(HttpHeaders.Authorization, token)
                    parameter("eventId", eventId)
                }.body<Boolean>()
                singleNotificationFetchedFlag = true
                // Emitted only after the body decodes as a Boolean, so a failed decode emits no
                // success.
                emit(Response.success(uuid, state))
            },
            { cause: Throwable ->
                emit(Response.error(cause))
            },
        )
    }.catch {
        // Turns upstream failures outside the request, such as from getUUID, into an error
        // response.
        emit(Response.error(it))
    }

    companion object {
    }
}
