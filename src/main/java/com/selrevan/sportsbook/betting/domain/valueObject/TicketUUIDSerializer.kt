/*
 * Serializes TicketUUID as its bare string rather than as an object with a value field, so
 * TicketUUID("abc") is written as "abc".
 */
package com.selrevan.sportsbook.betting.domain.valueObject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class TicketUUIDSerializer : KSerializer<TicketUUID> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TicketUUID", PrimitiveKind.STRING)

    /**
     * Any decoded string is accepted as is, with no check of its format.
     */
    override fun deserialize(decoder: Decoder): TicketUUID =
        TicketUUID(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: TicketUUID) {
        encoder.encodeString(value.value)
    }
}
