/*
 * Renders a developer-settings preview of the Breadcrumbs component with a sport crumb, a region
 * crumb and an optional league crumb, plus controls to change that league crumb. BreadcrumbsTabUi
 * owns the league name and visibility state. OptionSection only reads those values and reports
 * edits through callbacks, so every change writes back into that state and recomposition rebuilds
 * the crumb list.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.layout.Breadcrumbs
import com.selrevan.gui.components.preview.page.TextInput
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb

@Composable
fun BreadcrumbsTabUi(modifier: Modifier = Modifier) {
    // Remembered state survives recomposition, and each write to it schedules a new composition
    // that rebuilds the breadcrumbs below.
    var leagueName by remember { mutableStateOf("League name with super long text") }
    var isLeagueEnabled by remember { mutableStateOf(true) }
    
    // Rebuilt on every composition, giving two entries, or three when the league is enabled, with
    // the league crumb always last.
    val breadcrumbs = buildList<Breadcrumb> {
        add(Breadcrumb.SportBreadcrumb(Sport(0, "tenis", "Tenis", 0), "https://assets.example/userdata/mobileapp/icon/sport/tenis.png"))
        add(Breadcrumb.RegionBreadcrumb(Region(0, "cz", "Czechia", 0, 0, null, null), "https://assets.example/userdata/mobileapp/icon/region/cz.png"))
        if (isLeagueEnabled) {
            add(Breadcrumb.LeagueBreadcrumb(League(0, 0, leagueName, 0, 0, 0)))
        }
    }
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click callback is empty, so tapping a crumb has no effect here.
        Breadcrumbs(
            breadcrumbs,
            { },
            Modifier.padding(vertical = 24.dp)
        )

        SectionDivider()

        OptionSection(
            leagueName = leagueName,
            isLeagueEnabled = isLeagueEnabled,
            onSwitchIsLeagueEnabled = { newValue -> isLeagueEnabled = newValue },
            onChangeName = { newName -> leagueName = newName },
        )
    }
}

@Composable
private fun OptionSection(
    leagueName: String,
    isLeagueEnabled: Boolean,
    onSwitchIsLeagueEnabled: (Boolean) -> Unit,
    onChangeName: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Options")

        // The checked value comes only from the parameter, so the box changes only after the
        // parent updates its state.
        CheckBox(
            isLeagueEnabled,
            { onSwitchIsLeagueEnabled(it) },
            text = "Show League",
            enabled = true,
        )

        // Each edit goes to the parent, and the field shows whatever name the parent stores.
        TextInput(
            leagueName,
            "League name",
            { onChangeName(it) },
        )
    }
}
