/*
 * Shows a one-time announcement overlay. It becomes visible only when the "news_light_bet" setting
 * is not yet true and kiosk mode is off. Tapping the backdrop or "later" hides it, and "open"
 * hides it and opens BetMethodDialog.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.BetMethodDialog;

public class LightBetNewDialogHolder extends UIHolder implements View.OnClickListener {

    private TextView textViewLater;
    private TextView textViewOpen;
    private View dialogView;

    public LightBetNewDialogHolder(View pane) {
        contentView = pane;

        if(contentView != null){
            contentView.setOnClickListener(this);
            if(!App.setting.loadBoolean("news_light_bet", false) && !App.envrs.isKioskMode){
                contentView.setVisibility(View.VISIBLE);
            }
            // The flag is saved whether or not the overlay was shown, so kiosk mode also marks the
            // notice as seen.
            App.setting.saveBoolean("news_light_bet", true);

            dialogView = findView(R.id.dialog_light_bet_news);
            // Giving the dialog its own listener makes taps inside it go to the dialog instead of
            // the backdrop, so they do not close the overlay. onClick has no branch for it.
            dialogView.setOnClickListener(this);
            textViewLater = findView(R.id.text_later_light_bet_dialog);
            textViewLater.setOnClickListener(this);
            textViewOpen = findView(R.id.text_open_light_bet_dialog);
            textViewOpen.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == contentView) {
            contentView.setVisibility(View.GONE);
        }
        if(v == textViewLater) {
            contentView.setVisibility(View.GONE);
        }
        if(v == textViewOpen) {
            contentView.setVisibility(View.GONE);
            BetMethodDialog.open();
        }
    }
}
