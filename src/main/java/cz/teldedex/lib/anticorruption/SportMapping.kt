/*
 * Converts sport configuration entries into legacy SportConfItem objects. The list order is kept,
 * and the results are collected into a new ArrayList.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.SportConfigItem

/**
 * Mapping functions for SportConfigItem
 */
fun List<SportConfigItem>.toLegacySportConfItems(): java.util.ArrayList<cz.teldedex.lib.model.SportConfItem> {
    return java.util.ArrayList(map { it.toLegacySportConfItem() })
}

/**
 * The four fields are passed positionally, so their order must match the SportConfItem
 * constructor.
 */
fun SportConfigItem.toLegacySportConfItem(): cz.teldedex.lib.model.SportConfItem =
    cz.teldedex.lib.model.SportConfItem(
        sport_code,
        live_stream_show,
        live_stream_public,
        bet_booster_show
    )
