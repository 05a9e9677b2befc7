/*
 * Describes a single call: its endpoint, auth kind, extra headers and optional timeout; it is
 * unauthenticated by default.
 */
package com.selrevan.core.infrastructure.network.apimanager

abstract class NetworkRequest<T>(
    val endpoint: Endpoint<T>,
    val authType: AuthType = AuthType.NONE,
    val additionalHeaders: Map<String, String> = emptyMap(),
    val timeout: Long? = null
)
