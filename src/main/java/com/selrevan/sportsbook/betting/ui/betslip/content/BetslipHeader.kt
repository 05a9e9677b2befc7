/*
 * Draws the betslip header in its states: a progress-driven header that blends collapsed and
 * expanded content, plus fixed expanded, collapsed, secondary and result headers. Every one of
 * them lays out through BetslipHeaderScaffold, which splits a row into a left and a right group
 * and dims the row to half opacity while betting is true. A float progress from COLLAPSED_FRACTION
 * to EXPANDED_FRACTION drives the gradient colors, the fade of expanded-only controls and the
 * rotation of the chevron toggle. The transition and action dropdowns each hold their own
 * remembered open flag and close after an item is picked.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.layout.BetslipMenu
import com.selrevan.design.components.layout.MenuItem
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.blue50
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState
import com.selrevan.sportsbook.betting.ui.components.AnimatedSlidingColumn
import com.selrevan.sportsbook.betting.ui.components.AnimatedSwitchingBox
import com.selrevan.sportsbook.betting.ui.components.BetslipDescriptionOdd

import cz.teldedex.sts.R

import dev.icerock.moko.resources.StringResource

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Progress value of a fully collapsed header. BetslipDataHeader compares progress to it with exact
 * float equality, so a header caught mid-animation, say at 0.02, ignores taps on its body.
 */
const val COLLAPSED_FRACTION = 0.0f

/**
 * Collapsed-look gradient stops. BetslipDataHeader lerps each stop toward neutral900 by progress,
 * and BetslipCollapsedHeader uses them unchanged.
 */
private val topGradientColor = Color(0xFF36465E)
private val middleGradientColor = Color(0xFF2D3B4F)
/**
 * Already neutral900, so its lerp in BetslipDataHeader yields the same color at every progress.
 */
private val bottomGradientColor = neutral900

/**
 * Progress value of a fully expanded header. BetslipExpandedHeader passes it as a fixed progress,
 * so its chevron is drawn turned by the full 180 degrees.
 */
const val EXPANDED_FRACTION = 1.0f

/**
 * Multiplied by progress in CollapseBetslipToggle: progress 0 gives 0 degrees, 0.5 gives 90 and 1
 * gives 180.
 */
private const val ROTATION_180 = 180.0f

/**
 * Single header that spans the whole collapse and expand animation. Progress is handed to
 * AnimatedSlidingColumn on the left and to AnimatedSwitchingBox on the right, which receive the
 * collapsed pieces (count, key title, total odd) as first and the expanded pieces (key title with
 * transition menu, action menu) as second. The same onToggleBetslip serves both the body click and
 * the chevron. The body click works only when fully collapsed and not betting. The chevron works
 * at any progress while not betting.
 */
@Composable
fun BetslipDataHeader(
    progress: Float,
    common: BetslipViewState.CouponCommon,
    betting: Boolean,
    onToggleBetslip: () -> Unit,
    onTransitionSelect: (CouponKey) -> Unit,
    onActionSelect: (Action) -> Unit,
    onTransitionMenuOpened: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clickable comes before background and padding, so the tap area covers the padded,
    // painted region. At progress 0.5 each gradient stop is drawn halfway between its collapsed
    // color and neutral900. At 1 the whole gradient equals neutral900.
    BetslipHeaderScaffold(
        modifier = modifier
            .noRippleClickable(enabled = !betting && progress == COLLAPSED_FRACTION, onClick = onToggleBetslip)
            .background(
                // The gradient fades into the plain background as the header expands.
                Brush.verticalGradient(
                    colors = listOf(
                        lerp(topGradientColor, neutral900, progress),
                        lerp(middleGradientColor, neutral900, progress),
                        lerp(bottomGradientColor, neutral900, progress),
                    ),
                ),
            )
            .padding(start = 8.dp),
        betting = betting,
        left = {
            AnimatedSlidingColumn(
                progress = progress,
                first = { BetslipDataHeaderLeftTop(common) },
                second = {
                    BetslipDataHeaderLeftBottom(
                        progress,
                        common,
                        betting,
                        onTransitionSelect,
                        onTransitionMenuOpened,
                    )
                },
                spacedBy = 8.dp,
                middle = { BetslipDataHeaderLeftFooter(common = common) },
            )
        },
        right = {
            AnimatedSwitchingBox(
                progress = progress,
                first = { BetslipDataHeaderRightTop(common) },
                second = { BetslipDataHeaderRightBottom(progress, betting, common, onActionSelect) },
                contentAlignment = Alignment.CenterEnd,
            )
            BetslipDivider()
            CollapseBetslipToggle(
                enabled = !betting,
                progress = progress,
                onToggleBetslip = onToggleBetslip,
            )
        },
    )
}

