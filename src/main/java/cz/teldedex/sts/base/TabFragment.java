/*
 * Provides a base fragment whose content view is inflated once and reused each time the fragment's
 * view is recreated, and which then resizes its container to match that content. onCreateView
 * stores the container and registers a one-shot layout listener that either sets the container to
 * MATCH_PARENT or animates it to the content's measured height. The end of that animation calls
 * onFinishAnimation. Menu visibility is switched on after that first layout and off again in
 * onDetach.
 */
package cz.teldedex.sts.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import cz.teldedex.lib.base.LibFragment;
import cz.teldedex.lib.base.ResizeAnimation;

public class TabFragment extends LibFragment {

    /**
     * Kept across view recreation, so subclasses see the same view hierarchy after returning to
     * the tab.
     */
    protected View      contentView    = null;
    /**
     * The container from the latest onCreateView call; resizeContainer(int) needs it set.
     */
    protected ViewGroup containerView;

    public boolean isAttached() {
        if (contentView == null) {
            return false;
        }
        if (contentView.getParent() != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only if the view is still attached after the removal attempt. It is false after
     * a removal, or when the view was never attached.
     */
    public boolean detached() {
        if (isAttached()) {
            ViewParent v = contentView.getParent();
            if (v instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) v;
                parent.removeView(contentView);
            }
        }
        return isAttached();
    }

    @Override
    public View onCreateView(LayoutInflater iflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call, and the onCreateView hook runs only then;
        // later calls reuse the existing view.
        if (contentView == null) {
            contentView = iflater.inflate(getLayerId(), container, false);
            onCreateView();
        }
        // Updated on every call, because the fragment may be shown in a different container.
        containerView = container;
        resizeContainer(contentView, container);
        onRefreshView();
        return contentView;
    }

    /**
     * Returns null for id -1 (the default layer id) or before inflation.
     */
    public final <T extends View> T findView(int id) {
        if (id != -1 && contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    protected void resizeContainer(final View targetView, final ViewGroup container) {
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener handles only the first layout pass after
                // registration.
                removeListener(targetView, this);
                setMenuVisibility(true);
                ResizeAnimation animation = new ResizeAnimation(container);
                int vh = targetView.getLayoutParams().height;
                // -1 is MATCH_PARENT: the container is stretched without animation.
                if (vh == -1) {
                    if (container != null) {
                        ViewGroup.LayoutParams ll = container.getLayoutParams();
                        ll.height = vh;
                        container.setLayoutParams(ll);
                    }
                } else {
                    if (container != null) {
                        // Animates from the container's current height to the content's measured
                        // height, for example 0 to 400 px, over 250 ms.
                        animation.setParams(container.getHeight(), targetView.getHeight());
                        animation.setDuration(250);
                        animation.setAnimationListener(animationListener);
                        container.setAnimation(animation);
                    }
                }
            }
        };
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Sets the container height directly with no animation; it fails if onCreateView has not yet
     * stored containerView.
     */
    protected void resizeContainer(int h) {
        ViewGroup.LayoutParams ll = containerView.getLayoutParams();
        ll.height = h;
        containerView.setLayoutParams(ll);
    }

    protected void onCreateView() {
    }

    public int getLayerId() {
        return -1;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the setMenuVisibility(true) made after the first layout.
        setMenuVisibility(false);
    }

    void removeListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver obs = target.getViewTreeObserver();
        obs.removeOnGlobalLayoutListener(listener);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Attached only to the height animation started in resizeContainer; its end is forwarded to
     * onFinishAnimation.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onFinishAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public void onFinishAnimation() {
    }

    public void onShowLand() {
    }

    public void onHideLand() {
    }

}
