package com.selrevan.feature.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.app.domain.entity.menu.CMSBanner
import com.selrevan.app.domain.entity.menu.PrimaryMenu
import com.selrevan.app.domain.entity.menu.SecondaryMenu
import com.selrevan.app.ui.menu.dashboard.MenuDashboardScreen
import com.selrevan.app.ui.menu.dashboard.MenuDashboardViewState
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.NeutralPrimaryItem
import com.selrevan.design.components.layout.SecondaryMenuItem
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R
import kotlinx.collections.immutable.ImmutableCollection

object Menu {

    /**
     * The same constant sets both how many primary items go into one row and the divisor for each
     * item's width, so changing it changes both together.
     */
    private const val PRIMARY_ITEMS_PER_ROW = 4
    /**
     * This plays the same double role for the secondary grid: row size and width divisor.
     */
    private const val SECONDARY_ITEMS_PER_ROW = 2

    @Composable
    fun Content(
        state: MenuDashboardViewState,
        onAction: MenuDashboardScreen.Actions,
        modifier: Modifier = Modifier
    ) {
        // The list state is remembered, so the scroll position is kept across recompositions of
        // this screen.
        val lazyListState: LazyListState = rememberLazyListState()
        // screenWidthDp is the width of the whole screen, not the width this list is given. The
        // grid sections subtract their own side padding from it before dividing it into columns.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            state = lazyListState
        ) {
            item {
                Header(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    onAction = onAction,
                )
            }
            // The banner item is added only when there is at least one banner, so an empty list
            // leaves no empty 16dp-padded row.
            if (state.cmsBanner.isNotEmpty()) {
                item {
                    Banners(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        banners = state.cmsBanner
                    )
                }
            }
            item {
                // The width passed in is the screen width less 32dp, which is the 16dp start plus
                // 16dp end padding. For example, a 360dp screen gives 328dp, so each of the 4
                // columns is 82dp.
                PrimaryItems(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    screenWidth = screenWidth - 32.dp,
                    items = state.primaryMenu,
                    onAction = onAction
                )
            }
            item {
                // Here 24dp is the 12dp start plus 12dp end padding. On a 360dp screen that leaves
                // 336dp, or 168dp per column, and each item then insets itself by 4dp to line up
                // with the 16dp edges used elsewhere.
                SecondaryItems(
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            top = 24.dp,
                            end = 12.dp,
                            bottom = 12.dp
                        ),
                    screenWidth = screenWidth - 24.dp,
                    items = state.secondaryMenu,
                    onAction = onAction
                )
            }
            item {
                Footer(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 24.dp
                        ),
                    currentYear = state.year,
                    appVersionName = state.appVersionName,
                    appVersionCode = state.appVersionCode
                )
            }
        }
    }

    @Composable
    fun Header(
        onAction: MenuDashboardScreen.Actions,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving the title weight(1f) lets the help button keep its natural width. A long
            // title is then cut to one line with an ellipsis instead of pushing the button off
            // screen.
            Text(
                text = stringResource(R.string.menu),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.5.sp,
                    lineHeight = 32.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = neutral100,
                modifier = Modifier.weight(1f)
            )
            TertiaryButtonSmall(
                icon = R.drawable.support,
                text = stringResource(R.string.menu_online_help)
            ) {
                // The button holds no state of its own. It only forwards the tap to the screen's
                // action handler.
                onAction.openOnlineHelp()
            }
        }
    }

    @Composable
    fun Banners(
        banners: ImmutableCollection<CMSBanner>,
        modifier: Modifier = Modifier,
        onClick: (CMSBanner) -> Unit = {}
    ) {
        // Only the first two banners are ever shown, and any further ones are ignored.
        // elementAtOrNull returns null when the collection is shorter, so with a single banner
        // only one weighted child exists and it takes the full row width.
        val banner1 = banners.elementAtOrNull(0)
        val banner2 = banners.elementAtOrNull(1)

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both banners use weight(1f), so when there are two they split the row into equal
            // halves.
            banner1?.let { banner ->
                Banner(
                    modifier = Modifier.weight(1f),
                    banner = banner,
                    onClick = {
                        onClick(banner)
                    }
                )
            }

            banner2?.let { banner ->
                Banner(
                    modifier = Modifier.weight(1f),
                    banner = banner,
                    onClick = {
                        onClick(banner)
                    }
                )
            }
        }
    }

    @Composable
    fun Banner(
        banner: CMSBanner,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Coil loads banner.url asynchronously and crossfades it in, and Crop fills the fixed 80dp
        // height. The order of modifiers matters here. The 4dp horizontal padding comes before the
        // clip, so the rounded 8dp corners apply to the inset image. Two banners therefore sit 8dp
        // apart, and together with the row's 12dp padding they align at 16dp from the screen
        // edges.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(banner.url)
                .crossfade(true)
                .build(),
            contentScale = ContentScale.Crop,
            contentDescription = null, // decorative element
            modifier = modifier
                .height(80.dp)
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .noRippleClickable {
                    onClick()
                }
        )
    }

    @Composable
    fun PrimaryItems(
        screenWidth: Dp,
        items: ImmutableCollection<PrimaryMenu>,
        onAction: MenuDashboardScreen.Actions,
        modifier: Modifier = Modifier,
    ) {
        // The item width is fixed rather than weighted. A short last row keeps the same column
        // width and stays left-aligned instead of stretching across the row.
        val itemWidth = screenWidth / PRIMARY_ITEMS_PER_ROW
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Setting size equal to step with partialWindows=true splits the items into
            // consecutive chunks that do not overlap. For example, 10 items give rows of 4, 4 and
            // 2. An empty collection gives no rows at all.
            items.windowed(
                size = PRIMARY_ITEMS_PER_ROW,
                step = PRIMARY_ITEMS_PER_ROW,
                partialWindows = true
            ).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each item passes itself back through onPrimaryMenuClick, so the action
                    // handler receives the exact entity that was tapped.
                    rowItems.forEach { item ->
                        NeutralPrimaryItem(
                            modifier = Modifier.width(itemWidth),
                            label = item.name,
                            bitmap = item.icon,
                            onClick = {
                                onAction.onPrimaryMenuClick(item)
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun SecondaryItems(
        screenWidth: Dp,
        items: ImmutableCollection<SecondaryMenu>,
        onAction: MenuDashboardScreen.Actions,
        modifier: Modifier = Modifier,
    ) {
        // The width arrives with the outer padding already removed. For example, 336dp divided by
        // 2 gives 168dp per column.
        val itemWidth = screenWidth / SECONDARY_ITEMS_PER_ROW

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The items are chunked the same way as the primary grid but in pairs. For example, 5
            // items give rows of 2, 2 and 1, and the lone item keeps half the width.
            items.windowed(
                size = SECONDARY_ITEMS_PER_ROW,
                step = SECONDARY_ITEMS_PER_ROW,
                partialWindows = true
            ).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The padding is applied after width, so the 4dp sits inside the column width
                    // instead of widening it. Adjacent items end up 8dp apart, and labels are held
                    // to one ellipsized line so that every row keeps an even height.
                    rowItems.forEach { item ->
                        SecondaryMenuItem(
                            modifier = Modifier
                                .width(itemWidth)
                                .padding(4.dp),
                            label = item.name,
                            bitmap = item.icon,
                            onClick = {
                                onAction.onSecondaryMenuClick(item)
                            },
                            labelMaxLines = 1,
                            labelOverflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun Footer(
        currentYear: String,
        appVersionName: String,
        appVersionCode: String,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The year string is placed into the menu_copyright format resource, and the 8dp end
            // padding spaces the text away from the dot.
            Text(
                text = stringResource(R.string.menu_copyright, currentYear),
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp,
                ),
                color = neutral400,
                modifier = Modifier
                    .padding(end = 8.dp)
            )
            // This is a 3dp circular dot drawn in light200 that separates the two footer texts.
            // The horizontal gap around it comes from the padding on the neighbouring texts.
            Spacer(
                Modifier
                    .size(3.dp)
                    .clip(CircleShape)
                    .background(light200)
                    .padding(bottom = 4.dp)
            )
            // The version name and version code are passed, in that order, as the two format
            // arguments of menu_app_version.
            Text(
                text = stringResource(
                    R.string.menu_app_version,
                    appVersionName,
                    appVersionCode
                ),
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp,
                ),
                color = neutral400,
                modifier = Modifier
                    .padding(start = 8.dp)
            )
        }
    }
}
