/*
 * Binds the query's mainOpptyID as parameter 1 of the prepared statement, for use as a binder
 * lambda.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class SelectByOpptyIdQueryBinder(
    private val query: MatchTableQueriesImpl.SelectByOpptyIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindLong(1, query.mainOpptyID)
    }
}
