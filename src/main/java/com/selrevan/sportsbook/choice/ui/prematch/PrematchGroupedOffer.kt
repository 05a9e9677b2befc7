/*
 * Pairs one localized section title with the match tiles listed under it.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import dev.icerock.moko.resources.desc.StringDesc

data class PrematchGroupedOffer(
    val title: StringDesc,
    val matchtiles: List<PrematchTileViewState>
)
