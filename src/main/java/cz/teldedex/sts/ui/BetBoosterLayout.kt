/*
 * Shows a pager of bet booster cards with previous/next arrows, a page counter and a toggle that
 * hides or reveals the pager. setData installs the cards and works out a layout State from the
 * cards' hidden flags and a hide flag stored in SharedPreferences. previousState keeps the prior
 * State, so showCorrectState can choose between switching views at once and animating the pager's
 * height and alpha. A card click flips the card between collapsed and expanded, hides the arrows
 * while it is expanded and reports the change to the listener. Image, arrow and toggle setup run
 * only while previousState is still null.
 */
package cz.teldedex.sts.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import cz.teldedex.lib.model.BetBoosterCardData
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.adapter.BetBoosterPagerAdapter
import cz.teldedex.sts.databinding.BetboosterLayoutNewBinding
import cz.teldedex.sts.ui.BetBoosterCardView.CardState
import cz.teldedex.sts.util.animate
import cz.teldedex.sts.util.dpToPx
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.onClick
import cz.teldedex.sts.util.show
import kotlin.math.roundToInt

class BetBoosterLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {
    companion object {
        private const val APP_PREFER = "app_prefer"
        private const val KEY_HIDE_BB = "hideBetbooster"
        private const val ANIMATION_DURATION = 200L
        /**
         * Scales pager alpha during a hide animation, so it fades toward 0.2 of full before the
         * end handler sets it to 0.
         */
        private const val HIDE_ANIMATION_ALPHA_COEFFICIENT = 0.2f
        /**
         * Scales pager alpha during a show animation, so it reaches only 0.5 before the end
         * handler sets it to 1.
         */
        private const val SHOW_ANIMATION_ALPHA_COEFFICIENT = 0.5f
        private const val ARROW_POINTING_DOWN_ANGLE = 180f
        private const val PAGE_OFFSCREEN_LIMIT = 2
        /**
         * In dp. It is both the full and the starting height of the hide/show animation.
         */
        private const val NOT_EXPANDED_HEIGHT = 160
    }

    var binding: BetboosterLayoutNewBinding =
        BetboosterLayoutNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy because the dp conversion needs a Context, and it is only used once an animation runs.
     */
    private val notExpandedHeightPx: Int by lazy { context.dpToPx(NOT_EXPANDED_HEIGHT) }
    /**
     * When true, hide/show transitions skip the animation and apply the final views at once.
     */
    private var mIsLive = false
    var mAdapter: BetBoosterPagerAdapter? = null
    var listener: BetBoosterLayoutListener? = null
    private var currentCardState: CardState = CardState.COLLAPSED
    private val appPref: SharedPreferences = context.getSharedPreferences(APP_PREFER, Context.MODE_PRIVATE)
    /**
     * Null until the first setData or oddsOrStateUpdated call. showCorrectState does nothing while
     * it is null.
     */
    private var layoutState: State? = null
    /**
     * Null means no earlier State exists, so showCorrectState applies views directly instead of
     * animating.
     */
    private var previousState: State? = null
    /**
     * Page chosen by the user. setCurrentPage restores it when the pager has moved to another
     * item.
     */
    private var currentPageIndex: Int? = null

    fun setData(cards: List<BetBoosterCardData>, listener: BetBoosterLayoutListener, isLive: Boolean) {
        if (previousState == null) {
            setImageResources()
            setupArrows()
            setupLayoutCollapsing()
        }

        previousState = layoutState
        // Must run after previousState is saved, because showCorrectState compares the new State
        // with the old one.
        determineInitialBetBoosterState(cards.isAllItemsDisabled())

        mIsLive = isLive
        // Toggles the clicked card's state. Arrows hide while a card is expanded and come back
        // when it collapses.
        setupViewPager(cards) {
            currentCardState = when (currentCardState) {
                CardState.COLLAPSED -> CardState.EXPANDED
                CardState.EXPANDED -> CardState.COLLAPSED
            }
            updateArrowsVisibility()
            listener.onCardStateChanged(currentCardState)
        }
        this.listener = listener
        updateArrowsVisibility()
        setCurrentPage()
    }

    fun collapse() {
        if (currentCardState == CardState.EXPANDED) {
            currentCardState = CardState.COLLAPSED
            listener?.onCardStateChanged(currentCardState)
            updateArrowsVisibility()
        }
    }

    private fun setImageResources() {
        binding.icon.setImageResource(R.drawable.betbooster_icon)
        binding.collapseIcon.setImageResource(R.drawable.ic_arrow_up_white)
        binding.leftArrow.setImageResource(R.drawable.ic_betbooster_previous)
        binding.rightArrow.setImageResource(R.drawable.ic_betbooster_next)
    }

    /**
     * all returns true for an empty list, so an empty card list is treated as all cards disabled.
     */
    private fun List<BetBoosterCardData>.isAllItemsDisabled() = all {
        it.isHidden()
    }

