/*
 * Holds a card's size and position as optional percentage values, decoded by kotlinx.serialization
 * from snake_case JSON keys.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object that lacks any or all of these keys still
 * decodes.
 */
@Serializable
data class AppInfoCardPosition(

    @SerialName("_note") val note: String? = null,
    @SerialName("height_percentage") val heightPercentage: Double? = null,
    @SerialName("horizontal_percentage") val horizontalPercentage: Double? = null,
    @SerialName("vertical_percentage") val verticalPercentage: Double? = null,
    @SerialName("width_percentage") val widthPercentage: Double? = null,
)
