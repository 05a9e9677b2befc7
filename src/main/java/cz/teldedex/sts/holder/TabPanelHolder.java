/*
 * Keeps a row of tab buttons in step with one selected index and lets a listener veto or react to
 * each change. setButtonsId looks the buttons up under the content view and makes this holder
 * their click handler. onClick maps the clicked view to its index and passes it to setSelect,
 * which asks onTabClicking first, then stores the index, calls createView and reports
 * onTabClicked. onCreateView applies the selected state and text color to every button.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class TabPanelHolder extends UIHolder implements View.OnClickListener {
    public static final int TAB_ACCEPTED = 0;
    public static final int TAB_RESOLVED = 1;
    public static final int TAB_E_TICKETS = 2;
    View[] mButtons;
    /**
     * -1 means no tab is selected, so onCreateView leaves every button unselected and white.
     */
    int mSelected = -1;
    Listener mListener;

    public static interface Listener {
        public boolean onTabClicking(TabPanelHolder tab, int lastIndex, int clickIndex);

        public void onTabClicked(TabPanelHolder tab);
    }

    /**
     * contentView becomes the child of view with id selectRes, not view itself.
     */
    public TabPanelHolder(View view, int selectRes, Listener lst, int selected) {
        this.contentView = view.findViewById(selectRes);
        mListener = lst;
        mSelected = selected;
    }

    public TabPanelHolder(View view, Listener lst, int selected) {
        this.contentView = view;
        mListener = lst;
        mSelected = selected;
    }

    @Override
    protected void onCreateView() {
        // Until setButtonsId has run, mButtons is null and there is nothing to paint.
        if (mButtons != null && mButtons.length > 0) {
            int colorNormal = App.getColorRes(R.color._new_white);
            int colorSelect = App.getColorRes(R.color._new_accent_orange);
            for (int i = 0; i < mButtons.length; i++) {
                View btn = mButtons[i];
                // For example, with mSelected 1 and three buttons, only index 1 is selected and
                // orange. Views that are not TextViews only get the selected state.
                btn.setSelected(i == mSelected);
                if (btn instanceof TextView) {
                    ((TextView) btn).setTextColor(i == mSelected ? colorSelect : colorNormal);
                }
            }
        }
    }

    @Override
    public void onClick(View button) {
        // Clicks come only from views registered in setButtonsId, so mButtons is set by then.
        // Disabled buttons are ignored.
        for (int i = 0; i < mButtons.length; i++) {
            View btn = mButtons[i];
            if (btn.isEnabled() && btn == button) {
                setSelect(i);
            }
        }
    }

    public void setSelect(int selected) {
        // With no listener or no buttons, the change is always accepted. Otherwise the listener
        // gets the old and new index and can return false to keep the current tab, so nothing is
        // redrawn or reported.
        boolean isSell = true;
        if (mListener != null && mButtons != null) {
            isSell = mListener.onTabClicking(this, mSelected, selected);
        }
        if (isSell) {
            mSelected = selected;
            createView();
            if (mListener != null && mButtons != null) {
                mListener.onTabClicked(this);
            }
        }
    }

    public int getSelect() {
        return mSelected;
    }

    public void setButtonsId(int... buttons) {
        // Old buttons are dropped first, so a call with no ids leaves no buttons. The closing
        // createView paints the index passed to the constructor.
        mButtons = null;
        if (buttons != null && buttons.length > 0) {
            mButtons = new View[buttons.length];
            for (int i = 0; i < mButtons.length; i++) {
                mButtons[i] = findView(buttons[i]);
                mButtons[i].setOnClickListener(this);
            }
        }
        createView();
    }
}