    private fun determineInitialBetBoosterState(isAllCardsDisabled: Boolean) {
        val isUserHiddenBetBooster = appPref.getBoolean(KEY_HIDE_BB, false)
        // Disabled cards win over the user's hide choice, so a user who hid the pager still sees
        // the disabled message.
        layoutState = when {
            isAllCardsDisabled -> State.ALL_CARDS_DISABLED
            isUserHiddenBetBooster -> State.HIDDEN
            else -> State.SHOWED
        }
        showCorrectState()
    }

    private fun setupLayoutCollapsing() {
        with(binding.collapseLay) {
            onClick("BetBoosterCollapsingLayout") {
                when (layoutState) {
                    State.HIDDEN -> {
                        // Stores the choice, so a later determineInitialBetBoosterState call keeps
                        // the pager shown or hidden.
                        appPref.edit().putBoolean(KEY_HIDE_BB, false).apply()
                        layoutState = State.SHOWED
                        animateHideShow(isHide = false)
                        App.getTracking().logBetBoosterShowedEvent(false)
                    }

                    State.SHOWED -> {
                        appPref.edit().putBoolean(KEY_HIDE_BB, true).apply()
                        layoutState = State.HIDDEN
                        // Hides the arrows before the animation starts. When showing, the arrows
                        // return only once the animation ends.
                        updateArrowsVisibility()
                        animateHideShow(isHide = true)
                        App.getTracking().logBetBoosterShowedEvent(false)
                    }
                    else -> { /* no-op */
                    }
                }
            }
        }
    }

    /**
     * Maps the move from previousState to layoutState onto a view change. A first call sets views
     * directly, a move between SHOWED and a non-shown State animates, and a move between HIDDEN
     * and ALL_CARDS_DISABLED swaps views without animation because the pager is already collapsed.
     */
    private fun showCorrectState() {
        when (layoutState) {
            State.SHOWED -> {
                when (previousState) {
                    null -> {
                        showDisplayedState()
                    }

                    // Entering SHOWED from either non-shown State grows the pager back with an
                    // animation.
                    State.HIDDEN, State.ALL_CARDS_DISABLED -> {
                        animateHideShow(isHide = false)
                    }

                    else -> { /* no-op */
                    }
                }
            }

            State.HIDDEN -> {
                when (previousState) {
                    null -> {
                        showHiddenState()
                    }

                    State.SHOWED -> {
                        animateHideShow(isHide = true)
                    }

                    State.ALL_CARDS_DISABLED -> {
                        showHiddenState()
                    }

                    else -> { /* no-op */
                    }
                }
            }

            State.ALL_CARDS_DISABLED -> {
                when (previousState) {
                    null -> {
                        showAllCardsDisabledState()
                    }

                    // Shrinks the pager first, then the end handler shows the disabled message
                    // instead of the hidden arrow.
                    State.SHOWED -> {
                        animateHideShow(
                            isHide = true,
                            isAllCardsDisabled = true
                        )
                    }

                    State.HIDDEN -> {
                        showAllCardsDisabledState()
                    }

                    else -> { /* no-op */
                    }
                }
            }

            null -> { /* no-op */
            }
        }
    }

    fun showAllCardsDisabledState()  {
        with(binding) {
            collapseIcon.hide()
            viewPagerHolder.hide()
            pageIndicator.hide()
            allCardsDisabledText.show()
        }
    }

    fun showHiddenState()  {
        with(binding) {
            collapseIcon.show()
            allCardsDisabledText.hide()
            collapseIcon.rotation = ARROW_POINTING_DOWN_ANGLE
            viewPagerHolder.hide()
            pageIndicator.hide()
        }
    }

    /**
     * When showing, the views are made visible first so the pager is on screen while its height
     * grows from 0. The local end handler puts in the final views: the hidden or disabled layout
     * after a hide, or just updated arrows after a show.
     */
    private fun animateHideShow(isHide: Boolean, isAllCardsDisabled: Boolean = false) {
        if (!isHide) {
            showDisplayedState()
        }
        fun onAnimationEnd() {
            if (!isAllCardsDisabled) {
                if (isHide) {
                    showHiddenState()
                } else {
                    updateArrowsVisibility()
                }
            } else {
                if (isHide) {
                    showAllCardsDisabledState()
                }
            }
        }
        // Live mode jumps straight to the end state, leaving the height and alpha at their current
        // values.
        if (mIsLive) {
            onAnimationEnd()
        } else {
            val alphaAnimationCoef =
                if (isHide) HIDE_ANIMATION_ALPHA_COEFFICIENT else SHOW_ANIMATION_ALPHA_COEFFICIENT
            val heightAnimator = if (isHide) {
                ValueAnimator.ofInt(notExpandedHeightPx, 0)
            } else {
                ValueAnimator.ofInt(0, notExpandedHeightPx)
            }
            val alpha = if (isHide) 0f else 1f
            heightAnimator.animate(ANIMATION_DURATION, {
                val alphaCoef =
                    ((it / (notExpandedHeightPx / 100f)) / 100) * alphaAnimationCoef
                binding.viewPagerHolder.run {
                    // The holder and the pager get the same height so the pager shrinks with its
                    // container. requestLayout applies the new height.
                    layoutParams.height = it.roundToInt()
                    this.alpha = alphaCoef
                    requestLayout()
                }
                binding.viewPager.run {
                    layoutParams.height = it.roundToInt()
                    requestLayout()
                }
                binding.pageIndicator.alpha = alphaCoef
            }, onAnimationEnd = {
                onAnimationEnd()
                with(binding) {
                    // Sets the final alpha explicitly, because the animation stops at the
                    // coefficient rather than at 0 or 1.
                    viewPagerHolder.alpha = alpha
                    pageIndicator.alpha = alpha
                }
            })
        }
    }

