/*
 * A full-screen dialog base whose inner panel slides up from the bottom edge when shown and slides
 * back down before it is dismissed. show() puts the panel just below the screen and posts
 * animDialogToTop, and dismiss() only calls Dialog.dismiss once the slide-out animation ends. A
 * tap on the root view outside the panel calls the companion close(). SwipeDetector, once a caller
 * attaches it as a touch listener, drags the panel with the finger and, on release, either
 * dismisses the dialog or snaps the panel back. startAction chains three subclass hooks across the
 * UI thread and a new background thread.
 */
package cz.teldedex.sts.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.tool.UITool
import cz.teldedex.sts.ui.UiWebView
import kotlin.math.abs

abstract class BaseSlideDialog : Dialog(App.screen, R.style.slide_dialog), View.OnClickListener {

    private lateinit var layoutRoot: View
    private lateinit var layoutSlider: View
    /**
     * Read once at construction, this value drives every slide target, so the panel rests at
     * height minus its own height; for example, a height of 2000 and a panel of 800 give a resting
     * translation of 1200.
     */
    private val height: Int = App.appHeight
    private val statusBarHeight: Int = UITool.getStatusBarHeight()

    abstract val layoutId: Int

    /**
     * Used as the duration of both the slide-in and the slide-out animation.
     */
    abstract val animateSpeedMillis: Long

    abstract val isAllowedSwipeGesture: Boolean

    abstract val isRollWithKeyboard: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        layoutSlider = findViewById(R.id.layout_slide_dialog_panel)
        layoutRoot = findViewById(R.id.layout_slide_dialog_root)

