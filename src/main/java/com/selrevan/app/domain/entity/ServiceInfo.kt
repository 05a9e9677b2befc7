/*
 * Pairs a minimum version string with a nullable service-disabled message.
 */
package com.selrevan.app.domain.entity

data class ServiceInfo(
    val minVersion: String,
    val serviceDisabledMessage: String?
)
