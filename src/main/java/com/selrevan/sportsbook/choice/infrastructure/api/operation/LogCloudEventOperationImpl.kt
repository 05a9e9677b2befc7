/*
 * Sends one event to the cloud logging endpoint. The six arguments are packed into a CloudLogBody,
 * wrapped in a PostCloudLogRequest and executed through ApiManager with the cloud logging config.
 * An ApiException is logged and swallowed, so the caller never sees that kind of failure.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.LogCloudEventOperation
import com.selrevan.sportsbook.choice.infrastructure.api.body.CloudLogBody
import com.selrevan.sportsbook.choice.infrastructure.api.config.cloudLogging.CloudLoggingApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.PostCloudLogRequest

class LogCloudEventOperationImpl(
    private val apiManager: ApiManager,
    private val config: CloudLoggingApiConfig
) : LogCloudEventOperation {
    override suspend fun logCloudEvent(
        project: String,
        environment: String,
        platform: String,
        eventName: String,
        context: Map<String, String>,
        timestamp: Long
    ) {
        // Only ApiException is caught. Any other exception thrown while building or executing the
        // request propagates to the caller.
        try {
            val body = CloudLogBody(
                project = project,
                environment = environment,
                platform = platform,
                eventName = eventName,
                context = context,
                timestamp = timestamp
            )
            val request = PostCloudLogRequest(body = body)
            // The value returned by executeRequest is ignored; the call is made only for its side
            // effect.
            apiManager.executeRequest(request, config)
        } catch (e: ApiException) {
            // The error is logged with the exception attached, and the method then returns
            // normally.
            Logger.e(e, tag = Logger.tag) {
                "Issue during request"
            }
        }
    }

}
