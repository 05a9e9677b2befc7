/*
 * Holds server settings decoded with kotlinx.serialization: connection environments, game show
 * timing integers, geolocation flags and codes, and service status and messages.
 */
package com.selrevan.core.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataServer(

    val connect: List<DataServerEnvironment>? = null,
    val gameShowFinishAfter: Int = -1,
    val gameShowStartAfter: Int = -1,
    val gameShowStartBefore: Int = -1,
    val geolocationBlock: Boolean? = null,
    val geolocationCheck: Boolean? = null,
    val geolocationIsoCode: String? = null,

    @SerialName(value = "geolocation_country_code")
    val geolocationCountryCode: String? = null,

    @SerialName(value = "server_date_time")
    val serverDateTime: String? = null,

    @SerialName(value = "server_time")
    val serverTime: Int? = null,

    val serviceEnabled: Boolean? = null,
    val serviceMessage: String? = null,
    val serviceMessageGeolocation: Boolean? = null
)
