/*
 * Drives the prematch detail tab bar in one of two forms chosen from app info: a text-based tabs
 * widget, or three image-based tab views. Either way, a selection ends in listener.onTabClick with
 * TAB_BETS, TAB_STAT or TAB_CHAT. In image mode, clicks reach onClick, which routes through
 * performClick to notify the listener and mark only the matching tab as selected. enableStat dims
 * or restores the stats tab in whichever form is active.
 */
package cz.teldedex.sts.holder

import android.view.View
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.databinding.NewLayoutDetailPremTabBinding
import cz.teldedex.sts.gui.view.tabs.PrematchTabsWrapper

class DetailPremTabHolder(pView: View, val listener: OnPremTabClick) :
    View.OnClickListener {

    private var binding: NewLayoutDetailPremTabBinding = NewLayoutDetailPremTabBinding.bind(pView)

    /**
     * Lazy, so it is read on first use in init and then cached. A later change in app info does
     * not switch this holder's form.
     */
    private val textMode by lazy { App.data.appInfo.allowedBetbuilder }

    /**
     * Filled only in image mode. In text mode it stays empty, so performClick then only notifies
     * the listener.
     */
    var tabList = ArrayList<View>()

    init {
        binding.textBased.visibility = if (textMode) View.VISIBLE else View.GONE
        binding.imageBased.visibility = if (textMode) View.GONE else View.VISIBLE

        if (textMode) {
            binding.textBased.selectionChangeListener = object : PrematchTabsWrapper.Listener {
                override fun onTabChange(newTab: PrematchTabsWrapper.ViewTab) {
                    when (newTab) {
                        PrematchTabsWrapper.ViewTab.Bets -> listener.onTabClick(TAB_BETS)
                        PrematchTabsWrapper.ViewTab.Stats -> listener.onTabClick(TAB_STAT)
                        PrematchTabsWrapper.ViewTab.Chat -> listener.onTabClick(TAB_CHAT)
                    }
                }
            }
        } else {
            tabList.add(binding.layoutDetailPremTabBets)
            tabList.add(binding.layoutDetailPremTabStats)
            tabList.add(binding.layoutDetailPremTabChat)
            for (item in tabList) {
                item.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.layoutDetailPremTabBets -> performClick(TAB_BETS)
            binding.layoutDetailPremTabStats -> performClick(TAB_STAT)
            binding.layoutDetailPremTabChat -> performClick(TAB_CHAT)
        }
    }

    fun enableStat(isEnabled: Boolean) {
        if (textMode) {
            binding.textBased.statsEnabled = isEnabled
        } else {
            with(binding.layoutDetailPremTabStats) {
                // A disabled view does not deliver clicks to onClick, and the half alpha shows
                // that state.
                binding.layoutDetailPremTabStats.isEnabled = isEnabled
                if (isEnabled) {
                    alpha = ALPHA_FULL
                } else {
                    alpha = ALPHA_HALF
                }
            }
        }
    }

    /**
     * The listener is notified first, and then each image tab's selected flag is set true only
     * when its id matches. For example, tabId 1 selects the stats view and deselects bets and
     * chat.
     */
    fun performClick(tabId: Int) {
        listener.onTabClick(tabId)
        tabList.forEach {
            when (it) {
                binding.layoutDetailPremTabBets -> {
                    CrashlyticsHelper.buttonClicked("TAB_layoutDetailPremTabBets")
                    it.isSelected = tabId == TAB_BETS
                }
                binding.layoutDetailPremTabStats -> {
                    CrashlyticsHelper.buttonClicked("TAB_layoutDetailPremTabStats")
                    it.isSelected = tabId == TAB_STAT
                }
                binding.layoutDetailPremTabChat -> {
                    CrashlyticsHelper.buttonClicked("TAB_layoutDetailPremTabChat")
                    it.isSelected = tabId == TAB_CHAT
                }
            }
        }
    }

    /**
     * Receives the chosen tab id, one of the TAB_ constants in the companion.
     */
    interface OnPremTabClick {
        fun onTabClick(tabId: Int)
    }

    companion object {
        const val ALPHA_HALF = 0.5f
        const val ALPHA_FULL = 1.0f

        const val TAB_BETS = 0
        const val TAB_STAT = 1
        const val TAB_CHAT = 2
    }
}
