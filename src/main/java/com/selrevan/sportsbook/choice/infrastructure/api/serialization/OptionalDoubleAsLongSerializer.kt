/*
 * Applies OptionalProperty handling to DoubleAsLongSerializer's thousandths conversion, so 1.5
 * decodes as Present(1500).
 */
package com.selrevan.sportsbook.choice.infrastructure.api.serialization

class OptionalDoubleAsLongSerializer : OptionalPropertySerializer<Long>(DoubleAsLongSerializer)