/**
 * Fixed expanded header on a plain neutral900 background. The caller supplies the title text, and
 * key only labels the transition toggle. When transitions is null the transition control is left
 * out entirely. An empty list still shows the toggle, which then opens a menu with no items.
 */
@Composable
fun BetslipExpandedHeader(
    title: String,
    key: CouponKey,
    betting: Boolean,
    onCollapseBetslip: () -> Unit,
    transitions: ImmutableList<CouponKey>?,
    actions: ImmutableList<Action>,
    onTransitionSelect: (CouponKey) -> Unit,
    onActionSelect: (Action) -> Unit,
    onTransitionMenuOpened: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BetslipHeaderScaffold(
        modifier = modifier.background(neutral900).padding(start = 8.dp),
        betting = betting,
        left = {
            Text(
                text = title,
                style = BetslipHeaderTitleStyle,
            )
            transitions?.let {
                // enabled is named in its own first position, so the positional arguments after it
                // still bind in declaration order.
                TransitionMenuColumn(
                    enabled = !betting,
                    it,
                    key,
                    onTransitionSelect,
                    onTransitionMenuOpened,
                )
            }
        },
        right = {
            ActionMenuColumn(
                enabled = !betting,
                actions,
                onActionSelect,
            )
            BetslipDivider()
            CollapseBetslipToggle(!betting, progress = EXPANDED_FRACTION, onCollapseBetslip)
        },
    )
}

/**
 * Collapsed right-side content: only the total odd.
 */
@Composable
private fun BetslipDataHeaderRightTop(
    common: BetslipViewState.CouponCommon,
) {
    BetslipDescriptionOdd(common.totalOdd)
}

/**
 * Expanded right-side content. It reads its actions from common.actions rather than taking them as
 * a separate list.
 */
@Composable
private fun BetslipDataHeaderRightBottom(
    progress: Float,
    betting: Boolean,
    common: BetslipViewState.CouponCommon,
    onActionSelect: (Action) -> Unit,
) {
    // Opacity follows progress, from invisible at 0 to opaque at 1. Whether the menu can be used
    // depends only on betting, not on progress.
    ActionMenuColumn(
        enabled = !betting,
        items = common.actions,
        onItemSelect = onActionSelect,
        modifier = Modifier.alpha(progress),
    )
}

/**
 * Collapsed left-side content: item count badge followed by the selected coupon key's label.
 */
@Composable
private fun BetslipDataHeaderLeftTop(
    common: BetslipViewState.CouponCommon,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        BetslipItemCount(common.count)
        Text(
            text = sharedString(common.selectedKey.toStringResource()),
            style = BetslipHeaderTitleStyle,
        )
    }
}

/**
 * Expanded left-side content, faded in by progress. Its selected key label is the same one the
 * collapsed top row shows.
 */
