package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem

/**
 * Skips hidden oppties and null bundle lists; of bundles sharing a name, only the first is kept.
 */
fun List<Oppty>.mapBundles(): List<OpptyBundleViewItem> {

    return filter { !it.isHidden }
        .flatMap { it.bundles ?: listOf() }
        .distinctBy { it.name }
        .map { OpptyBundleViewItem.OpptyBundle(it) }
}
