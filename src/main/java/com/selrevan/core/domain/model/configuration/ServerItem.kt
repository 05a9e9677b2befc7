/*
 * Describes one server entry with its API, live and socket URLs and a test flag.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

/**
 * Since accounts has a default, decoded input may omit it and gets an empty list.
 */
@Serializable
data class ServerItem(
    val id: String,
    val name: String,
    val shortName: String,
    val isTest: Boolean,
    val apiUrl: String,
    val liveUrl: String,
    val socketUrl: String,
    val accounts: List<Account> = emptyList(),
)
