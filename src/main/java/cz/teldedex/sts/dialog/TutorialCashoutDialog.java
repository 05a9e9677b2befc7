/*
 * Shows a four-page cash-out tutorial in a ViewPager, with one dot indicator per page and next,
 * back and close buttons. A second panel holds a WebView that loads the cash-out rules link on
 * request. Page changes go through the page listener, which updates the next button's label, the
 * back button's visibility and the dots. The static self field holds the open instance, and close
 * clears it.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrevan.core.WebViewUtils;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class TutorialCashoutDialog extends FullDialog {

    static TutorialCashoutDialog self;

    static boolean showTutorial = true;

    public static void open() {
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    Adapter adapter;

    View dialog;
    ViewPager bgPager;
    TextView buton;
    ViewGroup indicatorPanel;

    View closeButton;
    View backButton;
    View openWebView;
    View webView_close_button;
    View webView_panel;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.tutorial_cashout_dialog;
    }

    @Override
    protected void onCreateView() {
        // The adapter is made first, because the dot loop below takes its page count from it.
        adapter = new Adapter();

        dialog = findView(R.id.tutorial_cashout_dialog);
        if (App.envrs.isTablet) setTabletMode(dialog);

        bgPager = findView(R.id.tutorial_cashout_bg);
        buton = findView(R.id.tutorial_cashout_next);
        indicatorPanel = findView(R.id.tutorial_cashout_indicator_panel);

        // Each page gets one dot, and all start blue until refreshIndicator marks the current
        // page.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(R.drawable.tutorial_coupon_point_blue);
            indicatorPanel.addView(img);
        }

        buton.setOnClickListener(this);

        bgPager.setAdapter(adapter);
        bgPager.addOnPageChangeListener(listener);
        // The page listener reacts only to page changes, so the first page's dot is painted here
        // directly.
        bgPager.setCurrentItem(0);
        refreshIndicator();

        closeButton = findView(R.id.tutorial_cashout_close);
        closeButton.setOnClickListener(this);

        backButton = findView(R.id.tutorial_cashout_back);
        backButton.setOnClickListener(this);
        // The back button starts hidden; onPageSelected shows it on every page after the first.
        UIHolder.showView(backButton, false);

        openWebView = findView(R.id.tutorial_cashout_info);
        openWebView.setOnClickListener(this);

        webView_panel = findView(R.id.tutorial_cashout_web_panel);
        webView_close_button = findView(R.id.webBackButton);
        webView_close_button.setOnClickListener(this);

        webView = findView(R.id.webview);
    }

    @Override
    public void onClick(View view) {
        // On the last page the next button closes the dialog; on any other page it moves one page
        // forward with animation. With 4 pages, a click on index 3 closes.
        if (view == buton) {
            if (isShowLastPage()) {
                close();

            } else {
                bgPager.setCurrentItem(bgPager.getCurrentItem() + 1, true);
            }
        }

        if (view == closeButton) close();

        // Back is hidden on page 0, and ViewPager clamps any index below 0 to 0 in any case.
        if (view == backButton) bgPager.setCurrentItem(bgPager.getCurrentItem() - 1, true);

        if (view == openWebView) openVebView();

        // This only hides the web panel; the WebView keeps the page it loaded.
        if (view == webView_close_button) UIHolder.showView(webView_panel, false);
    }

    private TutorialCashoutDialog() {
    }

    /**
     * The current page's dot is white and every other dot is blue.
     */
    void refreshIndicator() {
        int i = bgPager.getCurrentItem();

        for (int index = 0; index < indicatorPanel.getChildCount(); index++) {
            ImageView img = (ImageView) indicatorPanel.getChildAt(index);
            img.setImageResource(index == i ? R.drawable.tutorial_coupon_point_white : R.drawable.tutorial_coupon_point_blue);
        }
    }

    boolean isShowLastPage() {
        // With COUNT 4, this is true only at index 3.
        return bgPager.getCurrentItem() >= adapter.getCount() - 1;
    }

    final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The last page shows the close label instead of "next".
            if (isShowLastPage()) buton.setText(R.string.ecoupon_dialog_close);
            else buton.setText(R.string.nextL);

            UIHolder.showView(backButton, position > 0);

            refreshIndicator();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Each call shows the panel, sets new default clients and the shared WebView settings, and
     * then loads the cash-out rules link from the app info. Because a WebViewClient is set, links
     * open inside the WebView.
     */
    void openVebView() {
        UIHolder.showView(webView_panel, true);

        WebViewClient webViewClient = new WebViewClient() {
        };

        final WebChromeClient chromeClient = new WebChromeClient();

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        WebViewUtils.setWebViewCommonSettings(webView);

        webView.loadUrl(App.data.appInfo.links.getCashOutRules().getLink());
    }

    class Adapter extends PagerAdapter {
        /**
         * COUNT sets the number of dots and the last-page check. instantiateItem has layouts only
         * for positions 0 to 3, so a change to COUNT needs a matching layout branch.
         */
        static final int COUNT = 4;

        @Override
        public int getCount() {
            return COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page's view is both added to the container and returned as its key, which the
         * identity check in isViewFromObject expects.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layoutRes = null;

            if (position == 0) layoutRes = App.getLayoutRes(R.layout.tutorial_cashout_dialog_page_01, container);
            if (position == 1) layoutRes = App.getLayoutRes(R.layout.tutorial_cashout_dialog_page_02, container);
            if (position == 2) layoutRes = App.getLayoutRes(R.layout.tutorial_cashout_dialog_page_03, container);
            if (position == 3) layoutRes = App.getLayoutRes(R.layout.tutorial_cashout_dialog_page_04, container);

            container.addView(layoutRes);

            return layoutRes;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
