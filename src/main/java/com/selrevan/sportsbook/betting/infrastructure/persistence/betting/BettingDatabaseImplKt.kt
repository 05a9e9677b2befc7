@file:JvmName("BettingDatabaseImplKt")

package com.selrevan.sportsbook.betting.infrastructure.persistence.betting

import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.squareup.sqldelight.db.SqlDriver

import kotlin.reflect.KClass

/**
 * Called as BettingDatabase::class.schema, and always gives the same schema object.
 */
public val KClass<BettingDatabase>.schema: SqlDriver.Schema
  get() = BettingDatabaseImpl.Schema

/**
 * Each call wraps the driver in a new database object.
 */
public fun KClass<BettingDatabase>.newInstance(driver: SqlDriver): BettingDatabase =
    BettingDatabaseImpl(driver)
