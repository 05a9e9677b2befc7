/*
 * Popup that shows a message below an anchor view, full width and of fixed height. An arrow image
 * is positioned horizontally from the anchor's x and width. The popup dismisses itself three
 * seconds after it is built.
 */
package cz.teldedex.sts.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class MessagePopUp extends PopupWindow {

    private final View mAnchorView;

    private static final int SHOW_DELAY = 3*1000;

    public MessagePopUp(View anchorView, String message) {
        super(App.getLayoutRes(R.layout._new_message_popup_layout, null),  WindowManager.LayoutParams.MATCH_PARENT, App.getDimenRes(R.dimen._new_space_80));
        setOutsideTouchable(true);
        setElevation(10);

        TextView messageTV = getContentView().findViewById(R.id.textview_message_popup);
        View arrowIV = getContentView().findViewById(R.id.imageview_arrow_message_popup);
        messageTV.setText(message);
        mAnchorView = anchorView;
        float screenWidth = App.screen.width;
        float halfAnchorWidth = mAnchorView.getWidth()/2.0f;
        float rightMargin = App.getDimenRes(R.dimen._new_space_18)+App.getDimenRes(R.dimen._new_space_28)/2.0f;
        // Example: screen width 1080, anchor x 900 and width 100, right margin 40 gives 900 −
        // (1080 − 50 − 40) = −90. The anchor must already be laid out, since its width is read
        // here.
        arrowIV.setX(mAnchorView.getX()-(screenWidth-halfAnchorWidth-rightMargin));
        // The timer starts at construction, not at show, so any delay before show shortens the
        // visible time.
        arrowIV.postDelayed(this::dismiss, SHOW_DELAY);
    }

    public void show(){
        // The negative y offset pulls the popup up by one spacing unit, so it overlaps the
        // anchor's bottom edge.
        showAsDropDown(mAnchorView, 0, -App.getDimenRes(R.dimen._new_space_6));
    }
}
