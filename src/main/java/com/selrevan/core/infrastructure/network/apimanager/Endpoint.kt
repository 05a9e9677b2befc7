package com.selrevan.core.infrastructure.network.apimanager

import kotlinx.serialization.KSerializer

/**
 * Path parameters default to empty; body stays null for bodiless requests. A null
 * responseSerializer reads no response body (the value is Unit).
 */
abstract class Endpoint<T>(
    val path: String,
    val pathParameters: Map<String, String> = mapOf(),
    val body: Any? = null,
    val responseSerializer: KSerializer<T>?,
    val method: RequestHttpMethod,
)
