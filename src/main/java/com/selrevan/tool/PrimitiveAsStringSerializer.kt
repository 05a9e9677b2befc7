/*
 * Lets a JSON field deserialize into a String even when the payload sends a number or boolean, by
 * rewriting such primitives as string primitives before the standard String serializer reads them.
 */
package com.selrevan.tool

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object PrimitiveAsStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // For example 42 becomes "42" and true becomes "true". Strings, JsonNull, objects and
        // arrays pass through unchanged.
        return if (element !is JsonNull && element is JsonPrimitive && !element.jsonPrimitive.isString) {
            JsonPrimitive(element.jsonPrimitive.content)
        } else {
            element
        }
    }
}
