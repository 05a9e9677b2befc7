/*
 * Holds pieces of the developer settings page as top-level composable values, each showing white
 * text or a white icon built from string and drawable resources.
 */
package cz.teldedex.sts.gui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.stsTypography
import cz.teldedex.sts.R

/**
 * Restart label. The RowScope receiver lets it be passed as the content of a row-based slot.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.restart),
        color = Color.White
    )
}

/**
 * Title label, using the shared button typography with its letter spacing overridden to 0.54 sp.
 */
internal val lambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.dev_settings),
        color = Color.White,
        style = stsTypography.button.copy(letterSpacing = 0.54.sp)
    )
}

internal val lambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_debug),
        contentDescription = stringResource(R.string.dev_settings),
        modifier = Modifier.padding(start = 12.dp, end = 10.dp),
        tint = Color.White
    )
}
