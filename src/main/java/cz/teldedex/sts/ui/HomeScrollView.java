/*
 * Shows and hides a search panel above the scrolled content with a resize animation, based on
 * scroll direction and position. init stores the panel and its height. onScrollChanged picks the
 * direction and calls searchPanelShow. dispatchTouchEvent spots a downward pull while the content
 * is at the top and the panel is hidden, then replays onScrollChanged with zeros to reveal the
 * panel. mAnimating blocks new decisions until the animation's end listener, or a fallback timer,
 * clears it.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ScrollView;

import cz.teldedex.lib.base.ResizeAnimation;
import cz.teldedex.sts.App;

public class HomeScrollView extends ScrollView {
    
    private static final int DOWN = 2;
    private static final int TOP = 1;
    /**
     * Scroll offset below which scrolling up reveals the panel, so only t of 0 or 1 qualifies.
     */
    private static final int DIF = 2;
    
    private static final int DURATION = 300;
    
    private View mSearchPanel = null;
    private int mSearchHeight = 0;
    private boolean mAnimating = false;

    private int mDirect = 0;
    /**
     * Set only by the two-argument constructor; the other constructors leave it 0, so any downward
     * move passes the slop test there.
     */
    private int mTouchSlop = 0;
    private float mTouchStartY = 0;
    private float mTouchStartX = 0;
    
    
    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    public HomeScrollView(Context context) {
        super(context);

    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mSearchPanel == null || mAnimating) {
            
            return;
        }

        // Equal offsets count as TOP, so the replayed call (0, 0, 0, 0) lands in the TOP branch
        // with t 0 below DIF.
        mDirect = t > oldt ? DOWN : TOP;
        
        if (mDirect == TOP && !isSearchPanelShow() && t < DIF) {
            searchPanelShow(true, false);
        }
        // Example: with mSearchHeight 200 the panel hides once the content is scrolled down past
        // 50 px.
        if (mDirect == DOWN && isSearchPanelShow() && t > mSearchHeight / 4) {
            searchPanelShow(false, false);
        }
    }
    
    public void init(View panel) {
        // Only the first non-null panel is accepted; later calls are ignored.
        if (mSearchPanel != null || panel == null) {
            
            return;
        }
        
        mSearchPanel = panel;
        // The height is read once from the layout params, so the panel needs a fixed pixel height
        // rather than a negative MATCH_PARENT or WRAP_CONTENT constant.
        mSearchHeight = panel.getLayoutParams().height;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The pull gesture is only tracked at scroll offset 0 with the panel hidden and idle;
        // every other event goes straight to the ScrollView.
        if (getScrollY() != 0 || isSearchPanelShow() || mAnimating) {
            return super.dispatchTouchEvent(ev);
        }
        
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchStartY = ev.getY();
            mTouchStartX = ev.getX();
        }
        
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            
            final float difY = ev.getY() - mTouchStartY;
            final float difX = Math.abs(ev.getX() - mTouchStartX);
            
            // The gesture must move down more than the slop while drifting sideways less than the
            // slop.
            if (difY > mTouchSlop && difX < mTouchSlop) {
                onScrollChanged(0, 0, 0, 0);
            }
        }
        
        return super.dispatchTouchEvent(ev);
    }
    
    private boolean isSearchPanelShow() {
        return mSearchPanel != null && mSearchPanel.getVisibility() == View.VISIBLE;
    }
    
    public void searchPanelShow(final boolean pShow, boolean pWithTimeOut) {
        // In kiosk mode the method returns before mAnimating is set, so scroll handling stays
        // active.
        if (App.envrs.isKioskMode) {
            return ;
        }
        mAnimating = true;
        
        final Animation.AnimationListener animListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!pShow) {
                    if (mSearchPanel != null && mSearchPanel.getLayoutParams() != null) {
                        // After hiding, the full height is written back so the layout params keep
                        // the stored size while the panel is GONE.
                        mSearchPanel.getLayoutParams().height = mSearchHeight;
                    }
                    if (mSearchPanel != null) {
                        mSearchPanel.setVisibility(GONE);
                    }
                }
                mAnimating = false;
            }
        };
        
        final ResizeAnimation animator = new ResizeAnimation(mSearchPanel);
        animator.setAnimationListener(animListener);
        animator.setDuration(DURATION);
        
        if (pShow) {
            // Showing starts from height 0, made visible, and grows to the stored height.
            mSearchPanel.getLayoutParams().height = 0;
            mSearchPanel.setVisibility(View.VISIBLE);
            animator.setParams(0, mSearchHeight);
        } else {
            animator.setParams(mSearchHeight, 0);
        }
        
        // The animation is attached to this scroll view with setAnimation rather than started
        // directly.
        setAnimation(animator);
        
        // Both calls in this class pass false, so the fallback is always posted. It runs the end
        // listener after 400 ms (300 plus 100) so the panel settles and mAnimating clears even if
        // no end callback arrives.
        if (!pWithTimeOut) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // If the real end callback already ran, mAnimating is false and the fallback
                    // does nothing, so the end logic runs at most once here.
                    if (mAnimating) {
                        animListener.onAnimationEnd(animator);
                    }
                }
            };
            
            mSearchPanel.postDelayed(r, DURATION + 100);
        }
    }
    
}
