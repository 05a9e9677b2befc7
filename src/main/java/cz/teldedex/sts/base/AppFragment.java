/*
 * Base fragment that inflates its layout once and keeps it in contentView. Each time it becomes
 * visible, it sets up the shared screen chrome through App.screen: the bottom filter panel, the
 * top bar, and the coupon and betgames dialogs. Subclasses change that setup and the navigation
 * behaviour by overriding the allow methods, whose defaults are defined here. onResume and onPause
 * forward to onShowView and onHideView.
 */
package cz.teldedex.sts.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.LibFragment;
import cz.teldedex.lib.tool.LangTool;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.betBuilder.BetBuilderTool;
import cz.teldedex.sts.holder.BannersHolder;

import javax.annotation.Nullable;

public class AppFragment extends LibFragment {
    protected View contentView = null;
    public boolean isOpenFromCoupon = false;
    @Nullable
    public BannersHolder bannersHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when contentView is null keeps the same view and its state when the
        // fragment's view is requested again.
        if (contentView == null) {
            contentView = inflater.inflate(getLayerId(), container, false);
            LangTool.setLang(contentView.getContext());
            onCreateView();
        }
        return contentView;
    }

    public int getLayerId() {
        return -1;
    }

    protected void onCreateView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onShowView();
    }

    @Override
    public void onPause() {
        super.onPause();
        onHideView();
        // Leaving the screen resets the bet builder tooltip flag to not hidden.
        BetBuilderTool.Companion.setMatchtileTooltipHidden(false);
    }

    public String getSectionName() {
        return "";
    }

    public View getContentView() {
        return contentView;
    }

    public boolean allowBackPress() {
        return true;
    }

    public boolean allowSwipeToCoupon(MotionEvent event) {
        // With the default position of 0, any touch below the top edge allows the swipe;
        // subclasses raise the limit by overriding getYPosSwipeToCoupon.
        return event.getY() > getYPosSwipeToCoupon();
    }

    public int getYPosSwipeToCoupon() {
        return 0;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {}

    public final <T extends View> T findView(int id) {
        return id == -1 || contentView == null ? null : contentView.findViewById(id);
    }

    public boolean allowSwipeLeftBack() {
        return true;
    }

    /**
     * The default key handlers report every key as handled.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public boolean allowOpenSideMenu() {
        return true;
    }

    public boolean allowOpenCoupon() {
        return false;
    }

    public boolean onBackPressOpenCoupon() {
        return false;
    }

    @Override
    public void onShowView() {
        super.onShowView();

        App.screen.bottomNavigation.showPanel(allowFilterPanel());
        App.screen.topBarShow(true);

        if (App.screen.couponDialogNew != null) {
            // The coupon dialog gets the same filter panel flag as the bottom navigation.
            App.screen.couponDialogNew.onVisible(allowCouponCircle(), allowFilterPanel());
        }

        if (App.screen.betgamesDialogNew != null) {
            App.screen.betgamesDialogNew.onVisible(false);
        }
    }

    public boolean allowFilterPanel() {
        return false;
    }

    public boolean allowCouponCircle() {
        return false;
    }

    public void setTabletMode() {
        if (App.envrs.isTablet) {
            View view = findView(R.id.layout_tablet_root);

            if (view != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                App.screen.getWindowManager() .getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                // Sets the width to 9/16 of the screen height. The height is divided first, so
                // 1000 px gives 62 * 9 = 558 px.
                view.getLayoutParams().width = (height / 16)*9;
            }
        }
    }

    public void couponOpen() {}

    public void couponClose() {}

    public boolean onAllowClose() {
        return true;
    }

    public void refreshBanners() {
        if (bannersHolder != null)
            bannersHolder.refreshView();
    }

    public void refreshBannersHolder() {
        if (bannersHolder != null)
            bannersHolder.refreshHolders();
    }

    public boolean isNeedLogin() {
        return false;
    }

    public boolean isEsport() {
        return false;
    }
}
