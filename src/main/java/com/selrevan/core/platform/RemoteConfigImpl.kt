/*
 * Reads app settings from Firebase Remote Config. fetchAndActivate loads and applies the server
 * values, and after it the typed getters read those values. Two getters parse JSON text values
 * into model objects and fall back to empty defaults when the text cannot be parsed. The Firebase
 * instance is obtained on first use, and both JSON getters share one lenient parser.
 */
package com.selrevan.core.platform

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrevan.core.domain.services.firebase.RemoteConfig
import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData
import com.selrevan.core.domain.services.firebase.model.RemoteConfigHomeSectionsOrder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Firebase Remote Config; the JSON values use the keys the legacy RemoteConfigTool reads.
 */
class RemoteConfigImpl : RemoteConfig {

    /**
     * Obtained only when first read, so constructing this class does not call into Firebase.
     */
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * ignoreUnknownKeys lets the JSON carry fields the model classes lack without decoding
     * failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun fetchAndActivateWithCallback(onComplete: () -> Unit, onError: (err: Throwable) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { onComplete() }
            .addOnFailureListener { onError(it) }
    }

    override fun getString(key: String): String = remoteConfig.getString(key)
    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    /**
     * Reads a long and narrows it with toInt, so an out-of-range value wraps instead of failing:
     * 4294967297 becomes 1.
     */
    override fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()
    override fun getLong(key: String): Long = remoteConfig.getLong(key)
    override fun getDouble(key: String): Double = remoteConfig.getDouble(key)

    /**
     * Any failure, such as an empty or malformed string, gives an order with an empty list.
     */
    override fun getHomeSectionsOrder(): RemoteConfigHomeSectionsOrder =
        runCatching { json.decodeFromString<RemoteConfigHomeSectionsOrder>(getString("homeSectionsOrder")) }
            .getOrElse { RemoteConfigHomeSectionsOrder(emptyList()) }

    /**
     * "streamStart"/"streamEnd" times ("HH:mm") also as numbers without the colons (-1 when unreadable).
     */
    override fun getBetGamesPolishPokerData(): RemoteConfigBetGamesPolishPokerData = runCatching {
        // Throws when the value is empty or not a JSON object; runCatching turns that into the
        // default data.
        val data = json.parseToJsonElement(getString("betgamesPolishPoker")).jsonObject
        val start = data["streamStart"]?.jsonPrimitive?.content.orEmpty()
        val end = data["streamEnd"]?.jsonPrimitive?.content.orEmpty()
        RemoteConfigBetGamesPolishPokerData(start, start.timeToInt(), end, end.timeToInt())
    }.getOrElse { RemoteConfigBetGamesPolishPokerData() }

    /**
     * Strips colons and spaces before parsing, so "20:30" gives 2030 and " 9:05" gives 905.
     */
    private fun String.timeToInt(): Int = replace(":", "").replace(" ", "").toIntOrNull() ?: -1
}