@Composable
private fun BetslipDataHeaderLeftBottom(
    progress: Float,
    common: BetslipViewState.CouponCommon,
    betting: Boolean,
    onTransitionSelect: (CouponKey) -> Unit,
    onTransitionMenuOpened: () -> Unit,
) {
    Row(
        modifier = Modifier.alpha(progress),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = sharedString(common.selectedKey.toStringResource()),
            style = BetslipHeaderTitleStyle,
        )
        // A null transitions list hides the dropdown. The current key is passed as the toggle's
        // label.
        common.transitions?.let {
            TransitionMenuColumn(
                !betting,
                it,
                common.selectedKey,
                onTransitionSelect,
                onTransitionMenuOpened,
            )
        }
    }
}

/**
 * Passed to AnimatedSlidingColumn as its middle slot. It shows the same totalOdd string that the
 * collapsed right side shows.
 */
@Composable
private fun BetslipDataHeaderLeftFooter(
    common: BetslipViewState.CouponCommon,
) {
    Text(
        text = common.totalOdd,
        color = blue400,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = inter,
            letterSpacing = 0.07.sp,
            lineHeight = 24.sp,
        ),
    )
}

/**
 * Static collapsed header with the gradient at full strength and a 4dp start inset. Tapping
 * anywhere on it, or on its chevron, calls onExpandBetslip, and both are disabled while betting.
 * The chevron is given progress 0, so it is not rotated.
 */
@Composable
fun BetslipCollapsedHeader(
    count: Int,
    title: String,
    odd: String,
    betting: Boolean,
    onExpandBetslip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so the same instance survives recomposition. Passing
    // indication = null draws no press feedback.
    BetslipHeaderScaffold(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !betting,
                onClick = onExpandBetslip,
            )
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        topGradientColor,
                        middleGradientColor,
                        bottomGradientColor,
                    ),
                ),
            )
            .padding(start = 4.dp),
        betting = betting,
        left = {
            BetslipItemCount(count)
            Text(
                text = title,
                style = BetslipHeaderTitleStyle,
            )
        },
        right = {
            BetslipDescriptionOdd(odd)
            BetslipDivider()
            CollapseBetslipToggle(
                enabled = !betting,
                progress = COLLAPSED_FRACTION,
                onToggleBetslip = onExpandBetslip,
            )
        },
    )
}

/**
 * Compact header that shows a grey count badge and a live or prematch title chosen from type. Its
 * right group is empty, and the whole row is one click target, disabled while betting.
 */
@Composable
fun BetslipSecondaryHeader(
    count: Int,
    type: CouponType,
    betting: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BetslipHeaderScaffold(
        modifier = modifier
            .noRippleClickable(enabled = !betting, onClick = onClick)
            .background(neutral900)
            .padding(start = 4.dp),
        betting = betting,
        left = {
            BetslipItemCount(count, color = neutral700)
            Text(
                text = sharedString(type.toTitleRes()),
                style = BetslipHeaderTitleStyle,
            )
        },
        right = { },
    )
}

/**
 * Result-state header with only a right group, a refresh icon and text acting as a link. betting
 * keeps the scaffold default of false, so this header is never dimmed.
 */
@Composable
fun BetslipResultHeader(
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BetslipHeaderScaffold(
        modifier = modifier.background(neutral900),
        right = {
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .clickable(onClick = onLinkClick)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_refresh_coupon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = blue100,
                )
                Text(
                    text = sharedString(SharedRes.strings.betslip_result_recreate_coupon),
                    color = blue100,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = superMolotNeueExp,
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp,
                    ),
                )
            }
        },
    )
}

/**
 * Shared row layout for every header. SpaceBetween pushes the left group to the start and the
 * right group to the end, and each group spaces its children 8dp apart. The caller's modifier is
 * applied first, so its background and click area extend under the 8dp padding added here.
 */
@Composable
private fun BetslipHeaderScaffold(
    modifier: Modifier = Modifier,
    betting: Boolean = false,
    left: @Composable RowScope.() -> Unit = { },
    right: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .alpha(
                alpha = when {
                    // Half opacity is the only visual cue of betting. Disabling the click targets
                    // is left to each caller.
                    betting -> 0.5f
                    else -> 1.0f
                },
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = left,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = right,
        )
    }
}

