/*
 * Builds one SelrevanDatabase from the platform's SQL driver on first request and returns that
 * same instance on later calls.
 */
package com.selrevan.db

import com.selrevan.base.BSPlatform
import com.squareup.sqldelight.db.SqlDriver
import cz.zalneren.database.SelrevanDatabase

class DatabaseFactory(private val platform: BSPlatform) {

    var database: SelrevanDatabase? = null

    fun createDatabase(): SelrevanDatabase {
        if (database == null) {
            // The cast throws if the platform's driver is not an SqlDriver.
            database = SelrevanDatabase.invoke(platform.sqlDriver as SqlDriver)
        }
        return database!!
    }
}
