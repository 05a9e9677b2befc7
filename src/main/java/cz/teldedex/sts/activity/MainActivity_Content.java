/*
 * Manages the main screen's content area as a stack of fragments. contentCreateView must run
 * first. It builds the side menu, the home fragment (a hybrid dashboard when app info allows it),
 * and a one-page pager whose page is the content fragment; that fragment then pushes home as the
 * stack's root. The content methods add, open, set and go back by editing mFragmentStack and
 * showing its new top through a replace transaction in contentPanel. Coupon selection and screen
 * orientation are also switched here.
 */
package cz.teldedex.sts.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.selrevan.tool.survey.SurveyTool;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.fragment.DefaultFragment;
import cz.teldedex.sts.fragment.HomeFragment;
import cz.teldedex.sts.fragment.HybridDashboardFragment;
import cz.teldedex.sts.fragment.SideMenuFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.holder.BottomNavigationHolder;
import cz.teldedex.sts.holder.CouponInfoBarHolder;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ArrayList;

public class MainActivity_Content extends MainActivity_TopBar {

	public static int[] ANIM_NONE = { 0, 0 };
	public static int[] ANIM_OPEN = { R.anim.slide_in_right, R.anim.slide_out_left };
	public static int[] ANIM_CLOSE = { R.anim.slide_in_left, R.anim.slide_out_right };
	/**
	 * This holds the same array object as ANIM_NONE, so replacements done by contentSet run no
	 * animation, and changing one array changes the other.
	 */
	public static int[] ANIM_SET = ANIM_NONE;
	public static int[] ANIM_FADE = {android.R.anim.fade_in, android.R.anim.fade_out};

	/**
	 * Pager whose getItem returns the content fragment created in contentCreateView for every
	 * position, with a count of one.
	 */
	private class PageAdapter extends FragmentPagerAdapter {

		public static final int COUPON = 1;

		public PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return mContentFragment;
		}

