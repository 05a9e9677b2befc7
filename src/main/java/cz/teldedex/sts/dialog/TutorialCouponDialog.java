/*
 * Shows a four-page coupon tutorial in a ViewPager, with one dot indicator per page and a single
 * button that moves forward and, on the last page, closes the dialog. Each press of the button is
 * logged to Crashlytics. Page changes go through the page listener, which sets the button's label
 * and repaints the dots. The static self field holds the open instance, and close clears it.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class TutorialCouponDialog extends FullDialog {

    static TutorialCouponDialog self;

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

    @Override
    protected int getLayoutId() {
        return R.layout.tutorial_coupon_dialog;
    }

    @Override
    protected void onCreateView() {
        // The adapter is made first, because the dot loop uses its page count.
        adapter = new Adapter();

        dialog = findView(R.id.tutorial_coupon_dialog);
        if (App.envrs.isTablet) setTabletMode(dialog);

        bgPager = findView(R.id.tutorial_coupon_bg);
        buton = findView(R.id.tutorial_coupon_button);
        indicatorPanel = findView(R.id.tutorial_coupon_indicator_panel);

        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(R.drawable.tutorial_coupon_point_blue);
            indicatorPanel.addView(img);
        }

        buton.setOnClickListener(this);

        bgPager.setAdapter(adapter);
        bgPager.addOnPageChangeListener(listener);
        // The page listener fires only on page changes, so the first page's dot is painted here
        // directly.
        bgPager.setCurrentItem(0);
        refreshIndicator();
    }

    @Override
    public void onClick(View view) {
        if (view == buton) {

            // The click is logged before the dialog acts on it, on every page.
            CrashlyticsHelper.INSTANCE.buttonClicked("TutorialCouponDialog_buton");

            // On the last index, which is 3 with COUNT 4, the dialog closes; on any other page it
            // moves one page forward with animation.
            if (isShowLastPage()) {
                close();

            } else {
                bgPager.setCurrentItem(bgPager.getCurrentItem() + 1, true);
            }
        }
    }

    private TutorialCouponDialog() {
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
        return bgPager.getCurrentItem() >= adapter.getCount() - 1;
    }

    final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The last page shows the finish label, and every other page shows "next".
            if (isShowLastPage()) buton.setText(R.string.finishL);
            else buton.setText(R.string.nextL);

            refreshIndicator();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    class Adapter extends PagerAdapter {
        /**
         * COUNT sets the dots and the last-page check; instantiateItem covers only positions 0 to
         * 3.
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
         * The page's view is both added to the container and returned as its key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layoutRes = null;

            if (position == 0) layoutRes = App.getLayoutRes(R.layout.tutorial_coupon_dialog_page_01, container);
            if (position == 1) layoutRes = App.getLayoutRes(R.layout.tutorial_coupon_dialog_page_02, container);
            if (position == 2) layoutRes = App.getLayoutRes(R.layout.tutorial_coupon_dialog_page_03, container);
            if (position == 3) layoutRes = App.getLayoutRes(R.layout.tutorial_coupon_dialog_page_04, container);

            container.addView(layoutRes);

            return layoutRes;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
