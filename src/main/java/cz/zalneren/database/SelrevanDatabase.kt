/*
 * Declares the database entry point: four query groups sharing one transaction scope, plus a
 * companion giving the schema and building instances from a SqlDriver.
 */
package cz.zalneren.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

import cz.zalneren.database.data.FilesQueries
import cz.zalneren.database.data.MyBetsQueries
import cz.zalneren.database.data.PinMatchesQueries
import cz.zalneren.database.shared.newInstance
import cz.zalneren.database.shared.schema

interface SelrevanDatabase : Transacter {
    val selrevanDatabaseQueries: SelrevanDatabaseQueries
    val filesQueries: FilesQueries
    val myBetsQueries: MyBetsQueries
    val pinMatchesQueries: PinMatchesQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = SelrevanDatabase::class.schema

        /**
         * Delegates to an internal extension, keeping the implementation class hidden.
         */
        operator fun invoke(driver: SqlDriver): SelrevanDatabase = SelrevanDatabase::class.newInstance(driver)
    }
}
