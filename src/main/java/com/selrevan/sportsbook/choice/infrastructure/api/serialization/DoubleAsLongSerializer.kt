package com.selrevan.sportsbook.choice.infrastructure.api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.math.round

/**
 * Wire value is a Double scaled by 1000 into a Long, so 1.5 maps to 1500 and back.
 */
object DoubleAsLongSerializer : KSerializer<Long> {

	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
		serialName = "DoubleAsLongSerializer",
		kind = PrimitiveKind.LONG
	)

	override fun deserialize(decoder: Decoder): Long {
		// Get the value as Double and convert it to Long by multiplying by 1000 and rounding
		return round(decoder.decodeDouble() * 1000).toLong()
	}

	override fun serialize(encoder: Encoder, value: Long) {
		// Serialize Long as Double by dividing by 1000
		encoder.encodeDouble(value / 1000.0)
	}
}
