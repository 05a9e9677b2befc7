/*
 * Entry point to the ticket database. The companion exposes the schema and builds instances from a
 * SqlDriver through extensions on the interface's class.
 */
package com.selrevan.sportsbook.persistence.infrastructure

import com.selrevan.sportsbook.persistence.infrastructure.persistence.schema
import com.selrevan.sportsbook.persistence.infrastructure.persistence.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface SportsbookDatabase : Transacter {
    val myBetsQueries: MyBetsQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = SportsbookDatabase::class.schema

        /**
         * Lets callers write SportsbookDatabase(driver) as if calling a constructor.
         */
        operator fun invoke(driver: SqlDriver): SportsbookDatabase =
            SportsbookDatabase::class.newInstance(driver)
    }
}
