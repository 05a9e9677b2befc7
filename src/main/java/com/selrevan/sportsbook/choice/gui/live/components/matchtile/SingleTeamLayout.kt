/*
 * Renders one team as a centered column, with an optional logo loaded asynchronously above the
 * team's translated name. SingleTeamLayout stores the latest loading state that TeamLogo reports
 * through its callback. It removes the logo slot once that state is Error, so a failed load leaves
 * only the name. In preview mode the logo request gets a bundled placeholder drawable.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.components.tooling.Showcase
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

@Composable
internal fun SingleTeamLayout(name: StringDesc, logoUrl: String?, modifier: Modifier = Modifier) {
    // Starts as Empty and is replaced by every state AsyncImage reports through onLogoState.
    var logoState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    // True only for a non-null, non-empty URL whose load has not reported Error. For example, null
    // or "" gives false, and a loading or successful URL gives true.
    val displayLogo = remember(logoState) {
        derivedStateOf {
            logoUrl != null && logoUrl.isNotEmpty() && logoState !is AsyncImagePainter.State.Error
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .stsTestTag("singleTeamLayout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // After an Error, TeamLogo leaves the composition and reports nothing more, so the stored
        // Error keeps the logo hidden while this layout stays composed.
        if (displayLogo.value) {
            TeamLogo(
                logoUrl = logoUrl ?: "",
                onLogoState = { logoState = it },
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
        TeamName(name = name)
    }
}

@Composable
private fun TeamLogo(
    logoUrl: String,
    onLogoState: (AsyncImagePainter.State) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val requestBuilder = ImageRequest.Builder(context).data(logoUrl)

    // The placeholder is added only when rendering in the IDE preview.
    if (LocalInspectionMode.current) { // Show test logo in preview
        requestBuilder.placeholder(R.drawable.test_team_logo_sk_slavia_praha)
    }

    // Decorative logo in a fixed 32dp box, filled and cross-faded in as it loads.
    AsyncImage(
        model = requestBuilder
            .scale(Scale.FILL)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier.size(32.dp),
        onState = onLogoState,
    )
}

@Composable
private fun TeamName(name: StringDesc, modifier: Modifier = Modifier) {
    Text(
        text = name.translate(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = scoreboardTextStyle,
    )
}

/**
 * The 120dp width shows how the centered name and logo fit a narrow tile.
 */
@Preview(
    widthDp = 120,
)
@Composable
fun TournamentLayoutPreview() = Showcase {
    SingleTeamLayout(
        name = "Slavia Praha".desc(),
        logoUrl = "https://cdn.example/logo.png",
    )
}
