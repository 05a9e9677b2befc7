/*
 * UIOddValue shows an OddItem's value as text, or a lock or disable icon in its place, and tracks
 * a status in mOddStatus: -1 none, 0 locked, 1 steady, 2 decrease, 3 increase, 4 disabled.
 * setValue chooses between redrawing at once and a vertical scroll animation from AnimTool, which
 * calls onHalf midway to redraw and onDone at the end. An update that arrives during an animation
 * is parked in mOddCache and replayed by onDone. refreshView is the only place that writes
 * mOddItem and mOddStatus. For statuses 2 and 3 it also posts a delayed runnable that drops the
 * status back to steady once the trend lifetime has passed.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.R;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.tool.AnimTool;
import cz.teldedex.lib.ui.UIText;
import cz.teldedex.lib.util.DateTime;

public class UIOddValue extends UIText {

    /**
     * Shared by all instances, and -1 means not loaded yet. The first constructor that runs
     * outside edit mode reads it from a resource. It is added to changeTime and also used as a
     * postDelayed delay, so it is in the same unit as DateTime.getNow().
     */
    static int mTrendLifeTime = -1;

    // status: -1 none, 0 locked, 1 steady, 2 decrease, 3 increase, 4 disabled
    OddItem mOddItem = null;
    /**
     * Starts as locked. The constructor's setValue(null) then finds mOddItem null and calls
     * refreshView(null, 0, 0), which shows the lock icon with empty text.
     */
    int mOddStatus = 0;
    /**
     * Holds only the newest update received during an animation; each later update overwrites it.
     */
    OddItem mOddCache = null;
    boolean mIsAnimating = false;
    /**
     * When false, startAnimation runs both callbacks synchronously, so every transition in
     * setValue becomes an immediate redraw.
     */
    boolean allowAnimating = false;
    private Runnable mRefreshRunnable = null;

    public UIOddValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode is the layout editor preview, where the resource lookup is skipped.
        if (mTrendLifeTime == -1  && !isInEditMode()){
            mTrendLifeTime = context.getResources().getInteger(R.integer.lib_odd_history_lifetime);
        }
        setValue(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        // Status -1 blanks the text and clears mOddItem. refreshView also removes the pending
        // trend runnable, so nothing redraws a detached view.
        markObsolete();
    }

    private void markObsolete(){
        refreshView(null, -1, 0);
    }

    public void setValue(final OddItem oddItem) {
        // A hidden item goes straight to disabled without animation. The trend time passed here is
        // never scheduled, because refreshView excludes status 4.
        if ((oddItem != null) && oddItem.isHide()){
            refreshView(oddItem, 4, mTrendLifeTime);
            return;
        }

        // dataset change = immediate
        if (oddItem == null) {
            Runnable onHalf = new Runnable() {
                @Override public void run() {
                    refreshView(null, 0, 0);
                }
            };
            // The exit animation only runs when something is currently shown; otherwise the locked
            // state is drawn at once.
            if (mOddItem == null) onHalf.run();
            else startAnimation(onHalf, null, true);
            return;
        }

        // totally different odd value = immediate
        if (mOddItem == null || mOddItem.id != oddItem.id){
            stopAnimation();
            // A new item id skips animation. Its status and remaining trend time come from its own
            // changeTime, so a row bound mid-trend keeps the trend only for the time left.
            refreshView(oddItem, getTrendShow(oddItem), getTrendTime(oddItem));
            return;
        }

        // postpone if still animating
        if (mIsAnimating) {
            mOddCache = oddItem;
            return;
        }

        // The old value is parsed back from the displayed text, with 1d as the fallback, because
        // locked or blank states show no number.
        double oldValue = Convert.stringToDouble(getText().toString(), 1d);
        double newValue = oddItem.getValue();

        final boolean valueChange = (oldValue != newValue);
        // Example: the view shows 1.85 with status 1 and the new value is 2.10, so the status
        // becomes 3 (increase). When the previous status was locked (0), any change yields 1, so
        // unlocking never shows a trend.
        int statusChange = valueChange && (mOddStatus != 0) ?
                (oldValue < newValue ? 3 : 2)
                : 1;

        // A lock overrides any value change.
        if (oddItem.isLock()){
            statusChange = 0;
        }
        // still locked = nothing to do
        if (mOddStatus == 0 && statusChange == 0) {
            return;
        }

        final int newStatus = statusChange;
        final Runnable onHalf = new Runnable() {
            @Override public void run() {
                refreshView(oddItem, newStatus, mTrendLifeTime);
            }
        };
        // Clearing mIsAnimating before replaying the cache matters: the replayed setValue would
        // otherwise just park the item again. The replay then compares against the value drawn in
        // onHalf.
        final Runnable onDone = new Runnable() {
            @Override public void run() {
                mIsAnimating = false;
                // re-validate cache
                if (mOddCache != null) {
                    OddItem cached = mOddCache;
                    mOddCache = null;
                    setValue(cached);
                }
            }
        };

        // transition to locked / unlocked
        if (mOddStatus == 0 || statusChange == 0) {
            // Locking plays the animation reversed and unlocking plays it forward.
            startAnimation(onHalf, onDone, statusChange == 0);
        }

        // value change
        else {
            // test for value change
            if (valueChange) {
                // When the value is unchanged with status 1, 2 or 3, nothing is redrawn and any
                // running trend continues. A decrease plays the animation reversed.
                startAnimation(onHalf, onDone, statusChange == 2);
            }
        }
    }

    private void refreshView(OddItem oddItem, int newStatus, long timeLeft){
        // A live match whose oppty is inactive keeps showing its value above 1 even when locked or
        // disabled, instead of an icon.
        boolean childLive = (oddItem != null) && oddItem.oppty.match.isLive && oddItem.oppty.isInactive() && (oddItem.getValue() > 1d);
        // check trend time left
        removeCallbacks(mRefreshRunnable);
        // The runnable reverts to steady only if the same OddItem instance is still shown.
        // Removing the previous one first keeps at most one revert pending per view.
        mRefreshRunnable = () -> {if (oddItem != null && mOddItem == oddItem) refreshView(oddItem, 1, 0L);};
        // Only trend statuses 2 and 3 with time left are scheduled. Statuses 1, 2 and 3
        // dereference oddItem, so callers pass null only with 0 or -1.
        if (oddItem != null && newStatus > 1 && timeLeft > 0 && newStatus != 4) {
            postDelayed(mRefreshRunnable, timeLeft);
        }

        mOddItem = oddItem;
        mOddStatus = newStatus;
        switch (newStatus){
            case 1:
                setValue(oddItem.getValue());
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case -1:
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                setText("");
                break;

            case 2:
            case 3:
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                setValue(oddItem.getValue());
                break;

            case 4:
                if(oddItem != null)oddItem.isEnable = false;
                if (childLive) {
                    setValue(oddItem.getValue());
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_disable_32, 0);
                    setText("");
                }

                break;

            case 0:
                if(oddItem != null)oddItem.isEnable = false;
                if (childLive) {
                    setValue(oddItem.getValue());
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_odd_lock, 0);
                    setText("");
                }
                break;
        }
    }

    /**
     * While an animation runs, a new request is dropped together with its onHalf and onDone
     * callbacks.
     */
    private void startAnimation(Runnable onHalf, Runnable onDone, boolean reverse){
        if (!allowAnimating) {
            if (onHalf != null) onHalf.run();
            if (onDone != null) onDone.run();
        }else{
            if (mIsAnimating == false) {
                mIsAnimating = true;
                AnimTool.scrollChangeVertical(this, this, onHalf, onDone, reverse);
            }
        }
    }

    private void stopAnimation(){
        if (mIsAnimating) {
            clearAnimation();
            animate().cancel();
        }
        mIsAnimating = false;
    }

    /**
     * Example: changeTime 10000, lifetime 5000, now 12000 gives 3000 left. Results below zero are
     * clamped to 0.
     */
    private long getTrendTime(OddItem item){
        long timeLeft = item.changeTime + mTrendLifeTime - DateTime.getNow();
        return timeLeft <= 0 ? 0 : timeLeft;
    }

    /**
     * A null item yields 1 and a locked item 0. Within the lifetime, a value above oldValue gives
     * 3, and an equal or lower value gives 2.
     */
    private int getTrendShow(OddItem item){
        boolean active = false;
        if (item != null){
            if (item.isLock()) return 0;
            active = (DateTime.getNow() < item.changeTime + mTrendLifeTime);
        }
        if (active){
            return item.getValue() > item.oldValue ? 3 : 2;
        }
        else return 1;
    }
}
