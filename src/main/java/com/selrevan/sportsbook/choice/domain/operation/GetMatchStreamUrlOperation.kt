/*
 * Declares one suspending call resolving a StreamProvider to a stream URL string.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider

interface GetMatchStreamUrlOperation {
  suspend fun getMatchStreamUrl(provider: StreamProvider): String
}
