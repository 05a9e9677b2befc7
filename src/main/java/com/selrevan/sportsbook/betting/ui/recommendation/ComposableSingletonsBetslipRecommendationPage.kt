/*
 * Holds two fixed composable lambdas for the recommendation page: a close icon and a warning
 * banner about the maximum count of recommendations. They capture nothing, so each is created once
 * with the object and shared by every caller.
 */
package com.selrevan.sportsbook.betting.ui.recommendation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.theme.neutral100
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.ui.components.BetslipNotification
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.desc

internal object ComposableSingletonsBetslipRecommendationPage {
    /**
     * Close icon tinted neutral100; contentDescription is null, so accessibility services get no
     * label for it.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = neutral100
        )
    }

    /**
     * Runs as a lazy list item; the close callback ignores both arguments, so closing has no
     * effect, and the 8 dp bottom padding keeps a gap before the next item.
     */
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        BetslipNotification(
            notification = Notification(
                type = Notification.Type.WARNING,
                message = SharedRes.strings.betslip_recommendations_notification_max_count.desc()
            ),
            onClose = { _, _ -> },
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
