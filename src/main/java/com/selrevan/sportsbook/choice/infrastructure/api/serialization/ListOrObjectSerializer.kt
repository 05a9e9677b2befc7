/*
 * Lets a JSON field hold either a single element or an array of them, and decodes both forms into
 * a List; encoding is not transformed, so lists are written as arrays.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

open class ListOrObjectSerializer<T>(
	elementSerializer: KSerializer<T>
) : JsonTransformingSerializer<List<T>>(ListSerializer(elementSerializer)) {

	override fun transformDeserialize(element: JsonElement): JsonElement {
		// A lone object such as {"id":1} becomes [{"id":1}], which the list serializer then
		// decodes as one item.
		return if (element !is JsonArray) {
			JsonArray(listOf(element))
		} else {
			element
		}
	}
}
