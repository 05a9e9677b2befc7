/*
 * Builds the design system's modal bottom sheet, the standard content placed inside it, and two
 * showcase composables. ModalBottomSheet wraps Material's ModalBottomSheetLayout with a fixed
 * shape and colours. The caller owns the ModalBottomSheetState and opens or closes the sheet
 * through it. BottomSheetContent stacks an optional icon, a title, a subtitle, a confirm button
 * and an optional cancel button in one centred column, tagging each part for UI tests.
 * DefaultBottomSheet shows that content on its own, while ModalBottomSheetPreview hosts the same
 * content in a sheet that starts expanded, with a button behind it that toggles it.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

import com.selrevan.design.R
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.stsTestTagAndId
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.overlay
import com.selrevan.design.theme.whiteSmooth

/**
 * Only the top corners are rounded (12dp), so the bottom of the sheet stays square. The content
 * slot is drawn beneath the sheet and tinted with the overlay scrim while the sheet is up. This
 * composable never changes visibility itself: callers call show() or hide() on bottomSheetState
 * from a coroutine. Because content defaults to an empty lambda, the layout can also serve purely
 * as a sheet host.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    sheetContent: @Composable (ColumnScope.() -> Unit),
    bottomSheetState: ModalBottomSheetState,
    content: @Composable () -> Unit = {},
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ),
        sheetBackgroundColor = neutral900,
        scrimColor = overlay,
        content = content,
    )
}

/**
 * Nullability decides which parts appear. A null iconRes drops the icon, and a null
 * cancelButtonTitle drops the secondary button, which leaves confirm as the only action always
 * present. Both click handlers default to no-ops, and onDismissClick is wired only to the cancel
 * button, so it can fire only when a cancel title is given.
 */
@Composable
fun BottomSheetContent(
    title: String,
    subtitle: String,
    confirmButtonTitle: String,
    modifier: Modifier = Modifier,
    cancelButtonTitle: String? = null,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color? = null,
    onConfirmClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
) {
    // spacedBy with 0.dp adds no gaps between children. All vertical spacing comes from each
    // child's own top padding: for example, the title sits 16dp below the icon and the confirm
    // button 32dp below the subtitle. The 16dp outer padding and the test tag are chained after
    // whatever modifier the caller passes.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            space = 0.dp,
            alignment = Alignment.Top
        ),
        modifier = modifier
            .padding(16.dp)
            .stsTestTagAndId(tag = "bottom_sheet_content")
    ) {
        // With no icon, nothing is emitted here, so the title's 16dp top padding then sits
        // directly under the column's own 16dp padding.
        iconRes?.let {
            Icon(
                modifier = Modifier
                    .size(48.dp)
                    .stsTestTag(tag = "bottom_sheet_icon"),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = iconTint ?: whiteSmooth
            )
        }
        Text(
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .stsTestTag(tag = "bottom_sheet_title"),
            style = TextStyle(
                color = neutral100,
                fontSize = 18.sp,
                fontFamily = inter,
                fontWeight = FontWeight(600),
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
            ),
            text = title
        )
        // Shares the title's 24sp line height and centring but is smaller, lighter (weight 400
        // against 600) and slightly letter-spaced.
        Text(
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .stsTestTag(tag = "bottom_sheet_subtitle"),
            style = TextStyle(
                color = neutral100,
                fontSize = 14.sp,
                fontFamily = inter,
                fontWeight = FontWeight(400),
                lineHeight = 24.sp,
                letterSpacing = 0.15.sp,
                textAlign = TextAlign.Center,
            ),
            text = subtitle
        )
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .stsTestTag(tag = "bottom_sheet_confirm_button"),
            text = confirmButtonTitle,
            onClick = onConfirmClick,
        )
        // Spaced 16dp under the confirm button, closer than the 32dp gap between the text block
        // and the first action.
        cancelButtonTitle?.let {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .stsTestTag("bottom_sheet_cancel_button"),
                text = cancelButtonTitle,
                onClick = onDismissClick,
            )
        }
    }
}

/**
 * Renders the content directly inside Showcase with no sheet or state. No click handlers are
 * passed, so both buttons use the default no-ops.
 */
@Composable
fun DefaultBottomSheet(
    modifier: Modifier = Modifier,
) {
    Showcase {
        BottomSheetContent(
            iconRes = R.drawable.ic_balance,
            title = "Add to wallet",
            subtitle = "Get access to the most popular products such as sport betting, live casino, slots, Sicbo,Roulette now!",
            confirmButtonTitle = "Add FUN to wallet",
            cancelButtonTitle = "Deposit METAL to wallet"
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetPreview(
    modifier: Modifier = Modifier,
) {
    Showcase {
        // Starting Expanded means the sheet is open on first composition, so the first tap on the
        // control button hides it.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // Ties the launched show() and hide() calls to this composition, so they are cancelled if
        // the preview leaves it.
        val coroutineScope = rememberCoroutineScope()
        ModalBottomSheet(
            sheetContent = {
                BottomSheetContent(
                    iconRes = R.drawable.ic_balance,
                    title = "Add to wallet",
                    subtitle = "Get access to the most popular products such as sport betting, live casino, slots, Sicbo,Roulette now!",
                    confirmButtonTitle = "Add FUN to wallet",
                    cancelButtonTitle = "Deposit METAL to wallet"
                )
            },
            bottomSheetState = sheetState,
        ) {
            // Lives in the layout's content slot, behind the sheet and its scrim, and serves as
            // the control that opens and closes the sheet.
            Button(
                modifier = Modifier
                    .stsTestTagAndId(
                        "bottom_sheet_control_button"
                    ),
                onClick = {
                    coroutineScope.launch {
                        // Toggles in one tap. show() and hide() suspend, so they run in the
                        // launched coroutine. When the sheet is not visible, takeUnless passes the
                        // state through and show() is called. While the sheet is visible,
                        // takeUnless yields null, so the elvis branch calls hide() instead. show()
                        // returns Unit, so hide() is never reached after it.
                        sheetState
                            .takeUnless {
                                it.isVisible
                            }
                            ?.show()
                            ?: sheetState.hide()
                    }
                }
            ) {
                Text(text = "Bottom sheet")
            }
        }
    }
}
