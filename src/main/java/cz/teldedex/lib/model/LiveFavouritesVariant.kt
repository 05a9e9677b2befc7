/*
 * Lists the live-favourites variants, each flagging which sections to include; only A turns
 * updated refresh handling off.
 */
package cz.teldedex.lib.model

enum class LiveFavouritesVariant(
    val key: String,
    val includeNewFavourites: Boolean,
    val includePopular: Boolean,
    val includeSTSTV: Boolean,
    val updatedRefreshHandling: Boolean = true
) {
    A("A", false, true, true, updatedRefreshHandling = false),
    B("B", true, false, false),
    C("C", true, true, true),
    D("D", true, true, false);
}
