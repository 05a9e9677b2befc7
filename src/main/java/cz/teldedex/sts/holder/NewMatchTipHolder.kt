/*
 * Binds one OddItem to a coupon tip panel: the sport or esport icon, the badges toggled by
 * StsTool.isHitDay and isSuperOffert, the match title, the market name and the outcome name, and
 * it hands the item to a NewOddInfoHolder built on the same root view. fillView walks through the
 * item's oppty, match and sport, any of which may be null. Fields whose source is null keep
 * whatever text they had. setEnabled switches text colours between default and disabled sets and,
 * when disabled, shows a label whose text getUnavailableText picks from the item's state.
 */
package cz.teldedex.sts.holder

import cz.teldedex.lib.Func
import cz.teldedex.lib.base.ViewHolder
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponMatchTipPanelBinding
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.util.toggle

class NewMatchTipHolder(val binding: CouponMatchTipPanelBinding) :
    ViewHolder<OddItem>() {

    /**
     * Lazy because a plain initializer would run before the init block below and see contentView
     * before it is set to the binding root.
     */
    private val oddInfo by lazy { NewOddInfoHolder(contentView) }

    init {
        contentView = binding.root
    }

    override fun fillView(item: OddItem, position: Int) {
        val opptyItem = item.oppty
        val matchItem = opptyItem?.match
        val sportItem = matchItem?.sport
        val isVirtual = StsTool.isVirtual(sportItem)
        with(binding) {
            if (StsTool.isEsport(sportItem)) {
                matchItem?.league?.region?.setEsportNewIcon(
                        sportIcon,
                        App.getColorRes(R.color._new_white)
                )
            } else {
                sportItem?.setNewIconBySize(sportIcon, 2, App.getColorRes(R.color._new_white))
            }
            textHitDay.toggle(StsTool.isHitDay(item))
            textSuperOffert.toggle(StsTool.isSuperOffert(item))

            matchItem?.let {
                matchContestants.text = getMatchName(opptyItem, it, item, isVirtual)
            }
            opptyItem?.let {
                opptyName.text = getOpptyItemName(it)
            }

            oddsName.text = item.name
            oddInfo.setValue(item)
        }
    }

    /**
     * Uses the oppty's opptyName when Func.isEmpty says it is not empty and it does not contain
     * the handicap value as text; otherwise it falls back to the match's contestants name. For
     * virtual sports, that first branch instead uses the item's ordered contestants joined by
     * CONTESTANTS_SEPARATOR, or the main oppty's name when that list is empty. For example, with
     * handicapValue 1.5 and opptyName "Over 1.5", the name contains "1.5", so the match
     * contestants are shown.
     */
    private fun getMatchName(
        opptyItem: OpptyItem,
        matchItem: MatchItem,
        item: OddItem,
        isVirtual: Boolean
    ): String {
        var name = opptyItem.opptyName
        if (!Func.isEmpty(name) && !name.contains(opptyItem.handicapValue.toString())) {
            if (isVirtual) {
                name = if (item.orderContestants.isNotEmpty()) {
                    getContestantsName(item)
                } else {
                    matchItem.mainOppty.opptyName
                }
            }
            return name
        }
        name = matchItem.getContestantsName()
        return name
    }

    private fun getContestantsName(item: OddItem): String {
        return item.orderContestants.joinToString(CONTESTANTS_SEPARATOR) { it.name }
    }

    /**
     * A zero handicap shows only the market name. Otherwise opptyName is appended after a space,
     * with nulls read as empty strings: name "Total" and opptyName "Over 2.5" give "Total Over
     * 2.5".
     */
    private fun getOpptyItemName(opptyItem: OpptyItem): String {
        return if (opptyItem.handicapValue == 0.0) {
            opptyItem.name
        } else {
            (opptyItem.name ?: "") + " " + (opptyItem.opptyName ?: "")
        }
    }

    fun setEnabled(item: OddItem, enabled: Boolean) {
        with(binding) {
            if (enabled) {
                oddsName.setTextColor(App.getColorRes(R.color.bcc_outcome_name_default))
                opptyName.setTextColor(App.getColorRes(R.color.bcc_market_name_default))
                additionalText.setTextColor(App.getColorRes(R.color.bcc_notes_default))
            } else {
                oddsName.setTextColor(App.getColorRes(R.color.bcc_outcome_name_disable))
                opptyName.setTextColor(App.getColorRes(R.color.bcc_market_name_disable))
                additionalText.setTextColor(App.getColorRes(R.color.bcc_notes_disable))
            }

            // When disabled, oddInfo.toggleText and the oddsChange toggle both get false, and the
            // not-available label is shown in their place.
            val showOddsNA = !enabled
            oddsUnavailable.toggle(showOddsNA)
            if (showOddsNA) {
                oddsUnavailable.setText(getUnavailableText(item))
            }
            oddInfo.toggleText(enabled)
            oddsChange.toggle(enabled)
        }
    }

    companion object {
        const val CONTESTANTS_SEPARATOR = " , "

        private fun isCouponFinished(item: OddItem?) =
            item?.oppty?.match != null && item.oppty.match.hasCouponFinished()

        /**
         * Checks run in order, so a finished coupon wins over suspension. A null item reads as
         * suspended, and an item whose match has a finished coupon reads as finished. A suspended
         * item, or one flagged as not available on the coupon, reads as not available, and
         * anything else reads as suspended. The result is a string resource id, not text.
         */
        fun getUnavailableText(item: OddItem?): Int {
            return when {
                item == null -> R.string.oppty_suspended
                isCouponFinished(item) -> R.string.oppty_finished
                item.isSuspended() || item.isCouponNotAvailable -> R.string.oppty_not_available
                else -> R.string.oppty_suspended
            }
        }
    }
}
