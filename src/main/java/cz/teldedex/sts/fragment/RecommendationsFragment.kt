/*
 * Shows a list of recommended matches and odds, either as a full screen with its own header or
 * embedded in another screen, picking the layout from a Variant stored in its arguments. On view
 * creation it inflates one of two bindings, fills it, and collects the recommendation tool's state
 * while the view is resumed, turning loading, loaded and error states into wrapper updates and a
 * delayed progress indicator. Odd clicks, league favouriting and navigation are passed to the
 * wrapper as callbacks in setup, and app events trigger local or remote refreshes. Both bindings
 * are cleared in onDestroyView, so every view access goes through safe calls.
 */
package cz.teldedex.sts.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrevan.app.domain.tool.CloudLogTool
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.databinding.FragmentRecommendationsBinding
import cz.teldedex.sts.databinding.FragmentRecommendationsEmbeddedBinding
import cz.teldedex.sts.gui.customBet.ConflictOverwriteDialogWrapper
import cz.teldedex.sts.holder.HeaderHolder
import cz.teldedex.sts.recommendations.RecommendationsWrapper
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.RecommendationTool
import cz.teldedex.sts.tool.togglePrematchOdd
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class RecommendationsFragment : AppFragment() {
	private val loadTool : RecommendationTool by KoinJavaComponent.inject(RecommendationTool::class.java)
	private val cloudLogger: CloudLogTool by KoinJavaComponent.inject(CloudLogTool::class.java)

	private var standardBinding : FragmentRecommendationsBinding? = null
	private var embeddedBinding : FragmentRecommendationsEmbeddedBinding? = null
	private var headerHolder: HeaderHolder? = null

	//region Detekce dat screenu
	override fun getSectionName(): String {
		return "Dla Ciebie"
	}

	override fun allowCouponCircle(): Boolean {
		return true
	}

	override fun allowFilterPanel(): Boolean {
		// True for EMBEDDED and EMBEDDED_WITH_HEADER, false for STANDARD.
		return variant.allowsBottomNavigation
	}
	//endregion


	//region Lifecycle
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Exactly one binding is set per view, and the return below depends on that: for any
		// non-STANDARD variant embeddedBinding was just assigned, so the !! cannot fail.
		if(variant == Variant.STANDARD) {
			standardBinding = FragmentRecommendationsBinding.inflate(inflater, container, false)
		}else{
			embeddedBinding = FragmentRecommendationsEmbeddedBinding.inflate(inflater, container, false)
		}
		return standardBinding?.root ?: embeddedBinding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		standardBinding?.let { populateView(it) }
		embeddedBinding?.let { populateView(it, variant) }
	}

	/**
	 * Read from arguments on every access. API 33+ uses the typed getParcelable overload and older
	 * devices the untyped one. Missing arguments or a missing key both yield STANDARD.
	 */
	private val variant : Variant
		get() = (if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(KEY_VARIANT, Variant::class.java) else arguments?.getParcelable<Variant>(KEY_VARIANT)) ?: Variant.STANDARD

	override fun onResume() {
		super.onResume()
		standardBinding?.wrapper?.disposeComposition()
		embeddedBinding?.wrapper?.disposeComposition()
		loadTool.refreshClientLoggedIn()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		standardBinding = null
		embeddedBinding = null
	}

	/**
	 * NETWORK_ATTACHED starts a full refreshData in a coroutine; the other listed events only call
	 * refreshLocalData, and any other event is ignored.
	 */
	override fun onAppEvent(appEvent: Int) {
		super.onAppEvent(appEvent)
		when (appEvent) {
			Const.Event.PREM_OFFER_FINISH -> loadTool.refreshLocalData()
			Const.Event.NETWORK_ATTACHED -> lifecycleScope.launch{loadTool.refreshData()}
			Const.Event.FAVOURITE_LEAGUE_CHANGE,
			Const.Event.COUPON_ITEM_CHANGE,
			Const.Event.BETTING_ACCEPTED_FINISHED -> loadTool.refreshLocalData()
		}
	}
	//endregion

	//region Populace
	private fun populateHeader(binding: FragmentRecommendationsBinding) : Boolean {
		// Sets only the title and hides the icon, description, favourite button and both action
		// buttons; populateView ignores the returned false.
		headerHolder = HeaderHolder(this, binding.root, true)
		headerHolder?.setNewIcon(null)
		headerHolder?.setTitle(getString(R.string.recommendation_for_you))
		headerHolder?.setDescript(null)
		headerHolder?.setFavouriteButton(false)
		headerHolder?.setAction1Button(false, -1)
		headerHolder?.setAction2Button(false, -1)
		return false
	}

	private fun populateView(binding: FragmentRecommendationsBinding) {
		populateHeader(binding)
		// The overlay consumes every touch, so while it is visible the content beneath cannot be
		// tapped.
		binding.secondaryProgressOverlay.setOnTouchListener { _, _ -> return@setOnTouchListener true }

		//Init data
		triggerAndObserveUpdates(binding.wrapper, Variant.STANDARD)
	}

	private fun populateView(binding: FragmentRecommendationsEmbeddedBinding, variant: Variant) {
		// The title is visible only for EMBEDDED_WITH_HEADER.
		binding.title.visibility = if(variant == Variant.EMBEDDED_WITH_HEADER) View.VISIBLE else View.GONE

		binding.secondaryProgressOverlay.setOnTouchListener { _, _ -> return@setOnTouchListener true }

		//Init data
		triggerAndObserveUpdates(binding.wrapper, variant)
	}
	//endregion


	//region Data Load
	private fun triggerAndObserveUpdates(target: RecommendationsWrapper, variant: Variant) {
		//Start loading
		viewLifecycleOwner.lifecycleScope.launch{
			// repeatOnLifecycle restarts this block on each resume and cancels it on pause. As a
			// result, the display log is sent again on every resume and collection runs only while
			// resumed. Unknown is treated like Loading.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				cloudLogger.logRecommendationsDisplay(App.data.clientInfo.idClient)
				loadTool.state.collect { loadStatus ->
					if (loadStatus is RecommendationTool.Status.Loaded) {
						onLoadFinished(target, loadStatus.data, variant)
					} else if (loadStatus is RecommendationTool.Status.Loading || loadStatus is RecommendationTool.Status.Unknown) {
						showLoading(true)
					} else if (loadStatus is RecommendationTool.Status.Error) {
						onLoadError(target)
					}
				}
			}
		}

		// Runs in the fragment's scope rather than the view's, so the refresh is not cancelled
		// when the view is destroyed.
		lifecycleScope.launch{
			loadTool.refreshData()
		}
	}

	private fun onLoadError(target: RecommendationsWrapper) {
		target.showError(true)
		showLoading(false)
	}

	private fun onLoadFinished(target: RecommendationsWrapper,loadedData: RecommendationTool.ScreenDataSet, variant: Variant) {
		//Show data
		target.showError(false)
		val items = loadedData.items
		val couponOddIds = loadedData.selectedOdds
		val favouriteLeagueIds = loadedData.favouriteLeagues
		val info = loadedData.infoText
		// The embedded flag is true for both embedded variants, and the header flag only for
		// EMBEDDED_WITH_HEADER. The trailing lambda starts a full refreshData whenever the wrapper
		// calls it.
		target.setup(items, couponOddIds, this::onOddClick, this::navigateToDetail, this::navigateToBetBuilder, this::navigateToStatistics, favouriteLeagueIds, this::onLeagueFavouriteChange, this::navigateToLeague, info, variant != Variant.STANDARD, variant == Variant.EMBEDDED_WITH_HEADER) {
			lifecycleScope.launch{
				loadTool.refreshData()
			}
		}
		showLoading(false)
	}

	private val handler by lazy { Handler(Looper.getMainLooper()) }
	private val secondaryProgressDelay = 700L
	/**
	 * Uses safe calls on both bindings, so if it fires after onDestroyView it changes nothing.
	 * Exceptions are only logged.
	 */
	private val progressShowRunnable : Runnable by lazy { Runnable {
		try {
			standardBinding?.secondaryProgress?.visibility = View.VISIBLE
			embeddedBinding?.secondaryProgress?.visibility = View.VISIBLE
		} catch (e: Exception) {
			Timber.e(e)
		}
	} }
	/**
	 * Any pending show is cancelled first. The overlay appears at once, but the spinner appears
	 * only after 700 ms. For example, with Loading at 0 ms and Loaded at 300 ms, the runnable is
	 * removed before it runs and the spinner never flashes. Hiding sets the spinner to GONE
	 * immediately.
	 */
	private fun showLoading(show: Boolean) {
		handler.removeCallbacks(progressShowRunnable)
		if(show){
			handler.postDelayed(progressShowRunnable, secondaryProgressDelay)
		}else{
			standardBinding?.secondaryProgress?.visibility = View.GONE
			embeddedBinding?.secondaryProgress?.visibility = View.GONE
		}
		standardBinding?.secondaryProgressOverlay?.visibility = if(show) View.VISIBLE else View.GONE
		embeddedBinding?.secondaryProgressOverlay?.visibility = if(show) View.VISIBLE else View.GONE
	}
	//endregion


	//region Actions
	private fun onOddClick(oddItem: OddItem) {
		// The conflict check applies only to odds that are not custom bets. When a conflicting
		// custom bet is in progress, the toggle runs only from the dialog's confirm callback.
		if (!oddItem.isCustomBet && BetBuilderTool.conflictingCustomBetInProgress(oddItem)) {
			ConflictOverwriteDialogWrapper.open(App.screen.supportFragmentManager){
				performOddToggle(oddItem)
			}
		} else {
			performOddToggle(oddItem)
		}
	}

	/**
	 * Toggles the odd and shows the live or prematch coupon (depending on the match) 100 ms later
	 * on the main handler. The click is then logged to the cloud logger and to tracking, with a
	 * fixed value of "0".
	 */
	private fun performOddToggle(oddItem: OddItem) {
		togglePrematchOdd(oddItem)

		val showBet = {
			App.screen.setCurrentCoupon(oddItem.oppty.match.isLive)
		}
		handler.postDelayed(showBet, 100)

		//Logování do cloudu
		cloudLogger.logOddClick(App.data.clientInfo.idClient, oddItem.oppty.id, App.screen.contentGetCurrent().getSectionName(),false)

		App.getTracking().logOddClick(
			App.screen.contentGetCurrent().sectionName, oddItem.name,
			oddItem.oppty.match.contestant1Name + " vs. " + oddItem.oppty.match.contestant2Name,
			oddItem.oppty.name,
			oddItem.oppty.match.contestant1Name,
			oddItem.oppty.match.contestant2Name,
			"0", //value
			oddItem.oppty.match.league.name, //league name
			oddItem.oppty.name, //oppty name
			oddItem.id.toString(),
			null
		)
	}

	private fun navigateToLeague(leagueItem: LeagueItem) {
		App.screen.contentAdd(LeagueDetailFragment::class.java, leagueItem)
	}
	private fun navigateToDetail(matchItem: MatchItem) {
		navigateToMatch(matchItem, false)
	}
	private fun navigateToBetBuilder(matchItem: MatchItem) {
		navigateToMatch(matchItem, true)
	}
	/**
	 * The detail and bet builder callbacks both open DetailPremFragment and differ only in
	 * startInCustomBet.
	 */
	private fun navigateToMatch(matchItem: MatchItem, startInCustomBet: Boolean) {
		App.screen.contentAdd(DetailPremFragment::class.java, DetailFragment.TargetDefinition(matchItem, startInCustomBet))
	}
	private fun navigateToStatistics(matchItem: MatchItem) {
		WebViewFragment.openAdd(R.string.statistic, R.drawable.tile_statistic_white, matchItem.statisticUrl)
	}

	private fun onLeagueFavouriteChange(leagueItem: LeagueItem, newValue: Boolean) {
		// Flips the league's current favourite state, then plays the favourites haptic.
		leagueItem.favouriteInvert()
		HapticTool.favouritesAddOrRemove()
	}

	//endregion

	//region Variants
	enum class Variant(val allowsBottomNavigation: Boolean) : Parcelable {
		STANDARD(false),
		EMBEDDED(true),
		EMBEDDED_WITH_HEADER(true);

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Only the constant name is written. createFromParcel restores it with valueOf, so
		 * renaming a constant makes parcels holding the old name throw on restore.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}

		class Creator : Parcelable.Creator<Variant> {
			override fun createFromParcel(parcel: Parcel): Variant {
				return Variant.valueOf(parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<Variant?> {
				return arrayOfNulls<Variant>(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR : Parcelable.Creator<Variant> = Creator()
		}
	}

	companion object{
		private const val KEY_VARIANT = "variant"

		@JvmStatic
		fun newInstance(variant: Variant) =
			RecommendationsFragment().apply {
				// Stores the variant under KEY_VARIANT, where the variant getter reads it back. A
				// fragment created without this factory falls back to STANDARD.
				arguments = bundleOf(
					KEY_VARIANT to variant
				)
			}
	}
	//endregion
}
