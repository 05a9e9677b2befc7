/*
 * Builds a match detail screen and, when allowed, adds a carousel of insight cards above the
 * subclass's list, plus an overlay that shows the expanded card. onCreate resolves matchItem, and
 * onCreateView resets all per-view state and builds the binding and the carousel holder.
 * onShowView starts action 2052: its exec handler fetches insights, and its finish handler calls
 * loadBetbooster. loadBetbooster pairs the cached match detail's opportunities with those
 * insights, and setupBetbooster wires the header and overlay once per view. New-opportunity events
 * re-run 2052 through a throttled, debounced handler callback, which onHideView cancels.
 */
package cz.teldedex.sts.fragment

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import cz.teldedex.lib.model.BetBoosterCardData
import cz.teldedex.lib.model.BetboosterInsightsItem
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchDetail
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OpptyList
import cz.teldedex.lib.model.pairTipId
import cz.teldedex.lib.tool.LangTool
import cz.teldedex.lib.ui.UIExpListView
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.databinding.IncludeBbExpandedCardBinding
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.ui.BetBoosterCardView
import cz.teldedex.sts.ui.BetBoosterHolder
import cz.teldedex.sts.ui.BetBoosterLayout
import cz.teldedex.sts.ui.BetBoosterLayoutListener
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.onClick
import cz.teldedex.sts.util.show

abstract class DetailFragment<T : ViewBinding> : AppFragment() {

    /**
     * Set in onCreate, so it must not be read before then. Action 2052 and onShowView both depend
     * on it.
     */
    lateinit var matchItem: MatchItem
    /**
     * Cached when a detail load (PREM_LOAD_DETAIL or 2036) finishes. While it is null,
     * loadBetbooster hides the carousel.
     */
    private var matchDetail: MatchDetail? = null

    private lateinit var betBoosterHolder: BetBoosterHolder
    private lateinit var betBoosterLayout: BetBoosterLayout
    /**
     * True once setupBetbooster has added the header to the list. onCreateView resets it because
     * each new view gets a new holder and list.
     */
    var isBetBoosterAdded = false
    /**
     * Set only in onShowView. It gates event refreshes, detail-load reloads, 2037 handling and
     * loadBetbooster itself.
     */
    private var isBetBoosterAllowed = false
    /**
     * Last visible card list given to the layout. A null value makes the next comparison report a
     * change, and it also makes 2037 force a reload.
     */
    private var betBoosterCards: List<BetBoosterCardData>? = null
    protected var openOnCustomBet: Boolean = false
    protected val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by scheduleBetboosterRefresh and removed in onHideView, so at most one delayed
     * refresh is pending.
     */
    private val betBoosterCallback = Runnable {
        startAction(2052)
    }
    private var insightsItems: List<BetboosterInsightsItem>? = null
    /**
     * Time in milliseconds when 2052 last executed. Its initial 0 means the first event is never
     * throttled.
     */
    private var lastBetBoosterCall = 0L
    /**
     * Cards that were hidden as of the last 2037 finish. A change in this set means the visible
     * list must be rebuilt.
     */
    private var hiddenBetBoosterCards: Set<BetBoosterCardData> = setOf()
    @JvmField
    var isMainChatTab = false
    /**
     * Shows the overlay only while a carousel card is expanded.
     */
    private val listener = object : BetBoosterLayoutListener {
        override fun onCardStateChanged(state: BetBoosterCardView.CardState) {
            when (state) {
                BetBoosterCardView.CardState.COLLAPSED -> {
                    getExpandedCardContainer().bbMoving.hide()
                }
                BetBoosterCardView.CardState.EXPANDED -> {
                    getExpandedCardContainer().bbMoving.show()
                }
                else -> {}
            }
        }
    }

    private var binding: T? = null

    /**
     * Created lazily. onCreateView clears binding first, so each view inflation gets a fresh
     * binding.
     */
    val fragmentBinding: T
        get() {
            if (binding == null) {
                binding = createFragmentBinding()
            }
            return binding!!
        }

