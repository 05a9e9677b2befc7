/*
 * Supplies fixed sample data for Compose previews of a betslip item. Each sample is a
 * BetslipItemPreviewParams that wraps a BetslipItemData, built by copying one shared baseline and
 * changing a few fields. Data class copy returns a new instance, so the cases never change the
 * baseline or each other. Compose tooling reads values and renders the preview that uses this
 * provider once per element, in sequence order. defaultParams has to stay above values, because
 * Kotlin runs property initializers in declaration order and values reads defaultParams while it
 * is being built.
 */
package cz.teldedex.sts.gui.betslip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import cz.teldedex.sts.R

/**
 * Implements PreviewParameterProvider, whose count defaults to the size of values, so this gives
 * 21 previews: adding or removing a case adds or removes one. sequenceOf takes its elements as
 * arguments, so all 21 BetslipItemData objects are built as soon as the provider is constructed,
 * not one at a time as the sequence is read. Every case lists a state, flag or collection next to
 * baseline values, so a rendering problem can be traced to the one field that case changes.
 */
class BetslipItemPreviewParameterProvider : PreviewParameterProvider<BetslipItemPreviewParams> {

    /**
     * Baseline that every case copies from, so each case differs only in the fields it names.
     * Fields not set here, such as state, specialOfferState, arrowState, collisionText and
     * subItems, keep BetslipItemData's own defaults. additionalNotes is null and isSelectable is true here,
     * so only the cases that override them set additionalNotes or combiGroups.
     */
    private val defaultParams = BetslipItemData(
        competitionName = "competitionName",
        outComeName = "outComeName",
        marketName = "marketName",
        date = "18.1.2023",
        odd = "1.23",
        isSelected = true,
        score = "1:0",
        additionalNotes = null,
        isSelectable = true,
    )

    /**
     * Several cases pair a Disabled state with a collision, invalid params or a system single bet
     * so both show at once. collisionText is always set together with hasCollisions = true, and
     * combiGroups together with isSelectable = false; keep these pairs matched when adding cases. The
     * long competitionName and collisionText strings test ellipsizing and wrapping onto a second
     * line. Betting(0.5f) gives half alpha. The last three cases grow subItems from one entry to
     * three, each with its own id.
     */
    override val values: Sequence<BetslipItemPreviewParams> = sequenceOf(
            BetslipItemPreviewParams(betslipItemData = defaultParams),

            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    isSelected = false,
                ),
            ),

            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    specialOfferState = SpecialOfferState.SUPEROFERTA,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    specialOfferState = SpecialOfferState.HIT_DNIA,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    arrowState = ArrowState.HIGHER,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    arrowState = ArrowState.LOWER,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_not_available,
                        ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_finished,
                        ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_suspended,
                        ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    collisionText = "Collision text",
                    hasCollisions = true,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    competitionName = "Competition name which is veryl long and should be ellipsized",
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_not_available,
                        ),
                    collisionText = "Collision text which is very long to jump to next line, which is needed to be tested",
                    hasCollisions = true,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    isSelectable = false,
                    combiGroups = listOf(
                        "A",
                        "B",
                    ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_not_available,
                        ),
                    isSelectable = false,
                    combiGroups = listOf(
                        "A",
                        "B",
                    ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    isSelectable = false,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Disabled(
                            R.string.oppty_not_available,
                        ),
                    isSelectable = false,
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    state =
                        BetslipItemState.Betting(
                            0.5f,
                        ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    additionalNotes = "additional notes",
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    subItems = listOf(
                        BetslipSubItem(
                            id = 1,
                            outComeName = "outcome name",
                            marketName = "market name",
                        ),
                    ),
                ),
            ),

            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    subItems = listOf(
                        BetslipSubItem(
                            id = 1,
                            outComeName = "outcome name",
                            marketName = "market name",
                        ),
                        BetslipSubItem(
                            id = 2,
                            outComeName = "outcome name 2",
                            marketName = "market name 2",
                        ),
                    ),
                ),
            ),
            BetslipItemPreviewParams(
                betslipItemData = defaultParams.copy(
                    subItems = listOf(
                        BetslipSubItem(
                            id = 1,
                            outComeName = "outcome name",
                            marketName = "market name",
                        ),
                        BetslipSubItem(
                            id = 2,
                            outComeName = "outcome name 2",
                            marketName = "market name 2",
                        ),
                        BetslipSubItem(
                            id = 3,
                            outComeName = "outcome name 3",
                            marketName = "market name 3",
                        ),
                    ),
                ),
            ),
        )
}
