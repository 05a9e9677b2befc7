/*
 * Builds an android.resource URI string for a drawable resource ID.
 */
package com.selrevan.gui.tooling

import android.net.Uri

fun urlOfDrawable(resId: Int): String {
    return Uri.parse("android.resource://cz.teldedex.sts/" + resId).toString()
}
