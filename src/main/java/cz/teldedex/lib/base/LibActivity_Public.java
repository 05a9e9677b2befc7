package cz.teldedex.lib.base;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Upravena Activity rozsirena o veci obecne dostupne pro vsechny tridy
 */
class LibActivity_Public extends LibActivity_AsynAction {
    protected FrameLayout mRootView = null;

    /**
     * Vyhleda konkretni view v layoutu pokud existuje
     *
     * @param pResId Identifikator prvku vyhledavane ve views
     * @return View / null
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int pResId) {
        // -1 means no resource and returns null. The cast is unchecked, so a wrong T fails only
        // where the result is used.
        if (pResId != -1) return (T) findViewById(pResId);
        return null;
    }

    /**
     * Vraci view vlozene v root layoutu
     *
     * @return View
     */
    public View getContentView() {
        // Null before LibActivity.onCreate sets mRootView, or while no layout has been set.
        if (mRootView != null && mRootView.getChildCount() > 0) return mRootView.getChildAt(0);
        return null;
    }

    /**
     * Vraci root view aktivity
     *
     * @return FrameLayout
     */
    public FrameLayout getRootView() {
        return mRootView;
    }
}
