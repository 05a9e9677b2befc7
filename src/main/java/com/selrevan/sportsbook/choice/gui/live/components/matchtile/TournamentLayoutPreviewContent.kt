/*
 * Holds a composable lambda that renders SingleTeamLayout once, with a literal name wrapped by
 * desc() as a StringDesc and a drawable-based logo URL.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.runtime.Composable
import com.selrevan.gui.tooling.urlOfDrawable
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.desc

internal val tournamentLayoutPreviewContent: @Composable () -> Unit = {
	    SingleTeamLayout(
            name = "Lillehammer (Norwegia) - HS 140 m".desc(),
            logoUrl = urlOfDrawable(R.drawable.test_region_icon_greece),
        )
}
