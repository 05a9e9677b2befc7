/*
 * Defines the SQLDelight database at schema version 1, whose only table, betslip, holds three text
 * columns. Two extensions on BettingDatabase's KClass hand out this schema and new instances, so
 * callers need only the interface type.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence.betting

import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal class BettingDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), BettingDatabase {
  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver) {
      // With the key defaulting to 1 and the CHECK allowing only 1, the table can never hold more
      // than one row.
      driver.execute(null, """
          |CREATE TABLE betslip (
          |  configuration_id INTEGER NOT NULL PRIMARY KEY DEFAULT 1,
          |  betgames TEXT,
          |  live TEXT,
          |  prematch TEXT
          |
          |  CONSTRAINT betslip_only_one_row CHECK (configuration_id = 1)
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }

  /**
   * The queries get this transacter and its driver, so they can run inside its transactions.
   */
  public override val betslipQueries: BetslipQueriesImpl = BetslipQueriesImpl(this, driver)
}

public val KClass<BettingDatabase>.schema: SqlDriver.Schema
  get() = BettingDatabaseImpl.Schema

public fun KClass<BettingDatabase>.newInstance(driver: SqlDriver): BettingDatabase =
    BettingDatabaseImpl(driver)
