/*
 * Renders a paged list of finance operations as titled sections of rounded cards, or an empty or
 * error view when there is nothing to list. FinancialOperationList chooses among the error, empty
 * and list states, groups the data with splitToSections and draws each operation through
 * OperationItem. OperationItem rounds corners only at the ends of a section and puts dividers
 * between rows. Paging runs from composition: once the list cannot scroll further, it asks for
 * more data when allowed and shows a spinner at the bottom while a page loads.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.core.domain.PagedListState
import com.selrevan.core.domain.mockedPagedListState
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.transparent12
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.splitToSections
import cz.teldedex.sts.R

@Composable
internal fun FinancialOperationList(
    ops: PagedListState<FinanceOperation>,
    onClicked: (FinanceOperation) -> Unit,
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    onLoadMore: () -> Unit,
    canLoadMore: Boolean,
    isLoadingNextPage: Boolean,
    modifier: Modifier = Modifier,
) {
    // Branch order matters: an error wins even when data is present. Empty data while refreshing
    // falls through to the Box, which then draws no rows.
    when {
        ops.error != null -> EmptyList(isErrorList = true, onRefreshClick = onRefresh)
        ops.data.isEmpty() && !isRefreshing -> EmptyList(isErrorList = false, onRefreshClick = onRefresh)
        else -> Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // The state is created outside the data check because the paging check below reads it
            // even when no LazyColumn is composed.
            val state = rememberLazyListState()
            if (ops.data.isNotEmpty()) {
                LazyColumn(state = state) {
                    // Sections are rebuilt every time the LazyColumn content lambda runs. Each
                    // section adds one header item followed by its operations.
                    val sections = ops.data.splitToSections()
                    for (section in sections) {
                        item {
                            val sectionTitleTextStyle = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = inter,
                                letterSpacing = 0.4.sp,
                                lineHeight = 16.sp,
                            )
                            Text(
                                modifier = Modifier.padding(vertical = 16.dp),
                                text = section.sectionTitle,
                                style = sectionTitleTextStyle,
                                color = neutral200,
                            )
                        }

                        // The index restarts in every section, so the first and last flags are per
                        // section. For a section of 3 operations, index 0 is first and index 2 is
                        // last. A single-operation section gets both flags, so all four corners
                        // are rounded and it has no divider.
                        itemsIndexed(section.financialOperations) { index, operation ->
                            OperationItem(
                                operation = operation,
                                onClicked = onClicked,
                                isFirstItem = index == 0,
                                isLastItem = index == section.financialOperations.size - 1,
                            )
                        }
                    }
                }
            }

            // canScrollForward comes from the list state, so reaching the end of the list
            // recomposes this block. onLoadMore is called directly in composition, on each such
            // pass while canLoadMore is true.
            if (!state.canScrollForward) {
                if (canLoadMore) onLoadMore()

                if (isLoadingNextPage) {
                    // BottomCenter alignment inside the Box draws the spinner over the bottom of
                    // the list rather than below it.
                    ProgressIndicator(Modifier.align(Alignment.BottomCenter))
                }
            }

        }
    }

}

/**
 * Wraps the indicator in a Box so that the caller's modifier, such as the BoxScope alignment
 * above, positions it.
 */
@Composable
private fun ProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        CircularProgressIndicator()
    }
}

/**
 * Draws one operation row as a slice of its section's card. The name and time sit on the left, and
 * the signed amount plus an optional chevron sit on the right. The whole row forwards the
 * operation to onClicked.
 */
