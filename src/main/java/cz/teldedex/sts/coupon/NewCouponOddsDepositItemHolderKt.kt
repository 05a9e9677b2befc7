@file:JvmName("NewCouponOddsDepositItemHolderKt")

package cz.teldedex.sts.coupon

import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem

import cz.teldedex.lib.model.TicketInfo
import cz.teldedex.sts.Convert

/**
 * The price gets "," as its decimal separator before formatting, so "12.50" becomes "12,50".
 */
internal fun List<TicketInfo.CombinationItem>.toDialogCombinations(): List<CouponCombiCombinationItem> =
    map {
        CouponCombiCombinationItem(
            title = it.combiName,
            odds = it.odds,
            win = Convert.prettyMoneyValue(it.price.replace(".", ","), true),
        )
    }
