/*
 * Builds an expandable odds panel in Jetpack Compose and turns an OpptyItem's odds into the rows
 * of cells it shows. CompleteOdd stacks a clickable Header, the caller's content only while
 * expanded is true, and a Footer with an optional note and number. It holds no expansion state
 * itself, so the caller must feed the value passed to expansionChange back into expanded.
 * parseOddsForDisplay splits the odds into rows and gives each odd an OddDisplayDefinition whose
 * enabled flag follows the per-odd or per-oppty rule chosen by idType. OddItemTable draws those
 * rows, and the previews render fixed samples of both components.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.pureWhite
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolot
import com.selrevan.design.theme.primaryMedium
import com.selrevan.design.theme.transparent40
import com.selrevan.design.theme.transparent70

import cz.teldedex.lib.model.CustomBetBatch
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.sts.R
import cz.teldedex.sts.tool.displayName

/**
 * The panel only shows what expanded says, and a header tap reports the opposite value through
 * expansionChange without changing anything here. withExtraBottomPadding adds 4 dp under the
 * footer. The semantics block exposes test tags as resource ids, so tests that look up views by id
 * can find the panel.
 */
@Composable
@Deprecated("Use Design System library")
fun CompleteOdd(
    text: String,
    expanded: Boolean,
    note: String?,
    opptyNumberSettings: OpptyNumberSettings,
    expansionChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    withExtraBottomPadding: Boolean = false,
    content: @Composable () -> Unit,
) = Column(
    modifier
        .background(color = primaryMedium)
        .padding(bottom = if (withExtraBottomPadding) 4.dp else 0.dp)
        .semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/full_odd_table"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The header comes first and is drawn in both states, so the tap target that toggles expansion
    // is always visible.
    Header(expansionChange, expanded, text)
    // When expanded is false, content leaves the composition, so any state it remembers internally
    // is dropped on collapse.
    if (expanded) {
        Box(
            modifier = Modifier.padding(bottom = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
    // The footer sits outside the expanded branch, so the note and number stay visible while
    // collapsed.
    Footer(note, opptyNumberSettings)
}

@Composable
private fun Header(expansionChange: (Boolean) -> Unit, expanded: Boolean, text: String) {
    // Tapping anywhere in the row passes !expanded, so a collapsed panel asks to expand and an
    // expanded one asks to collapse.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(12.dp)
            .noRippleClickable { expansionChange(!expanded) }
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/header"),
    ) {
        // weight(1f) limits the text to the width left after the chevron, so long text wraps
        // instead of pushing the icon off the row.
        Text(
            text, modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
                .testTag("cz.teldedex.sts:id/odd_prediction"),
            color = pureWhite,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = roboto,
                lineHeight = 16.sp
            )
        )
        // The drawable, content description and test tag all follow expanded, so tests see the
        // "collapse" tag while the panel is open. Color.Unspecified keeps the drawable's own
        // colours.
        Icon(
            painterResource(if (expanded) R.drawable.ic_chevron_up_16 else R.drawable.ic_chevron_down_16),
            if (expanded) "collapse" else "expand",
            Modifier.testTag("cz.teldedex.sts:id/${if (expanded) "collapse" else "expand"}"),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun Footer(
    note: String?, opptyNumberSettings: OpptyNumberSettings
) {
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/footer")
    ) {
        // This one flag drives both the note's end padding and whether the number is drawn.
        val hasOpptyNumber = opptyNumberSettings is OpptyNumberSettings.Enabled
        // With no note, a weighted Spacer takes the free width, which keeps the number pushed to
        // the right end.
        if (note.isNullOrEmpty()) {
            Spacer(modifier = Modifier.weight(1F))
        } else {
            // The 12 dp end gap is only needed when the number follows the note.
            Text(
                note,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = if (hasOpptyNumber) 12.dp else 0.dp,
                        bottom = 12.dp
                    )
                    .testTag("cz.teldedex.sts:id/footer_text"),
                color = Color(0xffA6ABB3),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = superMolot,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        if (hasOpptyNumber) {
            // The cast cannot fail because it only runs after hasOpptyNumber confirmed the Enabled
            // type.
            val enabled = opptyNumberSettings as OpptyNumberSettings.Enabled
            // Only the "#" gets transparent40, and the rest inherits transparent70 from the Text
            // colour. For example, a text of "1234" shows as "#1234" with a fainter hash.
            val transparentText = buildAnnotatedString {
                withStyle(SpanStyle(color = transparent40)) {
                    append("#")
                }
                append(enabled.text)
            }
            // With sizeOverride null the number is 11 sp, and a value such as 14 gives 14 sp.
            Text(
                text = transparentText,
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 4.dp)
                    .testTag("cz.teldedex.sts:id/footer_text"),
                color = transparent70,
                style = TextStyle(
                    fontSize = (enabled.sizeOverride ?: 11).sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = roboto
                )
            )
        }
    }
}

/**
 * Every cell gets weight 1, so the cells of a row share its width equally, for example halves for
 * two cells and thirds for three. A null selected collection marks no cell as selected.
 */
@Composable
private fun OddItemRow(
    spacing: Int, items: List<OddDisplayDefinition>, selected: Collection<Long>?, showOddValue: Boolean = true
) {
    Row(
        verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
    ) {
        items.forEachIndexed { index, it ->
            OddItem(
                it,
                selected?.contains(it.oddId) ?: false,
                Modifier.weight(1F),
                showOddValue
            )
            // Gaps go only between cells, so n cells get n−1 gaps. Three cells with the default
            // spacing of 7 get two 7 dp gaps.
            if (index < items.size - 1) {
                Spacer(Modifier.width(spacing.dp))
            }
        }
    }
}

/**
 * Rows are stacked with the same spacing vertically as between cells. Rows may differ in length,
 * and because weights apply per row, cells in a two-cell row come out wider than those in a
 * three-cell row.
 */
@Composable
fun OddItemTable(
    items: List<List<OddDisplayDefinition>>,
    selected: Collection<Long>?,
    modifier: Modifier = Modifier,
    spacing: Int = 7,
    showOddValue: Boolean = true,
) = Column(
    modifier = modifier.semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/odd_value_to_change"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    items.forEachIndexed { index, it ->
        OddItemRow(
            spacing = spacing, items = it, selected = selected, showOddValue = showOddValue
        )
        // Vertical gaps go only between rows, so nothing is added below the last row.
        if (index < items.size - 1) {
            Spacer(Modifier.height(spacing.dp))
        }
    }
}

/**
 * idType decides whether viableIds holds odd ids or oppty ids. A null onOddClick becomes a no-op,
 * so every produced cell still has a callable onClick.
 */
internal fun OpptyItem.parseOddsForDisplay(
    selectedOdds: Collection<Long>,
    viableIds: Collection<Long>?, // null enables all odds
    idType: CustomBetBatch.IdType,
    onOddClick: ((OddItem) -> Unit)?
): List<List<OddDisplayDefinition>> {
    // Other rounds are chunked by countMaxChunkSize. Four odds give rows of 2 and 2, five give 3
    // and 2, seven give 3, 3 and 1, and no odds give no rows.
    val oddList = if (isHandicapRound()) {
        // handicap rounds show every odd in its own row
        odds.map { listOf(it) }
    } else odds.chunked(countMaxChunkSize(odds))

    return oddList.mapNotNull { iniOddList ->
        when (idType) {
            // Each odd is judged by its own id, so cells in one row can differ in enabled state.
            CustomBetBatch.IdType.ODD -> parseGroupPerOdd(
                selectedOdds,
                iniOddList,
                viableIds,
                onOddClick ?: { }
            )

            // One flag is computed per row and applied to all its cells.
            CustomBetBatch.IdType.OPPTY -> parseGroupPerOppty(
                selectedOdds,
                iniOddList,
                viableIds,
                onOddClick ?: { }
            )
        }
    }
}

/**
 * item is enabled if (ANY of):
 * - its ID is in viableOddIds (null enables all)
 * - it is already selected
 */
private fun OpptyItem.parseGroupPerOdd(
    selectedOdds: Collection<Long>,
    odds: List<OddItem>,
    viableOddIds: Collection<Long>?,
    onOddClick: (OddItem) -> Unit
) = odds.map {
    // An odd that is already selected stays enabled even when viableOddIds leaves it out.
    OddDisplayDefinition(
        enabled = selectedOdds.contains(it.id) || isEnabled(
            it,
            viableOddIds
        ),
        oddId = it.id,
        text = it.displayName(),
        value = it.valueDouble,
        onClick = { onOddClick(it) })
}

/**
 * items are enabled if (ANY of):
 * - the OpptyItem's ID is in viableOpptyIds (null enables all)
 * - any of its odds is already selected
 */
private fun OpptyItem.parseGroupPerOppty(
    selectedOdds: Collection<Long>,
    odds: List<OddItem>,
    viableOpptyIds: Collection<Long>?,
    onOddClick: (OddItem) -> Unit
) = isEnabled(this, viableOpptyIds, selectedOdds).let { enabled ->
    odds.map {
        // The shared flag is computed from all of the oppty's odds, not only this row's. A
        // selection in one row therefore keeps every row enabled.
        OddDisplayDefinition(
            enabled = enabled,
            oddId = it.id,
            text = it.displayName(),
            value = it.valueDouble,
            onClick = { onOddClick(it) })
    }
}

/**
 * Four odds form a 2×2 grid instead of 3 plus 1, and every other count uses rows of up to 3. The
 * result is never 0, so chunked gets a valid size.
 */
private fun countMaxChunkSize(list: List<Any?>) = if (list.size == 4) {
    2
} else {
    3
}

/**
 * A null list yields true, which enables every odd; otherwise the odd needs its id in the list.
 */
private fun isEnabled(item: OddItem, viableOddIds: Collection<Long>?) =
    viableOddIds?.contains(item.id) ?: true

private fun isEnabled(
    item: OpptyItem, viableOpptyIds: Collection<Long>?, selected: Collection<Long>
) = if (viableOpptyIds?.contains(item.id) == false) {
    item.odds.any { selected.contains(it.id) }
} else {
    true
}

/**
 * Sample rows of 3, 3, 2 and 1 cells show how uneven trailing rows widen their cells, and the long
 * labels show wrapping.
 */
@Preview
@Composable
private fun SimpleOddItemTable() = OddItemTable(
    listOf(
        listOf(
            OddDisplayDefinition(true, 1L, "text", 2.1) { },
            OddDisplayDefinition(true, 2L, "text", 2.24) { },
            OddDisplayDefinition(true, 3L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 4L, "text", 244.1) { },
            OddDisplayDefinition(true, 5L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(true, 6L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 7L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(true, 8L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 9L, "text", 2.551) { },
        ),
    ), selected = null, spacing = 7
)

/**
 * Enabled and disabled cells are mixed within the same rows.
 */
@Preview
@Composable
private fun SimpleOddItemTablePartiallyDisabled() = OddItemTable(
    listOf(
        listOf(
            OddDisplayDefinition(true, 1L, "text", 2.1) { },
            OddDisplayDefinition(false, 2L, "text", 2.24) { },
            OddDisplayDefinition(true, 3L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 4L, "text", 244.1) { },
            OddDisplayDefinition(true, 5L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(false, 6L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 7L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(true, 8L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 9L, "text", 2.551) { },
        ),
    ), selected = null, spacing = 7
)

/**
 * Every cell is disabled.
 */
@Preview
@Composable
private fun SimpleOddItemTableDisabled() = OddItemTable(
    listOf(
        listOf(
            OddDisplayDefinition(false, 1L, "text", 2.1) { },
            OddDisplayDefinition(false, 2L, "text", 2.24) { },
            OddDisplayDefinition(false, 3L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(false, 4L, "text", 244.1) { },
            OddDisplayDefinition(false, 5L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(false, 6L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(false, 7L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(false, 8L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(false, 9L, "text", 2.551) { },
        ),
    ), selected = null, spacing = 7
)

/**
 * A non-null selection collection is passed through to each cell.
 */
@Preview
@Composable
private fun SimpleOddItemTableWithSelection() = OddItemTable(
    listOf(
        listOf(
            OddDisplayDefinition(true, 1L, "text", 2.1) { },
            OddDisplayDefinition(true, 2L, "text", 2.24) { },
            OddDisplayDefinition(true, 3L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 4L, "text", 244.1) { },
            OddDisplayDefinition(true, 5L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(true, 6L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 7L, "text that is super long and broken", 2.24) { },
            OddDisplayDefinition(true, 8L, "text", 2.551) { },
        ),
        listOf(
            OddDisplayDefinition(true, 9L, "text", 2.551) { },
        ),
    ), selected = listOf(0L), spacing = 7
)

@Preview()
@Composable
private fun SimpleOddItemTableOnBackground() {
    // Placing the table on white shows how the cells look against a light background.
    Box(Modifier.background(Color.White), Alignment.TopStart) {
        SimpleOddItemTable()
    }
}

/**
 * The content lambda is empty, so the expanded previews show only the 12 dp padded Box between
 * header and footer.
 */
@Preview
@Composable
private fun CollapsedCompleteOdd() = CompleteOdd(
    "Item text",
    false,
    null,
    OpptyNumberSettings.Disabled,
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOdd() = CompleteOdd(
    "Item text",
    true,
    null,
    OpptyNumberSettings.Disabled,
    expansionChange = {}
) { }

@Preview
@Composable
private fun CollapsedCompleteOddLongText() = CompleteOdd(
    "Item text that is super long and will probably break line boundaries, so it will have to be folded or ellipsized or whatever the designers come up with in the far distant and not yet decided future",
    false,
    null,
    OpptyNumberSettings.Disabled,
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithNote() = CompleteOdd(
    "Item text",
    true,
    "some note",
    OpptyNumberSettings.Disabled,
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithLongNote() = CompleteOdd(
    "Item text",
    true,
    "some note that is super long and will probably break line boundaries, so it will have to be folded or ellipsized or whatever the designers come up with in the far distant and not yet decided future",
    OpptyNumberSettings.Disabled,
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithNoteAndNumber() = CompleteOdd(
    "Item text",
    true,
    "some note",
    OpptyNumberSettings.create(true, "1234", false),
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithLongNoteAndNumber() = CompleteOdd(
    "Item text",
    true,
    "some note that is super long and will probably break line boundaries, so it will have to be folded or ellipsized or whatever the designers come up with in the far distant and not yet decided future",
    OpptyNumberSettings.create(true, "1234", false),
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithNoteAndNumberInKioskMode() = CompleteOdd(
    "Item text",
    true,
    "some note",
    OpptyNumberSettings.create(true, "1234", true),
    expansionChange = {}
) { }

@Preview
@Composable
private fun ExpandedCompleteOddWithNumber() = CompleteOdd(
    "Item text",
    true,
    null,
    OpptyNumberSettings.create(true, "1234", false),
    expansionChange = { }
) {}

@Preview
@Composable
private fun ExpandedCompleteOddWithNumberInKioskMode() = CompleteOdd(
    "Item text",
    true,
    null,
    OpptyNumberSettings.create(true, "1234", true),
    expansionChange = { }
) {}
