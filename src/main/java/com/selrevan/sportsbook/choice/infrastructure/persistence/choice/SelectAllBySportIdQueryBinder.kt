/*
 * Binds the query's sportId as parameter 1 of the prepared statement, for use as a binder lambda.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class SelectAllBySportIdQueryBinder(
    private val query: MatchTableQueriesImpl.SelectAllBySportIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindLong(1, query.sportId)
    }
}
