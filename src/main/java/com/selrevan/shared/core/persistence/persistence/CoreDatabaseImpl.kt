/*
 * Builds the core database on a SqlDriver. The extensions on CoreDatabase::class hand out the
 * schema and a new implementation. Each implementation owns one AppFilesQueriesImpl, which is
 * given both the database and the driver.
 */
package com.selrevan.shared.core.persistence.persistence

import com.selrevan.shared.core.persistence.CoreDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<CoreDatabase>.schema: SqlDriver.Schema
  get() = CoreDatabaseImpl.Schema

internal fun KClass<CoreDatabase>.newInstance(driver: SqlDriver): CoreDatabase =
    CoreDatabaseImpl(driver)

internal class CoreDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), CoreDatabase {
  override val appFilesQueries: AppFilesQueriesImpl = AppFilesQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // name is UNIQUE, which is what lets insertAppFile replace a row by name.
      driver.execute(null, """
          |CREATE TABLE appfiles (
          |  name  TEXT UNIQUE NOT NULL,
          |  dataText TEXT NOT NULL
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
