/*
 * Implements SportsbookDatabase on SQLDelight: the extensions on its class reference expose the
 * schema and a driver-based factory. The implementation wires a TransacterImpl to the driver and
 * builds the my-bets queries over it. The nested Schema creates the single TicketDto table at
 * version 1.
 */
package com.selrevan.sportsbook.persistence.infrastructure.persistence

import com.selrevan.sportsbook.persistence.infrastructure.SportsbookDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<SportsbookDatabase>.schema: SqlDriver.Schema
  get() = SportsbookDatabaseImpl.Schema

internal fun KClass<SportsbookDatabase>.newInstance(driver: SqlDriver): SportsbookDatabase =
    SportsbookDatabaseImpl(driver)

internal class SportsbookDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), SportsbookDatabase {
  // Built once with the database, so every caller reading this property gets the same queries
  // object.
  override val myBetsQueries: MyBetsQueriesImpl = MyBetsQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    // The driver calls this when it creates a new database file; because number is UNIQUE,
    // inserting a second ticket with the same number fails.
    override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE TicketDto(
          |  clientId TEXT NOT NULL,
          |  number  TEXT UNIQUE NOT NULL,
          |  state TEXT,
          |  createdAt TEXT NOT NULL,
          |  apiResponseJson TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}
