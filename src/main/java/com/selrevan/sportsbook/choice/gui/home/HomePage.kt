/*
 * Renders the sportsbook home screen as one vertical lazy list driven by a HomeComponent. HomePage
 * subscribes to the component's view state and wraps HomeContent in a ToastBox. HandleToastEvents
 * and HomeContent each collect the same event flow: the first shows toasts, the second scrolls
 * back to the top. HomeSections turns the loading, error or content state of the sections into
 * lazy list items, handing each section to the feed, live or pre-match composables below. Nothing
 * here changes state directly; clicks go to HomeScreen.Actions or to callbacks passed in by the
 * caller.
 */
package com.selrevan.sportsbook.choice.gui.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.buttons.IconButtonBackground
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.layout.ToastViewState
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.red500
import com.selrevan.design.theme.separatorBackground
import com.selrevan.design.theme.stsTypography
import com.selrevan.design.theme.whiteCreme
import com.selrevan.design.theme.whitePure
import com.selrevan.gui.menu.ProductMenu
import com.selrevan.gui.menu.ProductMenuRow
import com.selrevan.gui.menu.ProductMenuStyle
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtileWithHeader
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize
import com.selrevan.sportsbook.choice.gui.prematch.components.PopularLeagues
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTile
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.home.HomeComponent
import com.selrevan.sportsbook.choice.ui.home.HomeEvent
import com.selrevan.sportsbook.choice.ui.home.HomeProductMenuType
import com.selrevan.sportsbook.choice.ui.home.HomeScreen
import com.selrevan.sportsbook.choice.ui.home.HomeViewState
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import cz.teldedex.sts.R
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun HomePage(component: HomeComponent, modifier: Modifier = Modifier) {
    // Remembered with no key, so the same actions object is reused for as long as this composable
    // stays in the composition.
    val actions = remember { component.actions }

    // Delegated state: each new view state emitted by the component recomposes the page.
    val viewState by component.viewState.subscribeAsState()

    // The toast state is created once and shared by the event handler that fills it and the
    // ToastBox that displays it.
    val toastState = remember { ToastState() }

    // The trailing lambda is the toast's go-to-pinned callback, which forwards to onLivePinned.
    HandleToastEvents(component.events, toastState) {
        actions.onLivePinned()
    }

    ToastBox(
        state = toastState,
    ) {
        HomeContent(
            advertisementComponent = component.advertisementComponent,
            viewState = viewState,
            events = component.events,
            actions = actions,
            modifier = modifier,
        )
    }
}

@Composable
internal fun HomeContent(
    advertisementComponent: WebViewComponent,
    viewState: HomeViewState,
    actions: HomeScreen.Actions,
    events: Flow<HomeEvent>,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()

    // Keyed on the flow instance, so collection restarts only when a different flow is passed.
    // animateScrollToItem suspends, so the next event is not handled until the scroll ends. Other
    // event types are left to HandleToastEvents.
    LaunchedEffect(events) {
        events.collect {
            when (it) {
                is HomeEvent.ScrollToTop -> lazyListState.animateScrollToItem(index = 0)
                else -> {}
            }
        }
    }

    Surface(
        modifier = modifier,
        color = StsTheme.colors.background,
    ) {
        LazyColumn(
            state = lazyListState,
            content = HomeContentLazyColumn(viewState, actions, advertisementComponent),
        )
    }
}

/**
 * Emits only lazy list items and does no layout itself. Sections appear in the order of the list,
 * and each section is followed by a 4dp separator, the last one included. Any state other than
 * content, error or loading adds no items.
 */
internal fun LazyListScope.HomeSections(viewState: HomeViewState, actions: HomeScreen.Actions) {
    when (val sections = viewState.sections) {
        is StateContent -> {
            // The section index goes into the feed item keys, so equal feeds in two different
            // sections still get distinct keys.
            for ((sectionIndex, section) in sections.item.withIndex()) {
                when (section) {
                    is HomeViewState.FeedSection -> {
                        item {
                            SectionHeader(
                                onNavigate = { actions.onPrematch() },
                                headerText = SharedRes.strings.home_prematch,
                            )
                        }

                        // Keys combine the section position, the item position and hashCode,
                        // since lazy lists require unique keys. For a non-banner the banner index
                        // is -1; for [Banner, Match, Banner] the banners get 0 and 1.
                        itemsIndexed(
                            items = section.feed,
                            key = { position, feed -> "$sectionIndex-$position-${feed.hashCode()}" },
                        ) { _, feed ->
                            FeedSection(
                                actions = actions,
                                selectedOdds = viewState.selectedOddIds,
                                feed = feed,
                                // position of the banner among the banners of this feed
                                index = section.feed.filterIsInstance<Feed.Banner>().indexOf(feed),
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )

                            // This is the file's private Spacer overload, which picks the gap
                            // after this feed item from the item that follows it.
                            Spacer(feed = feed, feeds = section.feed)
                        }
                    }

                    is HomeViewState.LiveSection -> {
                        item {
                            LiveSection(
                                liveMatchtiles = section.offer,
                                allLiveOffersCount = section.allLiveOffersCount,
                                selectedOdds = viewState.selectedOddIds,
                                actions = actions,
                            )
                        }
                    }

                    is HomeViewState.PreMatchSection -> {
                        // The league click handler is built from both the actions and this
                        // section.
                        item {
                            PreMatchSection(
                                popularLeagues = section.leagues,
                                onLeagueClick = LeagueClickHandler(actions, section),
                            )
                        }
                    }
                }

                item {
                    Separator()
                }
            }
        }

        is StateError -> {
            item {
                // A throwable with a null message is shown as "n/a".
                ErrorState(sections.throwable.message ?: "n/a")
            }
        }

        is StateLoading -> {
            item {
                LoadingState()
            }
        }

        else -> {}
    }
}

