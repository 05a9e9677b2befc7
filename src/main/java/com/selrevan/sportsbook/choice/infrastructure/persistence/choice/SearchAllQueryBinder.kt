/*
 * Binds the same search string to parameters 1 through 5, so all five placeholders in the search
 * statement match against identical text.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.squareup.sqldelight.db.SqlPreparedStatement

class SearchAllQueryBinder(
    private val query: MatchTableQueriesImpl.SearchAllQuery,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(1, query.search)
        p1.bindString(2, query.search)
        p1.bindString(3, query.search)
        p1.bindString(4, query.search)
        p1.bindString(5, query.search)
    }
}
