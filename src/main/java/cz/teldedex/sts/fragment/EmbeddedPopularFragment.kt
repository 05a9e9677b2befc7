/*
 * Shows a list of popular matches inside a host screen, driven by the state flow of an injected
 * PopularTool. Collection starts in onCreate and runs only while the fragment is resumed. Each
 * status is drawn into the PopularWrapper held by the view binding; the binding is nulled once the
 * view is destroyed, so statuses that arrive without a view are dropped. Callbacks handed to the
 * wrapper send odd taps through a conflict check into the coupon, open match, league and
 * statistics screens via App.screen, and toggle favourites. The variant argument decides whether a
 * header title is shown.
 */
package cz.teldedex.sts.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.databinding.FragmentPopularEmbeddedBinding
import cz.teldedex.sts.gui.customBet.ConflictOverwriteDialogWrapper
import cz.teldedex.sts.popular.PopularWrapper
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.PopularTool
import cz.teldedex.sts.tool.togglePrematchOdd
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class EmbeddedPopularFragment : AppFragment() {

    /**
     * Parcelable so it can be stored in the arguments bundle. Both values set
     * allowsBottomNavigation to true, so allowFilterPanel returns true for either; they differ
     * only in whether the header title is shown.
     */
    @Parcelize
    enum class Variant(val allowsBottomNavigation: Boolean) : Parcelable {
        EMBEDDED( true), EMBEDDED_WITH_HEADER(true)
    }

    private val loadTool: PopularTool by KoinJavaComponent.inject(PopularTool::class.java)

    private var binding: FragmentPopularEmbeddedBinding? = null

    /**
     * Shows the small spinner. showLoading posts it with a delay, so loads shorter than that never
     * show it. Exceptions are logged rather than thrown, because it runs later on the main looper.
     */
    private val progressShowRunnable: Runnable by lazy { Runnable {
        try { binding?.secondaryProgress?.visibility = View.VISIBLE }
        catch (e: Exception){ Timber.e(e) }
    } }

    /**
     * Main-looper handler shared by the delayed spinner and the delayed coupon switch in
     * performOddToggle.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun allowFilterPanel(): Boolean {
        return variant.allowsBottomNavigation
    }

    override fun getSectionName(): String {
        return "Popularne"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate rather than onViewCreated, so a fragment instance gets one
        // collector even when its view is recreated; repeatOnLifecycle restarts collection each
        // time the fragment resumes and cancels it when it leaves that state.
        observeUpdates()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopularEmbeddedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply { populateView(this, variant) }
    }

    override fun onResume() { super.onResume()
        // Disposes the wrapper's current composition on every resume; the next Loaded status after
        // that calls setup on the wrapper again.
        binding?.wrapper?.disposeComposition()
        loadTool.refreshLocalData()
    }

    override fun onDestroyView() { super.onDestroyView()
        // With the binding null, the collector and showLoading do nothing until a new view is
        // inflated.
        binding = null
    }

    override fun onAppEvent(pIdAction: Int) { super.onAppEvent(pIdAction)
        when (pIdAction){
            // NETWORK_ATTACHED triggers a full refresh. The other listed events only reload local
            // data.
            Const.Event.FAVOURITE_LEAGUE_CHANGE,
            Const.Event.COUPON_ITEM_CHANGE,
            Const.Event.BETTING_ACCEPTED_FINISHED -> loadTool.refreshLocalData()
            Const.Event.PREM_OFFER_FINISH -> loadTool.refreshLocalData()
            Const.Event.NETWORK_ATTACHED -> loadTool.refreshData()
        }
    }

    private fun populateView(binding: FragmentPopularEmbeddedBinding, variant: Variant){
        val v = variant == Variant.EMBEDDED_WITH_HEADER
        binding.title.visibility = if (v) View.VISIBLE else View.GONE
        // Overlay swallows touches so the content below can't be used while loading
        binding.secondaryProgressOverlay.setOnTouchListener { _, _ -> true }
    }

    private fun observeUpdates() {
        lifecycleScope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadTool.state.collect {
                // A status that arrives while there is no view is skipped, not kept for later.
                val wrapper = binding?.wrapper ?: return@collect
                when (it){
                    is PopularTool.Status.Loaded -> onLoadFinished(wrapper, it.data, variant)
                    is PopularTool.Status.Loading -> showLoading(true)
                    is PopularTool.Status.Error -> onLoadError(wrapper)
                    is PopularTool.Status.Unknown -> showLoading(true)
                }
            }
        } }
    }

    private fun onLoadError(target: PopularWrapper) {
        target.showError(true)
        showLoading(false)
    }

    private fun onLoadFinished(target: PopularWrapper, data: PopularTool.ScreenDataSet, variant: Variant) {
        target.showError(false)
        val v = variant == Variant.EMBEDDED_WITH_HEADER
        // Pull-to-refresh in the wrapper calls refreshData, the full refresh, not
        // refreshLocalData.
        target.setup(data.items, data.selectedOdds, navigateToDetail = ::navigateToDetail, navigateToBetBuilder = ::navigateToBetBuilder, navigateToStatistics = ::navigateToStatistics, onOddClick = ::onOddClick, favouriteLeagues = data.favouriteLeagues, onLeagueFavouriteChange = ::onLeagueFavouriteChange, navigateToLeague = ::navigateToLeague, showEmbeddedHeader = v, onRefresh = loadTool::refreshData)
        showLoading(false)
    }

    private fun showLoading(loading: Boolean) {
        // Removing the pending runnable first means repeated Loading statuses restart the delay
        // instead of stacking posts. The touch-blocking overlay appears at once, but the spinner
        // only after 700 ms: if Loaded follows Loading after 300 ms, the overlay shows for 300 ms
        // and the spinner never appears.
        handler.removeCallbacks(progressShowRunnable);
        if (loading) handler.postDelayed(progressShowRunnable, SECONDARY_PROGRESS_DELAY) else binding?.secondaryProgress?.visibility = View.GONE
        binding?.secondaryProgressOverlay?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onOddClick(oddItem: OddItem){

        // Custom-bet odds skip the conflict check. For other odds, when BetBuilderTool reports a
        // conflicting custom bet in progress, the toggle runs only from the confirm callback of
        // the overwrite dialog.
        if (oddItem.isCustomBet) {
            performOddToggle(oddItem)
        } else {
            if (BetBuilderTool.conflictingCustomBetInProgress(oddItem)) {
                ConflictOverwriteDialogWrapper.open(App.screen.supportFragmentManager) {
                    performOddToggle(oddItem)
                }
            } else {
                performOddToggle(oddItem)
            }
        }
    }

    private fun performOddToggle(oddItem: OddItem) {
        togglePrematchOdd(oddItem)
        // The coupon switch is posted 100 ms after the toggle; the match's live flag is passed on
        // to setCurrentCoupon.
        handler.postDelayed({ App.screen.setCurrentCoupon(oddItem.oppty.match.isLive) }, 100)
        // The match label passed to tracking is built as "contestant1 vs. contestant2".
        App.getTracking().logOddClick(sectionName = App.screen.contentGetCurrent().sectionName, oddItem.name, oddItem.oppty.match.contestant1Name + " vs. " + oddItem.oppty.match.contestant2Name, oddItem.oppty.name, oddItem.oppty.match.contestant1Name, oddItem.oppty.match.contestant2Name, "0", oddItem.oppty.match.league.name, oddItem.oppty.name, "${oddItem.id}", isFastBet = null)
    }

    private fun navigateToLeague(item: LeagueItem){
        App.screen.contentAdd(LeagueDetailFragment::class.java, item)
    }

    private fun navigateToDetail(matchItem: MatchItem) { navigateToMatch(matchItem, false) }
    private fun navigateToBetBuilder(matchItem: MatchItem) { navigateToMatch(matchItem, true) }
    /**
     * Detail and bet-builder taps open the same DetailPremFragment; the boolean in
     * TargetDefinition selects bet-builder mode.
     */
    private fun navigateToMatch(matchItem: MatchItem, betBuilder: Boolean){
        App.screen.contentAdd(DetailPremFragment::class.java, DetailFragment.TargetDefinition(matchItem, betBuilder))
    }

    private fun navigateToStatistics(matchItem: MatchItem) {
        WebViewFragment.openAdd(R.string.statistic, R.drawable.tile_statistic_white, matchItem.statisticUrl)
    }

    private fun onLeagueFavouriteChange(leagueItem: LeagueItem, isFavourite: Boolean) {
        // Flips the league's favourite state in place, then plays haptic feedback.
        leagueItem.favouriteInvert()
        HapticTool.favouritesAddOrRemove()
    }

    /**
     * Read from the arguments on each access. API 33 and above use the typed getParcelable
     * overload, older versions use the untyped one. With no arguments or no stored value, it falls
     * back to EMBEDDED.
     */
    private val variant: Variant get() {
        return if (Build.VERSION.SDK_INT >= 33)
            arguments?.getParcelable(KEY_VARIANT, Variant::class.java)?: Variant.EMBEDDED
        else
            arguments?.getParcelable(KEY_VARIANT)?: Variant.EMBEDDED
    }

    override fun allowCouponCircle(): Boolean { return true }

    companion object {
        private const val KEY_VARIANT = "variant"
        /**
         * Stores the variant under KEY_VARIANT; a fragment created without newInstance behaves as
         * EMBEDDED.
         */
        @JvmStatic fun newInstance(variant: Variant): EmbeddedPopularFragment { return EmbeddedPopularFragment().apply { arguments = bundleOf(KEY_VARIANT to variant) } }
        /**
         * Delay in milliseconds before the secondary spinner becomes visible.
         */
        private const val SECONDARY_PROGRESS_DELAY = 700L
    }

}
