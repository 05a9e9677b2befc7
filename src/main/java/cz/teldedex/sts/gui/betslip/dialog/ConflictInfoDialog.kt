/*
 * Builds a Compose information dialog that explains betslip conflicts. ConflictInfoDialog passes a
 * title, the caller's close callback and a single text-only primary button to ContentDialog. It
 * fills the dialog body with ConflictInfoDialogContent, padded 16dp at the top and 24dp at the
 * bottom. That content stacks a bold header, a two-item dotted list and a boxed section with an
 * info icon beside a heading and explanatory text. All text comes from string resources and is
 * drawn in neutral100 with the inter font, and no state is held.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.DialogBoxContent
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.DottedList

/**
 * onClose defaults to a no-op and is handed straight to ContentDialog; the primary button is given
 * only its text, so its press behaviour comes from ButtonSpec and ContentDialog.
 */
@Composable
internal fun ConflictInfoDialog(modifier: Modifier = Modifier, onClose: () -> Unit = {}) =
    ContentDialog(
        title = stringResource(R.string.betslip_conflict_dialog_info_header),
        onClose = onClose,
        modifier = modifier,
        primaryButton = ButtonSpec(text = stringResource(R.string.betslip_conflict_dialog_confirm_button_text))
    ) { ConflictInfoDialogContent(Modifier.padding(top = 16.dp, bottom = 24.dp)) }

/**
 * Each child carries its own horizontal padding instead of the Column, so the boxed section can
 * set its own inset independently.
 */
@Composable
internal fun ConflictInfoDialogContent(modifier: Modifier = Modifier) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The two chained padding calls add up to 16dp left and right, 16dp top and 8dp bottom. With
    // the 16dp top padding the dialog passes in, the header starts 32dp below the content's top
    // edge.
    Text(
        stringResource(R.string.betslip_conflict_dialog_dot_list_header),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        color = neutral100,
        style = TextStyle(
            fontFamily = inter,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
            letterSpacing = 0.3.sp
        )
    )
    // Uses the header's font, size, spacing and colour, but in normal weight; the two strings
    // appear in list order.
    DottedList(
        modifier = Modifier.padding(horizontal = 16.dp),
        texts = listOf(
            stringResource(R.string.betslip_conflict_dialog_dot_list_1),
            stringResource(R.string.betslip_conflict_dialog_dot_list_2)
        ),
        textStyle = TextStyle(
            fontFamily = inter,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            letterSpacing = 0.3.sp
        ),
        textColor = neutral100
    )
    // padding(16.dp) applies to all four sides, so the box's side inset matches the 16dp used by
    // the text above it.
    DialogBoxContent(
        title = stringResource(R.string.betslip_conflict_dialog_box_header),
        modifier = Modifier.padding(16.dp)
    ) {
        Row {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // heading text to carry the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_dialog_info),
                contentDescription = null,
            )
            // The heading and body use a 16sp line height, tighter than the 24sp above; only the
            // body's 4dp top padding separates the two lines.
            Column {
                Text(
                    text = stringResource(R.string.betslip_conflict_dialog_duplicates_header),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = inter,
                        letterSpacing = 0.3.sp,
                        lineHeight = 16.sp
                    ),
                    color = neutral100,
                    modifier = Modifier.padding(top = 0.dp)
                )
                Text(
                    text = stringResource(R.string.betslip_conflict_dialog_duplicate_text),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = inter,
                        letterSpacing = 0.3.sp,
                        lineHeight = 16.sp
                    ),
                    color = neutral100,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

/**
 * Renders the dialog with a default modifier and a no-op close callback.
 */
@Preview
@Composable
internal fun ConflictInfoDialogPreview() = ConflictInfoDialog()