		@Override
		public int getCount() {
			return 1;
		}
	}

	View mContentContainer;
	public ViewPager mPageView;
	PageAdapter mPageAdapter;
	AppContentFragment mContentFragment;

	public SideMenuFragment mSideMenuFragment;
	public DefaultFragment mHomeFragment;
	/**
	 * Navigation stack. The last entry is the fragment being shown and index 0 is normally home.
	 * Each change is paired with a showFragment call.
	 */
	final ArrayList<AppFragment> mFragmentStack = new ArrayList<>();
	public CouponInfoBarHolder couponInfoBar;
	/**
	 * Set only on phones outside kiosk mode; see setOrientationListener.
	 */
	TabFragment mChangeOrientationListener = null;
	public BottomNavigationHolder bottomNavigation = null;

	void contentCreateView(final AppContentFragmentCreatedListener listener){
		mSideMenuFragment = new SideMenuFragment();
		mSideMenuFragment.startAction(Const.Action.SIDE_MENU_START);

		mHomeFragment = App.data.appInfo.allowedHybridDashboard ? new HybridDashboardFragment() : new HomeFragment();
		// Created after mHomeFragment, because its onCreateView pushes that home fragment onto the
		// stack.
		mContentFragment = AppContentFragment.getInstance(listener);
		mPageAdapter = new PageAdapter(getSupportFragmentManager());

		mContentContainer = findView(R.id.content_container);
		mPageView = (ViewPager) findViewById(R.id.content_pager);
		// The adapter hands out mContentFragment, so that field must be set before this call.
		mPageView.setAdapter(mPageAdapter);
		couponInfoBar = new CouponInfoBarHolder();
		bottomNavigation = new BottomNavigationHolder(getContentView());
	}

	public void setCurrentCoupon(boolean isLive) {
		App.properts.lastOpenCouponLive = isLive;
		App.properts.save();

		if (isLive) OldTrackTool.sendEvent("NOT_click_hs_add_bet_live_to_ticket");
		else OldTrackTool.sendEvent("NOT_click_hs_add_bet_to_ticket");

		// The current coupon switches only when its liveness differs. A repeated call with the
		// same value just saves the setting and sends the event.
		if (App.data.couponCurr.isLive != isLive) {
			App.data.couponCurr = isLive ? App.data.couponLive : App.data.couponPrem;
			bottomNavigation.refreshCouponState();
		}
	}

	public int getConteainerHeight() {
		return mContentContainer.getHeight();
	}

	public void logCouponUseageTime(boolean isLive) {
		// Stores the current epoch milliseconds under one of two keys chosen by isLive.
		App.setting.saveLong(isLive ? "last_coupon_live_visit" : "last_coupon_prem_visit", System.currentTimeMillis());
	}

	public boolean contentIsOpenHome() {
		return (mFragmentStack.size() == 1 && !couponIsOpen());
	}

	public void contentOpenHome() {
		// Tapping home while home is already shown cancels its search panel instead of reopening
		// home.
		if (contentIsOpenHome() && mHomeFragment.getSearchPanelHolder() != null) {
			mHomeFragment.getSearchPanelHolder().cancel();
		}

		if (contentIsOpenHome() && !couponIsOpen()) {
			return;
		}

		// Otherwise home slides back in and every other entry is dropped, which leaves the stack
		// as [home].
		showFragment(mHomeFragment, ANIM_CLOSE);
		mFragmentStack.clear();
		mFragmentStack.add(mHomeFragment);
	}

	public void contentOpenMenu() {
		showFragment(mSideMenuFragment, ANIM_CLOSE);
		mFragmentStack.add(mSideMenuFragment);
		App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.MENU_SECTION);
	}

	public AppFragment contentGetCurrent() {
		// Falls back to home when the stack is empty. contentGetBack does the same when there are
		// fewer than two entries.
		return (mFragmentStack.size() > 0 ? mFragmentStack.get(mFragmentStack.size() - 1) : mHomeFragment);
	}

	public AppFragment contentGetBack() {
		return (mFragmentStack.size() > 1 ? mFragmentStack.get(mFragmentStack.size() - 2) : mHomeFragment);
	}

	public void contentAdd(Class<? extends AppFragment> fragmentClass, Object contextData) {
		boolean couponIsOpen = App.screen.couponIsOpen();

		// When the top is the side menu, or already has this class, the top entry is replaced
		// instead of a new one being pushed.
		if (contentGetCurrent() instanceof SideMenuFragment) {
			contentSet(fragmentClass, contextData);
		} else if (isEqualsWithLast(fragmentClass)) {
			contentSet(fragmentClass, contextData);
		} else {
			AppFragment fragment = createFragment(fragmentClass, contextData);
			if (null != fragment) {
				fragment.isOpenFromCoupon = couponIsOpen;
				if (couponIsOpen()) {
					showFragment(fragment, ANIM_NONE);
				} else {
					showFragment(fragment, ANIM_OPEN);
				}
				mFragmentStack.add(fragment);
			}
		}
	}

	public void contentOpen(Class<? extends AppFragment> fragmentClass, Object contextData) {
		// If the same class is on top, that entry is replaced, unless only home is open, in which
		// case nothing happens.
		if (isEqualsWithLast(fragmentClass)) {
			if (!contentIsOpenHome()) {
				contentSet(fragmentClass, contextData);
			}
		} else {
			AppFragment fragment = createFragment(fragmentClass, contextData);
			if (null != fragment) {
				if (couponIsOpen()) {
					showFragment(fragment, ANIM_NONE);
				} else {
					// Slides forward when leaving home and backward otherwise. For example, with
					// the stack [home, A, B], contentOpen(C) slides back and leaves [home, C].
					showFragment(fragment, contentIsOpenHome() ? ANIM_OPEN : ANIM_CLOSE);
				}
				mFragmentStack.clear();
				mFragmentStack.add(mHomeFragment);
				mFragmentStack.add(fragment);
			}
		}
	}

	public void contentSet(Class<? extends AppFragment> fragmentClass, Object contextData) {
		// The home root is never replaced. With only home open the call becomes contentOpen, which
		// does not call back here in that state, so there is no loop.
		if (contentIsOpenHome()) {
			contentOpen(fragmentClass, contextData);
		} else {
			AppFragment fragment = createFragment(fragmentClass, contextData);
			if (null != fragment) {
				if (couponIsOpen()) {
					showFragment(fragment, ANIM_NONE);
				} else {
					showFragment(fragment, ANIM_SET);
				}
				if (mFragmentStack.size() > 0) {
					mFragmentStack.remove(mFragmentStack.size() - 1);
				}
				mFragmentStack.add(fragment);
			}
		}
	}

	public boolean contentBack() {
		boolean result = true;

		if (!couponIsOpen()) {
			if (mFragmentStack.size() > 1) {
				// The top fragment can veto closing. The method still returns true, so the back
				// press counts as handled.
				if (mFragmentStack.get(mFragmentStack.size() - 1).onAllowClose()) {
					mFragmentStack.remove(mFragmentStack.size() - 1);
					showFragment(mFragmentStack.get(mFragmentStack.size() - 1), ANIM_CLOSE);
				}
			} else {
				// When only the root is left, returning false lets the caller handle back itself.
				result = false;
			}
		}

		topBarRefreshCouponInfo();
		return result;
	}

	public boolean couponIsOpen() {
		// False at this level, so the coupon branches above take their non-coupon paths unless a
		// subclass overrides this method.
		return false;
	}

	public void setOrientationListener(TabFragment fragment) {
		if (!LibMain.envrs.isTablet && !LibMain.envrs.isKioskMode) {
			if (null != fragment) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			mChangeOrientationListener = fragment;
		} else {
			// Tablets and kiosk mode are forced to landscape and keep the previous listener.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	private boolean isEqualsWithLast(Class<? extends AppFragment> fragmentClass) {
		boolean result = false;
		// WebViewFragment is never treated as equal
		boolean isWebViewFragment = fragmentClass.equals(WebViewFragment.class);

		if (mFragmentStack.size() > 0 && !isWebViewFragment) {
			// Requires an exact class match; subclasses of the requested class do not count.
			result = mFragmentStack.get(mFragmentStack.size() - 1).getClass().equals(fragmentClass);
		}
		return result;
	}

	public void showFragment(AppFragment fragment, final int[] animation) {
		showFragment(fragment, animation, R.id.contentPanel);
	}

	private void showFragment(AppFragment fragment, final int[] animation, final int panelId) {
		if (!isFinishing()) {
			String name = fragment.getClass().getSimpleName();
			try {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setCustomAnimations(animation[0], animation[1]);
				ft.replace(panelId, fragment);
				// Each fragment is added to the back stack under its simple class name.
				ft.addToBackStack(name);
				// Allows the commit after state has been saved, at the risk of losing the change
				// if the activity is restored.
				ft.commitAllowingStateLoss();

				// Assumes this object is a MainActivity. Fragments without a filter panel get zero
				// content padding.
				if (!fragment.allowFilterPanel()) {
					((MainActivity) this).setContentPadding(0);
				}
			} catch (Exception e) {
				// failed transactions are ignored
			}

			// Runs even when the transaction threw.
			setTopBarTheme(fragment.isEsport());
		}
	}

	private AppFragment createFragment(Class<? extends AppFragment> fragmentClass, Object contextData) {
		AppFragment fragment = null;
		try {
			// Requires a public no-argument constructor. Any failure yields null, and callers then
			// leave the stack unchanged.
			fragment = fragmentClass.newInstance();
			fragment.contextData = contextData;
		} catch (Exception e) {
			fragment = null;
		}
		return fragment;
	}
}
