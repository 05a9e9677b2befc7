/*
 * Parses a URL string into DeepLinkData with Ktor's Url.
 */
@file:JvmName("DeepLinkDataKt")

package com.selrevan.core.domain.tools.deeplink

import io.ktor.http.Url

/**
 * Blank path segments are dropped, so a trailing slash adds no segment. For a repeated query key
 * only the first value is kept, so ?a=1&a=2 gives a=1.
 */
fun String.toDeepLink(): DeepLinkData = Url(this).run {
    DeepLinkData(
        scheme = protocol.name,
        host = host,
        path = pathSegments.filter { it.isNotBlank() },
        params = parameters.entries().associate { (k, v) -> k to (v.firstOrNull() ?: "") }
    )
}
