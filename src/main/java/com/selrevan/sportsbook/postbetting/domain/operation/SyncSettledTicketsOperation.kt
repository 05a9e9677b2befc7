/*
 * Contract for a suspending, paged sync of a client's settled tickets that returns an Int.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface SyncSettledTicketsOperation {

    suspend operator fun invoke(clientId: String, page: Int, limit: Int): Int
}
