/*
 * Converts OddItemHolder records to and from JSON text with the default Json instance, either one
 * record or a list. The decoding methods return null instead of throwing when they catch either of
 * the two listed exception types, so callers must treat null as unusable input. A record can nest
 * further records of the same shape through customBet.
 */
package com.selrevan.tool

import io.ktor.client.call.NoTransformationFoundException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object OddItemSerializer {
    fun serialize(oddItems: List<OddItemHolder>): String {
        return Json.encodeToString(oddItems)
    }
    fun serialize(oddItem: OddItemHolder): String {
        return Json.encodeToString(oddItem)
    }
    fun deserialize(input: String): OddItemHolder? {
        return try {
            // Returns null instead of throwing on malformed text or on keys the default Json does
            // not accept, such as unknown ones.
            return Json.decodeFromString<OddItemHolder>(input)
        } catch (e: NoTransformationFoundException) {
            null
        }catch (e: SerializationException){
            null
        }
    }
    fun deserializeList(input: String): List<OddItemHolder>? {
        return try{
            // The input must be a JSON array; a single object fails here and yields null.
            return Json.decodeFromString<List<OddItemHolder>>(input)
        }catch (e: NoTransformationFoundException) {
            null
        }catch (e: SerializationException){
            null
        }
    }
    /**
     * Every property is nullable but has no default, so each key must still be present in the
     * input, even if its value is null.
     */
    @Serializable
    class OddItemHolder(
        val matchId: Long?,
        val id: Long?,
        val name: String?,
        val longText: String?,
        val value: Double?,
        val order: Int?,
        val opptyId: Long?,
        val opptyName: String?,
        val opptyOpptyName: String?,
        val opptyInfoNumber: Long?,
        val opptyAllowCombination: String?,
        val opptyHandicapValue: Double?,
        val opptyOrder: Int?,
        val opptyNote: String?,
        val opptyMatchNote: String?,
        val customBet: List<OddItemHolder>?,
        val opptyIsGamer: Boolean?
    )
}
