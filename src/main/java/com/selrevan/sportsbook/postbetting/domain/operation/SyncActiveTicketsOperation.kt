/*
 * Contract for a suspending, paged sync of a client's active tickets that returns an Int.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface SyncActiveTicketsOperation {
    suspend operator fun invoke(clientId: String, page: Int, limit: Int): Int
}
