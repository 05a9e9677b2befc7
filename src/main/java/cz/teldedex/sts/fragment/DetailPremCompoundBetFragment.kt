/*
 * Shows a prematch detail screen that switches between a standard betting list and a bet-builder
 * list inside one child container, driven by the tab strip in its binding. The secondary
 * constructor stores the parent detail fragment and can ask for the bet-builder tab first. Both
 * child fragments are built lazily from that parent and reused. Once the view exists, the tooltip
 * is set up, a tab listener is attached, a starting tab is chosen and the matching child is placed
 * in the container.
 */
package cz.teldedex.sts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.teldedex.lib.ui.UIExpListView
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.base.TabFragment
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.databinding.FragmentPremDetailCompoundBetBinding
import cz.teldedex.sts.databinding.IncludeBbExpandedCardBinding
import cz.teldedex.sts.gui.view.tabs.BetbuilderTabsWrapper
import cz.teldedex.sts.gui.view.tabs.BetbuilderTabsWrapper.Listener
import cz.teldedex.sts.gui.view.tabs.BetbuilderTabsWrapper.ViewTab

class DetailPremCompoundBetFragment() : TabFragment() {

    /**
     * Holds views only between onCreateView and onDestroyView. It is null outside that span, so
     * callers must check it.
     */
    private var binding : FragmentPremDetailCompoundBetBinding? = null

    /**
     * Built on first access and then reused across tab switches. Reading it before pFragment is
     * set throws.
     */
    private val standardBetFragment : DetailPremBetFragment by lazy {
        DetailPremBetFragment(pFragment)
    }

    private val customBetFragment  : CustomBetFragment by lazy {
        CustomBetFragment(pFragment)
    }


    /**
     * Set only by the secondary constructor. An instance recreated through the no-argument
     * constructor leaves it unset, which populateView checks.
     */
    private lateinit var pFragment: DetailPremFragment

    /**
     * Tab to open when the strip has no selection yet. Null falls back to the strip's default tab.
     */
    private var recoveryTab : BetbuilderTabsWrapper.ViewTab? = null

    constructor(pFragment: DetailPremFragment, openOnCustomBet : Boolean) : this() {
        this.pFragment = pFragment

        if (openOnCustomBet) {
            recoveryTab = ViewTab.BetBuilder
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        binding = FragmentPremDetailCompoundBetBinding.inflate(inflater, container,false)
        return binding!!.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding there is nothing to populate, so the rest is skipped.
        populateView(binding ?: return)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()

        //user left prematch, invalidate showing tooltip
        BetBuilderTool.noteTooltipHidden()
    }

    private fun populateView(binding: FragmentPremDetailCompoundBetBinding) {
        // fragment restored without its parent, nothing to show
        if (!this::pFragment.isInitialized) {
            App.screen.contentBack()
            return
        }

        setupTooltip()

        // Each tab change swaps the child fragment. Only a change to the bet-builder tab also logs
        // a tracking event carrying the match id and sport code.
        binding.tabs.selectionChangeListener = object : Listener{
            override fun onTabChange(newTab: ViewTab) {
                showRelevantTab(newTab)

                if (newTab == ViewTab.BetBuilder){
                    val tracking = App.bsLib.tracking
                    val trackParams = App.bsLib.tracking.userParams
                    trackParams["event"]= "bet_builder_tab_click"
                    trackParams["id_match"]= pFragment.matchItem.id.toString()
                    trackParams["sport_code"]= pFragment.matchItem.sport.code
                    tracking.logEvent("bet_builder_tab_click",trackParams)
                }
            }
        }

        // Only fills an empty selection, so a tab the strip already holds is kept. For example,
        // with recoveryTab null, defaultTab is used.
        if (binding.tabs.selectedTab == null) {
            binding.tabs.selectedTab = recoveryTab ?: binding.tabs.defaultTab
        }

        // Returns without showing anything if no tab could be chosen.
        val tab = binding.tabs.selectedTab ?: return

        showRelevantTab(tab)
    }

    fun setupTooltip(){
        binding?.let { binding ->
            binding.custombetTooltip?.let { tu ->
                val shouldShow = BetBuilderTool.showTooltip()
                val text = getString(R.string.prematch_tab_betbuilder_tooltip)
                val tabs = this.binding?.tabs ?: return

                // The tooltip is anchored at the bet-builder tab's centre. Closing it records the
                // tooltip as hidden.
                tu.setup(shouldShow, text, tabs.betBuilderCenterPosition){
                    //listener for close, just invalidate timer
                    BetBuilderTool.noteTooltipHidden()
                }
            }
        }
    }

    private fun showRelevantTab(tab: ViewTab) {
        val fragment: TabFragment = when (tab) {
            ViewTab.BaseBetting -> standardBetFragment
            ViewTab.BetBuilder  -> customBetFragment
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(MainActivity.ANIM_NONE[0], MainActivity.ANIM_NONE[0])
        // Replace keeps at most one child in the container.
        transaction.replace(R.id.standardBetting, fragment)
        // Commits even after state has been saved, so the switch is not refused, though it may not
        // survive a restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Both accessors read from the standard betting fragment whatever tab is selected, creating it
     * if needed.
     */
    fun getExpandedCardContainer() : IncludeBbExpandedCardBinding{
        return standardBetFragment.betboosterContainer
    }

    fun getListView() : UIExpListView{
        return standardBetFragment.listView
    }
}
