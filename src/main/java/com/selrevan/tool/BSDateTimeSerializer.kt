/*
 * A kotlinx.serialization serializer that writes a BSDateTime as one Long of epoch milliseconds
 * and rebuilds it from that same Long when reading.
 */
package com.selrevan.tool

import com.selrevan.util.BSDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BSDateTimeSerializer: KSerializer<BSDateTime> {
    /**
     * Declaring a primitive LONG descriptor makes formats such as JSON store the value as a bare
     * number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("bs_datetime", PrimitiveKind.LONG)
    override fun deserialize(decoder: Decoder): BSDateTime = BSDateTime.fromEpochMilliseconds(decoder.decodeLong())
    override fun serialize(encoder: Encoder, value: BSDateTime) = encoder.encodeLong(value.toEpochMilliseconds())
}