/**
 * Vertical 1dp by 24dp rule, placed between the right-side content and the chevron.
 */
@Composable
private fun BetslipDivider() {
    Divider(
        modifier = Modifier.height(24.dp).width(1.dp),
        color = neutral700,
    )
}

/**
 * 24dp circular badge showing count through toString, with no capping or formatting. The color
 * defaults to blue400, and the secondary header passes neutral700.
 */
@Composable
private fun BetslipItemCount(
    count: Int,
    color: Color = blue400,
) {
    Box(
        modifier = Modifier.size(24.dp).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = count.toString(),
            color = neutral0,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = inter,
                letterSpacing = 0.25.sp,
                lineHeight = 16.sp,
            ),
        )
    }
}

/**
 * Transition dropdown with its own remembered open flag, so each call site opens and closes
 * independently. onTransitionMenuOpened fires only when a tap opens the menu, never when it closes
 * it. Picking an item reports it through onItemSelect and then closes the menu.
 */
@Composable
internal fun TransitionMenuColumn(
    enabled: Boolean,
    items: ImmutableList<CouponKey>,
    selectedItem: CouponKey,
    onItemSelect: (CouponKey) -> Unit,
    onTransitionMenuOpened: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered per onTransitionMenuOpened, so the lambda is rebuilt only when that callback
        // changes. The lambda reads expanded through the state delegate, so it always sees the
        // current value rather than a captured copy.
        val toggle = remember(onTransitionMenuOpened) {
            {
                expanded = !expanded
                // Example: closed, tap, expanded becomes true and the callback runs. A second tap
                // sets it false and the callback is skipped.
                if (expanded) onTransitionMenuOpened()
            }
        }
        TransitionMenuToggle(
            selectedItem,
            enabled,
            toggle,
        )
        // The menu is offset 8dp down from the toggle.
        TransitionMenu(
            items = items,
            onItemClick = onItemSelect,
            offset = DpOffset(0.dp, 8.dp),
            expanded = expanded,
            onDismissRequest = remember { { expanded = false } },
        )
    }
}

/**
 * Fixed 148dp by 32dp toggle showing the selected key and a down chevron. The 999dp corner radius
 * exceeds half the height, so both ends are fully round. The background comes after the clip, so
 * it is painted in that pill shape.
 */
@Composable
private fun TransitionMenuToggle(
    selectedKey: CouponKey,
    enabled: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(32.dp)
            .width(148.dp)
            .clip(RoundedCornerShape(999.dp))
            .noRippleClickable(enabled = enabled, onClick = onToggle)
            .background(neutral700)
            .padding(
                start = 12.dp,
                end = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = sharedString(selectedKey.toStringResource()),
            color = blue50,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter,
                letterSpacing = 0.07.sp,
                lineHeight = 24.sp,
            ),
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down_16),
            contentDescription = "arrow",
            modifier = Modifier.size(16.dp),
            tint = blue50,
        )
    }
}

/**
 * Builds one menu item per key. A tap reports the key first and then asks the menu to close.
 */
@Composable
private fun TransitionMenu(
    items: ImmutableList<CouponKey>,
    onItemClick: (CouponKey) -> Unit,
    offset: DpOffset,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
) {
    BetslipMenu(
        expanded = expanded,
        offset = offset,
        onDismissRequest = onDismissRequest,
    ) {
        // An empty list yields a menu with no items. A BETGAMES key here would throw in
        // toStringResource.
        items.forEach { key ->
            val label = sharedString(key.toStringResource())
            // Keyed on the callbacks and the key, so each item's click lambda is rebuilt only when
            // one of those changes.
            val onClick = remember(onItemClick, key, onDismissRequest) {
                {
                    onItemClick(key)
                    onDismissRequest()
                }
            }
            MenuItem(
                text = label,
                onClick = onClick,
            )
        }
    }
}

/**
 * Action dropdown built the same way as TransitionMenuColumn, with its own remembered open flag
 * but no opened callback. Choosing an action reports it and then closes the menu. The modifier is
 * applied to the enclosing column, which is how the data header fades it with progress.
 */
