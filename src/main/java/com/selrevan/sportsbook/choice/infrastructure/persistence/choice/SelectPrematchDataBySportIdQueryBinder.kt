/*
 * Binds the query's sportId as parameter 1 of the prepared statement for the prematch data select,
 * as a binder lambda.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class SelectPrematchDataBySportIdQueryBinder(
    private val query: MatchTableQueriesImpl.SelectPrematchDataBySportIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindLong(1, query.sportId)
    }
}
