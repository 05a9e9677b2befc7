/*
 * Holds a token, appsflyerId and branch as one kotlinx-serializable object.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
class AppsFlyerClientsRequest(
    val token: String,
    val appsflyerId: String,
    val branch: String,
) {
}
