/*
 * Declares the collapsed-league table operations; because it is a Transacter, callers can group
 * these calls in one transaction.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CollapsedLeagueTableQueries : Transacter {
    fun getCollapsedLeagues(): Query<Long>

    fun getCollapsedLeague(id: Long): Query<Long>

    fun addCollapsedLeague(id: Long?)

    fun deleteCollapsedLeague(id: Long)
}
