/*
 * Drives the main screen's top bar. topBarCreateView looks up the views and wires the click
 * handlers, and later calls to topBarRefreshView, topBarRefreshClientInfo and
 * topBarRefreshCouponInfo work out what to show from shared App state: the network flag, login
 * state, client credit, coupon state and client status. The login, logout and offline panels are
 * treated as mutually exclusive. A refresh finds the visible panel, swaps it with a scroll
 * animation and closes the menu popup and side drawer. Kiosk mode replaces the normal bar with a
 * kiosk panel and passes key and focus events to KioskTool.
 */
package cz.teldedex.sts.activity;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.ClientInfo;
import cz.teldedex.lib.model.ConnectItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.BettingDialog;
import cz.teldedex.sts.fragment.DevSettingsFragment;
import cz.teldedex.sts.fragment.LoginFragmentRouterKt;
import cz.teldedex.sts.holder.TabKioskPanelHolder;
import cz.teldedex.sts.shop.util.KioskTool;
import cz.teldedex.sts.tool.PrivateMessagesTool;
import cz.teldedex.sts.tool.ViewAnim;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.util.SideMenuDrawerLayout;

import java.util.HashMap;
import java.util.Map;

public class MainActivity_TopBar extends LibActivity implements View.OnClickListener {

    View mLoginButton;
    /**
     * Serves as the hamburger button: its icon and its listener (openMenuAction or
     * closeMenuAction) are swapped together by invertMenuButton.
     */
    public ImageView mBettingCountButton;
    ImageView mTopCornerRight;
    /**
     * Shown only while the coupon is open (see topBarRefreshCouponInfo); clicking it performs a
     * back press.
     */
    ImageView mTopCornerPressed;
    TextView mClientInfoMoneyNameText;
    TextView mClientInfoMoneyValueText;
    TextView debugInfoTextView;
    /**
     * Anchored to mOldMenuAnchor when the new my-account drawer is allowed, otherwise to
     * mLoginPanel.
     */
    MainActivity_MenuPopUp mMenuPopup;

    private ImageView mIcon;
    /**
     * Created only in kiosk mode when the layout contains the kiosk panel; null otherwise.
     */
    public TabKioskPanelHolder tabKioskPanelHolder;

    View mTopBarPanel;
    View mTopBarKioskPanel;
    View mLoginPanel;
    View mOffLinePanel;
    View mLogoutPanel;
    View mStsLogoButton;
    View mOldMenuAnchor;
    View mSideMenuOpenButton;
    /**
     * Used only when allowedNewMyAccount is set; every drawer call here checks that flag first.
     */
    SideMenuDrawerLayout mSideMenuDrawerLayout;
    View frameTopPanel;

    /**
     * Closing the submenu is done by stepping back in the content stack.
     */
    final View.OnClickListener closeMenuAction = view -> App.screen.contentBack();
    /**
     * Tracking is logged only when the menu is actually opened, i.e. with no current content or
     * with content that allows it.
     */
    final View.OnClickListener openMenuAction = view -> {
        AppFragment content = App.screen.contentGetCurrent();
        if (content == null || content.allowOpenSideMenu()) {
            App.screen.contentOpenMenu();

            trackingClickOnHamburgerMenu();
        }
    };

    /**
     * Must run before the refresh and menu methods, which dereference the views assigned here
     * without null checks.
     */
    protected void topBarCreateView() {

        mTopBarPanel = findView(R.id.topBarPanel);
        mIcon = findView(R.id.image_acount_icon);
        mTopBarKioskPanel = findView(R.id.topBarKioskPanel);
        mTopCornerRight = findView(R.id._new_topbar_topCorner);
        mTopCornerPressed = findView(R.id._new_topbar_topCorner_pressed);
        mTopCornerPressed.setOnClickListener(this);
        mStsLogoButton = findView(R.id.stsLogoButton);
        mOldMenuAnchor = findView(R.id.menu_anchor_view);
        mSideMenuDrawerLayout = findView(R.id.side_menu_drawer_layout);

        mStsLogoButton.setOnClickListener(this);
        if (Func.isTestModePermission()) {
            // Returning true consumes the long press, so the logo's normal click does not fire as
            // well.
            mStsLogoButton.setOnLongClickListener(v -> {
                App.screen.contentAdd(DevSettingsFragment.class, null);

                return true;
            });
        }


        mLogoutPanel = findView(R.id.topbar_logout_panel);
        mLoginPanel = findView(R.id.topbar_login_panel);
        mOffLinePanel = findView(R.id.topbar_offline_panel);
        mLoginButton = findView(R.id.loginButton);
        frameTopPanel = findView(R.id.frame_top_panel);
        mLoginButton.setOnClickListener( view -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("MainActivity_TopBar_mLoginButton");
            // With login blocked, the button does nothing and is hidden at the end of this method.
            if (!App.envrs.isLoginBlock) {
                App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
            }
        });
        mBettingCountButton = findView(R.id.bettingCountButton);
        // Starts in the closed-menu state; invertMenuButton later swaps the icon and the listener
        // together.
        mBettingCountButton.setImageResource(R.drawable.ic_menu_vector);
        mBettingCountButton.setOnClickListener(openMenuAction);

