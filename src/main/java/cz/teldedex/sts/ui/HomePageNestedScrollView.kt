/*
 * Scroll view that hides a search panel as the user scrolls down and shows it again near the top,
 * animating its height. init must supply the panel, whose layout height becomes the full height.
 * While mAnimating is set, direction checks and touch triggers are skipped until the animation
 * ends or its fallback timer ends it.
 */
package cz.teldedex.sts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import androidx.core.widget.NestedScrollView
import cz.teldedex.lib.base.ResizeAnimation
import cz.teldedex.sts.App
import kotlin.math.abs

/**
 * Home page - special scroll view with search panel
 */
class HomePageNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

	internal var mSearchPanel: View? = null
	internal var mAnimating = false
	internal var mSearchHeight = 0

	private var mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

	private var mTouchStartX: Float = 0f
	private var mTouchStartY: Float = 0f


	private var mDirect = DOWN

	fun init(pSearchPanel: View?) {
		// Only the first non-null panel is kept; later calls are ignored.
		if (mSearchPanel == null && pSearchPanel != null) {
			mSearchPanel = pSearchPanel
			mSearchHeight = pSearchPanel.layoutParams.height
		}
	}

	override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
		super.onScrollChanged(scrollX, scrollY, oldX, oldY)

		// zjisteni smeru
		if (mSearchPanel != null && !mAnimating) {
			// Equal positions count as upward, which the touch handler relies on to force a show.
			mDirect = if (scrollY > oldY) DOWN else TOP

			if (mDirect == TOP && !isSearchPanelShow() && scrollY < DIF) {
				searchPanelShow(true, false)
			}

			// With a 200 px panel, it hides once scrolled past 50 px.
			if (mDirect == DOWN && isSearchPanelShow() && scrollY > mSearchHeight / HEIGHT_COEFFICIENT) {
				searchPanelShow(false, false)
			}
		}
	}

	override fun dispatchTouchEvent(pEvent: MotionEvent): Boolean {

		if (scrollY == 0) {

			if (!isSearchPanelShow() && !mAnimating) {

				if (pEvent.action == MotionEvent.ACTION_DOWN) {
					mTouchStartY = pEvent.y
					mTouchStartX = pEvent.x
				}
				if ((pEvent.action == MotionEvent.ACTION_MOVE)) {
					val diffY = pEvent.y - mTouchStartY
					val diffX = abs(pEvent.x - mTouchStartX)
					// A downward drag of at least the touch slop, drifting sideways no more than
					// 30 px plus slop, calls onScrollChanged with zeros; that reads as upward at
					// position 0, below DIF, so the panel is shown.
					if (diffY >= mTouchSlop && diffX <= POS_X_MOVE_TOLERANCE + mTouchSlop) {
						onScrollChanged(0, 0, 0, 0)
					}
				}
			}
		}
		return super.dispatchTouchEvent(pEvent)
	}

	/**
	 * @return boolean Is isSearchPanelShow
	 */
	private fun isSearchPanelShow(): Boolean {
		return mSearchPanel != null && mSearchPanel!!.visibility == View.VISIBLE
	}

	/**
	 * @param pShow Boolean
	 */
	fun searchPanelShow(pShow: Boolean, filter: Boolean) {
		// In kiosk mode the panel is never shown or hidden.
		if (App.envrs.isKioskMode) {
			return
		}

		mAnimating = true
		val animList = object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation) {}

			override fun onAnimationEnd(animation: Animation) {
				if (!pShow) {
					val view = mSearchPanel
					if (view != null) {
						// After shrinking to zero, the panel gets its full height back and is set
						// to GONE, which isSearchPanelShow reads as hidden.
						view.layoutParams?.height = mSearchHeight
						view.visibility = View.GONE
					}
				}
				mAnimating = false
			}

			override fun onAnimationRepeat(animation: Animation) {}
		}

		val animation = ResizeAnimation(mSearchPanel)
		animation.setAnimationListener(animList)
		animation.setDuration(DURATION.toLong())

		if (pShow) {
			if (mSearchPanel != null) {
				// The panel starts visible at zero height so it grows into view.
				mSearchPanel!!.layoutParams?.height = 0
				mSearchPanel!!.visibility = View.VISIBLE
			}
			animation.setParams(0, mSearchHeight)
		} else {
			animation.setParams(mSearchHeight, 0)
		}

		setAnimation(animation)

		// When not filtering, a timer at 400 ms runs the end callback if it has not run yet, so
		// mAnimating is still cleared.
		if (!filter) {
			val runnable = Runnable {
				if (mAnimating) {
					animList.onAnimationEnd(animation)
				}
			}
			mSearchPanel?.postDelayed(runnable, (DURATION + 100).toLong())
		}
	}

	companion object {

		/**
		 * Scroll smer
		 */
		const val TOP = 1
		const val DOWN = 2

		/**
		 * Animations duration
		 */
		const val DURATION = 300

		/**
		 * Diference
		 */
		const val DIF = 2

		/**
		 * Poměr výšky search panelu
		 */
		const val HEIGHT_COEFFICIENT = 4

		const val POS_X_MOVE_TOLERANCE = 30
	}
}
