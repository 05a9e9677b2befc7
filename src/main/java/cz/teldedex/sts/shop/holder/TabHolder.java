/*
 * Drives a tab bar of six tab buttons, a logo button, a back button and a progress indicator, all
 * found in the holder's view. onCreateView wires every button to this one click listener and draws
 * the first state. onClick turns a button into a tab index from 0 to 5; when the index changes, it
 * repaints through refreshView and then calls the onChange hook. The back button instead stops and
 * closes the owning ScreenForm.
 */
package cz.teldedex.sts.shop.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.base.Holder;
import cz.teldedex.sts.shop.base.Progres;
import cz.teldedex.sts.shop.form.ScreenForm;

public class TabHolder extends Holder implements View.OnClickListener {

    /**
     * The back button calls this form's inactiveStop and then its finish.
     */
    ScreenForm screenForm;

    public TabHolder(View view, ScreenForm form) {
        super(view);
        screenForm = form;
    }

    /**
     * Index of the highlighted tab, from 0 to 5. Writing it directly does not repaint, so call
     * refreshView afterwards.
     */
    public int selectTab;

    Button mTodayButton;
    Button mTomorrowButton;
    Button mNextDaysButton;
    Button mResultsButton;
    Button mAllOffersButton;
    Button mStatisticButton;
    ImageButton mLogoButton;
    View mBackButton;
    Progres mProgress;

    @Override
    protected void onCreateView() {
        // Starts on the today tab, which is also the index the logo selects.
        selectTab = 0;
        mLogoButton = (ImageButton) findView(R.id.logoButton);
        mLogoButton.setOnClickListener(this);

        mTodayButton = (Button) findView(R.id.todayButton);
        mTodayButton.setOnClickListener(this);

        mTomorrowButton = (Button) findView(R.id.tomorrowButton);
        mTomorrowButton.setOnClickListener(this);

        mNextDaysButton = (Button) findView(R.id.nextDaysButton);
        mNextDaysButton.setOnClickListener(this);

        mResultsButton = (Button) findView(R.id.resultsButton);
        mResultsButton.setOnClickListener(this);

        mAllOffersButton = (Button) findView(R.id.allOffersButton);
        mAllOffersButton.setOnClickListener(this);

        mStatisticButton = (Button) findView(R.id.statisticButton);
        mStatisticButton.setOnClickListener(this);

        mBackButton = findView(R.id.backButton);
        mBackButton.setOnClickListener(this);

        mProgress = (Progres) findView(R.id.progress);
        mProgress.setVisibility(View.GONE);

        refreshView();
    }

    @Override
    public void onClick(View v) {
        // Kept so the hook gets the old index and so a click on the tab already selected does
        // nothing. Example: on tab 0, a click on the results button sets 3, repaints and calls
        // onChange(3, 0); a second click leaves 3 and skips both.
        int lastSelect = selectTab;
        if (v==mLogoButton){
            selectTab = 0;
        }else if(v==mTodayButton){
            selectTab = 0;
        }else if(v==mTomorrowButton){
            selectTab = 1;
        }else if(v==mNextDaysButton){
            selectTab = 2;
        }else if(v==mResultsButton){
            selectTab = 3;
        }else if(v==mAllOffersButton){
            selectTab = 4;
        }else if(v==mStatisticButton){
            selectTab = 5;
        }else if(v==mBackButton){
            // selectTab stays as it was here, so neither refreshView nor onChange runs for the
            // back button.
            screenForm.inactiveStop();
            screenForm.finish();
        }
        if (lastSelect!=selectTab) {
            refreshView();
            onChange(selectTab, lastSelect);
        }
    }

    /**
     * Progress and logo take turns: showing progress hides the logo, and hiding progress brings
     * the logo back.
     */
    public void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        mLogoButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /***
     *
     * @param newTab nový index záložky
     * @param lastTab poslední index záložky
     */
    protected void onChange(int newTab, int lastTab) {
    }

    /**
     * Needs the buttons found by onCreateView. Only the button whose index equals selectTab gets
     * the enabled background; an index outside 0 to 5 leaves every button on the normal selector.
     */
    public void refreshView() {
        //priprava vsech buttonu
        int selectBack = R.drawable.bg_tab_button_enable;
        int normalBack = R.drawable.bg_tab_button_selector;
        mTodayButton.setBackgroundResource((selectTab==0)?selectBack:normalBack);
        mTomorrowButton.setBackgroundResource((selectTab==1)?selectBack:normalBack);
        mNextDaysButton.setBackgroundResource((selectTab==2)?selectBack:normalBack);
        mResultsButton.setBackgroundResource((selectTab==3)?selectBack:normalBack);
        mAllOffersButton.setBackgroundResource((selectTab==4)?selectBack:normalBack);
        mStatisticButton.setBackgroundResource((selectTab==5)?selectBack:normalBack);
    }
}
