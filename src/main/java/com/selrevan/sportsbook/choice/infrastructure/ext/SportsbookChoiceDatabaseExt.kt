/*
 * Supplies constants on the database companion for dependency wiring: a Koin qualifier for the
 * driver binding and the database file name.
 */
package com.selrevan.sportsbook.choice.infrastructure.ext

import com.selrevan.sportsbook.choice.infrastructure.persistence.SportsbookChoiceDatabase
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

internal val SportsbookChoiceDatabase.Companion.driverQualifier: Qualifier by lazy {
    named("SportsboookChoiceDatabaseDriver")
}

internal val SportsbookChoiceDatabase.Companion.name: String by lazy {
    "SportsbookChoiceDatabase.db"
}
