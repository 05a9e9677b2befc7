/*
 * Forwards both Transacter transaction forms unchanged to the generated database, so query classes
 * that extend it run inside that database's transactions.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

/**
 * Open so that the domain query classes can extend it and gain transaction support.
 */
open class ChoiceDatabaseTransacter(
    private val database: SportsbookChoiceDatabase,
) : Transacter {
    override fun transaction(
        noEnclosing: Boolean,
        body: TransactionWithoutReturn.() -> Unit,
    ) = database.transaction(noEnclosing, body)

    override fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R = database.transactionWithResult(noEnclosing, bodyWithReturn)
}
