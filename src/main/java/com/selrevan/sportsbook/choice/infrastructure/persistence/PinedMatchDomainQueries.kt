/*
 * Adapts the database's pinned-match queries to IPinnedMatchDomainQueries by passing each call
 * straight to pinMatchesQueries. observePinMatches wraps getPinMatches in a Flow that re-emits the
 * id list whenever SQLDelight signals a change. The suspend selects run the query once.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow

public class PinedMatchDomainQueries(
  private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IPinnedMatchDomainQueries {
  public override fun observePinMatches(): Flow<List<Long>> =
      database.pinMatchesQueries.getPinMatches().asFlow().mapToList()

  public override suspend fun selectPinMatches(): List<Long> =
    database.pinMatchesQueries.getPinMatches().executeAsList()

  /**
   * executeAsOneOrNull returns null when the id is not pinned and throws if more than one row
   * comes back.
   */
  public override suspend fun selectPinMatch(matchId: Long): Long? =
    database.pinMatchesQueries.getPinMatch(matchId).executeAsOneOrNull()

  public override suspend fun addMatch(matchId: Long) {
        database.pinMatchesQueries.addPinMatch(matchId)

  }

  public override suspend fun deleteMatch(id: Long) {
        database.pinMatchesQueries.deletePinMatch(id)
  }
}
