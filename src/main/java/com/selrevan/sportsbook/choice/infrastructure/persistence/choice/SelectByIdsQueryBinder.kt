/*
 * Binds each id in the query's list to its own positional parameter. For example, ids [7, 9] bind
 * to parameters 1 and 2.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class SelectByIdsQueryBinder(
    private val query: MatchTableQueriesImpl.SelectByIdsQuery,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * An empty id list binds nothing.
     */
    override fun invoke(p1: SqlPreparedStatement) {
        // Statement parameters are 1-based
        query.id.forEachIndexed { index, it ->
            p1.bindLong(index+1, it)
        }
    }
}
