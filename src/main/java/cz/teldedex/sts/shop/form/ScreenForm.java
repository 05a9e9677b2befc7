/*
 * Activity for the offer screen: a tab bar drives a Slider of six pages, and each tab index equals
 * a page index. It registers itself in KioskApp.screen and KioskTool.activity and restarts an
 * inactivity timer on every touch and on each web back step. It repeats the offer download on the
 * slider's handler at Download.getOfferInterval, or after Const.Offer.AGAIN following a failure,
 * and refreshes the hidden pages when each download finishes.
 */
package cz.teldedex.sts.shop.form;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cz.teldedex.sts.shop.Const;
import cz.teldedex.sts.shop.Dialogs.KioskInactiveDialog;
import cz.teldedex.sts.shop.KioskApp;
import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.base.Slider;
import cz.teldedex.sts.shop.holder.TabHolder;
import cz.teldedex.sts.shop.page.OfferFilePage;
import cz.teldedex.sts.shop.page.OfferWebPage;
import cz.teldedex.sts.shop.util.Download;
import cz.teldedex.sts.shop.util.DownloadLib;
import cz.teldedex.sts.shop.util.KioskTool;

public class ScreenForm extends Activity
{
    View mTabPingOk;
    View mTabPingNo;
    Slider mSliderPanel;
    int currentPage = 0;
   public TabHolder tabHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_form);
        if (KioskApp.self == null) new KioskApp();
        KioskApp.screen = this;
        KioskTool.activity = this;

        View tabPanel = findViewById(R.id.topBarPanel);
        // onChange keeps currentPage equal to the slider's selection, which onBackPressed uses to
        // reach the web view of the page being shown.
        tabHolder = new TabHolder(tabPanel,this)
        {
            @Override
            protected void onChange(int selected, int old) {
                currentPage = selected;
                mSliderPanel.pageSelect(selected);
            }
        };

        mTabPingOk = findViewById(R.id.tab_ping_ok);
        mTabPingNo = findViewById(R.id.tab_ping_no);

        mSliderPanel = findViewById(R.id.slider_panel);
        // The order of these calls fixes the indices the tabs select; the first call also selects
        // page 0.
        mSliderPanel.pageAdd(OfferFilePage.create(0, "oferta_stolik_dzisiaj_android.html"));
        mSliderPanel.pageAdd(OfferFilePage.create(1, "oferta_stolik_dzisiaj_jutro_android.html"));
        mSliderPanel.pageAdd(OfferFilePage.create(2, "oferta_stolik_nastepne_dni_android.html"));
        mSliderPanel.pageAdd(OfferFilePage.create(3, "wyniki_wczoraj_android.html"));
        mSliderPanel.pageAdd(OfferFilePage.create(4, "pelna_oferta_android.html"));
        mSliderPanel.pageAdd(OfferWebPage.create(5, "https://tablet-stats.example/pl/soccer/events"));

        // The first download is attempted one interval after start, not at once.
        mSliderPanel.postDelayed(offerDownloadStart, Download.getOfferInterval());


        inactiveStart();
    }

    @Override
    public void onBackPressed()
    {
       // Expects mWebPanel to be set on every page, since it is read for whichever page is
       // current; back steps through that page's history before the activity closes.
       if (mSliderPanel.getPage(currentPage).mWebPanel.canGoBack() ) {
           mSliderPanel.getPage(currentPage).mWebPanel.goBack();
           inactiveStart();

        } else {
            inactiveStop();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KioskTool.onScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KioskTool.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Any touch counts as activity and restarts the timer before the event is dispatched.
        inactiveStart();
        return super.dispatchTouchEvent(ev);
    }

    public void inactiveStart() {
        inactiveStop();
        mSliderPanel.postDelayed(inactiveMsg, KioskTool.INACTIVE_TIME);
    }

    public void inactiveStop() {
    }

    public void backToMainScreen()
    {
        inactiveStop();
        setResult(Const.RESULT_BACK_TO_MAIN);
        finish();
    }

    final Runnable inactiveMsg = new Runnable() {
        @Override
        public void run()
        {
            // Without network the runnable does nothing: no dialog opens and nothing is
            // rescheduled here.
            if (KioskApp.isNetwork())
            {
                if( KioskInactiveDialog.self == null ) {
                    KioskInactiveDialog.open();
                } else {
                    inactiveStop();
                }
            }
        }
    };

   @Override
    public boolean dispatchKeyEvent(KeyEvent e) {

        // KioskTool sees every key first, and a true result consumes the event.
        if (KioskTool.dispatchKeyEvent(e)) return true;
        return super.dispatchKeyEvent(e);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) KioskTool.hideSystemDialog();
    }

    final Runnable offerDownloadStart = new Runnable() {
        @Override
        public void run() {
             // When Download.offer returns false, the next attempt is scheduled here after one
             // interval, and removeCallbacks first leaves this new post as the only pending one.
             // When it returns true, onDownloadFinish does the rescheduling.
             if( !Download.offer( offerDownload ) )
             {
                 mSliderPanel.removeCallbacks( offerDownloadStart );
                 mSliderPanel.postDelayed( offerDownloadStart, Download.getOfferInterval() );
             }
        }
    };

    final DownloadLib.Listener offerDownload = new DownloadLib.Listener()
    {
        @Override
        public void onDownloadBegin(int progress_max) {
            refreshProgress(true);
        }

        @Override
        public void onDownloadFinish(boolean success) {
            refreshProgress(false);
            // Clears any pending run before posting the next one, so repeated finishes do not
            // stack timers.
            mSliderPanel.removeCallbacks( offerDownloadStart );
            // On failure retry after five minutes.
            if (success) {
                mSliderPanel.postDelayed(offerDownloadStart, Download.getOfferInterval());
            } else {
                mSliderPanel.postDelayed(offerDownloadStart, Const.Offer.AGAIN );
            }
            // The page refresh is posted to the slider so it runs on the UI thread after this
            // callback returns.
            Runnable o = new Runnable() {
                @Override
                public void run() {
                    mSliderPanel.refresh();
                }
            };
           mSliderPanel.post(o);

        }

        @Override
        public void onDownloadProgress(int progress, int max, String pCode) {
        }
    };

    /**
     * Shows or hides the tab bar's progress indicator through KioskApp.runOnUiThread; when
     * KioskApp.isProdVersion is true nothing is posted and the indicator is left as it is.
     */
    void refreshProgress(boolean pVisible) {
        Runnable o = new Runnable() {
            @Override
            public void run() {
                tabHolder.showProgress(pVisible);
            }
        };
        if (!KioskApp.isProdVersion) {
            KioskApp.runOnUiThread(o);
        }
    }
}
