/*
 * Decides whether a match shows the no-betstop badge and its tooltip. One long preference records
 * which match owns the tooltip: 0 means no match is chosen yet, -1 means the user opted out, and
 * any other value is a match id. checkIfDisplayBetstop shows the badge for live BLS-provided
 * matches and asks shouldBeTooltipVisible whether the tooltip goes there as well. The reset
 * functions clear the chosen match or choose a new one, and they never undo an opt-out.
 */
package cz.teldedex.sts.util

import android.view.View
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.sts.App
import cz.teldedex.sts.databinding.NewTooltipPopupLayoutBinding
import cz.teldedex.sts.ui.NoBetStopViewUtil
import kotlin.jvm.JvmStatic

/**
 * Util class, used for for no betstop logic.
 */
object NoBetStopUtil {

    private const val PREF_LAST_BETSTOP_MATCH_SHOWN = "show_no_betstop"

    @JvmStatic
    fun doNotDisplayAgain() {
        App.setting.saveLong(PREF_LAST_BETSTOP_MATCH_SHOWN, -1L)
    }

    /**
     * Determine, if tooltip view is allowed to be shown
     */
    @JvmStatic
    fun shouldBeTooltipVisible(matchItem: MatchItem): Boolean {
        // While the value is 0, the first match asked claims the tooltip. After that only the same
        // id returns true, and after opt-out no id does.
        val showNoBetstopId = App.setting.loadLong(PREF_LAST_BETSTOP_MATCH_SHOWN, 0L)
        return if (showNoBetstopId == 0L) {
            App.setting.saveLong(PREF_LAST_BETSTOP_MATCH_SHOWN, matchItem.id)
            true
        } else {
            showNoBetstopId != -1L && showNoBetstopId == matchItem.id
        }
    }

    /**
     * Determine, if no betstop badge is allowed to be shown
     */
    @JvmStatic
    fun shouldBeBadgeVisible(matchItem: MatchItem): Boolean {
        return matchItem.isProviderBLS() && matchItem.isLive
    }

    @JvmStatic
    fun reset() {
        // A chosen match id is reset to 0 so the next match asked can claim the tooltip, while the
        // -1 opt-out is kept.
        val lastShownMatch = App.setting.loadLong(PREF_LAST_BETSTOP_MATCH_SHOWN, 0L)

        if (lastShownMatch != 0L && lastShownMatch != -1L) {
            App.setting.saveLong(PREF_LAST_BETSTOP_MATCH_SHOWN, 0L)
        }
    }

    @JvmStatic
    fun reset(matchItems: List<MatchItem>) {
        val lastShownMatch = App.setting.loadLong(PREF_LAST_BETSTOP_MATCH_SHOWN, 0L)

        if (lastShownMatch == -1L) {
            return
        }

        // Only the first match in list order that qualifies for the badge is stored. If none
        // qualifies, the stored value stays as it was.
        var noBetStopTooltipShown = true

        for (match in matchItems) {
            if (noBetStopTooltipShown && shouldBeBadgeVisible(match)) {
                App.setting.saveLong(PREF_LAST_BETSTOP_MATCH_SHOWN, match.id)
                noBetStopTooltipShown = false
            }
        }
    }

    @JvmStatic
    fun checkIfDisplayBetstop(matchItem: MatchItem, noBetstopBadge: View, layoutTooltipBinding: NewTooltipPopupLayoutBinding, parentsStartMargin: Int) {
        // The tooltip check runs only for matches with a visible badge, so the first-call save in
        // shouldBeTooltipVisible can only claim a badge match.
        val shouldBeVisible = shouldBeBadgeVisible(matchItem)
        if (shouldBeVisible) {
            noBetstopBadge.visibility = View.VISIBLE
            if (shouldBeTooltipVisible(matchItem))
                NoBetStopViewUtil.showTooltip(layoutTooltipBinding, noBetstopBadge, parentsStartMargin)
            else layoutTooltipBinding.root.visibility = View.GONE
        } else {
            noBetstopBadge.visibility = View.GONE
            layoutTooltipBinding.root.visibility = View.GONE
        }
    }
}
