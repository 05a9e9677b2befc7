/*
 * Click handler that takes an OddItem and shows a short toast through the held Context; it does
 * not read the item.
 */
package com.selrevan.gui.components.preview.page

import android.content.Context
import android.widget.Toast
import cz.teldedex.lib.model.OddItem

private class OddItemClick(private val context: Context) : (OddItem) -> Unit {
    override fun invoke(oddItem: OddItem) {
        Toast.makeText(context, "odd click triggered", Toast.LENGTH_SHORT).show()
    }
}
