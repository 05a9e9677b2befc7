/*
 * Models the bundle entries for display: domain bundles keep their own name and order, alongside
 * fixed Main and BetBuilder entries.
 */
package com.selrevan.sportsbook.choice.ui

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

sealed class OpptyBundleViewItem private constructor(
    val name: StringDesc,
    internal open val order: Int,
) {

    /**
     * The name is lowercased and its first letter capitalized, so FOOTBALL becomes Football.
     */
    internal data class OpptyBundle(
        internal val opptyBundle: com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle,
    ) : OpptyBundleViewItem(
        name = opptyBundle.name.lowercase().capitalize().desc(),
        order = opptyBundle.order,
    )

    data object Main : OpptyBundleViewItem(
        name = SharedRes.strings.prematch_bundles_all.desc(),
        order = -1
    )

    data object BetBuilder : OpptyBundleViewItem(
        name = SharedRes.strings.prematch_betbuilder_label.desc(),
        order = -2
    )
}
