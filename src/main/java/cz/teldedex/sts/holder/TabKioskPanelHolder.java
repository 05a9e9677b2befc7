/*
 * Drives the kiosk top bar: four tab panels and a clock. onCreateView finds and wires the views,
 * starts the clock and paints the first state. Each tab click stores its index in buttonSelect,
 * opens home, a statistics web page, a virtual sport screen or the coupon scanner, and repaints. A
 * repaint resets every unselected tab to its white icon and light text, then gives the selected
 * tab its orange icon and text. The order of panelImages, panelTexts and both drawable arrays must
 * therefore match.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.ConnectItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.ScanCouponFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.vsport.VsportFragment;

import java.util.ArrayList;

public class TabKioskPanelHolder extends UIHolder implements View.OnClickListener {

    /**
     * Index 0 to 3 of the selected tab, in the same order as the lists and arrays below; it starts
     * on the home tab.
     */
    public int buttonSelect = 0;
    private View buttonHome, buttonPremStat, buttonVsportStat, buttonKuponScan, buttonOldKiosk;
    private TextView textClock;
    private View layoutTabs;
    private ArrayList<View> panelImages;
    private ArrayList<View> panelTexts;
    /**
     * Icon resources indexed like panelImages: white for unselected tabs and orange for the
     * selected one.
     */
    private int[] buttonsDrawablesWhite = {R.drawable._new_kiosk_home_white, R.drawable.kiosk_statystiky_white, R.drawable.kiosk_statystiky_virtualne_white, R.drawable.kiosk_skanuj_white};
    private int[] buttonsDrawablesOrange = {R.drawable._new_kiosk_home_orange, R.drawable.kiosk_statystiky_orange,R.drawable.kiosk_statystiky_virtualne_orange, R.drawable.kiosk_skanuj_orange};

    public TabKioskPanelHolder(View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void onCreateView() {
        buttonHome = findView(R.id.topbarkiosk_homepage_panel);
        buttonHome.setOnClickListener(this);

        buttonPremStat = findView(R.id.topbarkiosk_premstat_panel);
        buttonPremStat.setOnClickListener(this);

        buttonVsportStat = findView(R.id.topbarkiosk_vsportstat_panel);
        buttonVsportStat.setOnClickListener(this);

        buttonKuponScan = findView(R.id.topbarkiosk_kuponscan_panel);
        buttonKuponScan.setOnClickListener(this);

        textClock = (TextView) findView(R.id.text_view_top_bar_kiosk);
        // Posting with zero delay starts runnableTime, which then reposts itself every second.
        textClock.postDelayed(runnableTime, 0);


        panelImages = new ArrayList<View>();
        panelImages.add(findView(R.id.topbarkiosk_homepage_image));
        panelImages.add(findView(R.id.topbarkiosk_premstat_image));
        panelImages.add(findView(R.id.topbarkiosk_vsportstat_image));
        panelImages.add(findView(R.id.topbarkiosk_kuponscan_image));

        panelTexts = new ArrayList<View>();
        panelTexts.add(findView(R.id.topbarkiosk_homepage_text));
        panelTexts.add(findView(R.id.topbarkiosk_premstat_text));
        panelTexts.add(findView(R.id.topbarkiosk_vsportstat_text));
        panelTexts.add(findView(R.id.topbarkiosk_kuponscan_text));

        // Outside production the home tab's text shows the connected server's name. That text
        // keeps its color, because the color code skips index 0.
        if (!App.envrs.isPROD()) {
            ConnectItem info = Dev.util.getServerInfoItem();

            panelTexts.get(0).setVisibility(View.VISIBLE);
            ((TextView) panelTexts.get(0)).setText(info.name);
        }

        refreshView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topbarkiosk_homepage_panel) {
            buttonSelect = 0;
            App.screen.bottomNavigation.select(new BottomNavigationItem.All(true));
            App.screen.contentOpenHome();
        } else if (id == R.id.topbarkiosk_premstat_panel) {
            buttonSelect = 1;
            WebViewFragment.open(R.string.statistic,R.drawable.tile_statistic_white,"https://stats.example");
        } else if (id == R.id.topbarkiosk_vsportstat_panel) {
            buttonSelect = 2;
            // The appInfo flag picks which virtual sport screen opens; both receive
            // StsTool.virtualSport.
            if(App.data.appInfo.vSport3Enabled){
                App.screen.contentOpen(VirtualSportFragment.class, StsTool.virtualSport);
            }
            else
                App.screen.contentOpen(VsportFragment.class, StsTool.virtualSport);
        } else if (id == R.id.topbarkiosk_kuponscan_panel) {
            buttonSelect = 3;
            App.screen.contentOpen(ScanCouponFragment.class, "");
        }

        // Repaints so the highlight follows the new buttonSelect.
        refreshView();
    }

    @Override
    protected void onRefreshView() {
        deselectButtons();
        setSelectedColor();
        buttonHome.setSelected(buttonSelect == 0);
        buttonPremStat.setSelected(buttonSelect == 1);
        buttonVsportStat.setSelected(buttonSelect == 2);
        buttonKuponScan.setSelected(buttonSelect == 3);
    }

    private void setSelectedColor() {
        // Guards against an index past the end of panelImages. The home text at index 0 never
        // changes color.
        if (panelImages.size() > buttonSelect) {
            ((ImageView) panelImages.get(buttonSelect)).setImageResource(buttonsDrawablesOrange[buttonSelect]);
            if (buttonSelect != 0) {
                ((TextView) panelTexts.get(buttonSelect)).setTextColor(App.getColorRes(R.color.orange_light_02_gradient_end));
            }
        }
    }

    private void deselectButtons() {

        // The loop expects exactly four entries in panelImages, panelTexts and the white drawable
        // array.
        for (int i = 0; i < 4; i++) {
            if (i != buttonSelect) {
                ((ImageView) panelImages.get(i)).setImageResource(buttonsDrawablesWhite[i]);
                if (i != 0) {
                    ((TextView) panelTexts.get(i)).setTextColor(App.getColorRes(R.color.text_white_light));
                }
            }
        }


    }

    /**
     * Shows the server time through getTimeUni and posts itself again on textClock after 1000 ms,
     * so the clock ticks once a second after the first post in onCreateView.
     */
    private Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            DateTime now = new DateTime().setMillis(DateTime.getServerNow());
            textClock.setText(now.getTimeUni());
            textClock.postDelayed(runnableTime, 1000);
        }
    };
}