        // Keep the panel above the soft keyboard when the root layout shrinks or grows back
        layoutRoot.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (isRollWithKeyboard && oldBottom != 0 && bottom != 0) {
                // The keyboard opened: the panel is raised by the shrink minus the status bar
                // height. With a height of 2000, a panel of 800, a bottom going from 2000 to 1200
                // and a status bar of 60, the target is 2000 - 800 - 740 = 460.
                if (oldBottom > bottom) {
                    layoutSlider.animate()
                            .translationY((height - layoutSlider.height - (oldBottom - bottom - statusBarHeight)).toFloat())
                            .setDuration(150)
                }
                // The keyboard closed, so the panel returns to its normal resting position.
                if (oldBottom < bottom) {
                    layoutSlider.animate()
                            .translationY((height - layoutSlider.height).toFloat())
                            .setDuration(150)
                }
            }
        }
        // Gives the panel its own click handler so that taps inside it are consumed there and
        // never reach the root, which would close the dialog.
        layoutSlider.setOnClickListener(this)

        layoutRoot.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v === layoutRoot) {
            CrashlyticsHelper.buttonClicked("BaseSlideDialogClicked")
            close()
        }
    }

    override fun dismiss() {
        // The dialog stays attached until the slide-out finishes, and only then are self cleared
        // and the real dismiss run.
        layoutSlider.animate().translationY(height.toFloat()).withEndAction {
            self = null
            super@BaseSlideDialog.dismiss()
        }.setDuration(animateSpeedMillis)
    }

    override fun show() {
        super.show()
        // Places the panel off-screen first; the posted animation then runs after layout, so it
        // uses the panel's measured height.
        layoutSlider.y = height.toFloat()
        layoutSlider.post { animDialogToTop() }
    }

    open fun onActionStart(pId: Int) {}

    open fun onActionExec(pId: Int) {}

    open fun onActionFinish(pId: Int) {}

    // Runs onActionStart on the UI thread, onActionExec on a background thread, then onActionFinish on the UI thread
    fun startAction(pId: Int) {
        val onFinish = Runnable { onActionFinish(pId) }
        val onExec = Runnable {
            onActionExec(pId)
            LibMain.runOnUiThread(onFinish)
        }
        val onStart = Runnable {
            onActionStart(pId)
            // onExec runs on a plain new thread, and onFinish is posted back to the UI thread only
            // after onActionExec returns.
            Thread(onExec).start()
        }
        LibMain.runOnUiThread(onStart)
    }

    val contentView: View
        get() = layoutSlider

    fun animDialogToTop() {
        layoutSlider.animate()
                .translationY((height - layoutSlider.height).toFloat())
                .setDuration(animateSpeedMillis)
    }

    /**
     * mViewDetect is used only to read the touch slop; the view that actually moves is the
     * dialog's panel.
     */
    class SwipeDetector(private val mDialog: BaseSlideDialog, mViewDetect: View) : View.OnTouchListener {

        private val mTapTime = 150
        private var mTouchStartY: Float = 0.toFloat()
        private var mTouchStartX: Float = 0.toFloat()
        private var mIsSwipeDetect: Boolean = false
        private var mTransLastY: Float = 0.toFloat()

        private var mViewMove: View? = null

        private var mTouchSlop: Int = 0

        private var mLeftMargin: Int = 0

        init {
            mViewMove = mDialog.contentView
            mTouchSlop = ViewConfiguration.get(mViewDetect.context).scaledTouchSlop
            // A touch that starts left of this x position never starts a swipe.
            mLeftMargin = App.getDimenRes(R.dimen._new_space_80)
        }

        override fun onTouch(v: View?, pEvent: MotionEvent?): Boolean {

            if (pEvent!!.action == MotionEvent.ACTION_DOWN) {
                mTouchStartY = pEvent.y
                mTouchStartX = pEvent.x
                mIsSwipeDetect = false

                if (v is UiWebView) {
                    v.isInterceptTouch = false
                }
            }

            if (pEvent.action == MotionEvent.ACTION_MOVE) {
                detectGestoSwipe(pEvent)
                val isWebView = v is UiWebView
                if (isWebView) {
                    // For a UiWebView, this replaces the result of detectGestoSwipe: a drag is
                    // allowed only when the page is scrolled to its top.
                    mIsSwipeDetect = v.topReached || v.scrollY == 0
                }
                if (mIsSwipeDetect) {
                    val diffY = pEvent.y - mTouchStartY
                    mTransLastY = mViewMove!!.translationY + diffY
                    // Only follow the finger below the panel's resting top position
                    if (mTransLastY < 0 || mTransLastY <= mDialog.height.toFloat() - mDialog.layoutSlider.height) {
                        mIsSwipeDetect = false
                    } else {
                        mViewMove!!.translationY = mTransLastY
                    }
                    // Only a UiWebView, moved more than 5 px below the touch start, gets
                    // interception turned on; otherwise the flag is cleared and the next move runs
                    // detection again.
                    if (isWebView && diffY > 5) {
                        v.isInterceptTouch = true
                    } else {
                        mIsSwipeDetect = false
                    }
                }
            }
            if (pEvent.action == MotionEvent.ACTION_UP) {
                if (mIsSwipeDetect && mTransLastY < 0) {
                    mViewMove!!.translationY = 0f
                }
                // The panel's offset below its resting place is compared with half its height:
                // with a panel of 800 resting at 1200, a translation of 1700 gives an offset of
                // 500, which dismisses, while 1500 gives 300, which snaps back.
                val maxSwipeLen = mDialog.contentView.height / 2
                val translationY = mDialog.contentView.translationY - (mDialog.height - mDialog.layoutSlider.height)
                if (translationY > 0 && maxSwipeLen > 0) {
                    if (translationY > maxSwipeLen) {
                        mDialog.dismiss()
                    } else {
                        mDialog.animDialogToTop()
                    }
                } else {
                    mDialog.animDialogToTop()
                }
                if (v is UiWebView) {
                    v.isInterceptTouch = false
                }
            }
            // Returning true consumes the event while a drag is active.
            return mIsSwipeDetect
        }

        private fun detectGestoSwipe(pEvent: MotionEvent) {
            if (!mIsSwipeDetect) {
                val diffY = pEvent.y - mTouchStartY
                val diffX = abs(pEvent.x - mTouchStartX)
                val duration = pEvent.eventTime - pEvent.downTime
                // The touch must start at or past the left margin, and then either move down more
                // than the slop while staying within the slop sideways, or last longer than 150
                // ms.
                mIsSwipeDetect = mTouchStartX >= mLeftMargin && (diffY > mTouchSlop && diffX < mTouchSlop || duration > mTapTime)
            }
        }
    }

    companion object {

        var self: BaseSlideDialog? = null

        /**
         * Does nothing when self is null, and clears self after handing it to Func.closeDialog.
         */
        fun close() {
            if (self != null) {
                Func.closeDialog(self)
                self = null
            }
        }
    }

}
