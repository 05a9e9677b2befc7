/*
 * Shows or hides a one-time sound hint with a scale animation, governed by the saved
 * "show_pl_poker_sound_window" flag. Asking to show it while the volume is not down clears that
 * flag for good, as does tapping close.
 */
package cz.teldedex.sts.betgames;

import android.view.View;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.ViewAnim;

public class BetGamesSoundMessageHolder extends UIHolder
{
    public BetGamesSoundMessageHolder(View contentView, int y)
    {
        this.contentView = contentView;
        this.contentView.setY(y);
        
        findView(R.id.image_betgames_sound_message_close).setOnClickListener((view) ->
        {
            // This hide runs before the flag is cleared, because show skips the animation once the
            // saved flag is false.
            show(false);
            App.setting.saveBoolean("show_pl_poker_sound_window", false);
        });
    }
    
    public void show(boolean show)
    {
        boolean readyToShow = App.setting.loadBoolean("show_pl_poker_sound_window", true);
        
        // With the volume down, nothing changes here. Otherwise, a show request clears the saved
        // flag, so the hint can then appear only while the volume is down.
        if (!Func.isVolumeDown())
        {
            if (show)
            {
                App.setting.saveBoolean("show_pl_poker_sound_window", false);
                readyToShow = false;
            }
        }
        
        if (readyToShow)
        {
            if (show)
            {
                ViewAnim.scaleShow(contentView);
            }
            else
            {
                ViewAnim.scaleHide(contentView);
            }
        }
    }
    
}
