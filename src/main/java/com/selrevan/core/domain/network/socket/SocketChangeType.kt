/*
 * Pairs a Long id with one of five change kinds, including UNKNOWN.
 */
package com.selrevan.core.domain.network.socket

data class SocketChangeType(
    val id: Long,
    val changeType: ChangeType,
) {
    enum class ChangeType { OPPTY, MATCH, EVENT, ODD, UNKNOWN }
}