@Composable
internal fun ActionMenuColumn(
    enabled: Boolean,
    items: ImmutableList<Action>,
    onItemSelect: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActionMenuToggle(enabled, { expanded = !expanded })
        ActionMenu(
            items = items,
            onItemClick = onItemSelect,
            offset = DpOffset(0.dp, 8.dp),
            expanded = expanded,
            onDismissRequest = { expanded = false },
        )
    }
}

/**
 * Icon button that opens and closes the action menu.
 */
@Composable
private fun ActionMenuToggle(enabled: Boolean, onToggle: () -> Unit) {
    IconButton(
        painterResource(R.drawable.ic_more_vert),
        "dots",
        enabled = enabled,
        onClick = onToggle,
    )
}

/**
 * Maps each Action to a label and an icon. Both when expressions have no else branch, so as
 * expressions they must cover every Action value. A new Action therefore needs a label and an icon
 * added here before the code compiles.
 */
@Composable
private fun ActionMenu(
    items: ImmutableList<Action>,
    onItemClick: (Action) -> Unit,
    offset: DpOffset,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
) {
    BetslipMenu(
        expanded = expanded,
        offset = offset,
        onDismissRequest = onDismissRequest,
    ) {
        items.forEach { action ->
            val label = sharedString(
                when (action) {
                    Action.CREATE_ECOUPON -> SharedRes.strings.betslip_action_create_ecoupon
                    Action.CLEAR_COUPON -> SharedRes.strings.betslip_action_clear_coupon
                    Action.SHARE_COUPON -> SharedRes.strings.betslip_action_share_coupon
                    Action.SHOW_SETTINGS_DIALOG -> SharedRes.strings.betslip_action_open_settings
                    Action.SHOW_SAFEBET_DIALOG -> SharedRes.strings.betslip_action_open_safebet
                },
            )
            val icon = painterResource(
                when (action) {
                    Action.CREATE_ECOUPON -> R.drawable.ic_coupon_menut_eticket
                    Action.CLEAR_COUPON -> R.drawable.ic_coupon_menu_trash
                    Action.SHARE_COUPON -> R.drawable.ic_coupon_menu_share
                    Action.SHOW_SETTINGS_DIALOG -> R.drawable.ic_coupon_menu_settings
                    Action.SHOW_SAFEBET_DIALOG -> R.drawable.ic_coupon_menu_safebet
                },
            )
            // Keyed on the callbacks and the action, so each item's lambda is rebuilt only when
            // one of those changes.
            val onClick = remember(onItemClick, action, onDismissRequest) {
                {
                    onItemClick(action)
                    onDismissRequest()
                }
            }
            MenuItem(
                text = label,
                icon = icon,
                onClick = onClick,
            )
        }
    }
}

/**
 * Chevron-up icon rotated about its center by progress times 180 degrees. At progress 0 it keeps
 * its drawn orientation, at 1 it is turned halfway round, and in between it turns in step with the
 * animation.
 */
@Composable
private fun CollapseBetslipToggle(
    enabled: Boolean,
    progress: Float,
    onToggleBetslip: () -> Unit,
) {
    IconButton(
        painterResource(com.selrevan.gui.R.drawable.ic_chevron_up_16),
        "arrow",
        modifier = Modifier.graphicsLayer(rotationZ = progress * ROTATION_180),
        enabled = enabled,
        onClick = onToggleBetslip,
    )
}

/**
 * Title style built on first access by lazy and then reused by every header. Kotlin's default lazy
 * initialisation is synchronised.
 */
val BetslipHeaderTitleStyle: TextStyle by lazy {
    TextStyle(
        color = neutral0,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = superMolotNeueExp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    )
}

/**
 * Maps a coupon key to its label resource. BETGAMES throws IllegalStateException through error, so
 * composing any header whose selected key or transition list contains BETGAMES crashes.
 */
