/*
 * Registers the SQLDelight Android driver for the sportsbook choice database under its own
 * qualifier, keeping it apart from other SqlDriver definitions.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.ext.driverQualifier
import com.selrevan.sportsbook.choice.infrastructure.ext.name
import com.selrevan.sportsbook.choice.infrastructure.persistence.SportsbookChoiceDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.dsl.module

internal fun sportsbookChoiceDatabaseModule() = module {

    // As a single, the driver and its open database are created on first request and then shared.
    // Consumers must ask for it with this same qualifier.
    single<SqlDriver>(qualifier = SportsbookChoiceDatabase.driverQualifier) {
        // The context is resolved from the graph, so an Android context must be registered before
        // the first resolution.
        AndroidSqliteDriver(
            schema = SportsbookChoiceDatabase.Schema,
            context = get(),
            name = SportsbookChoiceDatabase.name,
        )
    }
}
