/*
 * Describes a GET request whose path is the caller's URL and whose response body is decoded as a
 * plain byte array.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import kotlinx.serialization.builtins.ByteArraySerializer

class DownloadApplicationUpdate(
    url: String,
) : Endpoint<ByteArray>(
        path = url,
        responseSerializer = ByteArraySerializer(),
        method = RequestHttpMethod.Get,
    )
