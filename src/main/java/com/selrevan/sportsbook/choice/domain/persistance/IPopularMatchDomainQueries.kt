/*
 * Declares popular-match writes that take bare Long match ids, with deleteAll and a
 * SQLDelight-style transaction helper for batching them.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import com.squareup.sqldelight.TransactionWithoutReturn

interface IPopularMatchDomainQueries {
    fun deleteAll()
    fun insertOrReplace(match: Long)
    fun operation(noEnclosing: Boolean = false, body: TransactionWithoutReturn.() -> Unit)

}
