/*
 * Accepts JSON numbers and booleans for a String field by replacing the primitive with its text
 * content, so 42 decodes as "42" and true as "true".
 */
package com.selrevan.sportsbook.choice.infrastructure.api.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object PrimitiveAsStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {

	override fun transformDeserialize(element: JsonElement): JsonElement {
		return when {
			// JsonNull is itself a JsonPrimitive whose content is "null", so this check must come
			// first, or null would become the text "null".
			element is JsonNull -> element
			element !is JsonPrimitive -> element
			element.jsonPrimitive.isString -> element
			else -> JsonPrimitive(element.jsonPrimitive.content)
		}
	}
}
