/*
 * Returns the behavior of the sheet view under design_bottom_sheet, and throws if the dialog has
 * no such view.
 */
package cz.teldedex.sts.extension

import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun BottomSheetDialog.getBehavior(): BottomSheetBehavior<View> =
    BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet)!!)
