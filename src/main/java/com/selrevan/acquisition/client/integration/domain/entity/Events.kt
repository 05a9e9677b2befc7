package com.selrevan.acquisition.client.integration.domain.entity

import kotlinx.serialization.Serializable

/**
 * Data transfer object for events.
 * @property action The requested action
 * @property datetime action requested date
 */
@Serializable
data class Events(var action: String? = null, var datetime: String? = null)
