/*
 * Bundles a betslip item with the extra inputs a preview needs beyond the item itself.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting.Tag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * By default the item is not betting, has no tags and has no selected tag.
 */
internal data class BetslipItemPreviewParams(
  val betslipItemData: BetslipItemData,
  val betting: Boolean = false,
  val tags: ImmutableList<Tag> = persistentListOf(),
  val selectedTag: Tag? = null
)
