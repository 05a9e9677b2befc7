/*
 * Shows the prematch betting opportunities of one match in an expandable list inside a parent
 * DetailPremFragment, reached through pFragment. onCreateView builds the adapter from the parent's
 * matchItem and adds the esport header and the banner header once. onShowView starts
 * PREM_LOAD_DETAIL, whose start, exec and finish hooks first forward to the parent, then load the
 * data, redraw the list, set the title and toggle the empty view. App events and network changes
 * refresh the list, banners and odds. Without a parent, the fragment goes back a screen instead.
 */
package cz.teldedex.sts.fragment

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cz.teldedex.lib.Func
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.ui.UIExpListView
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.adapter.DetailPremOpptyAdapter
import cz.teldedex.sts.base.TabFragment
import cz.teldedex.sts.databinding.EsportHeaderDescriptionViewBinding
import cz.teldedex.sts.databinding.IncludeBbExpandedCardBinding
import cz.teldedex.sts.databinding.NewDetailPremBetsFragmentBinding
import cz.teldedex.sts.dialog.ProgressDialog
import cz.teldedex.sts.esports.EsportRegionDetailFragment
import cz.teldedex.sts.holder.BannersHolder
import cz.teldedex.sts.holder.DataListEmptyPrematchHolder
import cz.teldedex.sts.tool.tracking.OldTrackTool

class DetailPremBetFragment : TabFragment {
    private var pFragment: DetailPremFragment? = null
    /**
     * Inflated when the object is built rather than in onCreateView, so every onCreateView reuses
     * the same view tree; that is why header adding is guarded by headersAdded.
     */
    private val binding = NewDetailPremBetsFragmentBinding.inflate(LayoutInflater.from(App.screen as Context), null, false)
    private lateinit var mDataListEmpty: DataListEmptyPrematchHolder
    private lateinit var mAdapter: DetailPremOpptyAdapter
    /**
     * Becomes true after the first onCreateView that has a parent and stays true, so the esport
     * header and banners are not added to the list twice.
     */
    private var headersAdded = false

    /**
     * Leaves pFragment null, so onCreateView and onActionFinish send the user back a screen.
     */
    constructor()

