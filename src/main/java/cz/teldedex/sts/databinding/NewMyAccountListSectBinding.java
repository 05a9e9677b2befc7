/*
 * Binds the header of a section in the account list, which has four text views for the cashout,
 * two column captions and date. inflate builds the header layout and hands its root to bind. bind
 * looks up the four texts in order and returns a binding, or throws naming the first one missing.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewMyAccountListSectBinding implements ViewBinding {
    /**
     * The header's root LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView ticketSectCashout;
    public final TextView ticketSectColumn1;
    public final TextView ticketSectColumn2;
    public final TextView ticketSectDate;

    private NewMyAccountListSectBinding(LinearLayout rootView, TextView ticketSectCashout, TextView ticketSectColumn1, TextView ticketSectColumn2, TextView ticketSectDate) {
        this.rootView = rootView;
        this.ticketSectCashout = ticketSectCashout;
        this.ticketSectColumn1 = ticketSectColumn1;
        this.ticketSectColumn2 = ticketSectColumn2;
        this.ticketSectDate = ticketSectDate;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NewMyAccountListSectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null, or addView throws a
     * NullPointerException.
     */
    public static NewMyAccountListSectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the header root that bind expects;
        // attaching is done separately below.
        View view = layoutInflater.inflate(R.layout._new_my_account_list_sect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewMyAccountListSectBinding bind(View view) {
        // Each lookup first stores its ID in id. For example, a layout lacking only
        // ticket_sect_date passes three checks and throws with that name.
        int id = R.id.ticket_sect_cashout;
        TextView sectCashout = (TextView) ViewBindings.findChildViewById(view, R.id.ticket_sect_cashout);
        if (sectCashout != null) {
            id = R.id.ticket_sect_column1;
            TextView sectColumn1 = (TextView) ViewBindings.findChildViewById(view, R.id.ticket_sect_column1);
            if (sectColumn1 != null) {
                id = R.id.ticket_sect_column2;
                TextView sectColumn2 = (TextView) ViewBindings.findChildViewById(view, R.id.ticket_sect_column2);
                if (sectColumn2 != null) {
                    id = R.id.ticket_sect_date;
                    TextView sectDate = (TextView) ViewBindings.findChildViewById(view, R.id.ticket_sect_date);
                    if (sectDate != null) {
                        // The root is cast to LinearLayout, so view must be this layout's root and
                        // not one of its children.
                        return new NewMyAccountListSectBinding((LinearLayout) view, sectCashout, sectColumn1, sectColumn2, sectDate);
                    }
                }
            }
        }
        // Shared failure path; the message carries the full resource name of the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
