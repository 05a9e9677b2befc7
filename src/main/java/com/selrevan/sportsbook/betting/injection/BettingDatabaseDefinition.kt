/*
 * Koin definition that opens BettingDatabase on the SqlDriver selected by
 * BettingDatabase.driverQualifier.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.infrastructure.extensions.driverQualifier
import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lookup uses the qualifier, so a SqlDriver bound without that qualifier does not satisfy this
 * definition.
 */
internal val bettingDatabaseDefinition: Scope.(ParametersHolder) -> BettingDatabase = {
    BettingDatabase(get<SqlDriver>(qualifier = BettingDatabase.driverQualifier))
}
