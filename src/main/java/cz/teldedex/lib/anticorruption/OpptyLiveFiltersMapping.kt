/*
 * Builds a HashMap from sport code to a list of legacy filter items, converting each domain filter
 * item field by field.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilter
import cz.teldedex.lib.model.OpptyLiveFilterItem

/**
 * Mapping functions for OpptyLiveFilter
 */
fun List<OpptyLiveFilter>.toLegacyOpptyLiveFilters(): HashMap<String, ArrayList<OpptyLiveFilterItem>> {
    // associateBy keeps only the last filter for each sportCode. If two filters share "FOT", the
    // items of the first are dropped and only the second's items appear under that key.
    return HashMap(
        associateBy { it.sportCode }
            .mapValues { (_, sportCodeFilter) -> ArrayList(sportCodeFilter.items.map { it.toLegacyOpptyLiveFilterItem() }) }
    )
}

fun com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem.toLegacyOpptyLiveFilterItem(): cz.teldedex.lib.model.OpptyLiveFilterItem =
    cz.teldedex.lib.model.OpptyLiveFilterItem().also {
        it.name = name
        it.opptyTypes = opptyTypes.toLongArray()
        it.order = order
        // When oddNames is null it becomes an empty array, so the legacy item never holds null
        // here.
        it.oddNames = oddNames?.toTypedArray() ?: emptyArray()
    }
