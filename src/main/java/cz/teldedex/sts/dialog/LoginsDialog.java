/*
 * Shows the saved accounts of the current server in a list and hands the tapped one to an
 * OnUserChoose listener. A static self reference keeps one instance at a time: open() creates and
 * shows a dialog only when none exists, and close() dismisses it and clears the reference. The
 * dismiss listener also calls close(), so self is reset however the dialog ends.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.model.ConnectItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

import java.util.ArrayList;

public class LoginsDialog extends Dialog {
	private OnUserChoose listener;
	/**
	 * Shared by open(), close() and the dismiss listener; non-null while a dialog is showing.
	 */
	private static LoginsDialog self;
	
	public interface OnUserChoose {
		public void onUserClick(ConnectItem.Account account);
	}

	class Adapter extends BaseAdapter {
		private ArrayList<ConnectItem.Account> accounts;

		public Adapter(ArrayList<ConnectItem.Account> accounts) {
			this.accounts = accounts;
		}

		public int getCount() {
			return accounts.size();
		}

		public Object getItem(int position) {
			return accounts.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and fills its two texts from the account at the same
			// index.
			convertView = App.getLayoutRes(R.layout._new_logins_dialog_item, parent);
			TextView userTxt = convertView.findViewById(R.id.textview_login_user);
			TextView pswTxt = convertView.findViewById(R.id.textview_login_note);
			
			userTxt.setText(accounts.get(position).user);
			pswTxt.setText(accounts.get(position).note);

			return convertView;
		}
	}

	public static void open(OnUserChoose listener) {
		if (self == null) {
			try {
				self = new LoginsDialog(listener);
				self.show();
			} catch (Exception e) {
				self = null;
			}
		}
	}

	public static void close() {
		Func.closeDialog(self);
		self = null;
	}

	public LoginsDialog(final OnUserChoose listener) {
		super(App.screen);
		this.listener = listener;
	}

	final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialog) {
			close();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout._new_logins_dialog);
		
		ListView listLogins = findViewById(R.id.listview_users);
		final ArrayList<ConnectItem.Account> accounts = App.data.appInfo.getServerById(Dev.util.getServerId()).accounts;
		// With no accounts, no adapter or click handler is set, so the list stays empty.
		if (!accounts.isEmpty()) {
			Adapter adapter = new Adapter(accounts);
			listLogins.setAdapter(adapter);

			listLogins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A tap does nothing without a listener; with one, the account is delivered
					// before the dialog closes.
					if (listener != null) {
						listener.onUserClick(accounts.get(position));
						LoginsDialog.close();
					}
				}
			});
		}

		setOnDismissListener(dismissListener);
	}
}
