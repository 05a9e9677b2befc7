package com.selrevan.sportsbook.betting.infrastructure.persistence

import com.selrevan.sportsbook.betting.infrastructure.persistence.betting.schema
import com.selrevan.sportsbook.betting.infrastructure.persistence.betting.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
  A Kotlin API to create, upgrade, and migrate the BettingDatabase database.
*/
public interface BettingDatabase : Transacter {
  public val betslipQueries: BetslipQueries

  /**
    The Schema used to create database instances using BettingDatabase.Companion(SqlDriver).
  */
  public companion object {
    /**
     * Resolved through getSchema on each access rather than cached.
     */
    public val schema: SqlDriver.Schema
      get() = BettingDatabase::class.schema

    /**
     * Lets callers build the database as BettingDatabase(driver).
     */
    public operator fun invoke(driver: SqlDriver): BettingDatabase =
        BettingDatabase::class.newInstance(driver)
  }
}
