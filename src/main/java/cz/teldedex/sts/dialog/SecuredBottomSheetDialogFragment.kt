package cz.teldedex.sts.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cz.teldedex.lib.Func

/**
 * Bottom sheet whose window is FLAG_SECURE (no screenshots), as Utils.setWindowFlagSecure does for
 * activities; left off during instrumented tests.
 */
open class SecuredBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (!Func.isTestModePermission()) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
