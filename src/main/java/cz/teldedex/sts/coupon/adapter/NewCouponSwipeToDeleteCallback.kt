package cz.teldedex.sts.coupon.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.sts.R

abstract class NewCouponSwipeToDeleteCallback(
    var mContext: Context,
    private val cancelCallback: CancelSwipeCallback
) : ItemTouchHelper.Callback() {
    companion object {
        /**
         * Fraction of the item width (0 to 1) the item has to be swiped to count as swiped.
         */
        const val SWIPE_THRESHOLD = 0.7f
    }

    /**
     * Holds the holder being swiped while drawing, and null after the swipe ends.
     */
    var swipingHolder: RecyclerView.ViewHolder? = null
        private set

    private val deleteLength = mContext.resources.getDimensionPixelSize(R.dimen._new_space_80)
    private val deleteText: String = mContext.resources.getString(R.string.clear).uppercase()
    private val deleteTextSize: Int = mContext.resources.getDimensionPixelSize(R.dimen.text_17)
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = deleteTextSize.toFloat()
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    private val backgroundColor: Int = ContextCompat.getColor(mContext, R.color.coupon_red)
    private val bgPaint = Paint().apply { color = backgroundColor }

    private val mClearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun changeSwiping(holder: RecyclerView.ViewHolder?) {
        swipingHolder = holder
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only a left swipe is enabled. 0 disables swiping for this holder, and drag is always
        // off.
        val swipeFlags = if (getAllowSwipe(viewHolder)) ItemTouchHelper.LEFT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    open fun getAllowSwipe(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return SWIPE_THRESHOLD
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        viewHolder1: RecyclerView.ViewHolder
    ): Boolean {
        // Items are never reordered.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView

        // Both the dX == 0 and the detached cases end the swipe only when the user is no longer
        // touching. While the finger is down, dX == 0 still falls through and draws a zero-width
        // background.
        if (dX == 0f || !itemView.isAttachedToWindow) {
            if (!isCurrentlyActive) {
                // The swipe has ended or was canceled: clear the drawn background
                // and reset the currently swiped holder.
                clearCanvas(
                    c,
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                changeSwiping(null)
                // A view still attached after the swipe ends means the item stayed in the list, so
                // the swipe counts as canceled. A detached view gets onDestroy instead.
                if (itemView.isAttachedToWindow) {
                    // The view is still shown, so the swipe was canceled.
                    cancelCallback.onCanceled(viewHolder)
                } else {
                    cancelCallback.onDestroy()
                }
                return
            }
        }

        // If we have reached this section, then it means that the user is still in the process of
        // swiping.
        changeSwiping(viewHolder)


        // For a left swipe dX is negative, so this covers only the uncovered strip. For example,
        // right = 1080 and dX = -300 gives a rect from 780 to 1080.
        drawBackground(
            c, Rect(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        )

        // With Align.RIGHT the text ends at this x, deleteLength pixels in from the item's right
        // edge.
        val xOffset = itemView.right - deleteLength
        // The text is shifted only once the swipe distance (-dX) exceeds deleteLength, then it
        // follows the swipe. Otherwise it stays at xOffset.
        val xOffsetAdd = if (-dX.toInt()>deleteLength) dX.toInt() + deleteLength else 0
        drawText(
            c,
            Rect(
                xOffset+xOffsetAdd,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        )

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun drawBackground(canvas: Canvas, rect: Rect) {
        val path = Path()
        val rectF = RectF(rect)
        path.addRect(rectF, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
    }

    private fun drawText(c: Canvas, rect: Rect) {
        val textBounds = Rect()
        val backgroundCenterY = rect.height()
        textPaint.textAlign = Paint.Align.RIGHT // Right to Left text gravity
        textPaint.getTextBounds(deleteText, 0, deleteText.length, textBounds)
        // This places the baseline so the glyph bounds are centered vertically. For example,
        // height 100, bounds height 24 and bounds bottom 2 give a baseline at top + 60.
        val centeredTextHeight = backgroundCenterY / 2.0f + textBounds.height() / 2.0f - textBounds.bottom
        c.drawText(deleteText, rect.left.toFloat(), rect.top + centeredTextHeight, textPaint)
    }


    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        // CLEAR mode sets the pixels in the rect to transparent, erasing what was drawn there.
        c.drawRect(left, top, right, bottom, mClearPaint)
    }

    /**
     * Notified when a swipe ends without the item being removed ([onCanceled])
     * or when the swiped view is no longer attached to the window ([onDestroy]).
     */
    interface CancelSwipeCallback {
        fun onCanceled(holder: RecyclerView.ViewHolder)
        fun onDestroy()
    }

}
