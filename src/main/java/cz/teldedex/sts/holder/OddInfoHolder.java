/*
 * Shows one odd value with a trend icon (lock, equal, down arrow, up arrow or disabled) and dims
 * the text for lock and disable. setValue picks the new status from the item, the shown text and
 * the previous status, then hands a refresh to startAnimation. When animation is off, the refresh
 * and the end step run at once. refreshView stores the current item and status and can post a
 * delayed revert to the equal icon on contentView. The trend lifetime and spacing are static and
 * shared by every holder.
 */
package cz.teldedex.sts.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.ui.UIText;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.R;

public class OddInfoHolder extends UIHolder {
    public static final int TREND_LOCK = 0;
    public static final int TREND_EQUAL = 1;
    public static final int TREND_UNDER = 2;
    public static final int TREND_ABOVE = 3;
    public static final int TREND_DISABLE = 4;
    /**
     * Loaded from resources by the first holder built. The value -1 means not yet read.
     */
    static int mTrendLifeTime = -1;
    static int mTrendSpace = -1;
    public UIText textOddValue;
    public ImageView imageOddIndicator;
    OddItem mOddItem = null;
    int mOddStatus = TREND_LOCK;
    OddItem mOddCache = null;
    boolean mIsAnimating = false;
    boolean allowAnimating = false;
    private Runnable mRefreshTrend = null;

