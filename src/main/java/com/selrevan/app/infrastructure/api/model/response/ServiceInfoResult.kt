package com.selrevan.app.infrastructure.api.model.response

import kotlinx.serialization.Serializable

/**
 * Result payload of a service info response.
 */
@Serializable
data class ServiceInfoResult(
    val build: Int,
    val environment: String,
    val version: String,
    val minVer: String,
    val url: String,
    val serviceEnabled: Boolean,
    val serviceMessage: String
)
