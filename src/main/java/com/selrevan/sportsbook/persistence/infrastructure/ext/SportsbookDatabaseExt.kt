/*
 * Gives the database's companion a named Koin qualifier so the driver binding can be registered
 * and resolved consistently.
 */
package com.selrevan.sportsbook.persistence.infrastructure.ext

import com.selrevan.sportsbook.persistence.infrastructure.SportsbookDatabase
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val SportsbookDatabase.Companion.driverQualifier: Qualifier
  get() = named("SportsboookDatabaseDriver")
