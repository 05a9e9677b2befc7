/*
 * Registers the Android SQLite driver as a Koin singleton under the database's driver qualifier.
 * It opens or creates SportsbookDatabase.db with the schema and needs a Context already bound in
 * Koin.
 */
package com.selrevan.sportsbook.persistence.injection

import android.content.Context
import com.selrevan.sportsbook.persistence.infrastructure.SportsbookDatabase
import com.selrevan.sportsbook.persistence.infrastructure.ext.driverQualifier
import com.selrevan.sportsbook.persistence.infrastructure.persistence.schema
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun sportsbookDatabasePlatformModule(): Module = module {
  // Being single, one driver, and so one open database file, serves the whole Koin container.
  single<SqlDriver>(SportsbookDatabase.driverQualifier) {
    AndroidSqliteDriver(
        SportsbookDatabase::class.schema,
        get<Context>(),
        "SportsbookDatabase.db"
    )
  }
}
