/*
 * Holds a filter entry decoded from JSON, and a helper that loads a list of such entries from a
 * bundled asset file as mock data.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import com.selrevan.core.deprecated.util.AssetFileManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
data class AppInfoLiveOpptyFilter(
    val items: List<AppInfoLOFItem>? = null,
    @SerialName("sport_code")
    val sportCode: String? = null
) {
    companion object {
        internal fun createMocks(): List<AppInfoLiveOpptyFilter> {
            val json = Json
            // The asset must hold a JSON array; with the default Json settings, unknown keys make
            // decoding fail, and absent keys take the null defaults.
            return json.decodeFromString(
                deserializer = ListSerializer(AppInfoLiveOpptyFilter.serializer()),
                string = AssetFileManager().readAsString("oppty_live_filters.json")
            )
        }
    }
}
