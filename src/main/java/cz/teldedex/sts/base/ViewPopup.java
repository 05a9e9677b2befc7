/*
 * Builds full-screen popups from a layout and opens them from an anchor view. The ground, top bar
 * and content views are wired to one shared click handler. By default, because the static isNew
 * flag is true, a popup is not shown in a PopupWindow: its content is added straight into the
 * screen's root view, and the static mCurrent tracks the one open popup. Opening a new popup first
 * closes the previous one through closing(). If isNew is false, the PopupWindow is shown instead
 * and dismissed through its own listener. Opening runs onRefreshView, a slide-in animation and a
 * ground color change, then waits 100 ms before attaching the popup and calling onOpenView.
 */
package cz.teldedex.sts.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.ViewAnim;

public abstract class ViewPopup extends ViewPopup_AsynAction {

    View
            mTopBarView,
            mGroundView,
            mTicketsButton,
            mFinanceButton,
            mSettingsButton,
            mPayoutButton,
            mWalletButton,
            mAnchorView;
    public View mContentView;
    PopupWindow mPopupWindow;
    boolean mShowTop;
    /**
     * Every click first calls onAnchorClick. A click on the content view matches none of the
     * branches, so it triggers only that hook and does not reach the ground. A ground or top bar
     * click closes the popup, and an anchor click opens it with a toggle anchor shown as checked.
     */
    final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onAnchorClick();
            if (v == mTopBarView) {
                CrashlyticsHelper.INSTANCE.buttonClicked("ViewPopup_topBarView");
                close();
            } else if (v == mGroundView) {
                CrashlyticsHelper.INSTANCE.buttonClicked("ViewPopup_groundView");
                close();
            } else if (v == mAnchorView) {
                CrashlyticsHelper.INSTANCE.buttonClicked("ViewPopup_anchorView");
                if (mAnchorView instanceof ToggleButton) {
                    ((ToggleButton) mAnchorView).setChecked(true);
                }
                show();
            }
        }
    };
    /**
     * Runs only when the PopupWindow itself is dismissed, that is, when isNew is false. There it
     * unchecks a toggle anchor and calls onCloseView, which closing() does in the other mode.
     */
    final PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            if (mAnchorView != null) {
                if (mAnchorView instanceof ToggleButton) {
                    ((ToggleButton) mAnchorView).setChecked(false);
                }
            }
            onCloseView();
        }
    };
    final View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // ACTION_OUTSIDE is delivered for touches outside the window when it is
            // outside-touchable; such a touch closes the popup and is consumed.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                view.performClick();
                close();
                return true;
            }
            return false;
        }
    };
    protected Context mContext;

    public ViewPopup(View anchor, int layer, boolean showTop) {
        this(anchor, layer, showTop, null);
    }

    public ViewPopup(View anchor, int layer, boolean showTop, Context context) {
        mContext = context;
        mShowTop = showTop;
        mAnchorView = anchor;
        if (anchor != null) {
            anchor.setOnClickListener(clickListener);
        }
        // Falls back to App.screen when no context is given; the same fallback is used again for
        // the PopupWindow.
        Context c = mContext == null ? App.screen : mContext;
        View v = LayoutInflater.from(c).inflate(layer, null);
        mGroundView = v.findViewById(R.id.popup_ground);
        if (mGroundView != null) {
            mGroundView.setOnClickListener(clickListener);
        }
        mTopBarView = v.findViewById(R.id.popup_topbar);
        if (mTopBarView != null) {
            mTopBarView.setOnClickListener(clickListener);
        }
        mContentView = v.findViewById(R.id.popup_context);
        if (mContentView != null) {
            mContentView.setOnClickListener(clickListener);
        } else {
            // Without a popup_context view, the whole inflated layout is the content, and it gets
            // no click listener.
            mContentView = v;
        }
        mTicketsButton = v.findViewById(R.id.topbar_menu_mybets_button);
        mFinanceButton = v.findViewById(R.id.topbar_menu_fin_operation_button);
        mWalletButton = v.findViewById(R.id.topbar_menu_wallet_button);
        mPayoutButton = v.findViewById(R.id.topbar_menu_wyplata_button);
        mSettingsButton = v.findViewById(R.id.topbar_menu_setting_button);
        c = mContext == null ? App.screen : mContext;
        mPopupWindow = new PopupWindow(c) {
        };
        mPopupWindow.setContentView(v);
        // A fully transparent background; setModal removes it and turns off outside touches.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(!App.envrs.isKioskMode);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setTouchInterceptor(touchListener);
        // Called last so that mContentView and the other views are ready for findView. Subclass
        // field initializers have not run yet at this point, because this runs inside the
        // superclass constructor.
        onCreateView();
    }

    protected abstract void onCreateView();

    protected abstract void onRefreshView();

    protected void onCloseView() {
    }

    protected void onOpenView() {
    }

    public void show() {
        if (App.screen == null) {
            return;
        }
        onRefreshView();
        if (!mShowTop) {
            // The content starts 2000 px below, or 500 px above when mShowTop is set, and animates
            // back to 0.
            mContentView.setTranslationY(2000);
            mContentView.animate().translationY(0);
        } else {
            mContentView.setTranslationY(-500);
            mContentView.animate().translationY(0);
        }
        if (mGroundView != null) {
            int from = App.getColorRes(R.color.transparent);
            int to = App.getColorRes(R.color.popup_ground);
            ViewAnim.changeBackColor(mGroundView, from, to);
        }
        // -1 is MATCH_PARENT for both dimensions.
        mPopupWindow.setWidth(-1);
        mPopupWindow.setHeight(-1);
        showPopupPost(mPopupWindow, App.screen.getRootView(), 0, 0);
    }

    void showPopupPost(final PopupWindow popup, final View parent, final int x, final int y) {
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                // In this mode, any popup already open is removed first, so at most one popup is
                // tracked in mCurrent. The content is added only if it has no parent yet.
                if (isNew) {
                    closing();
                    mCurrent = ViewPopup.this;
                    View view = mCurrent.mPopupWindow.getContentView();
                    if (view.getParent() == null) {
                        App.screen.getRootView().addView(view);
                    }
                } else {
                    popup.showAtLocation(parent, 0, x, y);
                }
                onOpenView();
            }

        };
        // Runs 100 ms later on the Looper of the calling thread.
        new Handler().postDelayed(showRunnable, 100);
    }

    private static ViewPopup mCurrent;
    static boolean isNew = true;

    /**
     * Returns true only when a tracked popup was closed. mCurrent is cleared in finally, so an
     * exception during removal still leaves no current popup.
     */
    public static boolean closing() {
        if (isNew && mCurrent != null) {
            try {
                View view = mCurrent.mPopupWindow.getContentView();
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
                if (mCurrent.mAnchorView instanceof ToggleButton) {
                    ((ToggleButton) mCurrent.mAnchorView).setChecked(false);
                }
                mCurrent.onCloseView();
            } finally {
                mCurrent = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Goes through closing() even if this instance is not the tracked one, so it closes whichever
     * popup is current.
     */
    public void close() {
        if (isNew) {
            closing();
        } else {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                Func.closePopup(mPopupWindow);
            }
        }
    }

    /**
     * After this call, ground and top bar clicks no longer close the popup, and the PopupWindow
     * ignores outside touches.
     */
    protected final void setModal() {
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        if (mTopBarView != null) {
            mTopBarView.setOnClickListener(null);
        }
        if (mGroundView != null) {
            mGroundView.setOnClickListener(null);
        }
    }

    protected final <T extends View> T findView(int id) {
        if (id != -1 && mContentView != null) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    protected void showView(int id, boolean visible) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onAnchorClick() {
    }

}