/**
 * A 4dp full-width strip that separates consecutive home sections.
 */
@Composable
internal fun Separator(modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .height(4.dp)
            .fillMaxWidth()
            .background(separatorBackground),
    )
}

@Composable
internal fun ProductMenu(
    productMenu: HomeViewState.HomeProductMenu,
    onProductMenuSelect: (HomeProductMenuType) -> Unit,
    onScrollToTop: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // selecting the already selected product scrolls back to the top
    val onSelect: (ProductMenu) -> Unit = remember(productMenu.selectedProduct) {
        { item: ProductMenu ->
            when (item.id) {
                // The selected product is matched by id. Any other id is mapped back to a
                // HomeProductMenuType before it is reported.
                productMenu.selectedProduct.id -> onScrollToTop()
                else -> onProductMenuSelect(
                    HomeProductMenuType.fromId(id = item.id),
                )
            }
        }
    }

    ProductMenuRow(
        type = ProductMenuStyle.REGULAR,
        items = productMenu.products
            .map {
                // Menu ids come from idText, and the same ids are compared with selectedId and in
                // onSelect.
                ProductMenu(
                    id = it.idText,
                    iconUrl = it.iconUrl,
                    name = it.name,
                    iconPainter = it.idText.let { id ->
                        when (id) {
                            // Only these three product ids get a bundled drawable. Every other
                            // product gets a null painter.
                            HomeProductMenuType.DLA_CIEBIE.id -> painterResource(R.drawable.ic_dla_ciebie)
                            HomeProductMenuType.PROMOCJE.id -> painterResource(R.drawable.ic_promocje)
                            HomeProductMenuType.STREFA_INSPIRACJI.id -> painterResource(R.drawable.ic_strefa_inspiracji)
                            else -> null
                        }
                    },
                )
            },
        selectedId = productMenu.selectedProduct.id,
        onSelect = onSelect,
        startContent = {
            IconButton(
                icon = R.drawable.ic_search,
                onClick = onSearch,
                iconButtonBackground = IconButtonBackground.Always,
                modifier = Modifier.padding(
                    top = 8.dp,
                    end = 8.dp,
                ),
            )
        },
        background = Color.Transparent,
        modifier = modifier.fillMaxWidth(),
    )
}

@Composable
private fun HandleToastEvents(
    events: Flow<HomeEvent>,
    toastState: ToastState,
    onGoToPinned: () -> Unit,
) {
    // The context and the coroutine scope are handed to the collector, which needs them to show
    // toasts and to run work that outlives a single event.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the flow, like the scroll collector in HomeContent. Both collect component.events
    // independently.
    LaunchedEffect(events) {
        events.collect(ToastEventCollector(toastState, context, onGoToPinned, scope))
    }
}

@Composable
private fun FeedSection(
    actions: HomeScreen.Actions,
    selectedOdds: Set<Long>,
    feed: Feed,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // Popular matches and recommendations share the same pre-match tile. Only banners render
    // differently.
    when (feed) {
        is Feed.Banner -> {
            val context = LocalContext.current

            // The image is cropped to the item width and clipped to 8dp rounded corners. A click
            // reports the banner together with its index among this feed's banners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(feed.backgroundFile)
                    .scale(Scale.FIT)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = { actions.onBannerClick(feed, index) }),
            )
        }

        is Feed.PopularMatch -> {
            PreMatch(
                actions = actions,
                selectedOdds = selectedOdds,
                match = feed.match,
                modifier = modifier,
            )
        }

        is Feed.Recommendation -> {
            PreMatch(
                actions = actions,
                selectedOdds = selectedOdds,
                match = feed.match,
                modifier = modifier,
            )
        }
    }
}

