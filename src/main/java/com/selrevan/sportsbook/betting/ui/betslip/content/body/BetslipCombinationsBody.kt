/*
 * Renders the maxicombi betslip body as a single lazy list with four sections in a fixed order:
 * sorting groups with their events, stake rows per combination group, a table of mistakes, and
 * notifications. BetslipMaxicombiBody owns the list state and passes each callback down to the
 * private LazyListScope extensions, which append the list items. No edits are held here. Stake
 * changes, tag moves, clicks and removals all go up through the lambdas, keyed by group width or
 * item id. A launched effect watches the notification count and scrolls toward the end of the list
 * when the count grows.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.light400
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.StsTheme
import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes
import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.InputType
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.ui.betslip.content.item.BetslipTagItem
import com.selrevan.sportsbook.betting.ui.components.BetslipArrowOdd
import com.selrevan.sportsbook.betting.ui.components.StakeInput

import dev.icerock.moko.resources.desc.desc

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Built once on first use and shared by the group info caption and every cell of the mistake rows.
 */
private val descriptionStyle by lazy {
    TextStyle(fontSize = 12.sp)
}

/**
 * Bold header style used only for the tag title of each sorting group.
 */
private val headerStyle by lazy {
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/**
 * Stateless apart from the scroll position and the last seen notification count. Every list shown
 * and every input value comes from the caller, and every user action goes back through the
 * lambdas.
 */
@Composable
fun BetslipMaxicombiBody(
    sortings: ImmutableList<BetslipSortingData>,
    groups: ImmutableList<BetslipCombinationGroup>,
    mistakes: ImmutableList<BetslipMistakes>,
    notifications: ImmutableList<Notification>,
    value: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    onGroupStakeChange: (Int, Int, String, Boolean) -> Unit,
    onCombinationStakeChange: (Int, String, Boolean) -> Unit,
    onCombinationLinkClick: (Int) -> Unit,
    onNotificationClick: (Notification.ClickKey, Notification.ClickType) -> Unit,
    onItemClick: (Long) -> Unit,
    onItemRemove: (Long) -> Unit,
    onItemMove: (Long, MaxicombiSorting.Tag, MaxicombiSorting.Tag) -> Unit,
    modifier: Modifier = Modifier
) {

    // Shared by the LazyColumn and the scroll effect, which reads the current layout from it to
    // pick a scroll target.
    val listState = rememberLazyListState()

    // Scrolls down to the notifications whenever new ones appear
    val notificationCount = remember { mutableIntStateOf(notifications.size) }
    // The count is stored only after the check, so a shrinking list never scrolls. Because the
    // start value is the first count, the first run does not scroll.
    LaunchedEffect(key1 = notifications.size) {
        // Waits one frame so the list has laid out the new notifications before its item count is
        // read; without this the index would come from the previous layout.
        withFrameNanos { }
        // Targets the second-to-last list item: with 20 items laid out, the list scrolls to index
        // 18.
        val index = listState.layoutInfo.totalItemsCount - 2
        if (notifications.size > notificationCount.intValue) {
            listState.animateScrollToItem(index)
        }
        // A new count cancels a running effect before this store, so the old count stays and the
        // restarted run still sees growth and scrolls.
        notificationCount.intValue = notifications.size
    }

    // Text below this point without its own color uses neutral100.
    CompositionLocalProvider(LocalContentColor provides neutral100) {
        // The sections are concatenated in call order, so moving one of these calls reorders the
        // visible sections.
        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            betslipBodySortings(
                sortings = sortings,
                onItemClick = onItemClick,
                onItemRemove = onItemRemove,
                onItemMove = onItemMove
            )
            // Starts with its own divider, so the groups are always separated from the sortings
            // above.
            betslipBodyGroups(
                groups = groups,
                inputValue = value,
                onInputSelect = onInputSelect,
                onGroupStakeChange = onGroupStakeChange,
                onCombinationStakeChange = onCombinationStakeChange,
                onCombinationLinkClick = onCombinationLinkClick
            )
            betslipMistakes(
                mistakes = mistakes
            )
            betslipNotifications(
                notifications = notifications,
                onNotificationClick = onNotificationClick
            )
        }
    }
}

