package cz.teldedex.lib.anticorruption

import cz.teldedex.lib.model.LiveFavouritesVariant

/**
 * Mapping functions for LiveFavouritesVariant
 */

// Mapping LiveFavouritesVariant enum; falls back to A when no key matches
fun String?.toLegacyVariant(): LiveFavouritesVariant {
    // A null receiver matches only a variant whose key is null. With duplicate keys, the first
    // declared variant wins.
    return LiveFavouritesVariant.values().firstOrNull { it.key == this } ?: LiveFavouritesVariant.A
}
