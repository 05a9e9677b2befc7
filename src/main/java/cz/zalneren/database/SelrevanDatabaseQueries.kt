/*
 * Declares a query group with no queries, only Transacter's transactions.
 */
package cz.zalneren.database

import com.squareup.sqldelight.Transacter

interface SelrevanDatabaseQueries : Transacter {

}