        mClientInfoMoneyNameText = findView(R.id.clientInfoMoneyNameText);
        mClientInfoMoneyValueText = findView(R.id.clientInfoMoneyValueText);

        mMenuPopup = new MainActivity_MenuPopUp(App.data.appInfo.allowedNewMyAccount ? mOldMenuAnchor : mLoginPanel);
        // Relies on mLoginPanel and mSideMenuDrawerLayout, both assigned above.
        initializeDrawer();

        debugInfoTextView = findView(R.id.debug_info_textview);

        // Without a kiosk panel in the layout, kiosk mode still falls back to the normal top bar.
        if (App.envrs.isKioskMode && mTopBarKioskPanel != null) {
            mTopBarPanel.setVisibility(View.GONE);
            mTopBarKioskPanel.setVisibility(View.VISIBLE);
            tabKioskPanelHolder = new TabKioskPanelHolder(mTopBarKioskPanel);
            tabKioskPanelHolder.createView();

            // KioskTool needs the screen set before its onCreate runs.
            KioskTool.activity = App.screen;
            KioskTool.onCreate();
        } else {
            mTopBarPanel.setVisibility(View.VISIBLE);
        }

        if (App.envrs.isStoreMode) {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            mLoginPanel.setVisibility(View.INVISIBLE);
        }
        // Needs debugInfoTextView, which is assigned at the debug view lookup above.
        devInfoRefresh();

