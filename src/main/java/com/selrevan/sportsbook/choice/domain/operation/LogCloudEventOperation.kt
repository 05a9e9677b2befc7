/*
 * Declares a suspending call that logs a named cloud event with project, environment, platform, a
 * string context map and a Long timestamp.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface LogCloudEventOperation {
  suspend fun logCloudEvent(
    project: String,
    environment: String,
    platform: String,
    eventName: String,
    context: Map<String, String>,
    timestamp: Long,
  )
}
