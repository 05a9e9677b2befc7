/*
 * Declares a suspending lookup from a string id to a season id, which may be null.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetLiveAitcloudTimingsOperation {
  suspend fun getSeasonId(id: String): Long?
}
