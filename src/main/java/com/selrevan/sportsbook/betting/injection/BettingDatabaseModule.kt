/*
 * Registers one shared SqlDriver under the betting database's qualifier. It opens an Android
 * SQLite file named by BettingDatabase.name and creates the schema's tables on first open.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.infrastructure.extensions.driverQualifier
import com.selrevan.sportsbook.betting.infrastructure.extensions.name
import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

import org.koin.dsl.module

internal fun bettingDatabaseDriverModule() = module {
    single<SqlDriver>(qualifier = BettingDatabase.driverQualifier) {
        AndroidSqliteDriver(
            schema = BettingDatabase.schema,
            context = get(),
            name = BettingDatabase.name
        )
    }
}
