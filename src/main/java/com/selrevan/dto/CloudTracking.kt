/*
 * Builds a tracking request from the event fields, then adds fixed project and platform tags.
 */
package com.selrevan.dto

fun CloudTrackingRequest.Companion.create(
    eventName: String,
    timestamp: Long,
    context: CloudTrackingContext,
    isUat: Boolean
): CloudTrackingRequest {
    return CloudTrackingRequest(
        eventName = eventName,
        timestamp = timestamp,
        context = context
    ).apply {
        // isUat true yields "stg", false yields "prod".
        environment = if (isUat) "stg" else "prod"
        project = "social"
        platform = "apps"
    }
}
