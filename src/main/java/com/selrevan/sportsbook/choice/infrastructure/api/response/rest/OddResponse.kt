/*
 * Holds one odd as decoded from or encoded to short REST JSON keys through kotlinx.serialization,
 * with tip name and receive time passed through the custom serializers named on those fields.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.sportsbook.choice.infrastructure.api.serialization.DoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.PrimitiveAsStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes;
 * oldValue and lastChange carry no SerialName, so their JSON keys are the property names
 * themselves.
 */
@Serializable
data class OddResponse(
    @SerialName("iod")
    val idOdd: Long? = null,

    @SerialName("ig")
    val idGame: Long? = null,

    @SerialName("iop")
    val idOppty: Long? = null,

    @SerialName("it")
    val idTip: Long? = null,

    @SerialName("to")
    val tipOrder: Int? = null,

    @SerialName("tn")
    @Serializable(with = PrimitiveAsStringSerializer::class)
    val tipName: String? = null,

    @SerialName("aot")
    val aggOpptyTimestamp: String? = null,

    @SerialName("ov")
    val oddsValue: Double? = null,

    @SerialName("otl")
    val oddsTipLongname: String? = null,

    @SerialName("os")
    val oddsStatus: Int? = null,

    @SerialName("iow")
    val betgamesWin: Int? = null,

    @SerialName("ht")
    val homeTeam: String? = null,

    @SerialName("ra")
    @Serializable(with = DoubleAsLongSerializer::class)
    val receivedAt: Long? = null,
    val oldValue: Double? = null,
    val lastChange: Long? = null
)
