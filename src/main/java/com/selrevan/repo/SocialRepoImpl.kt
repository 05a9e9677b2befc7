/*
 * Maps SocialApi results for pinning, listing and unpinning tickets into plain Booleans and lists,
 * so callers see false or an empty list on failure instead of an error state.
 */
package com.selrevan.repo

import com.selrevan.api.SocialApi
import com.selrevan.api.isSuccess
import com.selrevan.base.BaseRepo
import com.selrevan.dto.PinTicketsResponse
import com.selrevan.dto.Ticket

class SocialRepoImpl(
    private val socialApi: SocialApi,
) : BaseRepo(), SocialRepo {
    /**
     * Returns true only for a success with status 201 whose body has an errors list that is
     * present and empty; a missing body or list counts as failure.
     */
    override suspend fun pinTickets(ticketUUIDs: List<String>): Boolean {
        val res = socialApi.pinTickets(ticketUUIDs)
        
        if (!res.isSuccess())
            return false
        
        if (res.statusCode != 201)
            return false
        
        val response: PinTicketsResponse? = res.value
        val errors = response?.errors
        
        return (response != null) && (errors != null) && errors.isEmpty()
    }

    /**
     * A failed call and a success with no body both yield an empty list, indistinguishable from
     * having nothing pinned.
     */
    override suspend fun getPinnedTickets(): List<Ticket> {
        val res = socialApi.getPinnedTickets()

        if (!res.isSuccess())
            return emptyList()

        return res.value ?: emptyList()
    }

    override suspend fun unpinTicket(ticketUUID: String): Boolean {
        val res = socialApi.unpinTicket(ticketUUID)

        // Requires status 201 specifically, not just any success, and no error on the response.
        return (res.isSuccess() && res.statusCode == 201  && res.error == null)
    }

}
