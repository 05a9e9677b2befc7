/*
 * Shows betslip recommendations in a bottom sheet whose Compose content is driven by a
 * recommendation component. It turns the component's output events into betslip changes and
 * further recommendation requests. When the view is created it either refreshes all
 * recommendations or restores earlier ones, based on a stored "betslipRecommendationsRefresh" flag
 * that closing, hiding or collapsing the sheet sets to false. Recommended selections are looked up
 * in the locally loaded match data. When a lookup fails, that event is excluded and a replacement
 * is requested, and retryCount, waitingCount and excludedEvents carry this state from one event to
 * the next.
 */
package com.selrevan.sportsbook.betting.ui.recommendation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.selrevan.core.domain.tools.formatOdds
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationComponent
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.ext.getMatchName
import cz.teldedex.sts.coupon.ext.opptyItemName
import cz.teldedex.sts.dialog.SecuredBottomSheetDialogFragment
import cz.teldedex.sts.fragment.DetailPremFragment

class BetslipRecommendationDialog : SecuredBottomSheetDialogFragment() {

    companion object {
        /**
         * Limit on replacement requests in a row after failed lookups. With 3, the fourth miss in
         * a row gives up and resets the counter.
         */
        const val MAX_RETRY_COUNT: Int = 3

        /**
         * The fragment tag is the qualified class name, and the given onClose runs from onDismiss
         * each time the dialog is dismissed.
         */
        fun open(manager: FragmentManager, onClose: () -> Unit = {}) {
            BetslipRecommendationDialog()
                .apply {
                    this.onClose = onClose
                }
                .show(manager, BetslipRecommendationDialog::class.qualifiedName)
        }
    }

    @LayoutRes
    private fun getLayerId() = R.layout.compose_fragment

    private lateinit var composeView: ComposeView

    private lateinit var component: AnticorruptionBetslipRecommendationComponent

    /**
     * Counts the replacement requests made in a row. It resets to 0 when a single lookup succeeds
     * or the limit is reached, when a batch has no misses or the limit is reached, and on
     * LoadError.
     */
    private var retryCount: Int = 0
    /**
     * Counts additions made with waiting set whose refresh was held back. After the next
     * LoadSelection settles, they are flushed as one refreshLastNRecommendations call for this
     * many items.
     */
    private var waitingCount: Int = 0

    private var onClose: () -> Unit = {}

