/*
 * Adds a CustomError to NetworkRequest, which gives the serializer for an error body and the
 * response code that selects it.
 */
package com.selrevan.core.infrastructure.network.apimanager

abstract class NetworkRequestWithCustomError<T, E>(
    endpoint: Endpoint<T>,
    authType: AuthType = AuthType.NONE,
    additionalHeaders: Map<String, String> = emptyMap(),
    timeout: Long? = null,
    val customError: CustomError<E>,
) : NetworkRequest<T>(
    endpoint = endpoint,
    authType = authType,
    additionalHeaders = additionalHeaders,
    timeout = timeout
)