@Composable
internal fun OperationItem(
    isFirstItem: Boolean,
    isLastItem: Boolean,
    operation: FinanceOperation,
    onClicked: (FinanceOperation) -> Unit,
) {
    val sectionTitleTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
    )
    // Only the section's first row rounds its top and only the last rounds its bottom, so
    // consecutive rows join into one card.
    val topCorner = if (isFirstItem) 8.dp else 0.dp
    val bottomCorner = if (isLastItem) 8.dp else 0.dp

    // A null ticket number and an empty one are both treated as having no ticket.
    val hasTicketNumber = !operation.ticketNumber.isNullOrEmpty()
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner))
        .background(neutral900)

    // Remembered so that the same interaction source survives recomposition and press state is not
    // lost mid-gesture.
    val operationClick = remember { MutableInteractionSource() }
    // Only operations with a ticket show click feedback
    val indication = if (hasTicketNumber) LocalIndication.current else null
    // The click handler is attached to every row. Rows without a ticket still call onClicked; they
    // only lack the feedback and the chevron.
    val clickableModifier = backgroundModifier
        .clickable(
            onClick = { onClicked(operation) },
            interactionSource = operationClick,
            indication = indication,
        )

    Column(modifier = clickableModifier) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column takes 70% of the row width, and the amount Row fills the remaining
            // 30%, right-aligned.
            Column(modifier = Modifier.fillMaxWidth(OPERATION_ITEM_ROW_FRACTION)) {
                // A null type name renders as an empty line, so the row keeps its height.
                Text(
                    text = operation.typeName ?: "",
                    style = sectionTitleTextStyle,
                    color = neutral200,
                )

                val dateTextStyle = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp,
                )
                Text(
                    text = operation.formattedTime,
                    style = dateTextStyle,
                    color = neutral400,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val amountStyle: TextStyle
                val color: Color
                // Each branch must assign both vals. A Direction value with no branch here would
                // leave them unassigned and fail to compile.
                when (operation.direction) {
                    FinanceOperation.Direction.INCOMING -> {
                        amountStyle = sectionTitleTextStyle.copy(fontWeight = FontWeight.Bold)
                        color = green200
                    }
                    FinanceOperation.Direction.OUTGOING -> {
                        amountStyle = sectionTitleTextStyle
                        color = neutral200
                    }
                }

                // The amount text is the direction's sign followed by the amount string, for
                // example the incoming sign followed by "$15". A null amount leaves only the sign.
                // maxLines keeps large amounts on one line.
                Text(
                    text = operation.direction.sign + (operation.amount ?: ""),
                    style = amountStyle,
                    color = color,
                    maxLines = 1,
                )

                // The chevron appears only for rows with a ticket, matching the click feedback
                // rule above.
                if (hasTicketNumber) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "",
                        tint = neutral500,
                    )
                }
            }
        }

        // The last row of a section has no divider, so the rounded bottom edge stays clean.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(1.dp),
                color = transparent12,
            )
        }
    }
}

/**
 * Width share of the left text column in OperationItem.
 */
private const val OPERATION_ITEM_ROW_FRACTION = 0.7f

/**
 * Preview with six operations whose createdAt values are all null. canLoadMore is false, so
 * reaching the end of the list never calls onLoadMore here.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0x00000000)
private fun Preview() {
    StsTheme {
        FinancialOperationList(
            ops = mockedPagedListState(
                data = listOf(
                    FinanceOperation(
                        direction = FinanceOperation.Direction.INCOMING,
                        ticketNumber = "1",
                        typeName = "Win",
                        amount = "$15", createdAt = null, description = null,
                    ),
                    FinanceOperation(
                        direction = FinanceOperation.Direction.INCOMING,
                        ticketNumber = "1",
                        typeName = "Win",
                        amount = "$15", createdAt = null, description = null,
                    ),
                    FinanceOperation(
                        direction = FinanceOperation.Direction.OUTGOING,
                        ticketNumber = "1",
                        typeName = "Bet",
                        amount = "$30249",
                        createdAt = null, description = null,
                    ),
                    FinanceOperation(
                        direction = FinanceOperation.Direction.OUTGOING,
                        ticketNumber = "1",
                        typeName = "Bet",
                        amount = "$3",
                        createdAt = null, description = null,
                    ),
                    FinanceOperation(
                        direction = FinanceOperation.Direction.OUTGOING,
                        ticketNumber = "1",
                        typeName = "Bet",
                        amount = "$13",
                        createdAt = null, description = null,
                    ),
                    FinanceOperation(
                        direction = FinanceOperation.Direction.OUTGOING,
                        ticketNumber = "1",
                        typeName = "Bet",
                        amount = "$154",
                        createdAt = null, description = null,
                    ),
                ),
            ),
            onClicked = {},
            onRefresh = {},
            isRefreshing = false,
            onLoadMore = {},
            canLoadMore = false,
            isLoadingNextPage = false,
        )
    }
}
