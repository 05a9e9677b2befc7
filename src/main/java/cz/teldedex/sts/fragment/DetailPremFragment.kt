/*
 * Hosts a prematch match detail screen with three tabs driven by DetailPremTabHolder: tab 0 shows
 * a bet list, tab 1 a statistics page in a WebView, and tab 2 a chat fragment. The bet list is
 * either a BetBuilder compound fragment or a classic one, chosen once per match. onCreateView
 * builds the header, configures the WebView and creates the child fragments. It then replays a
 * click on actualId so that onTabClick sets up the current tab. onTabClick swaps child fragments,
 * toggles the stats layout, sets content padding and updates coupon visibility, which is hidden on
 * tab 2.
 */
package cz.teldedex.sts.fragment

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selrevan.core.anticorruption.BottomNavigationItem

import cz.teldedex.lib.model.MatchDetail
import cz.teldedex.lib.ui.UIExpListView
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.coupon.NewCouponHeaderHolder
import cz.teldedex.sts.databinding.IncludeBbExpandedCardBinding
import cz.teldedex.sts.databinding.NewDetailPremFragmentBinding
import cz.teldedex.sts.holder.DetailPremTabHolder
import cz.teldedex.sts.holder.HeaderHolder
import cz.teldedex.sts.tool.CookieConsentTool
import cz.teldedex.sts.tool.StsTool

import timber.log.Timber

class DetailPremFragment : DetailFragment<NewDetailPremFragmentBinding>() {

    /**
     * Evaluated once on first access, so the compound-versus-classic choice is fixed for the
     * fragment's life. getExpandedCardContainer, getListView and onTabClick depend on this,
     * because only the matching lateinit bet fragment is initialized in onCreateView.
     */
    private val includeBetBuilder: Boolean by lazy { BetBuilderTool.isEnabled(matchItem) }

    /** BetBuilder compound fragment (active when includeBetBuilder == true) */
    private lateinit var compoundBetFragment: DetailPremCompoundBetFragment

    /** Classic betbooster fragment (active when includeBetBuilder == false) */
    private lateinit var mBetFragment: DetailPremBetFragment

    private lateinit var mChatFragment: ChatDualTabFragment

    /**
     * Set once the compound fragment's tooltip has been shown; from then on every tab click,
     * including a click back to tab 0, calls BetBuilderTool.noteTooltipHidden.
     */
    private var killTooltip = false

    override fun getExpandedCardContainer(): IncludeBbExpandedCardBinding
        = if (includeBetBuilder) compoundBetFragment.getExpandedCardContainer()
                else mBetFragment.betboosterContainer

    override fun getMatchDetail(): MatchDetail
        = App.server.prem.matchDetail

    override fun getListView(): UIExpListView
        = if (includeBetBuilder) compoundBetFragment.getListView()
                else mBetFragment.listView

    override fun getSectionName(): String
        = "Detail Prem"

    override fun allowCouponCircle(): Boolean
        = actualId != 2

    override fun isBetBoosterEnabled(): Boolean
        = App.data.appInfo.allowedBetboosterPrematch

    /**
     * Selected tab: 0 bets, 1 statistics, 2 chat. It keeps its value across onCreateView, which
     * replays it through performClick.
     */
    var actualId: Int = 0
    lateinit var mHeader: HeaderHolder
    lateinit var mTabHolder: DetailPremTabHolder

    override fun onShowView() {
        super.onShowView()
        if (App.isHybridDashboardAllowed()) {
            App.screen.bottomNavigation.let {
                it.select(if (StsTool.isVirtual(matchItem.sport)) BottomNavigationItem.Games(true) else BottomNavigationItem.Sports(true))
            }
        }
    }

    private val onTabClick = object : DetailPremTabHolder.OnPremTabClick {
        override fun onTabClick(id: Int) {
            val oldId = actualId
            actualId = id
            // Only tab 0 maps to a bet fragment; the replace further down runs for tabs 0 and 2
            // but not for the stats tab.
            val fragment = if (actualId == 0) {
                if (includeBetBuilder) compoundBetFragment else mBetFragment
            } else {
                mChatFragment
            }

            if (killTooltip) {
                BetBuilderTool.noteTooltipHidden()
            }

            // The padding is the coupon header bar height when the filter panel is allowed or the
            // stats tab is open, and 0 otherwise.
            val pad = if (allowFilterPanel() || actualId == 1) NewCouponHeaderHolder.barHeight.toInt() else 0
            App.screen.setContentPadding(pad)

            if (actualId == 1) {
                val b = fragmentBinding
                // The URL loads only on the first visit to tab 1. Until
                // WebViewStatClient.onPageFinished swaps them, the WebView stays hidden behind the
                // progress bar.
                if (!isStatsLoaded) {
                    b.webviewPremDetailStats.visibility = View.GONE
                    b.progressbarWebviewPremDetail.visibility = View.VISIBLE

                    // A null result from the cookie consent tool becomes an empty URL.
                    val url = CookieConsentTool.noteCookieConsent(matchItem.statisticUrl) ?: ""
                    Timber.d("Opening webview url: %s", url)
                    b.webviewPremDetailStats.loadUrl(url)

                    isStatsLoaded = true
                }

                b.framePrematchDetail.visibility = View.GONE
                b.layoutPrematchDetailStats.visibility = View.VISIBLE
            } else {
                val b = fragmentBinding
                b.layoutPrematchDetailStats.visibility = View.GONE
                b.framePrematchDetail.visibility = View.VISIBLE
                val trans = childFragmentManager.beginTransaction()
                // The same no-animation resource is used for enter and exit, so the tab swap is
                // instant.
                trans.setCustomAnimations(MainActivity.ANIM_NONE[0], MainActivity.ANIM_NONE[0])
                trans.replace(R.id.frame_prematch_detail, fragment)
                // This commits even if the fragment state has already been saved; in that case the
                // swap may not survive a state restore.
                trans.commitAllowingStateLoss()

                // setupTooltip runs right after the commit, and only for the BetBuilder variant.
                if (fragment is DetailPremCompoundBetFragment) {
                    fragment.setupTooltip()
                    killTooltip = true
                }
            }

            // Leaving tab 2: delay the coupon visibility update until the frame is laid out again
            if (oldId == 2) {
                fragmentBinding.framePrematchDetail.postDelayed({
                    // id is the newly selected tab, so the delayed call shows the coupon unless
                    // the chat tab was chosen.
                    App.screen.couponDialogNew.onVisible(id != 2, App.isHybridDashboardAllowed())
                }, 100)
            } else {
                App.screen.couponDialogNew.onVisible(id != 2, App.isHybridDashboardAllowed())
            }
        }
    }

