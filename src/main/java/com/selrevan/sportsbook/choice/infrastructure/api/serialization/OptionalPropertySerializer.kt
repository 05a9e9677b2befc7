/*
 * Adapts a value serializer to OptionalProperty so that a field can tell an absent key from a
 * present one. Decoding always yields Present around the decoded value, and encoding unwraps
 * Present.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.serialization

import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OptionalProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class OptionalPropertySerializer<T>(private val valueSerializer: KSerializer<T>) : KSerializer<OptionalProperty<out T>> {
	/**
	 * Reusing the inner descriptor means the wrapped field has the same shape as a plain T.
	 */
	final override val descriptor: SerialDescriptor = valueSerializer.descriptor

	final override fun serialize(encoder: Encoder, value: OptionalProperty<out T>) {
		when (value) {
			is OptionalProperty.NotPresent -> {
				// NotPresent has no wire form, so encoding one throws instead of writing anything.
				throw SerializationException("Tried to serialize an optional property that had no value present. Is encodeDefaults false?")
			}
			is OptionalProperty.Present -> {
				value.value?.let { valueSerializer.serialize(encoder, it) }
			}
		}
	}

	final override fun deserialize(decoder: Decoder): OptionalProperty<T> {
		return OptionalProperty.Present(valueSerializer.deserialize(decoder))
	}
}