    /**
     * Event ids whose recommended selection could not be found locally. The set only grows while
     * the dialog lives. It is added to the betslip's event ids in the retry and follow-up
     * requests, but not in RefreshAllSelections or RefreshSelections.
     */
    private val excludedEvents = mutableSetOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle)
        // Must run before onCreateView, which calls component.viewModel straight away. The context
        // is tied to this fragment's lifecycle, saved state and view-model store.
        component = getComponent(this.fragmentLifecycleComponentContext())
    }

    override fun onStart() {
        super.onStart()
        (getDialog() as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Opening fully and skipping the collapsed state means a drag down hides the sheet
                // instead of stopping at the peek height.
                bottomSheetBehavior.setSkipCollapsed(true)

                // Add this code to listen for state changes
                bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A hand-hidden or collapsed sheet clears the flag just as closeDialog
                        // does, so the next open restores instead of refreshing.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                            newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            App.setting.saveBoolean("betslipRecommendationsRefresh", false)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(getLayerId(), container, false) as ViewGroup
        composeView = ComposeView(rootView.context)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.addView(composeView)

        composeView.setContent { SetContent() }

        val selectionIds = getBetslipSelectionIds()
        val eventIds = getBetslipEventIds()
        // The flag defaults to true, so an open with no stored value fetches fresh
        // recommendations. Both paths pass the current betslip selection and event ids.
        if (App.setting.loadBoolean("betslipRecommendationsRefresh", true)) {
            component.viewModel.refreshAllRecommendations(selectionIds, eventIds)
        } else {
            component.viewModel.restoreRecommendations(selectionIds, eventIds)
        }

        // rootView was inflated without attaching to the container and has no parent yet, so its
        // rootView is rootView itself.
        return rootView.rootView
    }


    /**
     * Each branch reads the betslip ids at the time of the event, so they include selections
     * appended moments earlier in the same branch.
     */
    fun getComponent(componentContext: ComponentContext): AnticorruptionBetslipRecommendationComponent =
        AnticorruptionBetslipRecommendationComponent(
            componentContext = componentContext
        ) { output ->
            when (output) {
                is AnticorruptionBetslipRecommendationEvent.AddSelection -> {
                    // The selection is appended only if it can be found locally. An id that cannot
                    // be found is skipped, but the waiting and refresh handling below still runs.
                    getSelection(output.selectionId)?.let {
                        App.data.couponPrem.append(it, false)
                    }
                    // A waiting addition only counts up, so that several quick additions later
                    // lead to a single request.
                    if (output.waiting) {
                        waitingCount = waitingCount.inc()
                    } else {
                        component.viewModel.refreshLastNRecommendations(
                            getBetslipSelectionIds(),
                            getBetslipEventIds() + excludedEvents
                        )
                    }
                }

                is AnticorruptionBetslipRecommendationEvent.LoadSelection -> {
                    // Try to get the selection
                    val oddItem = getSelection(output.eventSelection.selectionId)

                    // On a miss under the limit, the event is excluded and one replacement is
                    // asked for. Three misses in a row take retryCount from 0 to 3. The fourth
                    // miss goes to the else branch, which passes null and resets the count.
                    if (oddItem == null &&
                        retryCount < MAX_RETRY_COUNT
                    ) {

                        // If the selection is not found, mark the event as excluded
                        // and refresh the recommendations
                        excludedEvents.add(output.eventSelection.eventId)

                        component.viewModel.refreshLastNRecommendations(
                            getBetslipSelectionIds(),
                            getBetslipEventIds() + excludedEvents,
                            1
                        )

                        retryCount = retryCount.inc()
                    } else {
                        // Load the selection details or null if not found or max retry count reached
                        component.viewModel.setRecommendation(
                            oddItem?.toBetslipRecommendationItemData()
                        )

                        retryCount = 0

                        // If there are any remaining additions to the betslip, refresh the recommendations
                        if (waitingCount > 0) {

                            // Flushes the held-back additions. For example, two waiting additions
                            // lead to one request for 2 items, and then the counter is cleared.
                            component.viewModel.refreshLastNRecommendations(
                                getBetslipSelectionIds(),
                                getBetslipEventIds() + excludedEvents,
                                waitingCount
                            )

                            waitingCount = 0
                        }
                    }
                }

                is AnticorruptionBetslipRecommendationEvent.LoadSelections -> {
                    // Try to get the selections
                    val selections = mutableListOf<BetslipRecommendationItemData>()

                    // Events excluded from latest search
                    val newExcludedEvents = mutableListOf<Long>()

                    // Iterate over given selections
                    output.eventSelectionList.forEach { eventSelection ->
                        val selection = getSelection(eventSelection.selectionId)
                        if (selection != null) {

                            // In case the selection was found,
                            // add it to list of known selections
                            selections.add(selection.toBetslipRecommendationItemData())
                        } else {

                            // Otherwise, mark the event as excluded from latest search
                            newExcludedEvents.add(eventSelection.eventId)
                        }
                    }

                    // Load the details of the found selections
                    component.viewModel.setRecommendations(selections)

                    // If there are any events to exclude from search
                    // and the max retry count is not reached
                    if (newExcludedEvents.isNotEmpty() &&
                        retryCount < MAX_RETRY_COUNT
                    ) {

                        // add them to the global list of excluded events
                        excludedEvents.addAll(newExcludedEvents)

                        // and refresh the recommendations
                        component.viewModel.refreshLastNRecommendations(
                            getBetslipSelectionIds(),
                            getBetslipEventIds() + excludedEvents,
                            newExcludedEvents.size
                        )

                        // Retries are counted per batch, not per missing selection. A batch of 5
                        // with 2 misses excludes 2 events, requests 2 replacements and raises
                        // retryCount by just 1.
                        retryCount = retryCount.inc()
                    } else {
                        retryCount = 0
                    }
                }

                is AnticorruptionBetslipRecommendationEvent.RefreshAllSelections -> {
                    component.viewModel.refreshAllRecommendations(
                        getBetslipSelectionIds(),
                        getBetslipEventIds()
                    )
                }

                is AnticorruptionBetslipRecommendationEvent.RefreshSelections -> {
                    component.viewModel.refreshLastNRecommendations(
                        getBetslipSelectionIds(),
                        getBetslipEventIds(),
                        output.count
                    )
                }

                is AnticorruptionBetslipRecommendationEvent.ShowDetail -> {
                    // The coupon dialog is closed first. The match detail opens only if
                    // selectMatch finds the match, but this dialog is closed either way.
                    App.screen.couponDialogNew.close()

                    App.server.prem.selectMatch(output.eventId)?.let {
                        App.screen.contentAdd(
                            DetailPremFragment::class.java,
                            it
                        )
                    }

                    closeDialog()
                }

                AnticorruptionBetslipRecommendationEvent.LoadError -> {
                    // After an error, held-back additions are dropped and the next miss starts
                    // again with the full number of retries.
                    waitingCount = 0
                    retryCount = 0
                }

                is AnticorruptionBetslipRecommendationEvent.Close -> closeDialog()
            }
        }

    @Composable
    fun SetContent() {
        BetslipRecommendationPage(component)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up once the dialog is shown, and its background is made
        // transparent.
        dialog.setOnShowListener {
            val bottomSheet =
                getDialog()?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    @Suppress("SwallowedException")
    private fun closeDialog() {
        // The flag is cleared before dismissing so the next open restores instead of refreshing.
        // An exception from dismiss, such as an IllegalStateException after the state has been
        // saved, is ignored.
        App.setting.saveBoolean("betslipRecommendationsRefresh", false)
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from closeDialog or from the user closing the
        // sheet.
        onClose()
    }

    /**
     * Nullable parts go through toString, so a missing match gives the text "null" for the name,
     * date and time, and 0 as the event id.
     */
    private fun OddItem.toBetslipRecommendationItemData() = BetslipRecommendationItemData(
        selectionId = this.id,
        eventId = this.oppty?.match?.id ?: 0L,
        competitionName = this.oppty?.let { o -> o.match?.getMatchName(o, this, false) }
            .toString(),
        outComeName = this.nameLong,
        marketName = this.oppty?.opptyItemName.toString(),
        date = this.oppty?.match?.gameTime.toString(),
        time = this.oppty?.match?.gameScore.toString(),
        odd = this.value.formatOdds(),
        sportCode = this.oppty?.match?.sport?.code.orEmpty(),
    )

    private fun Fragment.fragmentLifecycleComponentContext() =
        DefaultComponentContext(
            lifecycle,
            savedStateRegistry,
            viewModelStore,
            null,
        )

    /**
     * Maps the selection id to its match id, loads that match and looks the id up among the odds
     * of the match's main oppty. A null at any step gives null, so a selection outside the main
     * oppty or in a match that isn't loaded counts as a miss.
     */
    private fun getSelection(selectionId: Long): OddItem? {
        val matchId = App.server.prem.getMatchId(selectionId)

        return matchId
            ?.let {
                App.server.prem.selectMatch(it.toLong())
            }
            ?.mainOppty
            ?.odds
            ?.getId(selectionId)
    }

    /**
     * Gives one id per betslip odd, in betslip order, and keeps duplicates.
     */
    private fun getBetslipSelectionIds(): List<Long> = App.data.couponPrem
        .odds.map {
            it.id
        }

    /**
     * Several betslip selections can share a match, so the event ids are deduplicated. Odds
     * without a match are left out.
     */
    private fun getBetslipEventIds(): List<Long> = App.data.couponPrem
        .odds.mapNotNull {
            it.oppty?.match?.id
        }.distinct()
}
