/*
 * Base class for full-screen dialogs. Subclasses supply a layout id and choose whether the dialog
 * slides in horizontally. onCreate sets the layout, makes the window transparent and full size,
 * and looks up a root view with id layout_slide_dialog_root. With the slide turned on, that root
 * starts one app width to the right and moves to 0, and dismiss slides it back out before closing.
 */
package cz.teldedex.sts.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import cz.teldedex.sts.App
import cz.teldedex.sts.R

/**
 * The constructor casts App.screen to Context, so App.screen must be a Context when a subclass is
 * created.
 */
abstract class BaseFullDialog : Dialog(App.screen as Context, R.style.full_dialog), View.OnClickListener {

    private lateinit var layoutRoot: View

    abstract fun useAnimation_X(): Boolean

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutId())

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Every layout returned by getLayoutId must contain this id. dismiss reads layoutRoot, so
        // it relies on onCreate having run first.
        layoutRoot = findViewById(R.id.layout_slide_dialog_root)

        if (useAnimation_X()) {
            layoutRoot.translationX = App.appWidth.toFloat()
            layoutRoot.animate().translationX(0f)
        }
    }

    override fun dismiss() {
        if (useAnimation_X()) {
            // The real dismiss is deferred to the end action, so the dialog closes only after the
            // slide-out finishes.
            layoutRoot.animate().translationX(App.appWidth.toFloat()).withEndAction { super.dismiss() }
        } else {
            super.dismiss()
        }
    }
}
