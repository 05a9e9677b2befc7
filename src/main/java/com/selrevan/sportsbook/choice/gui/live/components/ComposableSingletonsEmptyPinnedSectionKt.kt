/*
 * Keeps composable lambdas for the empty pinned section as object fields, so each is built once
 * and the same instance is passed wherever it is used.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object `ComposableSingletons$EmptyPinnedSectionKt` {

    /**
     * Fills the width with the unselected-pin drawable; with a null content description,
     * accessibility services treat the image as decorative.
     */
    internal val `lambda-1`: @Composable (imageUri: String) -> Unit = {
        Image(modifier = Modifier.fillMaxWidth(),
              painter = painterResource(id = cz.teldedex.sts.R.drawable._new_ic_pin_unselected), contentDescription = null)
    }

    internal val `lambda-2`: @Composable (imageUri: String) -> Unit = {
        Image(modifier = Modifier.fillMaxWidth(),
              painter = painterResource(id = cz.teldedex.sts.R.drawable.ic_bookmark_default_20), contentDescription = null)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        EmptyPinned()
    }
}
