/*
 * Shows a fragment's financial operations as a scrolling table grouped by day, with a date box
 * above it and load indicators at its top and bottom edges. The fragment feeds it through
 * addOperations and clearOperations, sets the date box text, and calls endOfProgress when a page
 * load finishes. When a scroll gesture stops, the list asks the fragment for a newer page if it
 * rests at the very top, otherwise for an older one. It first raises the matching progress flag,
 * which blocks further requests until endOfProgress clears it. Everything on screen is kept in
 * Compose state, so each of these calls recomposes the page.
 */
package cz.teldedex.sts.gui.finOperations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.darkPrimary
import com.selrevan.design.theme.lightPrimary
import com.selrevan.design.theme.primaryMedium
import com.selrevan.design.theme.ultralight
import com.selrevan.design.theme.whitePure
import com.selrevan.dto.FinOperation
import com.selrevan.gui.filter.DatePickerDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.Convert
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.fragment.FinancialOperationFragment

import java.text.SimpleDateFormat
import java.util.Locale

class FinancialOpertionsView(
    val fragment:FinancialOperationFragment,
):AbstractComposeView(fragment.requireContext()) {
    /**
     * Header and rows use the same weights so their columns line up: of the 3.2 total, the date
     * column gets about 22%, type about 47% and amount about 31% of the width.
     */
    companion object{
        const val COLUMN_DATE_WEIGHT = 0.7f
        const val COLUMN_TYPE_WEIGHT = 1.5f
        const val COLUMN_ONE_WEIGHT = 1f
    }

    /**
     * Used only to sort incoming batches; created_at text must match this pattern, or parse throws
     * and the whole addOperations call fails. Locale.US keeps the parsing independent of the
     * device locale.
     */
    private val finoperFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Display order is this list's order, newest first; grouping by day in FinancialOperationsList
     * relies on it.
     */
    private var listOfOperations = mutableStateListOf<FinOperation>()

    /**
     * One flag per edge: the future flag drives the top indicator and the past flag the bottom
     * one. Only the scroll handler sets them and only endOfProgress clears them.
     */
    internal val loadInProgressFuture = mutableStateOf(false)
    internal val loadInProgressPast = mutableStateOf(false)

    private val dateText = mutableStateOf("")

    @Composable
    override fun Content() {
        FinancialOpertionsPage()
    }

    /**
     * Each batch is sorted ascending by parsed time and then reversed, so a batch at 10:00 and
     * 12:00 becomes [12:00, 10:00]. Newer pages go in at index 0 above existing rows, older ones
     * at the end. Duplicates are not filtered.
     */
    fun addOperations(newOperations:List<FinOperation>, isFutureOperations:Boolean) {
        val newList = newOperations.sortedWith(compareBy { fin ->
            finoperFormat.parse(fin.created_at.toString())?.time
        }).reversed()
        if (isFutureOperations) {
            listOfOperations.addAll(0, newList)
        } else {
            listOfOperations.addAll(newList)
        }
    }

    fun clearOperations() {
        listOfOperations.clear()
    }

    /**
     * Clears both flags at once, so the fragment need not say which load finished.
     */
    fun endOfProgress(){
        loadInProgressFuture.value = false
        loadInProgressPast.value = false
    }

    fun setDateBoxText(text:String){
        dateText.value = text
    }

    /**
     * The opt-in covers testTagsAsResourceId, which is experimental API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun FinancialOpertionsPage(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.background(darkPrimary).semantics {
                // Exposes the testTag values below as resource ids, so UI automation can find them
                // by their "cz.teldedex.sts:id/…" names.
                testTagsAsResourceId = true
            }
        ) {
            Text(
                text = stringResource(R.string.operation_financial),
                modifier = Modifier
                    .padding(16.dp),
                color = whitePure,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.supermolot_neue_demibold))
            )
            // The date row sits between the title and the list, and the list fills the remaining
            // height.
            DatePickerRow()
            FinancialOperationsList()
        }
    }

    @Composable
    fun DatePickerRow(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .testTag("cz.teldedex.sts:id/date_picker_row"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.jump_toD),
                modifier = Modifier
                    .weight(1f)
                    .testTag("cz.teldedex.sts:id/jump_to"),
                color = whitePure,
                fontSize = 12.sp
            )
            // The dialog gets its own remembered state, which survives recompositions of this row.
            DatePickerDialog(
                dialogState = rememberMaterialDialogState(),
                locale = Locale("pl", "PL"),
            )
            Row(
                modifier = Modifier
                    .border(1.dp, lightPrimary, RoundedCornerShape(2.dp))
                    .padding(8.dp)
                    .weight(1f)
                    .testTag("cz.teldedex.sts:id/date_picker")
                    .clickable {
                        // The box only displays dateText, and tapping it hands control to the
                        // fragment.
                        fragment.openDataPicker()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = dateText.value,
                    color = whitePure,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The empty description marks the arrow as decorative for accessibility.
                Image(
                    painter = painterResource(id = R.drawable._new_ic_arrow_down_gray),
                    contentDescription = "",
                    modifier = Modifier
                        .height(8.dp)
                        .width(11.dp)
                        .testTag("cz.teldedex.sts:id/arrow_down")
                )
            }
        }
    }

    @Composable
    fun FinancialOperationsList(modifier: Modifier = Modifier) {
        val scrollState = rememberScrollState()

        // The effect enters composition when a scroll starts while no load is running. Its Unit
        // key keeps it from restarting during that scroll. It leaves composition as soon as the
        // condition turns false, normally when scrolling stops, and onDispose then chooses which
        // page to request.
        if (scrollState.isScrollInProgress && (!loadInProgressFuture.value && !loadInProgressPast.value)) {
            DisposableEffect(key1 = Unit) {
                onDispose {
                    // Position 0 means the list rests at the top, which requests a newer page. Any
                    // other resting position, say 500 px, requests an older page. Each request
                    // goes only if the fragment reports another page is available.
                    if (scrollState.value == 0){
                        if (fragment.possibleLoadFuturePage()) {
                            // The flag is raised before the call so the top indicator appears and
                            // later scrolls cannot start a second request.
                            loadInProgressFuture.value = true
                            fragment.loadPreviousPage()
                        }
                    } else {
                        if (fragment.possibleLoadPastPage()) {
                            loadInProgressPast.value = true
                            fragment.loadNextPage()
                        }
                    }
                }
            }
        }

        Box(
            modifier = modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .testTag("cz.teldedex.sts:id/table")

            ) {
                // Rows are keyed by the text before the first space of created_at, the date part.
                // groupBy keeps both the order in which keys first appear and the order of items
                // within each key, so days stay newest first. Rows of the same day that are not
                // adjacent merge under that day's first position.
                listOfOperations
                    .groupBy { finOperItem ->
                    finOperItem.created_at.toString()
                        .split(" ")
                        .first()}
                    .forEach { (groupDate, groupOperation) ->
                    ListGroup(
                        groupDate = DateTime().setDate(groupDate).getDate(false),
                    )
                    // Each group shows its header first, then its rows in list order.
                    groupOperation.forEach { fOperationItem ->
                        ListItem(finOperationItem = fOperationItem)
                    }
                }
            }

            // Both indicators are drawn in the Box over the scrolling column, so they do not shift
            // the rows.
            ProgressRow(
                inProgress = loadInProgressFuture.value,
                modifier = Modifier.align(Alignment.TopCenter)
            )

            ProgressRow(
                inProgress = loadInProgressPast.value,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    @Composable
    fun ProgressRow(inProgress:Boolean, modifier: Modifier = Modifier) {
        // Fades in starting from 40% opacity and fades out fully over 250 ms.
        AnimatedVisibility(
            visible = inProgress,
            modifier = modifier,
            enter = fadeIn(initialAlpha = 0.4f),
            exit = fadeOut(animationSpec = tween(250), targetAlpha = 0f)
        ) {
            Row(
                modifier = Modifier
            ) {  }
        }
    }

    /**
     * Repeated above every day group. It shows the date and the column titles using the same
     * weights as the rows below.
     */
    @Composable
    fun ListGroup(
        groupDate:String,
        modifier: Modifier = Modifier,
    ) {
        Row (
            modifier = modifier
                .background(primaryMedium)
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .testTag("cz.teldedex.sts:id/table_header")
        ) {
            GroupText(
                text = groupDate,
                align = TextAlign.Start,
                modifier = Modifier
                    .weight(COLUMN_DATE_WEIGHT)
                    .testTag("cz.teldedex.sts:id/date")
            )

            GroupText(
                text = stringResource(R.string.type_opration),
                align = TextAlign.End,
                modifier = Modifier
                    .weight(COLUMN_TYPE_WEIGHT)
                    .testTag("cz.teldedex.sts:id/operation_type")
            )

            GroupText(
                text = stringResource(R.string.amount),
                align = TextAlign.End,
                modifier = Modifier
                    .weight(COLUMN_ONE_WEIGHT)
                    .testTag("cz.teldedex.sts:id/amount")
            )
        }
    }

    /**
     * Bold text in the ultralight colour, which marks headers apart from rows.
     */
    @Composable
    fun GroupText(
        text:String,
        align:TextAlign,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = ultralight,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.roboto_bold)),
            textAlign = align
        )
    }

    @Composable
    fun ListItem(
        finOperationItem:FinOperation,
        modifier: Modifier = Modifier,
    ) {
        // The date column of a row shows only the time value from DateTime, because its header
        // already names the day.
        val listItemTime = DateTime().setDateTime(finOperationItem.created_at.toString()).time
        val divider = primaryMedium

        Column(
            modifier = modifier,
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 12.dp)
                    .testTag("cz.teldedex.sts:id/table_row")
            ) {
                ItemText(
                    text = listItemTime,
                    align = TextAlign.Start,
                    modifier = Modifier
                        .weight(COLUMN_DATE_WEIGHT)
                        .testTag("cz.teldedex.sts:id/date")
                )
                // Falls back to the header's type title when the operation has no type or the type
                // has no name.
                ItemText(
                    text = finOperationItem.type?.name?: stringResource(R.string.type_opration),
                    align = TextAlign.End,
                    modifier = Modifier
                        .weight(COLUMN_TYPE_WEIGHT)
                        .testTag("cz.teldedex.sts:id/operation_type")
                )
                // The amount may carry a minus sign; see getFinOperMoney.
                ItemText(
                    text = getFinOperMoney(finOperationItem),
                    align = TextAlign.End,
                    modifier = Modifier
                        .weight(COLUMN_ONE_WEIGHT)
                        .testTag("cz.teldedex.sts:id/amount")
                )
            }
            Divider(
                color = divider,
                thickness = 1.dp
            )
        }
    }

    /**
     * Regular white text for rows, in contrast to the bold GroupText used in headers.
     */
    @Composable
    fun ItemText(
        text:String,
        align:TextAlign,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = whitePure,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.roboto_normal)),
            textAlign = align
        )
    }

    /**
     * Vrati castku jako string, se znamenkem minus pokud ma operace opacny smer nez jeji typ
     * */
    private fun getFinOperMoney(pItem:FinOperation):String {
        var money = Convert.prettyMoneyValue(pItem.amount)
        // A missing direction counts as 0, and 0 on either side never adds a sign.
        val direction_t = pItem.direction?: 0
        val direction_op = pItem.type?.direction?: 0

        // The product is negative only when the two directions have opposite signs: operation 1
        // with type -1 gives -1 and a leading "-". Both -1 gives 1 and no sign. No sign is added
        // when the formatted amount is empty.
        if (direction_t * direction_op < 0 && Func.isNoEmpty(money))
            money = "-$money"
        return money
    }
}
