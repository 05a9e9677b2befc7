/*
 * Lets the user pick one of three notification options, shown as rows that behave like radio
 * buttons, and saves the choice to App.properts.notifyCouponEnable when OK is pressed. The
 * constructor loads the stored value and highlights the matching row: 1 is the first row, 2 the
 * second and 0 the third. Clicking a row clears every highlight, highlights that row and records
 * the same value in selected_item. Only OK writes and saves the value and then calls the listener;
 * Cancel and dismissal just close. A static self reference lets open() and close() keep a single
 * instance at a time.
 */
package cz.teldedex.sts.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

import java.util.ArrayList;

public class NotificationDialog extends FullDialog implements View.OnClickListener {

    /**
     * Called only from the OK path, after the new value has been saved.
     */
    public interface OnNotifiChange {
        public void onOkClick();
    }

    private OnNotifiChange listener;
    private ArrayList<NotificationMethodView> methodViews = new ArrayList<NotificationMethodView>();
    /**
     * Holds the stored setting value, not a row index: rows 0, 1 and 2 map to 1, 2 and 0.
     */
    private int selected_item;

    private Button buttonOk;
    private Button buttonCancal;
    /**
     * Cleared by close(), so the next open() can build a new dialog.
     */
    static NotificationDialog self;

    public NotificationDialog(Context context, OnNotifiChange _listener) {
        super(context);
        this.listener = _listener;
        // Reloads the properties before reading notifyCouponEnable, so the initial highlight
        // follows the loaded value.
        App.properts.load();
        selected_item = App.properts.notifyCouponEnable;

        // The order of these rows matters, because both switch statements below map row indexes to
        // stored values.
        methodViews.add(new NotificationMethodView(findViewById(R.id.layout_standart), findViewById(R.id.radio_button_standart), findViewById(R.id.textview_standart)));
        methodViews.add(new NotificationMethodView(findViewById(R.id.layout_fast), findViewById(R.id.radio_button_fast), findViewById(R.id.textview_fast)));
        methodViews.add(new NotificationMethodView(findViewById(R.id.layout_light), findViewById(R.id.radio_button_light), findViewById(R.id.textview_light)));

        // A stored value outside 0 to 2 matches no case, so no row starts highlighted and
        // selected_item keeps that value until a row is clicked.
        switch (App.properts.notifyCouponEnable) {
            case 1:
                methodViews.get(0).chechView();
                break;
            case 2:
                methodViews.get(1).chechView();
                break;
            case 0:
                methodViews.get(2).chechView();
                break;
        }

        for (int i = 0; i < methodViews.size(); i++) {
            // A copy of the loop index that the click lambda can capture.
            final int r = i;
            methodViews.get(r).rootView.setOnClickListener(view -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("NotificationDialog_methodViews no." + r);
                // Clearing every row first keeps exactly one row highlighted.
                uncheckAllView();
                methodViews.get(r).chechView();
                // For example, clicking the third row (r = 2) sets selected_item to 0, the same
                // value that makes the constructor highlight that row.
                switch (r) {
                    case 0:
                        selected_item = 1;
                        break;
                    case 1:
                        selected_item = 2;
                        break;
                    case 2:
                        selected_item = 0;
                        break;
                }
            });
        }

        buttonOk = (Button) findViewById(R.id.button_ok);
        buttonCancal = (Button) findViewById(R.id.button_cancal);
        buttonOk.setOnClickListener(this);
        buttonCancal.setOnClickListener(this);

        // Every dismissal goes through close(), so self is reset however the dialog ends.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                close();
            }

        });
    }


    /**
     * Does nothing while an instance exists, so the listener passed to a refused call is ignored.
     * If construction or show() throws, self is reset so a later call can try again.
     */
    public static void open(OnNotifiChange listener) {
        if (self == null) {
            try {
                self = new NotificationDialog(App.screen, listener);
                self.show();

            } catch (Exception e) {
                self = null;
            }
        }

    }


    /**
     * This also runs from the dismiss listener, so it can run again after self is already null.
     */
    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notification_dialog;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    public void onClick(View v) {
        if (v == buttonCancal) {
            CrashlyticsHelper.INSTANCE.buttonClicked("KioskInactiveDialog_buttonCancal");
            close();
        }

        if (v == buttonOk) {
            CrashlyticsHelper.INSTANCE.buttonClicked("KioskInactiveDialog_buttonOk");
            // The value is stored and saved before the listener runs, so the listener can read the
            // new setting.
            App.properts.notifyCouponEnable = selected_item;
            App.properts.save();
            listener.onOkClick();
            close();
        }
    }

    private void uncheckAllView() {
        for (NotificationMethodView view : methodViews) {
            view.uncheckView();
        }
    }

    /**
     * One selectable row: the clickable root, an image used as the radio indicator and a title.
     */
    class NotificationMethodView {
        public View rootView;
        public ImageView radioButton;
        public TextView tittleText;

        public NotificationMethodView(View view, View radioButton, View tittle) {
            this.rootView = view;
            this.radioButton = (ImageView) radioButton;
            this.tittleText = (TextView) tittle;
        }

        /**
         * The checked look is an orange icon with orange text; uncheckView restores the silver
         * icon and white text.
         */
        public void chechView() {
            radioButton.setImageResource(R.drawable.ic_select_orange_56);
            tittleText.setTextColor(App.getColorRes(R.color.orange));
        }

        public void uncheckView() {
            radioButton.setImageResource(R.drawable.ic_unselect_silver_56);
            tittleText.setTextColor(App.getColorRes(R.color.white));
        }
    }

}
