/*
 * Hosts the stake composable inside a classic Android View, so XML layouts or view code can show
 * it. Setting stake writes a Compose state, which triggers recomposition.
 */
package com.selrevan.feature.betting.ui

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class BetslipHeaderStakeWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts at 0.0 until a caller sets stake.
     */
    private val stakeState = mutableStateOf(0.0)
    var stake: Double
        get() = stakeState.value
        set(value) {
            stakeState.value = value
        }

    @Composable
    override fun Content() {
        BetslipHeaderStake(stake)
    }
}
