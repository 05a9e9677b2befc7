/*
 * Supplies sample input to OddSection: every cell wraps Odd.PREVIEW as OddWrapper.Actual, the
 * second argument is an empty HashSet, and the trailing lambda does nothing.
 */
package com.selrevan.sportsbook.choice.gui.common.odds

import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.OddWrapper
import java.util.HashSet

/**
 * The rows have unequal lengths of 2, 4 and 3, so OddSection gets uneven input to lay out.
 */
private val oddSectionPreview: @Composable () -> Unit = {
    OddSection(
        listOf(
            listOf(OddWrapper.Actual(Odd.PREVIEW), OddWrapper.Actual(Odd.PREVIEW)),
            listOf(
                OddWrapper.Actual(Odd.PREVIEW),
                OddWrapper.Actual(Odd.PREVIEW),
                OddWrapper.Actual(Odd.PREVIEW),
                OddWrapper.Actual(Odd.PREVIEW)
            ),
            listOf(
                OddWrapper.Actual(Odd.PREVIEW),
                OddWrapper.Actual(Odd.PREVIEW),
                OddWrapper.Actual(Odd.PREVIEW)
            ),
        ),
        HashSet()
    ) {}
}
