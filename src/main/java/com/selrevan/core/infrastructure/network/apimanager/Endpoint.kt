package com.selrevan.core.infrastructure.network.apimanager

import kotlinx.serialization.KSerializer

/**
 * Path parameters default to empty; body stays null for bodiless requests.
 */
abstract class Endpoint<T>(
    val path: String,
    val pathParameters: Map<String, String> = mapOf(),
    val body: Any? = null,
    val responseSerializer: KSerializer<T>,
    val method: RequestHttpMethod,
)
