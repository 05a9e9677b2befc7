/*
 * Contract for a suspending refresh for a client, taking a limit and active flag, returning no
 * value.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface GetUpdatedTicketsOperation {
    suspend operator fun invoke(clientId: String, limit: Int, isActive: Boolean)
}