@Composable
private fun CouponKey.toStringResource(): StringResource = when (this) {
    CouponKey.AKO -> SharedRes.strings.betslip_coupon_key_ako
    CouponKey.SOLO -> SharedRes.strings.betslip_coupon_key_solo
    CouponKey.MAXICOMBI -> SharedRes.strings.betslip_coupon_key_maxicombi
    CouponKey.MULTIWIN -> SharedRes.strings.betslip_coupon_key_multiwin
    CouponKey.BETGAMES -> error("Betgames key is not supported")
}

/**
 * Only LIVE gets the live title. PREMATCH and any other CouponType fall through to the prematch
 * title.
 */
internal fun CouponType.toTitleRes(): StringResource = when {
    this == CouponType.LIVE -> SharedRes.strings.betslip_title_live
    else -> SharedRes.strings.betslip_title_prematch
}

/**
 * Badge alone with a count of 1.
 */
@Preview
@Composable
private fun BetslipItemCountPreview() {
    BetslipItemCount(1)
}

/**
 * Collapsed header at full width with a count of 3.
 */
@Preview
@Composable
private fun BetslipCollapsedHeaderPreview() {
    BetslipCollapsedHeader(
        count = 3,
        title = "Kupon",
        odd = "1.9",
        betting = false,
        modifier = Modifier.fillMaxWidth(),
        onExpandBetslip = { },
    )
}

/**
 * Expanded header with empty, non-null transitions and actions lists, so both toggles show and
 * open empty menus.
 */
@Preview
@Composable
private fun BetslipExpandedHeaderPreview() {
    BetslipExpandedHeader(
        title = "Kupon",
        key = CouponKey.AKO,
        transitions = persistentListOf(),
        actions = persistentListOf(),
        betting = false,
        modifier = Modifier.fillMaxWidth(),
        onCollapseBetslip = { },
        onTransitionSelect = { },
        onActionSelect = { },
        onTransitionMenuOpened = { },
    )
}

/**
 * Secondary header with PREMATCH, which shows the prematch title.
 */
@Preview
@Composable
private fun BetslipOverheadHeaderPreview() {
    BetslipSecondaryHeader(
        count = 3,
        type = CouponType.PREMATCH,
        betting = false,
        modifier = Modifier.fillMaxWidth(),
        onClick = { },
    )
}

/**
 * Result header at full width.
 */
@Preview
@Composable
private fun BetslipResultHeaderPreview() {
    BetslipResultHeader(
        modifier = Modifier.fillMaxWidth(),
        onLinkClick = { },
    )
}

/**
 * Interactive preview. toggled starts true, so the header first renders expanded.
 * animateFloatAsState then moves progress between the two fractions over 600ms whenever toggled
 * flips.
 */
@Preview
@Composable
private fun BetslipDataHeaderInteractivePreview() {
    var toggled by remember { mutableStateOf(true) }
    val progress by animateFloatAsState(
        targetValue = if (toggled) EXPANDED_FRACTION else COLLAPSED_FRACTION,
        animationSpec = tween(durationMillis = 600),
        label = "",
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The positional arguments bind to CouponCommon's constructor in order. The empty lists
        // give the menus nothing to show.
        BetslipDataHeader(
            progress,
            common = BetslipViewState.CouponCommon(
                "1.9",
                "100",
                "1.9",
                CouponKey.AKO,
                persistentListOf(),
                persistentListOf(),
                CouponType.PREMATCH,
                Coupon.CouponState(),
                BetslipSettings(),
                2,
                false,
            ),
            betting = false,
            modifier = Modifier.fillMaxWidth(),
            onToggleBetslip = { toggled = !toggled },
            onTransitionSelect = { },
            onActionSelect = { },
            onTransitionMenuOpened = { },
        )
        // A Button with empty content that flips toggled as well. It still toggles once the header
        // is expanded, when the header body itself ignores taps.
        Button(
            onClick = { toggled = !toggled },
            content = { },
        )
    }
}
