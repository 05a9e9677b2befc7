/*
 * Assembles the persistence graph in Koin. It includes the platform driver module, builds one
 * SportsbookDatabase over that qualified driver, and exposes the database's my-bets queries and a
 * MyBetsPersistenceImpl under their interface types.
 */
package com.selrevan.sportsbook.persistence.injection

import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistenceImpl
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsQueries
import com.selrevan.sportsbook.persistence.infrastructure.SportsbookDatabase
import com.selrevan.sportsbook.persistence.infrastructure.ext.driverQualifier
import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

fun sportsbookPersistenceModule(): Module = module {
  includes(sportsbookDatabasePlatformModule())

  single<SportsbookDatabase> {
    // The qualifier must match the one used to register the driver, or Koin cannot resolve it.
    SportsbookDatabase(
        get<SqlDriver>(SportsbookDatabase.driverQualifier)
    )
  }

  // The bind lets callers request the MyBetsQueries interface instead of the concrete type.
  single { get<SportsbookDatabase>().myBetsQueries } bind MyBetsQueries::class
  single { MyBetsPersistenceImpl(get()) } bind MyBetsPersistence::class
}
