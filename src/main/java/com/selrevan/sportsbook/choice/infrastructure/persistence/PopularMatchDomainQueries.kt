/*
 * Adapts popularMatchTableQueries to IPopularMatchDomainQueries, exposing only insert-or-replace
 * and delete-all of match ids.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IPopularMatchDomainQueries
import com.squareup.sqldelight.TransactionWithoutReturn

public class PopularMatchDomainQueries(
  private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IPopularMatchDomainQueries {
  public override fun insertOrReplace(match: Long) {
    database.popularMatchTableQueries.insertOrReplace(match)
  }


  public override fun deleteAll() {
    database.popularMatchTableQueries.deleteAll()
   }

  /**
   * Runs body in a transaction of the inherited ChoiceDatabaseTransacter, so a caller can group
   * deleteAll with a batch of inserts. noEnclosing is passed through unchanged.
   */
  public override fun operation(
    noEnclosing: Boolean,
    body: TransactionWithoutReturn.() -> Unit,
  ) {
    transaction(noEnclosing, body)
  }
}
