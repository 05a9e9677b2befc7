/*
 * Holds typed references to every named view of one account list row, so callers can fill the row
 * without repeated lookups: the cashout controls, the check and remove icons, the date/time text,
 * two value lines, the mode icon and text, and two inner layouts. Callers either call inflate,
 * which builds the row layout and passes its root to bind, or call bind on a view already built
 * from that layout. bind resolves the twelve required children in a fixed order. It either returns
 * a binding holding them plus the root, or throws an exception naming the first child it could not
 * find. All fields are final, so a binding keeps referring to the same views for its whole life.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewMyAccountListItemBinding implements ViewBinding {
    public final LinearLayout myAccountCashoutButton;
    public final TextView myAccountCashoutDisabledButton;
    public final FrameLayout myAccountCashoutPanel;
    public final AppCompatImageView myAccountCheck;
    public final TextView myAccountDateTime;
    public final LinearLayout myAccountFirstColumn;
    public final TextView myAccountLine1Value;
    public final TextView myAccountLine2Value;
    public final AppCompatImageView myAccountModeIcon;
    public final TextView myAccountModeText1;
    public final AppCompatImageView myAccountRemove;
    public final LinearLayout myAcountItemInfoLayout;
    /**
     * The row's outermost LinearLayout, exposed only through getRoot; it is the view that gets
     * added to a list or parent.
     */
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and by then every argument has already
     * been checked as non-null.
     */
    private NewMyAccountListItemBinding(LinearLayout rootView, LinearLayout myAccountCashoutButton, TextView myAccountCashoutDisabledButton, FrameLayout myAccountCashoutPanel, AppCompatImageView myAccountCheck, TextView myAccountDateTime, LinearLayout myAccountFirstColumn, TextView myAccountLine1Value, TextView myAccountLine2Value, AppCompatImageView myAccountModeIcon, TextView myAccountModeText1, AppCompatImageView myAccountRemove, LinearLayout myAcountItemInfoLayout) {
        this.rootView = rootView;
        this.myAccountCashoutButton = myAccountCashoutButton;
        this.myAccountCashoutDisabledButton = myAccountCashoutDisabledButton;
        this.myAccountCashoutPanel = myAccountCashoutPanel;
        this.myAccountCheck = myAccountCheck;
        this.myAccountDateTime = myAccountDateTime;
        this.myAccountFirstColumn = myAccountFirstColumn;
        this.myAccountLine1Value = myAccountLine1Value;
        this.myAccountLine2Value = myAccountLine2Value;
        this.myAccountModeIcon = myAccountModeIcon;
        this.myAccountModeText1 = myAccountModeText1;
        this.myAccountRemove = myAccountRemove;
        this.myAcountItemInfoLayout = myAcountItemInfoLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent for which to build layout params for the
     * row root; callers that attach the row elsewhere must supply those params themselves.
     */
    public static NewMyAccountListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, otherwise the addView call throws a
     * NullPointerException.
     */
    public static NewMyAccountListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, because with true the inflater returns the parent
        // rather than the row root. viewGroup is still passed so the root's layout params are
        // built for that parent.
        View view = layoutInflater.inflate(R.layout._new_my_account_list_item, viewGroup, false);
        if (attachToParent) {
            // The row is attached by hand after inflation, so that bind below receives the row
            // root and not the parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the root of this row layout. If it is some other type, the cast to LinearLayout
     * in the constructor call throws ClassCastException after all lookups succeed.
     */
    public static NewMyAccountListItemBinding bind(View view) {
        // id is updated just before each lookup, so when the chain breaks it holds the ID that
        // failed. For example, if the cashout button and disabled button are found but the panel
        // is not, id equals my_account_cashout_panel when the throw runs.
        int id = R.id.my_account_cashout_button;
        LinearLayout cashoutButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.my_account_cashout_button);
        if (cashoutButton != null) {
            id = R.id.my_account_cashout_disabled_button;
            TextView cashoutDisabledButton = (TextView) ViewBindings.findChildViewById(view, R.id.my_account_cashout_disabled_button);
            if (cashoutDisabledButton != null) {
                id = R.id.my_account_cashout_panel;
                FrameLayout cashoutPanel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.my_account_cashout_panel);
                if (cashoutPanel != null) {
                    id = R.id.my_account_check;
                    AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.my_account_check);
                    if (check != null) {
                        id = R.id.my_account_date_time;
                        TextView dateTime = (TextView) ViewBindings.findChildViewById(view, R.id.my_account_date_time);
                        if (dateTime != null) {
                            id = R.id.my_account_first_column;
                            LinearLayout firstColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.my_account_first_column);
                            if (firstColumn != null) {
                                id = R.id.my_account_line1_value;
                                TextView line1Value = (TextView) ViewBindings.findChildViewById(view, R.id.my_account_line1_value);
                                if (line1Value != null) {
                                    id = R.id.my_account_line2_value;
                                    TextView line2Value = (TextView) ViewBindings.findChildViewById(view, R.id.my_account_line2_value);
                                    if (line2Value != null) {
                                        id = R.id.my_account_mode_icon;
                                        AppCompatImageView modeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.my_account_mode_icon);
                                        if (modeIcon != null) {
                                            id = R.id.my_account_mode_text1;
                                            TextView modeText1 = (TextView) ViewBindings.findChildViewById(view, R.id.my_account_mode_text1);
                                            if (modeText1 != null) {
                                                id = R.id.my_account_remove;
                                                AppCompatImageView remove = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.my_account_remove);
                                                if (remove != null) {
                                                    id = R.id.my_acount_item_info_layout;
                                                    LinearLayout itemInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.my_acount_item_info_layout);
                                                    if (itemInfoLayout != null) {
                                                        // Reached only when all twelve lookups returned a
                                                        // view; the root itself is cast rather than looked
                                                        // up.
                                                        return new NewMyAccountListItemBinding((LinearLayout) view, cashoutButton, cashoutDisabledButton, cashoutPanel, check, dateTime, firstColumn, line1Value, line2Value, modeIcon, modeText1, remove, itemInfoLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for every failed lookup. getResourceName turns the numeric ID
        // into its full resource name for the message, and a NullPointerException signals the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
