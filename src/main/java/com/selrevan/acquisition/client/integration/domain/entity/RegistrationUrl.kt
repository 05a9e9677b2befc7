/*
 * A registration URL string with request headers, empty unless supplied.
 */
package com.selrevan.acquisition.client.integration.domain.entity

data class RegistrationUrl(
    val value: String,
    val headers: Map<String, String> = emptyMap()
)
