/*
 * Binds the stored id as parameter 1 of a prepared statement, for use as a SQLDelight binder
 * lambda.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class DeleteByIdBinder(
    private val id: Long,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, id)
    }
}