    /**
     * The final setValue(null) runs the lock refresh at once, because mOddItem is still null.
     */
    public OddInfoHolder(Context ctx, View pParent) {
        contentView = pParent;
        textOddValue = (UIText) findView(R.id.oddsValue);
        imageOddIndicator = (ImageView) findView(R.id.imageOddIndicator);

        boolean trendSpaceIsNotSet = (mTrendSpace == -1);
        if (trendSpaceIsNotSet) {
            mTrendSpace = (int) ctx.getResources().getDimension(cz.teldedex.lib.R.dimen.lib_odd_trend_space);
        }
        if (mTrendLifeTime == -1) {
            mTrendLifeTime = ctx.getResources().getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime);
        }
        setValue(null);
    }

    public void show(boolean pShow) {
        showView(textOddValue, pShow);
    }

    public void setValue(final OddItem pOddItem) {
        if (pOddItem != null && pOddItem.isHide()) {
            // Uses the disabled icon and dimmed text. refreshView never posts a revert for
            // TREND_DISABLE, so the lifetime passed here has no effect.
            refreshView(pOddItem, TREND_DISABLE, mTrendLifeTime);
            return;
        }

        if (pOddItem == null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    refreshView(null, TREND_LOCK, 0);
                }
            };
            if (mOddItem == null) {
                r.run();
            } else {
                startAnimation(r, null, true);
            }
            return;
        }

        // A different odd id replaces the display at once, without animation. Its trend comes from
        // the item's own changeTime rather than from the shown text.
        if (mOddItem == null || mOddItem.id != pOddItem.id) {
            stopAnimation();
            refreshView(pOddItem, getTrendShow(pOddItem), getTrendTime(pOddItem));
        }

        // While animating, only the latest item is kept. endRunn replays it when the animation
        // ends.
        if (mIsAnimating) {
            mOddCache = pOddItem;
            return;
        }

        // The previous value is read back from the displayed text. If that text does not parse,
        // 1.0 is used.
        double oldValue = Convert.stringToDouble(textOddValue.getText()
                .toString(), 1.0);
        double newValue = pOddItem.getValue();
        boolean valueWasChanged = (oldValue != newValue);

        Log.i("TEST_BET", "setValue " + pOddItem + " - " + newValue + " | " + oldValue);
        // An arrow shows only if the value changed and the previous status was not lock. For
        // example, 1.85 to 2.10 after an equal status gives TREND_ABOVE, but after a lock it gives
        // TREND_EQUAL.
        final int showTrendIndicator = valueWasChanged && mOddStatus != TREND_LOCK ? (oldValue < newValue ? TREND_ABOVE : TREND_UNDER) : TREND_EQUAL;
        final int newStatus = pOddItem.isLock() ? TREND_LOCK : showTrendIndicator;

        // Staying locked needs no redraw.
        if (mOddStatus == TREND_LOCK && newStatus == TREND_LOCK) {
            return;
        }
        final OddItem newOddItem = pOddItem;
        Runnable r = new Runnable() {
            public void run() {
                refreshView(newOddItem, newStatus, mTrendLifeTime);
            }
        };

        Runnable endRunn = new Runnable() {
            public void run() {
                mIsAnimating = false;
                if (mOddCache != null) {
                    OddItem cached = mOddCache;
                    mOddCache = null;
                    setValue(cached);
                }
            }
        };
        // Lock and disable transitions always animate. Other updates animate only on a value change. pMinus is
        // true for locking or falling odds.
        if (mOddStatus == TREND_LOCK || mOddStatus == TREND_DISABLE || newStatus == TREND_LOCK) {
            startAnimation(r, endRunn, newStatus == TREND_LOCK);
        } else {
            // An unchanged value between open states starts nothing, so the display keeps its
            // current icon.
            if (valueWasChanged) {
                startAnimation(r, endRunn, newStatus == TREND_UNDER);
            }
        }
    }

    private void refreshView(final OddItem pOddItem, int pOddStatus,
                             long pTrendTime) {
        // The revert checks identity against mOddItem, so a revert posted for an item that was
        // replaced since then does nothing.
        Runnable refreshTrend = new Runnable() {
            public void run() {
                if (pOddItem != null && mOddItem == pOddItem) {
                    refreshView(pOddItem, TREND_EQUAL, 0);
                }
            }
        };
        // Any pending revert is cancelled first, so only the latest refresh can schedule one.
        if (mRefreshTrend != null) {
            contentView.removeCallbacks(mRefreshTrend);
        }
        mRefreshTrend = refreshTrend;
        // Only TREND_UNDER and TREND_ABOVE with time left schedule the revert to the equal icon.
        if (pOddItem != null && pOddStatus > TREND_EQUAL
                && pTrendTime > 0
                && pOddStatus != TREND_DISABLE) {
            contentView.postDelayed(refreshTrend, pTrendTime);
        }

        mOddItem = pOddItem;
        mOddStatus = pOddStatus;
        switch (pOddStatus) {
            case TREND_LOCK:
                // locked
                if (pOddItem != null) {
                    // Marks the item itself as not enabled, which changes the shared OddItem and
                    // not just the view.
                    pOddItem.isEnable = false;
                }
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_lock);
                setLowAlphaText();
                break;
            case TREND_EQUAL:
                // equal = no trend shown
                textOddValue.setValue(pOddItem.getValue());
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_trend_equal);
                setNormalAlphaText();
                break;
            case TREND_UNDER:
                // changed - down
                imageOddIndicator.setImageResource(R.drawable._new_coupon_ic_arrow_down_red);
                textOddValue.setValue(pOddItem.getValue());
                setNormalAlphaText();
                break;
            case TREND_ABOVE:
                // changed - up
                imageOddIndicator.setImageResource(R.drawable._new_coupon_ic_arrow_up_green);
                textOddValue.setValue(pOddItem.getValue());
                setNormalAlphaText();
                break;
            case TREND_DISABLE:
                if (pOddItem != null) {
                    pOddItem.isEnable = false;
                }
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.ic_disable_32);
                setLowAlphaText();
                break;
            default:
                break;
        }
    }

    private void setNormalAlphaText() {
        textOddValue.setAlpha(1.0f);
    }

    private void setLowAlphaText() {
        textOddValue.setAlpha(0.6f);
    }

    private void startAnimation(final Runnable pAnim, final Runnable pStart,
                                final boolean pMinus) {
        // When animation is off, pAnim runs before pStart. This way the refresh lands before
        // endRunn replays any cached item.
        boolean allow = allowAnimating;
        if (!allow) {
            if (pAnim != null) {
                pAnim.run();
            }
            if (pStart != null) {
                pStart.run();
            }
            return;
        }
        if (!mIsAnimating) {
            mIsAnimating = true;
        }
    }

    private void stopAnimation() {
        mIsAnimating = false;
    }

    /**
     * Returns the time left for the trend, clamped at 0, and it is used as the postDelayed delay.
     * With changeTime 1000, lifetime 5000 and now 3000 it gives 3000. With now 7000 it gives 0.
     */
    private long getTrendTime(OddItem pOddItem) {
        long now = DateTime.getNow();
        long time = mTrendLifeTime;
        long timeLeft = (pOddItem.changeTime + time) - now;
        if (timeLeft <= 0) {
            timeLeft = 0;
        }
        return timeLeft;
    }

    private int getTrendShow(OddItem pOddItem) {
        if (pOddItem == null) {
            return TREND_EQUAL;
        }
        if (pOddItem.isLock()) {
            return TREND_LOCK;
        }

        // A change counts as new only while now is before changeTime plus the lifetime.
        boolean isNewChange = (DateTime.getNow() < (pOddItem.changeTime + mTrendLifeTime));
        if (!isNewChange) {
            return TREND_EQUAL;
        }

        // The comparison is strict, so a value equal to oldValue gives TREND_UNDER.
        return (pOddItem.getValue() > pOddItem.oldValue) ? TREND_ABOVE : TREND_UNDER;

    }
}
