/*
 * Binds a SportLiveMoreItem to a link row that leads from a sport detail to that sport's live
 * listing, showing a caption and the live match count.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.model.SportLiveMoreItem;

public class SportDetailLiveLinkHolder extends ViewHolder<SportLiveMoreItem> {

    private TextView liveMatchCountTextView = null;
    private TextView toLiveTextView = null;

    public SportDetailLiveLinkHolder(View contentView) {
        this.contentView = contentView;

        liveMatchCountTextView = (TextView) findView(R.id.sport_detail_link_count);
        toLiveTextView = (TextView) findView(R.id.sport_detail_link_text);
    }

    @Override
    public void fillView(SportLiveMoreItem item, int position) {
        toLiveTextView.setText(String.format(App.getStringRes(R.string.go_to).toUpperCase() + " %s " + App.getStringRes(R.string.liveL) + " ", item.sportItem.name));
        // The listener is set on every bind, so a reused row opens the sport it now shows. It
        // opens DashBoardFragment for that sport and marks Live in the bottom navigation.
        contentView.setOnClickListener(v -> {
            App.screen.contentOpen(DashBoardFragment.class, item.sportItem);
            App.screen.bottomNavigation.select(new BottomNavigationItem.Live(true, null));
        });
        // For example, a countMatch of 7 shows "(7)".
        liveMatchCountTextView.setText(String.format("(%d)", item.countMatch));
    }
}
