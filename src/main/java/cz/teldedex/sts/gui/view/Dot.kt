package cz.teldedex.sts.gui.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.selrevan.design.theme.WhitePure
import cz.teldedex.sts.R

/**
 * Emits nothing.
 */
internal val `dotLambda-1`: @Composable () -> Unit = {}
/**
 * The tint repaints the icon in WhitePure, and the null contentDescription keeps screen readers
 * from announcing it.
 */
internal val `dotLambda-2`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable._new_ic_check_blue),
        contentDescription = null,
        colorFilter = ColorFilter.tint(WhitePure)
    )
}