// banners get a wider gap than the other feed items
@Composable
private fun Spacer(feed: Feed, feeds: List<Feed>, modifier: Modifier = Modifier) {
    // Worked example: for the feeds [Match, Banner, Match], the first match is followed by a
    // banner and gets 16dp, the banner always gets 16dp, and the last match gets 8dp. The unnamed
    // Spacer calls below resolve to the Compose Spacer, not to this overload.
    val index = feeds.indexOf(feed)
    when (feed) {
        is Feed.Banner -> Spacer(modifier = modifier.height(16.dp))
        else -> {
            // The last item has no successor, so index + 1 is read only when the item is not last.
            when (feeds.lastIndex != index) {
                true -> when (feeds[index + 1]) {
                    is Feed.Banner -> Spacer(modifier = modifier.height(16.dp))
                    else -> Spacer(modifier = modifier.height(8.dp))
                }

                else -> Spacer(modifier = modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun PreMatchSection(
    popularLeagues: List<PopularLeague>,
    modifier: Modifier = Modifier,
    onLeagueClick: (PopularLeague) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header has fixed 24dp top and 20dp bottom padding. The column adds another 24dp
        // below the league list.
        HeaderLabel(
            text = sharedString(SharedRes.strings.home_on_time),
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            labelSize = LabelSize.H2,
            verticalPadding = PaddingValues(
                top = 24.dp,
                bottom = 20.dp,
            ),
        )

        PopularLeagues(
            items = popularLeagues,
            onClick = onLeagueClick,
        )
    }
}

@Composable
private fun PreMatch(
    actions: HomeScreen.Actions,
    selectedOdds: Set<Long>,
    match: Match,
    modifier: Modifier = Modifier,
) {
    // The callbacks are keyed on the match, so PrematchTile receives the same lambda instances
    // across recompositions until the match changes.
    val onMatchClick = remember(match) { { actions.onMatchClick(match) } }
    val onStatsClick = remember(match) { { actions.onStatsClick(match) } }
    // Odd clicks from this tile always pass false as the third argument.
    val onOddClick = remember(match) { { odd: Odd -> actions.onOddClick(odd, match, false) } }

    PrematchTile(
        viewState = PrematchTileViewState(match),
        selectedOdds = selectedOdds,
        onClick = onMatchClick,
        onStatsClick = onStatsClick,
        onOddClick = onOddClick,
        modifier = modifier,
    )
}

@Composable
private fun LiveSection(
    liveMatchtiles: List<LiveMatchtile>,
    allLiveOffersCount: Int,
    selectedOdds: Set<Long>,
    actions: HomeScreen.Actions,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current

    // Recomputed only when the configuration changes. On a 360dp-wide screen each tile is 312dp
    // wide. With the 16dp start padding and 8dp spacing, 24dp of the next tile stays visible.
    val itemWidth = remember(configuration) {
        configuration.screenWidthDp.dp - 48.dp
    }

    // animateContentSize smooths height changes, for example when the list of live tiles grows or
    // empties.
    Column(
        modifier = modifier
            .padding(
                bottom = 24.dp,
            )
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            onNavigate = actions::onLive,
            headerText = SharedRes.strings.home_live,
            offersCount = allLiveOffersCount,
        )

        LazyRow(
            contentPadding = PaddingValues(
                horizontal = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Tiles are keyed by match id, which must be unique within the list, because LazyRow
            // rejects duplicate keys.
            items(items = liveMatchtiles, key = { it.match.id }) { current ->
                LiveMatchtileWithHeader(
                    matchtile = current,
                    actions = actions,
                    selectedOdds = selectedOdds,
                    selectedFilterItem = null,
                    modifier = Modifier.width(itemWidth),
                )
            }
        }
    }
}

@Composable
private fun ErrorState(error: String, modifier: Modifier = Modifier) {
    // The text's own Center alignment overrides the box's TopStart content alignment.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "Error: $error",
            style = stsTypography.title,
        )
    }
}

/**
 * An extension on LazyItemScope so that fillParentMaxSize can size the box to the whole list
 * viewport, which centres the 64dp spinner in the visible area.
 */
@Composable
internal fun LazyItemScope.LoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillParentMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.Center),
            color = whiteCreme,
        )
    }
}

/**
 * Shared by the feed and live sections. Only the live section passes an offer count.
 */
@Composable
private fun SectionHeader(
    onNavigate: () -> Unit,
    headerText: StringResource,
    modifier: Modifier = Modifier,
    offersCount: Int = 0,
) {
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = sharedString(headerText),
            style = LabelSize.H2.textStyle(),
        )

        // The badge appears only for a nonzero count, so the default of 0 hides it.
        when (offersCount == 0) {
            true -> {}
            else -> {
                BadgeCircle(
                    badgeColor = red500,
                    textColor = whitePure,
                    text = offersCount.toString(),
                    modifier = Modifier.padding(
                        start = 8.dp,
                    ),
                    type = BadgeType.Small,
                )
            }
        }

        // The weighted spacer takes up the remaining width and pushes the go-to button to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))

        TertiaryButtonSmall(
            text = sharedString(SharedRes.strings.home_go_to),
            icon = R.drawable.ic_chevron_right,
            enabled = true,
            onClick = onNavigate,
        )
    }
}

@Preview
@Composable
fun HomeContentPreview() {
    Showcase {
    }
}
