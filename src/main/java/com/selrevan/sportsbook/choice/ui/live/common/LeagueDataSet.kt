/*
 * Groups one league's label, optional icons and favourite flag with its LiveMatchtile list;
 * data-class equality compares every field.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import dev.icerock.moko.resources.desc.StringDesc

data class LeagueDataSet(
    val leagueId: Long,
    val sportIcon: String?,
    val regionIcon: String?,
    val label: StringDesc,
    val isFavourite: Boolean,
    val matchtiles: List<LiveMatchtile>
)