    var isStatsLoaded = false

    override fun onCreateView() {
        super.onCreateView()

        setupHeader()
        // The holder is created here, but performClick waits until after the child fragments
        // exist, because onTabClick reads those lateinit fields.
        mTabHolder = DetailPremTabHolder(fragmentBinding.layoutPrematchDetailTab.root, onTabClick)

        val mStatWebView = fragmentBinding.webviewPremDetailStats
        mStatWebView.webViewClient = WebViewStatClient(this)
        val sett = mStatWebView.settings
        sett.useWideViewPort = true
        sett.loadWithOverviewMode = true
        sett.builtInZoomControls = true
        sett.displayZoomControls = false
        sett.databaseEnabled = true
        @Suppress("DEPRECATION")
        sett.javaScriptEnabled = true
        sett.domStorageEnabled = true
        // A new WebView has no page loaded yet.
        isStatsLoaded = false

        isBetBoosterAdded = false

        // Clears any views left in the frame before a child fragment is attached again.
        fragmentBinding.framePrematchDetail.removeAllViews()
        if (includeBetBuilder) {
            compoundBetFragment = DetailPremCompoundBetFragment(this, openOnCustomBet)
        } else {
            mBetFragment = DetailPremBetFragment(this)
        }
        mChatFragment = ChatDualTabFragment(this, "" + matchItem.id, matchItem.sport.code)

        // Restores the last selected tab; on the first creation this is tab 0.
        mTabHolder.performClick(actualId)

        // In kiosk mode the chat tab is hidden, so it cannot be selected by a click.
        if (App.envrs.isKioskMode) {
            findView<View>(R.id.layout_detail_prem_tab_chat).visibility = View.GONE
        }
    }

    private fun setupHeader() {
        mHeader = HeaderHolder(this, contentView, false)
        matchItem.sport.setNewIcon(mHeader.imageIcon, App.getColorRes(R.color._new_white))
        mHeader.setTitle(matchItem.contestantsName)

        // Virtual sports take the region name from the match itself; other sports take it from the
        // league's region.
        val name = if (StsTool.isVirtual(matchItem.sport)) matchItem.regionName else matchItem.league.region.name
        mHeader.setTimeText(matchItem.timeName + " - " + Func.concate(name, matchItem.league.name, " - "))
        mHeader.setFavouriteButton(false)

        mHeader.setAction1Button(false, -1)
        mHeader.setAction2Button(false, -1)

        // Esport headers drop the icon and description and use the white back button.
        if (matchItem.isEsport) {
            mHeader.setNewIcon(null)
            mHeader.setDescript("")
            mHeader.setWhiteBackButton()
        }
    }

    fun actionStart(pId: Int) {
        onActionStart(pId)
    }

    fun actionExec(pId: Int) {
        onActionExec(pId)
    }

    fun actionFinish(pId: Int) {
        onActionFinish(pId)
        // Only PREM_LOAD_DETAIL refreshes coupon visibility, which stays hidden on the chat tab.
        if (pId == Const.Action.PREM_LOAD_DETAIL) {
            App.screen.couponDialogNew.onVisible(actualId != 2, App.isHybridDashboardAllowed())
        }
    }

    class WebViewStatClient(pFragment: DetailPremFragment) : WebViewClient() {
        val pFragment: DetailPremFragment = pFragment

        override fun onPageFinished(view: WebView?, url:String?) {
            super.onPageFinished(view, url)
            // The extension lambda runs with the fragment as its receiver, so it can reach
            // fragmentBinding. It reveals the stats view for every finished page load.
            val f: DetailPremFragment.() -> Unit = {
                fragmentBinding.webviewPremDetailStats.visibility = View.VISIBLE
                fragmentBinding.progressbarWebviewPremDetail.visibility = View.GONE
            }
            f(pFragment)
        }
    }

    override fun createFragmentBinding(): NewDetailPremFragmentBinding {
        return NewDetailPremFragmentBinding.inflate(LayoutInflater.from(context), null, false);
    }
}
