/*
 * Provides a reusable composable lambda that draws the close drawable tinted pure white, labelled
 * "close" for accessibility services.
 */
package cz.teldedex.sts.activity

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selrevan.design.theme.whitePure
import cz.teldedex.sts.R

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "close",
        tint = whitePure
    )
}
