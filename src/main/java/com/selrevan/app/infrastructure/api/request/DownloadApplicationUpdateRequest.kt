/*
 * Builds an unauthenticated request that fetches an application update from the given URL and
 * returns a ByteArray result; it sets no timeout.
 */
package com.selrevan.app.infrastructure.api.request

import com.selrevan.app.infrastructure.api.DownloadApplicationUpdate
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class DownloadApplicationUpdateRequest(url: String): NetworkRequest<ByteArray>(
    endpoint = DownloadApplicationUpdate(
        url = url
    ),
    authType = AuthType.NONE
)
