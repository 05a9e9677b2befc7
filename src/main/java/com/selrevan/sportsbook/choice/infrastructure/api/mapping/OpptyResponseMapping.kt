/*
 * Merges a partial socket update into a stored REST oppty response and returns the merged result
 * made by copy. The socket ra field does two jobs: it is compared with receivedAt to reject
 * out-of-order updates, and it becomes the new receivedAt once the update is merged. Only the
 * socket fields wrapped in OptionalProperty can be left unchanged.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OpptySocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OptionalProperty

// Present socket values (even null) replace the stored ones; absent ones keep them.
fun OpptyResponse.updateWithSocketResponse(socketResponse: OpptySocketResponse): OpptyResponse {
    // A missing stamp on either side counts as 0, and only a strictly newer stored stamp wins.
    // With a stored receivedAt of 200 and an ra of 150, the stored response is kept, but an ra of
    // 200 still applies. An update with no ra counts as 0, so it applies only when the stored
    // receivedAt is missing or not above 0.
    return if ((this.receivedAt ?: 0L) > (socketResponse.ra.getOrNull() ?: 0L))
        // A stale update is dropped whole: no field is merged, not even the ones that are newer by
        // their content.
        this
    else copy(
        idOppty = socketResponse.idOppty,
        idOpptyType = when (val property = socketResponse.idOpptyType) {
            is OptionalProperty.Present -> property.value
            // The idOppty above is read straight from the socket response without an
            // OptionalProperty check, so it is always overwritten. Every field from here on
            // follows the Present or NotPresent rule.
            OptionalProperty.NotPresent -> this.idOpptyType
        },
        idGame = when (val property = socketResponse.idGame) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.idGame
        },
        active = when (val property = socketResponse.active) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.active
        },
        opptyHandicapValue = when (val property = socketResponse.opptyHandicapValue) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyHandicapValue
        },
        opptyTypeOrder = when (val property = socketResponse.opptyTypeOrder) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeOrder
        },
        aggOpptyTimestamp = when (val property = socketResponse.aggOpptyTimestamp) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.aggOpptyTimestamp
        },
        opptyTypeAllowCombination = when (val property = socketResponse.opptyTypeAllowCombination) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeAllowCombination
        },
        sportCode = when (val property = socketResponse.sportCode) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.sportCode
        },
        mainOpptysDisplayType = when (val property = socketResponse.mainOpptysDisplayType) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.mainOpptysDisplayType
        },
        mainOpptysOrder = when (val property = socketResponse.mainOpptysOrder) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.mainOpptysOrder
        },
        opptyInfoNumber = when (val property = socketResponse.opptyInfoNumber) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyInfoNumber
        },
        opptyTypeName = when (val property = socketResponse.opptyTypeName) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeName
        },
        opptyNote = when (val property = socketResponse.opptyNote) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyNote
        },
        opptyTypeBundleName = when (val property = socketResponse.opptyTypeBundleName) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeBundleName
        },
        opptyTypeBundleOrder = when (val property = socketResponse.opptyTypeBundleOrder) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeBundleOrder
        },
        columnsCount = when (val property = socketResponse.columnsCount) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.columnsCount
        },
        opptyTypeGamer = when (val property = socketResponse.opptyTypeGamer) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeGamer
        },
        opptyName = when (val property = socketResponse.opptyName) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyName
        },
        opptyTypeCanBeMain = when (val property = socketResponse.opptyTypeCanBeMain) {
            is OptionalProperty.Present -> property.value
            OptionalProperty.NotPresent -> this.opptyTypeCanBeMain
        },
        receivedAt = when (val property = socketResponse.ra) {
            is OptionalProperty.Present -> property.value
            // Once an update applies, the stored stamp moves to ra. A later update with a smaller
            // ra is then rejected by the check at the top. A Present null resets the stamp, which
            // then counts as 0 for the next comparison.
            OptionalProperty.NotPresent -> this.receivedAt
        },
    )
}