    private fun showDisplayedState() {
        with(binding) {
            collapseIcon.show()
            allCardsDisabledText.hide()
            collapseIcon.rotation = 0f
            viewPagerHolder.show()
            pageIndicator.show()
        }
    }

    /**
     * Builds a new adapter on each call, and the adapter's click callback passes the clicked card
     * view on. Keeping two pages offscreen on each side keeps neighbouring cards built.
     */
    private fun setupViewPager(cards: List<BetBoosterCardData>, onCardClicked: (BetBoosterCardView) -> Unit) {
        mAdapter = BetBoosterPagerAdapter(context, cards) { _, card ->
            onCardClicked(card)
        }
        with(binding.viewPager) {
            adapter = mAdapter
            offscreenPageLimit = PAGE_OFFSCREEN_LIMIT
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Saves the selected page so setCurrentPage can move the pager back to it, for
                    // example after setData installs a new adapter.
                    currentPageIndex = binding.viewPager.currentItem
                    setCurrentPage()
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Arrows are updated only when scrolling settles, so they don't flicker during
                    // a swipe.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        updateArrowsVisibility()
                    }
                }
            })
        }
    }

    private fun setCurrentPage() {
        val currentItem = binding.viewPager.currentItem

        //restore the current item if scrolled
        if (currentPageIndex == null || currentItem != currentPageIndex) {
            currentPageIndex?.let {
                binding.viewPager.currentItem = it
            }
        }

        // The counter is 1-based. Current item 2 of 5 cards gives the values 3 and 5.
        val pageIndicatorText = context.getString(
            R.string.betbooster_card_index,
            binding.viewPager.currentItem + 1,
            binding.viewPager.adapter?.count,
        )
        updateArrowsVisibility()
        binding.pageIndicator.text = pageIndicatorText
    }

    private fun setupArrows() {
        with(binding.leftArrow) {
            onClick("BetBoosterPreviousCard") {
                // The arrows are hidden on the first and last pages, so these clicks normally stay
                // in range. ViewPager also clamps the index.
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }

        with(binding.rightArrow) {
            onClick("BetBoosterNextCard") {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }

    fun updateArrowsVisibility() = with(binding) {
        // Both arrows hide whenever the pager is collapsed, disabled or a card is expanded,
        // whatever page is shown.
        val shouldHide = layoutState == State.HIDDEN ||
                layoutState == State.ALL_CARDS_DISABLED ||
                currentCardState == CardState.EXPANDED

        if (viewPager.currentItem != 0 && !shouldHide) {
            leftArrow.show()
        } else {
            leftArrow.hide()
        }

        // With no adapter this is false, so the right arrow shows unless shouldHide is true. With
        // 3 cards, item 2 is the last page.
        val isOnLastPage = viewPager.adapter?.let { adapter ->
            viewPager.currentItem + 1 == adapter.count
        } ?: false

        if (!isOnLastPage && !shouldHide) {
            rightArrow.show()
        } else {
            rightArrow.hide()
        }
    }

    /**
     * Refreshes the cards' odds, then restores the saved page, the counter and the arrows without
     * recomputing the State.
     */
    fun refreshOdds() {
        mAdapter?.refreshOdds()
        setCurrentPage()
        updateArrowsVisibility()
    }

    fun oddsOrStateUpdated() {
        // Saving the current State first lets the recomputed State animate from it. With no
        // adapter, the empty list leads to ALL_CARDS_DISABLED.
        previousState = layoutState
        mAdapter?.refreshOdds()
        val items = mAdapter?.items ?: emptyList()
        determineInitialBetBoosterState(items.isAllItemsDisabled())
    }

    /**
     * SHOWED means the pager is visible, HIDDEN means the user collapsed it, and
     * ALL_CARDS_DISABLED means every card reports isHidden.
     */
    enum class State {
        HIDDEN, SHOWED, ALL_CARDS_DISABLED
    }
}
