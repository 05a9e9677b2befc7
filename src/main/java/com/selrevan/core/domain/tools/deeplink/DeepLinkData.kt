/*
 * Holds a parsed deep link as its scheme, host, path segments and single-valued query parameters.
 * It can be serialized or parcelled, and it rebuilds a URL string.
 */
package com.selrevan.core.domain.tools.deeplink

import android.os.Parcelable
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DeepLinkData(
    val scheme: String,
    val host: String,
    val path: List<String>,
    val params: Map<String, String>
) : Parcelable {

    companion object {
        /**
         * Shared instance with no scheme, host, path or parameters.
         */
        val EMPTY = DeepLinkData("", "", emptyList(), emptyMap())
    }

    /**
     * Builds the URL with URLBuilder. Known schemes map to their standard protocol, other schemes
     * are created by name, and each map entry is appended as one query parameter.
     */
    fun toUrl(): String = URLBuilder().apply {
        protocol = URLProtocol.createOrDefault(scheme)
        host = this@DeepLinkData.host
        pathSegments = path
        params.forEach { (k, v) -> parameters.append(k, v) }
    }.buildString()

}
