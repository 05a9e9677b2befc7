/*
 * Adds a Koin qualifier and a database file name to BettingDatabase's companion. Each value is
 * built once, on first access.
 */
package com.selrevan.sportsbook.betting.infrastructure.extensions

import com.selrevan.sportsbook.betting.infrastructure.persistence.BettingDatabase
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val BettingDatabase.Companion.driverQualifier: Qualifier by lazy { named("BettingDatabaseDriver") }

/**
 * Because the lazy delegate sits on a top-level extension property, every caller shares the same
 * single string.
 */
val BettingDatabase.Companion.name: String by lazy { "betting.db" }
