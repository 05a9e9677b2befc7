/*
 * Close icon for popup notifications, tinted with the theme's secondary colour and padded 8 dp on
 * every side; with no content description it is treated as decorative.
 */
package cz.teldedex.sts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.R

@Composable
fun PopupNotificationCloseIcon() {
    return Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = MaterialTheme.colors.secondary,
        modifier = Modifier.padding(8.dp)
    )
}