    constructor(pFragment: DetailPremFragment) : this() {
        this.pFragment = pFragment
    }

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        // contentView must be set before the no-argument onCreateView and the super call, which
        // returns the view that is shown.
        contentView = binding.root
        onCreateView()
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState)
    }


    override fun onCreateView() {
        super.onCreateView()
        if (pFragment == null) {
            goToPreviousScreen()
            return
        }
        // The adapter's matchItem is what PREM_LOAD_DETAIL loads, so it must be set before that action
        // starts.
        mAdapter = DetailPremOpptyAdapter(pFragment, binding.prematchListView).apply {
            matchItem = pFragment?.matchItem
        }
        with (binding.prematchListView) {
            setScrollToUpButton(binding.layoutButtonScrollUp.layoutButtonScrollUp)
            setAdapter(mAdapter)
            setOnGroupClickListener(mAdapter)
            // The listener ignores its arguments and only tells the parent that this list
            // scrolled.
            setScrollListener { _, _, _, _, _ ->
                pFragment?.onScrollY(binding.prematchListView)
            }
        }
        mDataListEmpty = DataListEmptyPrematchHolder(binding.root, -1)
        if (!headersAdded) {
            if (pFragment?.matchItem?.isEsport == true)
                setEsportProperties()
            // In kiosk mode no banner holder is created here, so the refresh calls below use safe
            // calls and may do nothing.
            if (!App.envrs.isKioskMode)
                createNewBanners()
            headersAdded = true
        }

    }

    override fun onShowView() {
        super.onShowView()
        // PREM_LOAD_DETAIL runs start, exec, then finish: open the progress dialog and hide the empty
        // view, load the detail data, then close the dialog and show the empty view only if the
        // adapter is empty.
        startAction(Const.Action.PREM_LOAD_DETAIL)
        pFragment?.let {
            OldTrackTool.sendScreen("HS - Widok szczegółowy zakładu przedmeczowego: ", "Match", it.matchItem.contestantsName)
        }
        refreshBanners()
    }

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)
        when (pIdAction) {
            Const.Event.NETWORK_ATTACHED -> onNetworkAttach()
            Const.Event.NETWORK_DETACHED -> onNetworkDetach()
            Const.Event.CLIENT_LOGIN, Const.Event.CLIENT_LOGOUT -> {
                refreshBanners()
            }

            // A coupon change redraws the rows, the parent's banners and the parent's bet booster
            // odds.
            Const.Event.COUPON_ITEM_CHANGE -> {
                mAdapter.refreshView(binding.prematchListView)
                pFragment?.bannersHolder?.refreshHolders()
                pFragment?.refreshBBOdds()
            }

            Const.Event.BETTING_ACCEPTED_FINISHED -> {
                pFragment?.let {
                    it.bannersHolder?.refreshHolders()
                }
            }

        }
    }


    /**
     * Each action hook calls the parent's matching method before its own work.
     */
    override fun onActionStart(pId: Int) {
        pFragment?.actionStart(pId)
        when(pId) {
            Const.Action.PREM_LOAD_DETAIL -> {
                ProgressDialog.open(R.string.loading)
                showEmptyList(false)
            }
        }
    }

    override fun onActionExec(pId: Int) {
        pFragment?.actionExec(pId)
        when(pId) {
            Const.Action.PREM_LOAD_DETAIL -> {
                // The load uses the adapter's matchItem, and refreshData then rebuilds the adapter
                // contents; the list itself is redrawn only in onActionFinish.
                App.server.prem.loadDetailData(mAdapter.matchItem)
                mAdapter.refreshData()
            }
        }
    }

    override fun onActionFinish(pId: Int) {
        if (pFragment == null) {
            goToPreviousScreen()
            return
        }
        pFragment?.actionFinish(pId)
        when(pId) {
            Const.Action.PREM_LOAD_DETAIL -> {
                with(pFragment!!) {
                    // Esport matches keep the header built in getEsportHeaderView, so only other
                    // matches take their title from the loaded detail name.
                    if (!matchItem.isEsport)
                        mHeader.setTitle(App.server.prem.matchDetail.name)
                    mAdapter.refreshView(binding.prematchListView)
                    ProgressDialog.close()
                    // The statistics tab is enabled only when the match has a non-empty
                    // statisticUrl; a null matchItem gives false.
                    mTabHolder.enableStat(mAdapter.matchItem?.let { Func.isNoEmpty(it.statisticUrl) } ?: false)
                    showEmptyList(mAdapter.isEmpty)
                }
            }
        }
    }

    private fun createNewBanners() {
        val layoutRes = App.getLayoutRes(R.layout._new_banners_layout, binding.prematchListView)
        // Stored on the parent so that this fragment's events and the parent can refresh the same
        // holder; the match id ties the banners to this match. The !! holds because onCreateView
        // returns early when there is no parent.
        pFragment?.bannersHolder = BannersHolder(
                layoutRes, "MOBILE,PREMATCH_EVENT", false,
                -1L, -1L, pFragment!!.matchItem.id, false, true, "Detail Prem")
        pFragment?.bannersHolder?.setListView(binding.prematchListView)
        binding.prematchListView.addHeaderView(layoutRes)
    }


    private fun setEsportProperties() {
        pFragment?.let {
            pFragment?.matchItem?.let {
                // Added with no data and as not selectable, so tapping the header does nothing.
                binding.prematchListView.addHeaderView(getEsportHeaderView(it), null, false)

            with(binding) {
            // Here it is the matchItem from the inner let, so the background follows the match's
            // league region code.
            root.setBackgroundResource(EsportRegionDetailFragment.getBgByRegionCode(it.league.region.code))
                }
            }
        }
    }

    private fun onNetworkAttach() {
        // Reloads only while the list holds zero or one group, so a list that already has two or
        // more groups is kept as it is.
        if (mAdapter.groupCount < 2) {
            startAction(Const.Action.PREM_LOAD_DETAIL)
            // The second action starts only if bet booster prematch is allowed, kiosk mode is off
            // and the sport configuration shows it for this match.
            if (App.data.appInfo.allowedBetboosterPrematch && !App.envrs.isKioskMode && App.data.appInfo.sportConf.isBetBoosterShow(pFragment?.matchItem))
                startAction(2052)
        }
        refreshBanners()
    }

    private fun onNetworkDetach() {
        refreshBanners()
    }


    private fun getEsportHeaderView(matchItem: MatchItem): View {
        val binding = EsportHeaderDescriptionViewBinding.inflate(LayoutInflater.from(context), null, false)
        binding.textviewEsportHeaderContestant1.text = matchItem.contestant1Name
        binding.textviewEsportHeaderContestant2.text = matchItem.contestant2Name
            // Split the time name into its date and hour parts
            var spaceDateIndex = matchItem.timeName.lastIndexOf(" ")
            if (!DateFormat.is24HourFormat(LibMain.context)) {
                spaceDateIndex = Func.ordinalIndexOf(matchItem.timeName, " ", 1)
            }
            val dateString = matchItem.timeName.substring(0, spaceDateIndex)
            val hourString = matchItem.timeName.substring(spaceDateIndex, matchItem.timeName.length)
        binding.textviewEsportHeaderDate.text = "$dateString, $hourString"

        binding.textviewEsportHeaderLeague.text = matchItem.league.region.name + " - " + matchItem.league.name
        binding.imageviewEsportIcon.setImageResource(EsportRegionDetailFragment.getIconByRegionCode(matchItem.league.region.code))
        // The header is not clickable, so taps on it do not reach the list.
        binding.root.isClickable = false
        return binding.root
    }

    /**
     * Shows the empty holder and hides the list layout, or the reverse; the two are never visible
     * together.
     */
    fun showEmptyList(show: Boolean) {
        mDataListEmpty.show(show)
        UIHolder.showView(binding.layoutCalendarList, !show)
    }

    val listView: UIExpListView
        get() = binding.prematchListView

    private fun goToPreviousScreen() {
        App.screen.contentBack()
    }

    val betboosterContainer: IncludeBbExpandedCardBinding
        get() = binding.includeBbExpanded


    /**
     * Does nothing when there is no parent or no banner holder.
     */
    private fun refreshBanners() {
        pFragment?.let {
            with(it) {
                bannersHolder?.refreshView()
            }
        }
    }
}
