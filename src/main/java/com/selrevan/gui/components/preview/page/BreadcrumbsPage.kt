/*
 * Renders a preview page that shows a breadcrumb row with a text input and a checkbox below it for
 * editing that row. Two remembered states, the league name and whether to show the league, drive
 * the page, and every change recomposes it and rebuilds the crumb list.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.layout.Breadcrumbs
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb

@Composable
fun BreadcrumbsPage() {
    var leagueName by remember { mutableStateOf("League name with super long text") }
    var showLeague by remember { mutableStateOf(true) }
    // The list is built again on each recomposition instead of being remembered, so it always
    // matches the current states. The sport crumb is always first and the region crumb always
    // second.
    val crumbList: MutableList<Breadcrumb> = mutableListOf(
        Breadcrumb.SportBreadcrumb(
            reference = Sport(0, "tenis", "Tenis", 0),
            icon = "https://assets.example/userdata/mobileapp/icon/sport/tenis.png"
        ),
        Breadcrumb.RegionBreadcrumb(
            reference = Region(0, "cz", "Czechia", 0, 0, null, null),
            icon = "https://assets.example/userdata/mobileapp/icon/region/cz.png"
        ),
    )
    // When the checkbox is checked, the league crumb is appended last, so the list has three
    // items, or two when unchecked.
    if (showLeague) {
        crumbList.add(
            Breadcrumb.LeagueBreadcrumb(
                reference = League(0, 0, leagueName, 0, 0, 0)
            )
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // Clicking a crumb does nothing on this page.
        Breadcrumbs(
            items = crumbList,
            onClick = { },
            modifier = Modifier
                .padding(vertical = 24.dp)
        )
        PageOptionsDivider()
        CheckBox(showLeague, onCheckedChange = { showLeague = it }, text = "Show League", enabled = true)
        // Each edit replaces leagueName, which recomposes the page and puts a league crumb with
        // the new name into the rebuilt list.
        TextInput(leagueName, "League name", onValueChange = { leagueName = it })
    }
}