/**
 * Adds one divider, then one stake row per combination group. Group width serves both as the list
 * key and as the identifier passed to the callbacks, so two groups with the same width cannot be
 * told apart.
 */
private fun LazyListScope.betslipBodyGroups(
    groups: List<BetslipCombinationGroup>,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    onGroupStakeChange: (Int, Int, String, Boolean) -> Unit,
    onCombinationStakeChange: (Int, String, Boolean) -> Unit,
    onCombinationLinkClick: (Int) -> Unit
) {
    item {
        MaxicombiDivider()
    }
    items(items = groups, key = { it.width }) { group ->
        val size = groups.size
        // Gives the 1-based position by a linear search: the third of four groups gets index 3 and
        // groupCount 4.
        val count = groups.indexOf(group) + 1
        CombinationGroup(
            group = group,
            groupCount = size,
            index = count,
            value = inputValue,
            onInputSelect = onInputSelect,
            onLinkClick = onCombinationLinkClick,
            onGroupStakeChange = onGroupStakeChange,
            onCombinationStakeChange = onCombinationStakeChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
        )
    }
}

/**
 * Adds one list item per sorting group, keyed by its selected tag, so each tag can head at most
 * one group in the list.
 */
private fun LazyListScope.betslipBodySortings(
    sortings: ImmutableList<BetslipSortingData>,
    onItemClick: (Long) -> Unit,
    onItemRemove: (Long) -> Unit,
    onItemMove: (Long, MaxicombiSorting.Tag, MaxicombiSorting.Tag) -> Unit
) {
    // betting is always false here, so every event in these groups is drawn in its non-betting
    // form.
    items(items = sortings, key = { it.selectedTag }) { sorting ->
        Sorting(
            data = sorting,
            odd = sorting.odd,
            betting = false,
            onItemClick = onItemClick,
            onItemRemove = onItemRemove,
            onItemMove = onItemMove
        )
    }
}

/**
 * Adds a divider, then a separator line and a row for each mistake. The first separator uses
 * light400 and the rest use light100, which sets the first row apart from the rows below it.
 */
private fun LazyListScope.betslipMistakes(
    mistakes: ImmutableList<BetslipMistakes>,
) {
    item {
        MaxicombiDivider()
    }
    // Keys are positions, so after a removal or reorder, rows are matched by place rather than by
    // content.
    itemsIndexed(mistakes, key = { index, _ -> index }) { i, item ->
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = when (i) {
                0 -> light400
                else -> light100
            },
            thickness = 1.dp
        )
        MistakeRow(
            mistake = item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}

/**
 * One row holding the group stake input on the left, the combination count in the middle and the
 * per-combination stake on the right. Both inputs share the same input value. The InputType in
 * each onSelect tells the caller which of the two fields was picked.
 */
@Composable
private fun CombinationGroup(
    group: BetslipCombinationGroup,
    groupCount: Int,
    index: Int,
    value: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    onLinkClick: (Int) -> Unit,
    onGroupStakeChange: (Int, Int, String, Boolean) -> Unit,
    onCombinationStakeChange: (Int, String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A group stake change reports the width and combination count with the new text and flag,
        // so the caller can relate the group total to its combinations.
        StakeInput(
            stake = group.groupStake,
            onStakeChange = { v, a ->
                onGroupStakeChange(
                    group.width,
                    group.combinationsSize,
                    v,
                    a
                )
            },
            inputValue = value,
            onSelect = { v, a -> onInputSelect(InputState(InputType.STAKE_GROUP, v, a)) },
            true,
            modifier = Modifier
                .width(96.dp)
                .height(48.dp)
        )

        CombinationGroupInfo(
            index,
            group.combinationsSize,
            groupCount,
            onLinkClick = {
                onLinkClick(group.width)
            }
        )

        // A combination stake change reports only the group width, unlike the group stake change
        // above.
        StakeInput(
            stake = group.combinationStake,
            onStakeChange = { v, a -> onCombinationStakeChange(group.width, v, a) },
            inputValue = value,
            onSelect = { v, a -> onInputSelect(InputState(InputType.STAKE_COMBI, v, a)) },
            true,
            modifier = Modifier
                .width(96.dp)
                .height(48.dp)
        )
    }
}

/**
 * Shows the group's position as a caption over a link labelled with the plural combination count.
 * The click carries no data, because the caller's lambda already holds the group width.
 */
@Composable
private fun CombinationGroupInfo(
    index: Int,
    combinationCount: Int,
    groupCount: Int,
    onLinkClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The string resource takes two arguments, position and total; for example, index 2 and
        // groupCount 5 are passed for the second of five groups.
        Text(
            text = sharedString(
                SharedRes.strings.betslip_combi_combinations_count,
                index,
                groupCount
            ),
            style = descriptionStyle,
        )
        // combinationCount is passed twice to sharedString for the plural resource.
        Link(
            text = sharedString(
                SharedRes.plurals.b_combi_combinations,
                combinationCount,
                combinationCount
            ),
            color = blue100,
            onClick = onLinkClick
        )
    }
}

