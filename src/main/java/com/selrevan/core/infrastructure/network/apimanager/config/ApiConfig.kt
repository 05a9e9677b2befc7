/*
 * Declares a suspending URL lookup together with headers shared across requests.
 */
package com.selrevan.core.infrastructure.network.apimanager.config

interface ApiConfig {
    suspend fun url(): String
    val commonHeaders: Map<String, String>
}
