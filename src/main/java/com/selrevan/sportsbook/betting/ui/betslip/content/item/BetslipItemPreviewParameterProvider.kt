/*
 * Supplies sample betslip items to Compose previews so that one item layout can be viewed in many
 * states side by side. Each sample begins from one shared base item and changes only what it
 * shows: the check box, special offer badges, odd arrows, inactive and invalid states, a long
 * competition name, tag chips, live and betting flags, a note, and sub items. The preview tooling
 * reads the values sequence and renders the previewed composable once for each element, in
 * sequence order.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selrevan.app.SharedRes
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.domain.entity.BetslipSubItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting.Tag
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.SpecialEvent
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state beyond the base item and the fixed list built from it, so each instance yields
 * the same 21 samples. To add a case, append another entry to values; the position in the sequence
 * decides where the preview appears. Entries that show tags also pass clickable = false, and one
 * of them pairs tags with an inactive state, so the tag row is also seen beside a disabled item.
 */
internal class BetslipItemPreviewParameterProvider : PreviewParameterProvider<BetslipItemPreviewParams> {

  /**
   * Base item that every sample is derived from. The data class copy replaces only the named
   * fields and keeps every other value shown here, so each sample differs from this one only in
   * what it names. Fields not set here, such as state, arrow, specialOffer, live and subItems,
   * take whatever defaults BetslipItemData declares. Date, odd and score are passed as ready text
   * rather than parsed values, so the preview shows them exactly as written.
   */
  private val defaultParams = BetslipItemData(
    id = 1L,
    clickable = true,
    checkable = true,
    competitionName = "competitionName",
    outcomeName = "outcomeName".desc(),
    marketName = "marketName",
    date = "18.1.2023",
    odd = "1.23",
    score = "1:0",
    sportCode = "",
    note = null,
  )

  /**
   * Must stay below defaultParams because property initializers run from top to bottom, and this
   * list reads that value while it is being built. The invalid states format a resource with two
   * placeholder arguments. The InactiveAndInvalid case uses long arguments together with an
   * inactive text to check that both messages wrap within the item. The betting case keeps the
   * base item unchanged and sets only the flag on the wrapper. The last three cases grow subItems
   * from one entry to three.
   */
  override val values: Sequence<BetslipItemPreviewParams> =
    sequenceOf(
      BetslipItemPreviewParams(
        betslipItemData = defaultParams
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          checkable = false
        ),
      ),

      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          specialOffer = SpecialEvent.SUPER_OFFER
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          specialOffer = SpecialEvent.HIT_OF_THE_DAY
        )
      ),

      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          arrow = OddChangeType.UP
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          arrow = OddChangeType.DOWN
        )
      ),

      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Inactive.Impl(
            inactiveText = SharedRes.strings.betslip_item_state_unavailable
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Inactive.Impl(
            inactiveText = SharedRes.strings.betslip_item_state_finished
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Inactive.Impl(
            inactiveText = SharedRes.strings.betslip_item_state_suspended
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Invalid.Impl(
            invalidText = SharedRes.strings.betslip_item_state_invalid_combination
              .format("market.marketName", "market.name")
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          competitionName = "Competition name which is very long and should be ellipsized"
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.InactiveAndInvalid(
            inactiveText = SharedRes.strings.betslip_item_state_unavailable,
            invalidText = SharedRes.strings.betslip_item_state_invalid_combination
              .format(
                "Very long market.marketName that needs to be tested",
                "Very long market.name that needs to be tested"
              )
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          clickable = false
        ),
        tags = persistentListOf(
          Tag.A,
          Tag.B,
        ),
        selectedTag = Tag.A,
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Inactive.Impl(
            inactiveText = SharedRes.strings.betslip_item_state_unavailable
          ),
          clickable = false
        ),
        tags = persistentListOf(
          Tag.A,
          Tag.B,
        ),
        selectedTag = Tag.A,
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          live = true
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          state = BetslipItemState.Inactive.Impl(
            inactiveText = SharedRes.strings.betslip_item_state_unavailable
          ),
          live = true
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams,
        betting = true
      ),

      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          note = "additional notes"
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          subItems = persistentListOf(
            BetslipSubItem(
              outcomeName = "outcome name",
              marketName = "market name"
            )
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          subItems = persistentListOf(
            BetslipSubItem(
              outcomeName = "outcome name",
              marketName = "market name"
            ),
            BetslipSubItem(
              outcomeName = "outcome name 2",
              marketName = "market name 2"
            )
          )
        )
      ),
      BetslipItemPreviewParams(
        betslipItemData = defaultParams.copy(
          subItems = persistentListOf(
            BetslipSubItem(
              outcomeName = "outcome name",
              marketName = "market name"
            ),
            BetslipSubItem(
              outcomeName = "outcome name 2",
              marketName = "market name 2"
            ),
            BetslipSubItem(
              outcomeName = "outcome name 3",
              marketName = "market name 3"
            )
          )
        )
      )
  )
}
