/*
 * Encodes TicketStatus as a plain string holding its key, not its enum name, so ACCEPTED is
 * written as "SAVED".
 */
package com.selrevan.sportsbook.betting.domain.valueObject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class TicketStatusSerializer : KSerializer<TicketStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TicketStatus", PrimitiveKind.STRING)

    /**
     * Decoding never fails on an unfamiliar string. For example, "PENDING" becomes UNKNOWN, which
     * then re-encodes as "UNKNOWN", so the original text is lost.
     */
    override fun deserialize(decoder: Decoder): TicketStatus =
        TicketStatus.fromKey(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: TicketStatus) {
        encoder.encodeString(value.key)
    }
}
