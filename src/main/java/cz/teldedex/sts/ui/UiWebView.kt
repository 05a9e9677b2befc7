/*
 * A WebView that tracks whether its scroll position is at the top or bottom of its content, and
 * that can swallow long presses. Every scroll resets both flags and sets them again from the new
 * offset. isInterceptTouch decides whether clicks are logged and whether long clicks are consumed.
 */
package cz.teldedex.sts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import cz.teldedex.lib.tool.CrashlyticsHelper

/**
 * Intercepts any action done against it [touch, click]
 * Also records if top or bottom has been reached
 *
 */
class UiWebView : WebView, View.OnClickListener, View.OnLongClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    var bottomReached = false
    var topReached = false

    var isInterceptTouch = false

    //////////////////////////////////////////////////////////////////////

    init {
        setOnLongClickListener(this)
        setOnClickListener(this)

    }


    //////////////////////////////////////////////////////////////////////

    override fun computeVerticalScrollRange(): Int {
        val contentHeight = measuredHeight
        val range = super.computeVerticalScrollRange()
        // Example: a range of 800 in a view 1000 high cannot scroll, so both flags are set.
        if (contentHeight >= range) {
            // this means we cannot ever scroll,
            // the content is shorter than the widget height
            topReached = true
            bottomReached = true
        }
        return range
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        topReached = false
        bottomReached = false

        val viewHeight = measuredHeight
        // contentHeight is in CSS pixels and scale converts it to view pixels. With content 1000
        // and scale 2 the result is 2000, so in an 800-high view the bottom is reached at t of
        // 1200 or more.
        val webViewContentHeight = (contentHeight * scale).toInt()
        when {
            // when stops at the first match, so at t 0 only topReached is set, even if the bottom
            // is also visible.
            t == 0 -> topReached = true
            t + viewHeight >= webViewContentHeight -> bottomReached = true
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }


    override fun onClick(v: View?) {
        if (!isInterceptTouch) {
            CrashlyticsHelper.buttonClicked("UIWebView")
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning true consumes the long press, so no further long-click handling runs.
        return isInterceptTouch
    }


}
