/*
 * Decodes one odd update from a socket message whose JSON keys are short codes, and exposes it as
 * a SocketResponse keyed by the odd id. Most fields are wrapped in OptionalProperty and default to
 * NotPresent, so a key that is absent from the message stays apart from one sent with a null
 * value. A consumer can then apply only the fields that were actually sent.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalDoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalPropertySerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.PrimitiveAsStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "iod" has no default, so kotlinx.serialization fails decoding when that key is missing. Any
 * other absent key takes its default: NotPresent for wrapped fields and null for tipName. Unlike
 * the wrapped fields, ra holds a non-null Long and goes through OptionalDoubleAsLongSerializer.
 */
@Serializable
data class OddSocketResponse (

    @SerialName("iod")
    val idOdd: Long,

    @SerialName("iop")
    @Serializable(with = OptionalPropertySerializer::class)
    val idOppty: OptionalProperty<Long?> = OptionalProperty.NotPresent,

    @SerialName("it")
    @Serializable(with = OptionalPropertySerializer::class)
    val idTip: OptionalProperty<Long?> = OptionalProperty.NotPresent,

    // To is optional*
    @SerialName("to")
    @Serializable(with = OptionalPropertySerializer::class)
    val tipOrder: OptionalProperty<Int?> = OptionalProperty.NotPresent,

    @SerialName("tn")
    @Serializable(with = PrimitiveAsStringSerializer::class)
    val tipName: String? = null,

    // aot is optional*
    @SerialName("aot")
    @Serializable(with = OptionalPropertySerializer::class)
    val aggOpptyTimestamp: OptionalProperty<String?> = OptionalProperty.NotPresent,

    // ig is optional*
    @SerialName("ig")
    @Serializable(with = OptionalPropertySerializer::class)
    val idGame: OptionalProperty<Long?> = OptionalProperty.NotPresent,

    @SerialName("ov")
    @Serializable(with = OptionalPropertySerializer::class)
    val oddsValue: OptionalProperty<Double?> = OptionalProperty.NotPresent,

    @SerialName("otl")
    @Serializable(with = OptionalPropertySerializer::class)
    val oddsTipLongname: OptionalProperty<String?> = OptionalProperty.NotPresent,

    // os is optional*
    @SerialName("os")
    @Serializable(with = OptionalPropertySerializer::class)
    val oddsStatus: OptionalProperty<Int?> = OptionalProperty.NotPresent,

    // ht is optional*
    @SerialName("ht")
    @Serializable(with = OptionalPropertySerializer::class)
    val homeTeam: OptionalProperty<String?> = OptionalProperty.NotPresent,

    // ra is * optional
    @SerialName("ra")
    @Serializable(with = OptionalDoubleAsLongSerializer::class)
    val ra: OptionalProperty<Long> = OptionalProperty.NotPresent,

    // iow is optional*
    @SerialName("iow")
    @Serializable(with = OptionalPropertySerializer::class)
    val betgamesWin: OptionalProperty<Int?> = OptionalProperty.NotPresent

) : SocketResponse {

    // Computed on each read from idOdd as a decimal string, for example 4821L gives "4821", so two
    // updates for the same odd share one id.
    override val id: String
        get() = idOdd.toString()

}