/**
 * Draws one sorting group: a header with the tag name and odd, then every event in the group. Each
 * event's callbacks send its id. A tag pick sends the id with both the current tag and the chosen
 * one, so the caller can move the event from this group to another.
 */
@Composable
private fun Sorting(
    data: BetslipSortingData,
    odd: String,
    betting: Boolean,
    onItemClick: (Long) -> Unit,
    onItemRemove: (Long) -> Unit,
    onItemMove: (Long, MaxicombiSorting.Tag, MaxicombiSorting.Tag) -> Unit
) {

    // Read once and used for the header, for each item's selected tag and as the source tag of
    // every move.
    val currentTag = data.selectedTag

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //Заголовок с именем группы
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = sharedString(SharedRes.strings.betslip_combi_group_tag, currentTag.name),
                style = headerStyle
            )
            BetslipArrowOdd(odd = odd)
        }

        //Список с событиями в группе сортировки
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Built with forEach inside a plain Column, so all events of a group are composed
            // together as part of one lazy list item.
            data.items.forEach { item ->
                BetslipTagItem(
                    data = item,
                    betting = betting,
                    onClick = {
                        onItemClick(item.id)
                    },
                    onDelete = {
                        onItemRemove(item.id)
                    },
                    onTagSelect = { tag ->
                        onItemMove(item.id, currentTag, tag)
                    },
                    selectedTag = currentTag,
                    tags = data.tags
                )
            }
        }
    }
}

/**
 * Three equal-weight columns: count on the left, then winFrom and winTo aligned right, so each
 * takes a third of the width.
 */
@Composable
private fun MistakeRow(
    mistake: BetslipMistakes,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = mistake.count,
            style = descriptionStyle,
        )
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = mistake.winFrom,
            textAlign = TextAlign.Right,
            style = descriptionStyle,
        )
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = mistake.winTo,
            textAlign = TextAlign.Right,
            style = descriptionStyle,
        )
    }
}


/**
 * Light200 line with top padding that opens the groups section and the mistakes section.
 */
@Composable
private fun MaxicombiDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = light200,
        thickness = 1.dp
    )
}

/**
 * Renders only the theme with empty content.
 */
@Preview
@Composable
private fun BetslipCombinationsBodyPreview() {
    StsTheme { }
}

/**
 * Builds a one-element persistent list of BetslipItemData with fixed sample values: an active,
 * clickable, checkable, unchecked, non-live item with id 1.
 */
private fun items(): PersistentList<BetslipItemData> {
    return persistentListOf(
        BetslipItemData(
            id = 1,
            state = BetslipItemState.Active,
            clickable = true,
            checkable = true,
            checked = false,
            live = false,
            competitionName = "competitionName",
            outcomeName = "outcomeName".desc(),
            marketName = "marketName",
            date = "date",
            odd = "odd",
            score = "score",
            sportCode = ""
        )
    )
}
