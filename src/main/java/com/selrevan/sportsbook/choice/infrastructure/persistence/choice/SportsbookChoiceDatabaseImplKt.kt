package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.OddTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.OpptyTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.SportsbookChoiceDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Exposes the schema, for example to hand to a driver, without making the internal class visible.
 */
public val KClass<SportsbookChoiceDatabase>.schema: SqlDriver.Schema
    get() = SportsbookChoiceDatabaseImpl.Schema

/**
 * Outside this module this is the way to build the database; all three adapters must be supplied.
 */
public fun KClass<SportsbookChoiceDatabase>.newInstance(
  driver: SqlDriver,
  MatchTableAdapter: MatchTable.Adapter,
  OddTableAdapter: OddTable.Adapter,
  OpptyTableAdapter: OpptyTable.Adapter
): SportsbookChoiceDatabase = SportsbookChoiceDatabaseImpl(driver, MatchTableAdapter,
    OddTableAdapter, OpptyTableAdapter)
