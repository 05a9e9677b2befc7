/*
 * Shows a bet-builder tab for one prematch match. It binds a layout, passes the parent fragment's
 * match to a BetBuilderTool and, once the tool's state turns LOADED, renders the markets as
 * OpptyBatch groups. Each odd tapped in the content view is toggled through the tool. During the
 * toggle a touch-blocking overlay appears at once and a spinner appears after a delay; any error
 * opens a dialog. App events refresh selections, banners or data, and action callbacks go to the
 * parent fragment. The binding is nulled in onDestroyView, so later access always goes through
 * binding?.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.theme.customBetAction
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.repo.CustomBetRepo
import cz.teldedex.lib.model.MatchDetail
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.base.TabFragment
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.databinding.FragmentPremCustomBetBinding
import cz.teldedex.sts.dialog.CustombetErrorDialog
import cz.teldedex.sts.dialog.ProgressDialog
import cz.teldedex.sts.gui.betting.OddsWrapper.OpptyBatch
import cz.teldedex.sts.holder.DataListEmptyPrematchHolder
import cz.teldedex.sts.tool.HapticTool
import kotlinx.coroutines.launch

class CustomBetFragment : TabFragment {

    companion object {
        /**
         * Delay in milliseconds before the secondary spinner appears; a toggle that finishes
         * sooner never shows it, because showSecondaryLoad(false) cancels the pending runnable.
         */
        private const val SECONDARY_PROGRESS_DELAY = 700L
    }

    /**
     * Non-null only between onCreateView and onDestroyView; delayed runnables and coroutines read
     * it with ?. so they do nothing once the view is gone.
     */
    private var binding: FragmentPremCustomBetBinding? = null
    /**
     * Set only by the second constructor; with the no-argument constructor it stays null, so
     * header, tab and banner updates are skipped and onActionFinish navigates back instead.
     */
    private var pFragment: DetailPremFragment? = null //parent fragment

    private lateinit var mDataListEmpty: DataListEmptyPrematchHolder
    private val loadTool: BetBuilderTool by lazy { BetBuilderTool() }

    /**
     * Makes the secondary spinner visible; showSecondaryLoad posts it with a delay and removes it
     * again, and any exception while setting visibility is swallowed.
     */
    private val progressShowRunnable: Runnable by lazy {
        Runnable {
            try {
                binding?.secondaryProgress?.visibility = View.VISIBLE
            } catch (e: Exception) { }
        }
    }
    /**
     * Bound to the main looper so the posted runnable touches views on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    constructor() : super()

    constructor(pFragment: DetailPremFragment) : this() {
        this.pFragment = pFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPremCustomBetBinding.inflate(inflater, container, false)
        // binding was assigned on the previous line, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.populateView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    //zpřístupňuje outlety a nastaví přípravný vzhled komponent. Zároveň spustí zpracování dat
    private fun FragmentPremCustomBetBinding.populateView() {
        // Puts the info row composable ahead of the market list.
        contentView.prefixItems = listOf { InfoDialog() }
        // Returning true consumes every touch, so while the overlay is visible no further odd can
        // be tapped during a running toggle.
        secondaryProgressOverlay.setOnTouchListener { _, _ -> true }
        mDataListEmpty =
            DataListEmptyPrematchHolder(root, -1)
        // Must run before refreshSelections and refreshData, which read loadTool.matchItem for the
        // viable combination ids.
        setupMatchItem(pFragment?.matchItem)
        refreshSelections()
        // Runs in the fragment's lifecycleScope rather than the view's, so a toggle may finish
        // after the view is destroyed; the view updates then go through binding?. and are skipped.
        contentView.selectionUpdate = { odd ->
            lifecycleScope.launch {
                showSecondaryLoad(true)
                // A null result or an empty list both count as success, since toDisplayErrors maps
                // an empty list to null.
                val errors = loadTool.toggleOdd(odd)
                val errorDetails = errors?.toDisplayErrors()
                // The loaders are hidden before the dialog or the success feedback, whatever the
                // outcome.
                showSecondaryLoad(false)
                if (errorDetails != null) {
                    CustombetErrorDialog.open(errorDetails.first, errorDetails.second)
                    HapticTool.betError()
                } else {
                    HapticTool.betAddOrRemove()
                    App.screen.setCurrentCoupon(false)
                }
            }
        }
        // refreshData runs once per view creation; the status collection stops whenever the
        // fragment leaves RESUMED and restarts on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            loadTool.refreshData()
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadTool.state.collect { loadState ->
                    when (loadState) {
                        // UNKNOWN and LOADING both open the blocking progress dialog; any other
                        // status besides LOADED changes nothing, so the dialog stays until LOADED
                        // is collected.
                        BetBuilderTool.Status.UNKNOWN -> showMainLoading(true)
                        BetBuilderTool.Status.LOADING -> showMainLoading(true)
                        BetBuilderTool.Status.LOADED -> onLoadFinished()
                        else -> {}
                    }
                }
            }
        }
    }

    //aktualizuje zvýraznění kursů v komponentě sázky
    private fun refreshSelections() {
        // With no binding the highlight refresh is skipped.
        binding?.contentView?.run {
            // Passes the selected odd ids, then null, the viable combination ids and their type
            // for the current match, and a callback that logs each shown info box.
            refreshSelections(
                BetBuilderTool.getSelectedOddIds(),
                null,
                BetBuilderTool.getViableCombinationIds(loadTool.matchItem?.id),
                BetBuilderTool.getViableCombinationIdType(loadTool.matchItem?.id),
                { errorText ->
                    App.bsLib.tracking.logEvent(
                        eventName = "bet_builder_info_box_view",
                        params = App.bsLib.tracking.userParams.apply {
                            put("event", "bet_builder_info_box_view")
                            // Only the first 100 characters of the error text are sent as
                            // event_details.
                            put("event_details", errorText.take(100))
                        }
                    )
                }
            )
        }
    }

    //specifikuje panel s odkazem na dialog nápovědy
    @Composable
    private fun InfoDialog() {
        // Remembered across recompositions; a click sets it and both the dialog's dismiss and
        // close callbacks clear it.
        val showDialog = remember { mutableStateOf(false) }
        Row(modifier = Modifier
            .clickable {
                showDialog.value = true
                // A single click logs two events, the box click and the guide view.
                App.bsLib.tracking.logEvent(
                    eventName = "bet_builder_guide_box_click",
                    params = App.bsLib.tracking.userParams.apply {
                        put("event", "bet_builder_guide_box_click")
                    }
                )
                App.bsLib.tracking.logEvent(
                    eventName = "bet_builder_guide_view",
                    params = App.bsLib.tracking.userParams.apply {
                        put("event", "bet_builder_guide_view")
                    }
                )
            }
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/bet_builder_link"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.testTag("cz.teldedex.sts:id/info_icon"),
                painter = painterResource(R.drawable.ic_info_20_blue),
                contentDescription = "info",
                tint = customBetAction
            )
            // weight(1f) lets the text fill the width left next to the icon.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag("cz.teldedex.sts:id/link_text"),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = superMolotNeueExp
                ),
                color = customBetAction,
                text = stringResource(R.string.custombet_info_button)
            )
        }
        // The dialog is composed only while the flag is true, so clearing it removes the dialog.
        if (showDialog.value) {
            Dialog(
                onDismissRequest = { showDialog.value = false },
            ) {
                ContentDialog(
                    title = stringResource(id = R.string.custombet_info_header),
                    onClose = {
                        showDialog.value = false
                    },
                    primaryButton = ButtonSpec(text = stringResource(id = R.string.ok_close)),
                    content = {
                        Text(
                            modifier = Modifier.testTag("cz.teldedex.sts:id/msg"),
                            text = stringResource(id = R.string.custombet_info_text)
                        )
                    }
                )
            }
        }
    }


    //Přebaluje chybový kód do podoby chybové hlášky uživateli
    private fun List<CustomBetRepo.Error>.toDisplayErrors(): Pair<String, String>? {
        // Empty list gives null, which the caller treats as success.
        if (isEmpty()) return null
        // Only the first error is shown; BetBuilderTool derives both header and text string
        // resources from it.
        val firstError = first()
        return getString(BetBuilderTool.parseErrorHeader(firstError)) to
                getString(BetBuilderTool.parseErrorText(firstError))
    }

    //nastaví zápas z parent fragmentu
    private fun setupMatchItem(matchItem: MatchItem?) {
        loadTool.matchItem = matchItem
    }

    //po načítání komponenty nastylování vizuálu a nastavení komponenty
    private fun onLoadFinished() {
        //header
        if (loadTool.matchItem?.isEsport != true) pFragment?.mHeader?.setTitle(App.server.prem.matchDetail.name)
        // The stats tab is enabled only for an existing match with a non-empty statisticUrl; a
        // null or empty URL gives false.
        pFragment?.mTabHolder?.enableStat(loadTool.matchItem != null && loadTool.matchItem?.statisticUrl.isNullOrEmpty() != true)
        //Custom bet
        binding?.contentView?.run {
            // With no match no opptys are shown, but the loaders are still hidden below.
            loadTool.matchItem?.let { m ->
                updateOpptys(parseOpptyBatches(m, App.server.prem.matchDetail))
            } ?: return@run
        }
        // Reached even when matchItem is null, because return@run leaves only the run block, so
        // loaders never stay up.
        showMainLoading(false)
        showSecondaryLoad(false)
    }

    //připraví k zobrazení trhy a kursy v podobě sdílené a pro CB optimalizované struktuře OpptyBatch
    private fun parseOpptyBatches(match: MatchItem, matchDetail: MatchDetail?): List<OpptyBatch> {
        // The primary batch, when viable, is always first in the result.
        val result = mutableListOf<OpptyBatch>()
        createPrimaryBatch(matchDetail, match)?.let(result::add)
        matchDetail?.run {
            // Groups consecutive unlocked, viable opptys that share fullName; skipped opptys do
            // not break a group. Names A, A, B, A give three batches: [A, A], [B], [A].
            var currentTypeName = ""
            var currentBatch: OpptyBatch? = null
            for (oppty in opptys) {
                if (!oppty.isLock && oppty.isViableForCustomBet) {
                    if (Func.isEquals(oppty.fullName, currentTypeName) && currentBatch != null) {
                        currentBatch.opptys.add(oppty)
                    } else {
                        currentBatch = OpptyBatch(oppty.id, true, mutableListOf(oppty))
                        result.add(currentBatch)
                    }
                    currentTypeName = oppty.fullName
                }
            }
            // Every batch, including the primary one, is sorted; first() cannot fail since each
            // batch is created with one oppty.
            result.forEach { batch ->
                if (batch.opptys.first().isTypeGamer) {
                    // Gamer batches are ordered by isAllOddsHome via Func.compare, then by
                    // oddValueForSort among opptys with the same flag.
                    batch.opptys.sortWith { a, b ->
                        val aValue = a.isAllOddsHome
                        val bValue = b.isAllOddsHome
                        if (aValue == bValue) Func.compare(a.oddValueForSort, b.oddValueForSort)
                        else Func.compare(aValue, bValue)
                    }

                } else {
                    // All other batches are ordered by handicapValue.
                    batch.opptys.sortWith { a, b -> Func.compare(a.handicapValue, b.handicapValue) }
                }
            }
        }
        return result
    }

    private fun createPrimaryBatch(matchDetail: MatchDetail?, match: MatchItem): OpptyBatch? {
        // The detail's main oppty is preferred only when it has odds; otherwise the match item's
        // main oppty is used.
        val primaryOppty = if (matchDetail != null && matchDetail.mainOppty.odds.isNotEmpty()) {
            matchDetail.mainOppty
        } else {
            match.mainOppty
        }
        // A non-viable main oppty yields no primary batch.
        return if (primaryOppty.isViableForCustomBet) OpptyBatch(primaryOppty.id, true, mutableListOf(primaryOppty))
        else null
    }

    /**
     * The blocking progress dialog shows for the main load; the secondary loader is separate.
     */
    private fun showMainLoading(loading: Boolean) {
        if (loading) ProgressDialog.open(R.string.loading) else
            ProgressDialog.close()
    }

    private fun showSecondaryLoad(loading: Boolean) {
        // Removing the pending runnable first keeps repeated calls from stacking posts and stops a
        // hide from being followed by a late show.
        handler.removeCallbacks(progressShowRunnable)
        if (loading) handler.postDelayed(progressShowRunnable, SECONDARY_PROGRESS_DELAY) else
            binding?.secondaryProgress?.visibility = View.GONE
        // The overlay shows immediately while the spinner waits for the delay; a 300 ms toggle
        // blocks touches but never shows the spinner.
        binding?.secondaryProgressOverlay?.apply {
            visibility = if (loading) View.VISIBLE else View.GONE
        }

    }

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)
        // Events not listed are only passed to super.
        when (pIdAction) {
            Const.Event.CLIENT_LOGIN,
            Const.Event.CLIENT_LOGOUT -> refreshBanners()
            Const.Event.NETWORK_ATTACHED -> onNetworkAttach()
            // A coupon change re-highlights selections and refreshes the parent's banners and bet
            // builder odds.
            Const.Event.COUPON_ITEM_CHANGE -> {
                refreshSelections()
                pFragment?.bannersHolder?.refreshHolders()
                pFragment?.refreshBBOdds()
            }
            Const.Event.NETWORK_DETACHED -> onNetworkDetach()
            Const.Event.BETTING_ACCEPTED_FINISHED -> pFragment?.bannersHolder?.refreshHolders()
        }
    }

    override fun onActionStart(pId: Int) {
        pFragment?.actionStart(pId)
    }

    override fun onActionExec(pId: Int) {
        pFragment?.actionExec(pId)
    }

    override fun onActionFinish(pId: Int) {
        // With no parent fragment, finishing an action navigates back a screen.
        if (pFragment == null) goToPreviousScreen() else pFragment?.actionFinish(pId)
    }

    private fun onNetworkAttach() {
        // The refetched data reaches the view through the state collection in populateView, not
        // here.
        lifecycleScope.launch {
            loadTool.refreshData()
        }
        refreshBanners()
    }

    private fun onNetworkDetach() {
        refreshBanners()
    }


    private fun goToPreviousScreen() {
        App.screen.contentBack()
    }

    private fun refreshBanners() {
        pFragment?.bannersHolder?.refreshView()
    }

}
