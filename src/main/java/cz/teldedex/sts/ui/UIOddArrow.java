/*
 * Shows an up or down arrow beside an odd item's value to mark its recent trend, and hides itself
 * when the value is unchanged, locked or hidden. setValue compares the incoming item with the
 * current one and picks a status: 0 hidden, 1 unchanged, 2 falling, 3 rising, 4 hidden item.
 * refreshView applies that status and schedules a revert to unchanged once the trend lifetime
 * ends. Transitions go through startAnimation; with animation off it runs the refresh and end
 * steps at once, while during a running animation the latest item is cached and replayed by the
 * end step.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cz.teldedex.lib.R;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.tool.AnimTool;
import cz.teldedex.lib.util.DateTime;

public class UIOddArrow extends AppCompatImageView {

    /**
     * Shared by all instances and loaded by the first arrow built outside the layout editor; -1
     * means not yet loaded. Its units match DateTime.getNow and postDelayed.
     */
    static int mTrendLifeTime = -1;

    OddItem mOddItem = null;
    int mOddStatus = 0;  //0=skryt, 1= beze zmeny, 2=klesa, 3= roste, 4=skryta polozka
    OddItem mOddCache = null;
    boolean mIsAnimating = false;

    boolean allowAnimating = false; //TODO: Doladit animaci

    /**
     * Value last shown; setValue compares the new value against it to decide rising or falling.
     */
    double curValue = 1;
    int resArrowDown = R.drawable._new_ic_arrow_down_red;
    int resArrowUp = R.drawable._new_ic_arrow_up_green;
    /**
     * Starts true, so hidden states use INVISIBLE and keep the arrow's space; setDashBoardStyle
     * changes only the icons.
     */
    boolean isDashBoarsStyle = true;

    public UIOddArrow(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mTrendLifeTime == -1 && !isInEditMode())
            mTrendLifeTime = context.getResources().getInteger(R.integer.lib_odd_history_lifetime);
        setValue(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        setValue(null);
    }

    public void setValue(final OddItem pOddItem) {

        //Nastaveni pocatecniho stavu
        if (pOddItem == null) {
            Runnable refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    refreshView(null, 0, 0);
                }
            };
            if (mOddItem == null) {
                refreshRunnable.run();
            } else {
                // Clearing an arrow that had an item goes through startAnimation with top set to
                // true.
                startAnimation(refreshRunnable, null, true);
            }
            return;
        } else if (pOddItem.isHide()) {
            //Skryta polozka
            refreshView(pOddItem, 4, mTrendLifeTime);
            return;
        } else if (mOddItem == null || mOddItem.id != pOddItem.id) {
            //Nastaveni noveho ikonu
            stopAnimation();
            // A different item id starts fresh: any animation is stopped, and the status comes
            // from the item's own change time rather than from curValue.
            refreshView(pOddItem, getTrendShow(pOddItem), getTrendTime(pOddItem));
            return;
        }

        if (mIsAnimating) { //Animace bezi, uloz zmeny
            mOddCache = pOddItem;
            return;
        }

        //Vypocti vsechny zmeny
        double mod = pOddItem.getValue();
        final boolean modchanged = curValue != mod;
        // E.g. status 2 with curValue 1.80 and new 1.95 gives 3 (rising); an equal value gives 1;
        // from status 0 any change gives 1, as there is no shown value to compare.
        final int showstyle = modchanged && mOddStatus != 0 ? curValue < mod ? 3 : 2 : 1; //jinak se nemeni,  0=skryt, 1= beze zmeny, 2=klesa, 3= roste
        final int status = pOddItem.isLock() ? 0 : showstyle;
        // A locked item while the arrow is already hidden leaves nothing to change.
        if (mOddStatus == 0 && status == 0)
            return;


        //Nova animace
        final int newStatus = status;
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshView(pOddItem, newStatus, mTrendLifeTime);
            }
        };

        Runnable endRunnable = new Runnable() {
            @Override
            public void run() {
                mIsAnimating = false;
                if (mOddCache != null) {
                    OddItem cached = mOddCache;
                    mOddCache = null;
                    setValue(cached);
                }

            }
        };
        if (mOddStatus != 0 && status != 0) {
            // Both states are shown and the value is equal, so there is nothing to animate.
            if (!modchanged) return;
            startAnimation(refreshRunnable, endRunnable, status == 2);
        } else {
            // Switching between hidden and shown; top is true only when hiding.
            startAnimation(refreshRunnable, endRunnable, status == 0);
        }
    }

    private void refreshView(final OddItem pOddItem, int status, long repeat) {
        // Reverts to status 1 only if the arrow still shows the same item object when the delay
        // ends.
        Runnable repaintRunnable = new Runnable() {
            @Override
            public void run() {
                if (pOddItem != null && mOddItem == pOddItem) refreshView(pOddItem, 1, 0);
            }
        };

        //Prenastaveni odlozeneho prekresleni
        removeCallbacks(repaintRunnable);
        // Only arrow states 2 and 3 with time left schedule the revert, e.g. change at 1000,
        // lifetime 5000, now 3000 gives a delay of 3000.
        if (pOddItem != null && status > 1 && repeat > 0 && status != 4) {
            postDelayed(repaintRunnable, repeat);
        }

        //Update znazorneni
        mOddItem = pOddItem;
        mOddStatus = status;
        switch (status) {
            case 0:  //0=zadana 
            case 4:
                // Hidden and locked states also set the item's isEnable to false.
                if (pOddItem != null) pOddItem.isEnable = false;
                setVisibility(isDashBoarsStyle ? View.INVISIBLE : View.GONE);
                break;
            case 1:
                // Status 1 needs a non-null item; null items only ever get status 0.
                curValue = pOddItem.getValue();
                setVisibility(isDashBoarsStyle ? View.INVISIBLE : View.GONE);
                break;
            case 2:  //Šipka dolů 
                setVisibility(View.VISIBLE);
                setImageResource(resArrowDown);
                curValue = pOddItem.getValue();
                break;
            case 3:  //Šipka nahoru 
                setVisibility(View.VISIBLE);
                setImageResource(resArrowUp);
                curValue = pOddItem.getValue();
                break;
        }
    }

    private void startAnimation(Runnable refreshRunnable, Runnable endRunnable, boolean top) {
        if (!allowAnimating) {
            if (refreshRunnable != null) refreshRunnable.run();
            if (endRunnable != null) endRunnable.run();
        } else {
            if (!mIsAnimating) {
                mIsAnimating = true;
                // Only one animation runs at a time; a request while one is running is dropped
                // here.
                AnimTool.scrollChangeVertical(this, this, refreshRunnable, endRunnable, top);
            }
        }
    }

    private void stopAnimation() {
        if (mIsAnimating) {
            // Clears both view and property animations; the flag is reset even when nothing was
            // running.
            this.clearAnimation();
            this.animate().cancel();
        }
        mIsAnimating = false;
    }


    private long getTrendTime(OddItem oddItem) {
        long time = oddItem.changeTime + this.mTrendLifeTime - DateTime.getNow();
        // Clamped at 0 once the lifetime has passed, so refreshView schedules no revert.
        return time > 0 ? time : 0;
    }

    public void setDashBoardStyle() {
        this.isDashBoarsStyle = true;
        resArrowDown = R.drawable._new_ic_odd_down;
        resArrowUp = R.drawable._new_ic_odd_up;
    }

    private int getTrendShow(OddItem oddItem) {
        if (oddItem != null) {
            // A locked item is hidden.
            if (oddItem.isLock()) return 0;
            // Within the lifetime after changeTime, direction comes from comparing the value with
            // oldValue; equal values count as falling.
            boolean isTrend = DateTime.getNow() < oddItem.changeTime + this.mTrendLifeTime;    //Zmena bezi
            if (isTrend) {
                boolean nahoru = oddItem.getValue() > oddItem.oldValue;
                return nahoru ? 3 : 2;
            }
        }
        return 1;
    }
}
