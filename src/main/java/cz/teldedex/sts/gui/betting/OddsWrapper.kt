/*
 * Renders, as an Android view backed by Compose, a scrollable list of prefix items, error
 * notifications and collapsible opportunity batches with their odds. Callers push data through
 * updateOpptys and refreshSelections, and every field is Compose state, so each assignment
 * recomposes Content. Content draws nothing until opptyBatches, selectionUpdate and idType are all
 * non-null. Expansion is tracked in expandedBatches: updateOpptys resets it and toDisplay toggles
 * one batch at a time.
 */
package cz.teldedex.sts.gui.betting

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import cz.teldedex.lib.model.CustomBetBatch
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Func
import cz.teldedex.sts.gui.view.ColorScheme
import cz.teldedex.sts.gui.view.InlineNotification
import cz.teldedex.sts.gui.view.NotificationLevel

class OddsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * One expandable row: openRefId keys its expansion state, and only the first opportunity in
     * opptys supplies the header text, note and info number.
     */
    class OpptyBatch(
        val openRefId: Long,
        val openByDefault: Boolean,
        val opptys: MutableList<OpptyItem>,
    )

    /**
     * Null means no data yet, and Content then returns before drawing anything.
     */
    private var opptyBatches: List<OpptyBatch>? by mutableStateOf(null)
    private var selectedOdds: List<Long> by mutableStateOf(mutableListOf())
    private var expandedBatches: Set<Long> by mutableStateOf(mutableSetOf())
    var selectionUpdate: ((OddItem) -> Unit)? by mutableStateOf(null)
    private var errors: List<String>? by mutableStateOf(null)
    internal var showOddValue by mutableStateOf(false)
        private set
    private var viableOddIds: Collection<Long>? by mutableStateOf(null)
    private var idType: CustomBetBatch.IdType? by mutableStateOf(null)
    internal var conflictTaggingAction: ((String) -> Unit)? by mutableStateOf(null)
        private set
    var prefixItems: List<@Composable () -> Unit>? by mutableStateOf(null)

    fun updateOpptys(newOpptys: List<OpptyBatch>) {
        opptyBatches = newOpptys
        // Replacing the batches discards any expansion the user made; for example, batches 1
        // (openByDefault) and 2 (not) give an expanded set of just {1}.
        expandedBatches = newOpptys.filter { it.openByDefault }.map { it.openRefId }.toMutableSet()
    }

    /**
     * Replaces all selection-related state together; a null type leaves Content blank until a
     * later call supplies one.
     */
    fun refreshSelections(
        selected: List<Long>,
        errors: List<String>?,
        viableOddIds: Collection<Long>?,
        type: CustomBetBatch.IdType?,
        conflictTaggingAction: (String) -> Unit,
    ) {
        selectedOdds = selected
        this.viableOddIds = viableOddIds
        this.errors = errors
        this.conflictTaggingAction = conflictTaggingAction
        this.idType = type
    }


    @Composable
    override fun Content() {
        val state = rememberLazyListState()
        val opptyBatches = opptyBatches ?: return
        val selectionUpdate = selectionUpdate ?: return
        val selectedOdds = selectedOdds
        val expandedBatches = expandedBatches
        val errors = errors ?: emptyList()
        val viableOddIds = viableOddIds
        // Returning here after the earlier checks means the list is drawn only once updateOpptys,
        // refreshSelections with a type, and selectionUpdate have all been provided.
        val idType = idType ?: return
        val prefixItems = prefixItems ?: emptyList()
        LazyColumn(
            reverseLayout = false,
            state = state,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(prefixItems.size) {
                prefixItems.getOrNull(it)?.invoke()
            }

            // Errors appear after the prefix items and before the batches.
            items(errors.size) { errorIndex ->
                val error = errors.getOrNull(errorIndex) ?: return@items
                InlineNotification(
                    false,
                    NotificationLevel.ERROR,
                    Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
                    text = error,
                    colorScheme = ColorScheme.DARK,
                )
                // This runs during composition of each error item, so it may fire again whenever
                // that item recomposes; the action must tolerate repeated calls with the same
                // message.
                conflictTaggingAction?.invoke(error)
            }

            items(opptyBatches.size) { index ->
                val oppty = opptyBatches.getOrNull(index) ?: return@items
                // The view's showOddValue is passed explicitly, so toDisplay's default of true
                // does not apply here.
                toDisplay(
                    oppty,
                    expandedBatches.contains(oppty.openRefId),
                    { selectionUpdate(it) },
                    selectedOdds,
                    viableOddIds,
                    idType,
                    showOddValue
                )
            }
        }
    }

    @Composable
    internal fun toDisplay(
        batch: OpptyBatch, expanded: Boolean,
        onOddClick: (OddItem) -> Unit, selected: List<Long>,
        viableIds: Collection<Long>?, type: CustomBetBatch.IdType, showOddValue: Boolean = true,
    ) {
        // A batch with no opportunities renders nothing.
        val oppty = batch.opptys.firstOrNull() ?: return
        CompleteOdd(
            text = "${oppty.name} ${oppty.opptyName}",
            expanded = expanded,
            note = getNote(oppty),
            opptyNumberSettings = OpptyNumberSettings.create(
                App.properts.showOpptyInfoNumber() && Func.isNoEmpty(oppty.infoNumber),
                oppty.infoNumber.toString(),
                App.envrs.isKioskMode,
            ),
            expansionChange = {
                expandedBatches = if (expanded) {
                    // The toggle uses the expanded value captured when this item composed, and
                    // minus/plus build a new set, so the assignment is seen as a state change.
                    expandedBatches.minus(batch.openRefId)
                } else {
                    expandedBatches.plus(batch.openRefId)
                }
            },
        ) {
            val padding = Modifier.padding(horizontal = 12.dp)
            // The odds of all opportunities in the batch are flattened into one table.
            OddItemTable(batch.opptys.map { it.parseOddsForDisplay(selected, viableIds, type ,onOddClick) }.flatten(), selected, padding, showOddValue = showOddValue)
        }
    }

    // Only opportunities other than the match's main one show their note.
    private fun getNote(oppty: OpptyItem): String? {
        val match = oppty.match
        return if (match == null || oppty.match == null || oppty.match.mainOppty == null || oppty.id == oppty.match.mainOppty.id) {
            null
        } else {
            // An empty note is treated as absent, so no blank note is shown.
            if (oppty.opptyNote.isNullOrEmpty()) null else oppty.opptyNote
        }
    }
}