    val betboosterView: View
        get() = betBoosterHolder

    /**
     * Does nothing until the header has been added, because the layout has no data before then.
     */
    fun refreshBBOdds() {
        if (isBetBoosterAdded) {
            betBoosterLayout.refreshOdds()
        }
    }

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)

        when (pIdAction) {
            Const.Event.LIVE_NOTIFY_DETAIL_NEW_OPPORTUNITY -> {
                if (isBetBoosterAllowed) {
                    scheduleBetboosterRefresh()
                }
            }
        }
    }

    /**
     * Removing the earlier callback collapses a burst of events into one run. If the last call was
     * 3000 ms ago, elapsed is below the 10000 ms throttle, so the delay is 7000 ms. If it was
     * 15000 ms ago, the normal 1000 ms debounce applies.
     */
    private fun scheduleBetboosterRefresh() {
        val elapsed = System.currentTimeMillis() - lastBetBoosterCall
        val isRequestTooFrequent = elapsed < BETBOOSTER_THROTTLE
        handler.removeCallbacks(betBoosterCallback) // Remove any previously scheduled update
        val delay = if (isRequestTooFrequent) {
            BETBOOSTER_THROTTLE - elapsed // Wait remaining time
        } else {
            BETBOOSTER_DEBOUNCE // Normal debounce
        }
        handler.postDelayed(betBoosterCallback, delay)
    }

    override fun allowSwipeToCoupon(pEvent: MotionEvent): Boolean {
        // A press that starts inside the carousel blocks the swipe, so card swiping is not read as
        // a screen swipe. All other events go to the parent rule.
        if (MotionEvent.ACTION_DOWN == pEvent.action) {
            if (isBetBoosterAdded) {
                if (isViewTouched(betBoosterLayout, pEvent.x.toInt(), pEvent.y.toInt())) {
                    return false
                }
            }
        }

        return super.allowSwipeToCoupon(pEvent)

    }

    override fun onShowView() {
        super.onShowView()

        // Insights are requested only if the subclass enables them, the app is not in kiosk mode,
        // and the sport config allows this match.
        if (isBetBoosterEnabled() && !App.envrs.isKioskMode && App.data.appInfo.sportConf.isBetBoosterShow(matchItem)) {
            isBetBoosterAllowed = true
            startAction(2052)
        }
        App.getTracking().logPageviewEvent(
            "match_visit",
            "Match",
            mutableMapOf("place_of_bet" to "details")
        )
    }

    override fun onActionExec(pId: Int) {
        super.onActionExec(pId)
        when (pId) {
            2052 -> {
                // The timestamp is taken when the request starts, so the throttle is measured from
                // start to start.
                lastBetBoosterCall = System.currentTimeMillis()
                // Live matches use dateStart and others use dateFinish. The same string is
                // formatted into both a date part and a time part.
                val dateStr = if (matchItem.isLive) matchItem.dateStart.toString() else matchItem.dateFinish.toString()
                val dateString = DateTime().setDatePrettyFormat(dateStr)
                val timeString = DateTime().setTimeFormat(dateStr)
                insightsItems = App.server.betboosterInsights(
                    matchItem.contestant1Name,
                    matchItem.contestant2Name,
                    dateString,
                    timeString,
                    matchItem.sport.code,
                    matchItem.isLive,
                    (matchItem.league as LeagueItem).name
                )

            }
        }
    }

    override fun onActionFinish(pId: Int) {
        super.onActionFinish(pId)
        when (pId) {
            // Caches the fresh detail before loading, because loadBetbooster reads matchDetail.
            Const.Action.PREM_LOAD_DETAIL, 2036 -> {
                matchDetail = getMatchDetail()
                if (isBetBoosterAllowed) {
                    loadBetbooster()
                }
            }
            2052 -> loadBetbooster()
            // Example: if card A becomes hidden, the hidden set changes from {} to {A} and the
            // cards are rebuilt. If nothing changed, only odds and state are updated in place.
            2037 -> {
                if (isBetBoosterAllowed) {
                    val newHiddenBetBoosterCards = betBoosterCards?.filter { it.isHidden() }?.toSet() ?: setOf()
                    if (betBoosterCards.isNullOrEmpty() || hiddenBetBoosterCards != newHiddenBetBoosterCards) {
                        loadBetbooster()
                    } else {
                        betBoosterLayout.oddsOrStateUpdated()
                    }
                    hiddenBetBoosterCards = newHiddenBetBoosterCards
                }
            }

        }
    }

    /**
     * x and y are relative to contentView, so both rectangles are converted to screen coordinates.
     * Example: contentView at y=200 and a touch at y=100 give screen y=300, which falls inside a
     * view spanning y 250 to 449.
     */
    private fun isViewTouched(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val viewRect = Rect(0, 0, view.width, view.height)
        viewRect.offset(location[0], location[1]) // Set absolute position

        val contentLocation = IntArray(2)
        contentView.getLocationOnScreen(contentLocation)

        return viewRect.contains(contentLocation[0] + x, contentLocation[1] + y)

    }

    override fun onHideView() {
        super.onHideView()
        // Cancels any pending refresh, so action 2052 is not started by the handler while the view
        // is hidden.
        handler.removeCallbacks(betBoosterCallback)
    }

    abstract fun getListView(): UIExpListView

    abstract fun createFragmentBinding(): T

    abstract fun isBetBoosterEnabled(): Boolean

    abstract fun getMatchDetail(): MatchDetail

    abstract fun getExpandedCardContainer(): IncludeBbExpandedCardBinding

    fun onScrollY(listView: ListView) {
        val scrollBounds = Rect()
        // Places the overlay at the header's visible top within the list, plus a fixed dimension
        // offset.
        listView.getChildVisibleRect(betBoosterHolder, scrollBounds, Point(0, 0))
        getExpandedCardContainer().bbMoving.translationY = scrollBounds.top.toFloat() + resources.getDimensionPixelSize(R.dimen._new_space_84)
    }

    /**
     * Drops hidden cards and keeps only the first card for each idTip.
     */
    private fun getVisibleBetBoosterCards(list: List<BetBoosterCardData>) = list.filter { !it.isHidden() }.distinctBy { it.idTip }

    private fun loadBetbooster() {
        if (!isBetBoosterAllowed) {
            return
        }
        val detail = matchDetail
        val insights = insightsItems
        // Missing detail or empty insights hide the carousel. A detail with no opportunities at
        // all returns early and leaves visibility unchanged.
        if (detail == null || insights.isNullOrEmpty()) {
            betBoosterLayout.visibility = View.GONE
            return
        }
        if (detail.opptys.isEmpty() &&
            detail.mainOppty == null
        ) {
            return
        }
        val opptys = detail.opptys.copy()
        // mainOppty is added even when it is null, as long as opptys is not empty.
        opptys.add(detail.mainOppty)
        val tipsWithIds =
            pairTipId(opptys, insights)
        val newCards = getVisibleBetBoosterCards(tipsWithIds)
        // On the first load betBoosterCards is null, so setup runs. Later loads rebuild only when
        // the card lists differ.
        if (!OpptyList.compareBetBoosterCards(
                newCards,
                betBoosterCards
            )
        ) {
            setupBetbooster(getListView(), newCards)
        }
        betBoosterCards = newCards
        betBoosterLayout.visibility = View.VISIBLE
    }

    private fun setupBetbooster(listView: UIExpListView, betBoosterCards: List<BetBoosterCardData>) {
        // Header and overlay wiring happen once per view, while setData runs on every call.
        if (!isBetBoosterAdded) {
            App.getTracking().logBetboosterAvailable(betBoosterCards.isNotEmpty())
            listView.addHeaderView(betBoosterHolder)
            val expandedCardContainer = getExpandedCardContainer()
            // Collapses the card but returns false, so the touch still reaches the views below.
            expandedCardContainer.expandedCardContainer.setOnTouchListener { _, _ ->
                betBoosterLayout.collapse()
                false
            }
            var lastPage = -1
            val nestedViewPager = betBoosterLayout.binding.viewPager
            // Dragging the overlay is forwarded to the carousel pager, so it swipes pages. The
            // event is consumed here.
            expandedCardContainer.bbMoving.setOnTouchListener { _, motionEvent ->
                nestedViewPager.onTouchEvent(motionEvent)
                betBoosterLayout.collapse()
                true
            }
            expandedCardContainer.rightArrow.setImageResource(R.drawable.ic_betbooster_next)
            expandedCardContainer.leftArrow.setImageResource(R.drawable.ic_betbooster_previous)
            // The overlay arrows act by clicking the carousel's own arrows.
            expandedCardContainer.leftArrow.onClick("BetBoosterLeftArrow") {
                betBoosterLayout.binding.leftArrow.callOnClick()
            }
            expandedCardContainer.rightArrow.onClick("BetBoosterRightArrow") {
                betBoosterLayout.binding.rightArrow.callOnClick()
            }
            nestedViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Rounds to the nearer page, so position 2 with offset 0.6 gives page 3. With
                    // offset 0.3 and 120 px, the card moves to -120. With offset 0.6 and 240 px,
                    // it moves to 240/0.6*0.4 = 160, sliding in from the right.
                    val newPage = position + if (positionOffset > 0.5f) 1 else 0
                    expandedCardContainer.cardView.translationX = if (positionOffset > 0.5f) positionOffsetPixels.toFloat() / positionOffset * (1 - positionOffset) else -positionOffsetPixels.toFloat()
                    // The overlay card is refilled only when the rounded page changes. expandCard
                    // is posted so it runs after the new data is laid out.
                    if (lastPage != newPage) {
                        val card = expandedCardContainer.cardView
                        val adapter = betBoosterLayout.mAdapter
                        adapter?.let {
                            // Ignores a page index past the adapter's items.
                            if (newPage < adapter.items.size) {
                                card.setDataItem(adapter.items[newPage], true)
                                card.setOddItemHolder { card.fillOddItemHolder() }
                                card.fillOddItemHolder()
                                card.post {
                                    card.expandCard()
                                }
                            }
                        }
                        lastPage = newPage
                    }
                    // Any scroll movement collapses the expanded carousel card.
                    betBoosterLayout.collapse()
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {}
            })
            isBetBoosterAdded = true
        }
        betBoosterLayout.setData(betBoosterCards, listener, matchItem.isLive)
    }

    override fun getLayerId(): Int {
        return -1
    }

    override fun getSectionName(): String {
        return "Detail"
    }

    class TargetDefinition(
        val match: MatchItem,
        val openOnBetBuilder: Boolean
    )

    companion object {
        protected const val TIMER_REFRESH_INTERVAL = 10000L
        private const val BETBOOSTER_THROTTLE = 10000L   // Throttle to allow max 1 request every 10s
        private const val BETBOOSTER_DEBOUNCE = 1_000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contextData = this.contextData
        // A plain MatchItem or a TargetDefinition both go through StsTool.correctItem. Any other
        // context falls back to an empty MatchItem.
        matchItem =
            if (contextData is MatchItem) {
                StsTool.correctItem(contextData)
            } else if (contextData is TargetDefinition) {
                StsTool.correctItem(contextData.match)
            } else MatchItem()

        // Only a TargetDefinition can set this flag; otherwise it is false.
        openOnCustomBet = (contextData as? TargetDefinition)?.openOnBetBuilder ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Old cards and the header flag belong to the previous view, so they are cleared before
        // the new binding and holder are built.
        binding = null
        isBetBoosterAdded = false
        betBoosterCards = null
        contentView = fragmentBinding.root

        betBoosterHolder = BetBoosterHolder(requireContext())
        betBoosterLayout = betBoosterHolder.binding.betboosterLayout
        LangTool.setLang(contentView.context)
        // The subclass hook runs last, after contentView, the holder and the language are ready.
        onCreateView()
        return contentView
    }

    override fun allowFilterPanel(): Boolean {
        return App.isHybridDashboardAllowed()
    }
}
