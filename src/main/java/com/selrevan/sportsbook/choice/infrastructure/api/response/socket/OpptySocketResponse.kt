/*
 * Decodes an oppty update message received over the socket, using kotlinx.serialization with short
 * JSON keys mapped onto readable property names through @SerialName. Apart from idOppty and odds,
 * each property is an OptionalProperty read by a custom serializer and defaults to
 * OptionalProperty.NotPresent. Because kotlinx.serialization falls back to the default when a key
 * is absent, a partial message decodes with only the keys it carries marked as present. The odds
 * key has no @SerialName, so it is read from the JSON key "odds" through ListOrObjectSerializer,
 * and it stays null when that key is missing. The ra property goes through
 * OptionalDoubleAsLongSerializer rather than OptionalPropertySerializer, but is still typed as
 * OptionalProperty of Long.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.ListOrObjectSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalDoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalPropertySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * idOppty is the only property without a default value, so a message lacking the "iop" key fails
 * to decode with a missing-field error instead of producing an instance. The other properties can
 * each be left out of a message without affecting decoding. The id property below is built from
 * idOppty, so this key is also what identifies the response as a SocketResponse.
 */
@Serializable
data class OpptySocketResponse(
    @SerialName("iop")
    val idOppty: Long,

    @SerialName("iot")
    @Serializable(with = OptionalPropertySerializer::class)
    val idOpptyType: OptionalProperty<Long> = OptionalProperty.NotPresent,

    @SerialName("ig")
    @Serializable(with = OptionalPropertySerializer::class)
    val idGame: OptionalProperty<Long> = OptionalProperty.NotPresent,

    @SerialName("a")
    @Serializable(with = OptionalPropertySerializer::class)
    val active: OptionalProperty<Int> = OptionalProperty.NotPresent,

    @SerialName("ohv")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyHandicapValue: OptionalProperty<Double> = OptionalProperty.NotPresent,

    @SerialName("oto")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeOrder: OptionalProperty<Long> = OptionalProperty.NotPresent,

    @SerialName("aot")
    @Serializable(with = OptionalPropertySerializer::class)
    val aggOpptyTimestamp: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("otac")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeAllowCombination: OptionalProperty<String> = OptionalProperty.NotPresent,

    @Serializable(with = ListOrObjectSerializer::class)
    val odds: List<OddSocketResponse>? = null,

    @SerialName("sc")
    @Serializable(with = OptionalPropertySerializer::class)
    val sportCode: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("modt")
    @Serializable(with = OptionalPropertySerializer::class)
    val mainOpptysDisplayType: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("moo")
    @Serializable(with = OptionalPropertySerializer::class)
    val mainOpptysOrder: OptionalProperty<Int> = OptionalProperty.NotPresent,

    @SerialName("ra")
    @Serializable(with = OptionalDoubleAsLongSerializer::class)
    val ra: OptionalProperty<Long> = OptionalProperty.NotPresent,

    @SerialName("oin")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyInfoNumber: OptionalProperty<Int> = OptionalProperty.NotPresent,

    @SerialName("otn")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeName: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("otbn")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeBundleName: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("otbo")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeBundleOrder: OptionalProperty<Int> = OptionalProperty.NotPresent,

    @SerialName("cc")
    @Serializable(with = OptionalPropertySerializer::class)
    val columnsCount: OptionalProperty<Int> = OptionalProperty.NotPresent,

    @SerialName("on")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyNote: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("iotost")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeGamer: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("oppty_name")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyName: OptionalProperty<String> = OptionalProperty.NotPresent,

    @SerialName("oppty_type_can_be_main")
    @Serializable(with = OptionalPropertySerializer::class)
    val opptyTypeCanBeMain: OptionalProperty<String> = OptionalProperty.NotPresent,
) : SocketResponse {
    // The id is the decimal text of idOppty, so an "iop" value of 42 yields the id "42".
    override val id: String
        get() = idOppty.toString()
}
