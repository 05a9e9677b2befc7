package cz.zalneren.database.shared

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import cz.zalneren.database.SelrevanDatabaseQueries

/**
 * Adds nothing beyond transactions, like the empty SelrevanDatabaseQueries interface.
 */
internal class SelrevanDatabaseQueriesImpl(
    private val database: SelrevanDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), SelrevanDatabaseQueries
