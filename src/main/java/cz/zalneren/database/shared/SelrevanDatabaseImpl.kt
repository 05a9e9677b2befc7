/*
 * Implements the database over one SqlDriver. The constructor hands that driver and itself to each
 * query group, so all groups share the driver. The nested Schema creates the tables for a new
 * database or upgrades older versions. The KClass extensions let SelrevanDatabase's companion
 * reach this internal class.
 */
package cz.zalneren.database.shared

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import cz.zalneren.database.SelrevanDatabase

import kotlin.reflect.KClass

internal val KClass<SelrevanDatabase>.schema: SqlDriver.Schema
    get() = SelrevanDatabaseImpl.Schema

internal fun KClass<SelrevanDatabase>.newInstance(driver: SqlDriver): SelrevanDatabase =
    SelrevanDatabaseImpl(driver)

internal class SelrevanDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), SelrevanDatabase {
    override val selrevanDatabaseQueries: SelrevanDatabaseQueriesImpl = SelrevanDatabaseQueriesImpl(this,
            driver)

    override val filesQueries: FilesQueriesImpl = FilesQueriesImpl(this, driver)

    override val myBetsQueries: MyBetsQueriesImpl = MyBetsQueriesImpl(this, driver)

    override val pinMatchesQueries: PinMatchesQueriesImpl = PinMatchesQueriesImpl(this, driver)

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 2

        override fun create(driver: SqlDriver) {
            // Each execute passes a null identifier, so no statement is cached, and 0 bound
            // parameters.
            driver.execute(null, """CREATE TABLE appfiles (
        |  name  TEXT UNIQUE NOT NULL,
        |  dataText TEXT NOT NULL
        |)""".trimMargin(), 0)
            driver.execute(null, """CREATE TABLE pin_matches (
        |  id INTEGER NOT NULL PRIMARY KEY
        |)""".trimMargin(), 0)
            driver.execute(null, """CREATE TABLE tickets (
        |  number  TEXT UNIQUE NOT NULL,
        |  state TEXT NOT NULL,
        |  dataText TEXT NOT NULL,
        |  clientId TEXT NOT NULL
        |)""".trimMargin(), 0)
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // With oldVersion 1 and newVersion 2, both checks pass and appfiles is added, while
            // oldVersion 2 skips it. No other table is created here, so pin_matches and tickets
            // are expected to exist already.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """CREATE TABLE appfiles (
              |  name  TEXT UNIQUE NOT NULL,
              |  dataText TEXT NOT NULL
              |)""".trimMargin(), 0)
            }
        }
    }
}