        // Runs last, so a login block overrides store mode's INVISIBLE with GONE.
        if(App.envrs.isLoginBlock){
            mLoginButton.setVisibility(View.GONE);
            mLoginPanel.setVisibility(View.GONE);
        }
    }

    /**
     * With the new my-account flow, tapping the login panel opens the drawer, and the drawer's
     * width and close listener are set up; without it nothing is wired here.
     */
    public void initializeDrawer() {
        if (App.data.appInfo.allowedNewMyAccount) {
            mLoginPanel.setOnClickListener((view -> openSideDrawer()));

            mSideMenuDrawerLayout.initializeDrawerWidth();
            mSideMenuDrawerLayout.initializeOnCloseListener(getSupportFragmentManager());
        }
    }

    public void openSideDrawer() {
        if (App.data.appInfo.allowedNewMyAccount) {
            mSideMenuDrawerLayout.open(SideMenuDrawerLayout.ContentType.MyAccount, getSupportFragmentManager());
        }
    }

    public boolean isDrawerOpened() {
        // Reports false whenever the feature is off, without touching the drawer.
        return App.data.appInfo.allowedNewMyAccount && mSideMenuDrawerLayout.isOpened();
    }

    public void topBarShow(boolean show) {
        // Ignored in kiosk mode so the kiosk panel stays as laid out.
        if (!App.envrs.isKioskMode) UIHolder.showView(mTopBarPanel, show);
    }

    public void devInfoRefresh() {
        if (Func.isTestModePermission()) {
            ConnectItem connectItem = Dev.util.getServerInfoItem();
            String uatId = App.setting.loadString("uat_id", "", false);
            // Prints the connected server's name immediately followed by the stored uat_id, which
            // is empty when none was saved.
            debugInfoTextView.setText(String.format("S:%s%s B:%s", connectItem.name, uatId, 1767));
            debugInfoTextView.setVisibility(View.VISIBLE);
        } else {
            debugInfoTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // KioskTool sees every key event first; true stops normal dispatch.
        if (KioskTool.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!hasFocus) KioskTool.hideSystemDialog();
    }

    public void setTopBarTheme(boolean isEsport) {
        if (isEsport) {
            // Null checks let the theme be set before topBarCreateView has assigned these views.
            if (mTopBarPanel != null) mTopBarPanel.setBackgroundResource(R.drawable._new_topbar_middle_esport_bckg);
            if (mTopCornerRight != null) mTopCornerRight.setImageResource(R.drawable._new_topbar_end_esport_corner);
        } else {
            if (mTopBarPanel != null) mTopBarPanel.setBackgroundResource(R.drawable._new_topbar_middle_bckg);
            if (mTopCornerRight != null) mTopCornerRight.setImageResource(R.drawable._new_topbar_end_corner);
        }
    }

    public void topBarRefreshView() {
        if (App.envrs.isKioskMode) return;

        // Captured before any visibility change below; read afterwards, it would always equal
        // newPanel and no animation would run.
        final View oldPanel = getCurrentPanel();

        if (App.server.isNetwork) {
            // Either local login or full login data counts as logged in.
            boolean login = App.server.isClientLoggedOnLocal() || App.server.isClientLoginAllData();
            if (login) {
                mLoginPanel.setVisibility(View.VISIBLE);
                mLogoutPanel.setVisibility(View.GONE);

                if (PrivateMessagesTool.privateMsgCount > 0) {
                    mIcon.setImageResource(R.drawable._new_user_with_notification);
                } else {
                    mIcon.setImageResource(R.drawable._new_user_no_notification);
                }
            } else {
                mLoginPanel.setVisibility(View.GONE);
                mLogoutPanel.setVisibility(View.VISIBLE);
            }

            final View newPanel = login ? mLoginPanel : mLogoutPanel;

            // The new panel's visibility was already set above, so these branches only animate the
            // old panel away.
            if (oldPanel == mOffLinePanel)
            {
                // change offline panel to login or logout
                closePopups();
                // Store mode hides the offline panel without animation.
                if (App.envrs.isStoreMode) {
                    oldPanel.setVisibility(View.GONE);
                } else {
                    ViewAnim.scrollViewTop(oldPanel, newPanel, oldPanel);
                }
            } else if (oldPanel != newPanel)
            {
                // change login to logout and vice versa
                closePopups();
                // Login to logout scrolls toward the bottom; logout to login scrolls toward the
                // top.
                if (oldPanel == mLoginPanel) {
                    ViewAnim.scrollViewBottom(oldPanel, mLogoutPanel, oldPanel);
                } else {
                    ViewAnim.scrollViewTop(oldPanel, mLoginPanel, oldPanel);
                }
            }

            if (App.envrs.isKioskMode) {
                BettingDialog.close();
            }
        } else // not network
        {
            // Whichever panel is visible is scrolled away and replaced by the offline panel.
            if (oldPanel != mOffLinePanel) {
                // change something to offline
                closePopups();
                ViewAnim.scrollViewBottom(oldPanel, mOffLinePanel, oldPanel);
            }

            if (App.envrs.isKioskMode) {
                BettingDialog.open(5, -1, R.string.kiosk_network_error, false);
            }
        }

        // Credit and coupon state are refreshed on every non-kiosk call, even when no panel
        // changed.
        topBarRefreshClientInfo();
        topBarRefreshCouponInfo();
    }

    public void closePopups() {
        mMenuPopup.close();

        if (App.data.appInfo.allowedNewMyAccount) {
            mSideMenuDrawerLayout.close();
        }
    }

    /**
     * Checks login, then offline, and falls back to logout, so a state with no visible panel
     * counts as logged out.
     */
    private View getCurrentPanel() {
        if (mLoginPanel.getVisibility() == View.VISIBLE) {
            return mLoginPanel;
        } else if (mOffLinePanel.getVisibility() == View.VISIBLE) {
            return mOffLinePanel;
        } else {
            return mLogoutPanel;
        }
    }

    protected void topBarRefreshClientInfo() {
        // credit source 0 shows the deposit, anything else the bonus
        if (App.properts.creditSource == 0) {
            UIHolder.setText(mClientInfoMoneyNameText, R.string.depositeL);

            // The old value is parsed back from the displayed text, with 0 passed as the fallback.
            double creditOldValue = Convert.moneyToDouble(mClientInfoMoneyValueText, 0);
            final double creditNewValue = App.data.clientInfo.credit;

            // Animates only on a change, with the last argument set when credit dropped: shown 100
            // and new 80 passes true, and equal values just set the text.
            if (creditOldValue != creditNewValue) {
                Runnable updateText = new Runnable() {
                    @Override
                    public void run() {
                        mClientInfoMoneyValueText.setText(Convert.prettyMoneyValue(creditNewValue));
                    }
                };
                ViewAnim.changeView(mClientInfoMoneyValueText, null, updateText, creditNewValue < creditOldValue);
            } else {
                mClientInfoMoneyValueText.setText(Convert.prettyMoneyValue(creditNewValue));
            }
        } else {
            UIHolder.setText(mClientInfoMoneyNameText, R.string.bonusL);

            // Same flow as the deposit branch, but driven by creditBonus.
            double creditOldValue = Convert.moneyToDouble(mClientInfoMoneyValueText, 0);
            final double creditNewValue = App.data.clientInfo.creditBonus;

            if (creditOldValue != creditNewValue) {

                Runnable updateText = new Runnable() {
                    @Override
                    public void run() {
                        mClientInfoMoneyValueText.setText(Convert.prettyMoneyValue(creditNewValue));
                    }
                };
                ViewAnim.changeView(mClientInfoMoneyValueText, null, updateText, creditNewValue < creditOldValue);
            } else {
                mClientInfoMoneyValueText.setText(Convert.prettyMoneyValue(creditNewValue));
            }
        }
    }

    public void topBarRefreshCouponInfo() {
        if (App.screen != null && App.screen.couponIsOpen()) {
            // The overlay is looked up again if the field is still null, so this can run before
            // topBarCreateView.
            if (mTopCornerPressed == null) {
                mTopCornerPressed = findView(R.id._new_topbar_topCorner_pressed);
            }

            mTopCornerPressed.setVisibility(View.VISIBLE);
        } else {
            if (mTopCornerPressed == null) {
                mTopCornerPressed = findView(R.id._new_topbar_topCorner_pressed);
            }

            mTopCornerPressed.setVisibility(View.GONE);
        }

        //hamburger menu
        if (App.data.clientInfo.getStatus() == ClientInfo.Status.INCOMPLETE) {
            mBettingCountButton.setVisibility(View.GONE);
        } else {
            mBettingCountButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true means a submenu is showing: the corner shows the selected image, the button closes the
     * menu, and it is marked selected.
     */
    public void invertMenuButton(boolean showingSubMenu) {

        mTopCornerRight.setImageResource(getBackgroundDrawableForTopbarEnd(showingSubMenu));
        mBettingCountButton.setOnClickListener(showingSubMenu ? closeMenuAction : openMenuAction);
        mBettingCountButton.setSelected(showingSubMenu);
        // The cast requires both resources to be animated vectors; the new drawable is started
        // right after it is set on the button.
        AnimatedVectorDrawable start = (AnimatedVectorDrawable) App.screen.getDrawable(showingSubMenu ? R.drawable.ic_menu_animatable : R.drawable.ic_close_animatable);
        mBettingCountButton.setImageDrawable(start);
        start.start();
    }

    /**
     * The selected corner takes priority; otherwise the current fragment, which must be non-null
     * here, picks the esport or the plain corner.
     */
    private int getBackgroundDrawableForTopbarEnd(boolean showingSubMenu) {
        if (showingSubMenu) {
            return R.drawable._new_topbar_end_corner_selected;
        }

        AppFragment fragment = App.screen.contentGetCurrent();
        if (fragment.isEsport()) {
            return R.drawable._new_topbar_end_esport_corner;
        }

        return R.drawable._new_topbar_end_corner;
    }

    /**
     * Static, so it can be called from outside the activity; it reads the section name of the
     * current content fragment.
     */
    public static void trackingClickOnHamburgerMenu() {
        Map<String, Object> trackingParams = new HashMap<>();
        trackingParams.put("event_click", "hamburger_menu");
        App.getTracking().logPageviewEvent("menu_hamburger_click",
                App.screen.contentGetCurrent().getSectionName(), trackingParams);
    }

    @Override
    public void onClick(View v) {
        if (App.screen != null && v == mSideMenuOpenButton) {
            AppFragment content = App.screen.contentGetCurrent();
            if (content == null || content.allowOpenSideMenu()) {
                OldTrackTool.sendEvent("click_lm_hamburger");
            }
        }

        if (App.screen != null && v == mStsLogoButton) {
            // The keyboard is hidden on any logo click, but going home and tracking are skipped
            // while status is INCOMPLETE.
            App.screen.hideSoftKeyboard();
            if (App.data.clientInfo.getStatus() != ClientInfo.Status.INCOMPLETE) {
                App.screen.contentOpenHome();
                OldTrackTool.sendEvent("click_tm_logo");
            }
        }

        if (v == mTopCornerPressed) {
            // A failing back press is logged instead of propagating out of the click handler.
            try {
                App.screen.onBackPressed();
            } catch (Exception e) {
                Dev.log.err(this, e);
            }
        }
    }
}
