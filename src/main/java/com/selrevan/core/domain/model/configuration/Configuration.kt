/*
 * Bundles application, server, client and data settings, allowed event names, optional remote
 * config and changelog into one serializable configuration value.
 */
package com.selrevan.core.domain.model.configuration

import com.selrevan.core.domain.services.firebase.model.RemoteConfigData
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding, while a missing remoteConfigData or
 * changelog decodes as null.
 */
@Serializable
data class Configuration(
    val application: ApplicationData,
    val server: ServerConfiguration,
    val client: ClientConfiguration,
    val xtremePushAllowedEvents: List<String>,
    val data: AppInfoDataConfiguration,
    val remoteConfigData: RemoteConfigData? = null,
    val changelog: List<ApplicationChangelog>? = null,
)
