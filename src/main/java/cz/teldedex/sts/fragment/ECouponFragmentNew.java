/*
 * Shows one betting ticket (an e-coupon) as a list of its bets, with a status header above and an
 * optional footer below. The screen starts from the TicketInfo passed in as contextData and builds
 * a TicketItem (id plus live flag) from it. It then runs the TICKET_INFO_LOAD_DATA action. The
 * exec step fetches fresh ticket data and rebuilds the adapter rows. The finish step applies the
 * status and amounts to EcouponStateHolder and redraws the list. The adapter flattens groups and
 * bets into one row list, choosing a section or bet holder per row by its viewType.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.holder.EcouponFooterHolder;

public class ECouponFragmentNew extends AppFragment {
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SECT = 1;

	private TicketInfo mTicketInfo;
	private TicketItem mTicketItem;

	private Adapter mAdapter;
	private ListView listView;

	private EcouponStateHolder ecouponStateHolder;

	@Override
	public int getLayerId() {
		return R.layout.ecoupon_fragment_new;
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();

		// The passed ticket is used only until the server reload replaces mTicketInfo, but the
		// footer decision below is made from this initial copy.
		mTicketInfo = (TicketInfo) contextData;
		mTicketItem = new TicketItem();
		mTicketItem.ticketID = mTicketInfo.ticketId;
		// Live means an id longer than 8 characters that starts with "2". For example, "212345678"
		// (9 chars) is live, while "21234567" (8 chars) is not.
		mTicketItem.isLive = (mTicketInfo.ticketId.length() > 8 && mTicketInfo.ticketId.startsWith("2")) ? true : false;

		ecouponStateHolder = new EcouponStateHolder(contentView);

		findView(R.id.button_close).setOnClickListener(view -> {
			//send close button event
			CrashlyticsHelper.INSTANCE.buttonClicked("ECouponFragmentNew_buttonClose");
			App.screen.onBackPressed();
		}

		);

		mAdapter = new Adapter(App.screen);
		listView = (ListView) findView(R.id.listview_ecoupon);
		listView.setAdapter(mAdapter);

		// The footer is added only when there are errors or wagers to show. It is built from the
		// ticket as passed in, not the reloaded one.
		if (!mTicketInfo.errs.isEmpty() || !mTicketInfo.wagers.isEmpty()) {
			listView.addFooterView(getFooterView(listView, mTicketInfo));
		}

		// Starting the action drives onActionExec and then onActionFinish. Data is replaced in
		// exec and views are updated only in finish.
		startAction(Const.action.TICKET_INFO_LOAD_DATA);
	}

	private View getFooterView(ViewGroup parent, TicketInfo ticketInfo) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ecoupon_footer, parent, false);
		new EcouponFooterHolder(view, ticketInfo);

		return view;
	}

	@Override
	protected void onActionStart(int actionId) {
		super.onActionStart(actionId);
	}

	@Override
	protected void onActionExec(int actionId) {
		super.onActionExec(actionId);

		if (actionId == Const.action.TICKET_INFO_LOAD_DATA) {
			// Overwrites the shared mTicketInfo that both the adapter and the state holder read.
			// refreshData must follow so the rows match the new ticket.
			mTicketInfo = App.server.ticketInfo(mTicketItem.ticketID, mTicketItem.isLive);
			mAdapter.refreshData();
		}

	}

	@Override
	protected void onActionFinish(int actionId) {
		super.onActionFinish(actionId);

		if (actionId == Const.action.TICKET_INFO_LOAD_DATA) {
			// setState runs before setValues. It decides which panels and titles are visible for
			// the ticket status, and setValues then fills the texts.
			ecouponStateHolder.setState(mTicketInfo);
			ecouponStateHolder.setValues(mTicketInfo);
			mAdapter.refreshView();
		}
	}

	@Override
	public boolean allowOpenCoupon() {
		return false;
	}

	@Override
	public String getSectionName() {
		return "E-Coupon";
	}

	/**
	 * Binds the ticket summary header: the status icon and titles, plus labelled panels for type,
	 * date, stake, tax, win and possible win. setState only ever hides views, so any panel it
	 * doesn't hide keeps its layout default.
	 */
	class EcouponStateHolder extends UIHolder {
		private ImageView imageState;
		private TextView textTittleState;
		private TextView textTittleWin;
		private TextView textTittleDescription;

		private View panelType;
		private View panelDate;
		private View panelBet;
		private View panelTaxPercent;
		private View panelWin;
		private View panelTaxValue;
		private View panelPossibleWin;

		private TextView textType;
		private TextView textDate;
		private TextView textBet;
		private TextView textTaxPercent;
		private TextView textWin;
		private TextView textTaxValue;
		private TextView textPossibleWin;

		private TextView textTicketNumber;

		public EcouponStateHolder(View view) {
			contentView = view;

			imageState = (ImageView) findView(R.id.image_ecoupon_status);
			textTittleState = (TextView) findView(R.id.text_escoupon_status);
			textTittleWin = (TextView) findView(R.id.text_escoupon_win);
			textTittleDescription = (TextView) findView(R.id.text_escoupon_description);

			panelType = findView(R.id.panel_coupon_type);
			panelDate = findView(R.id.panel_coupon_date);
			panelBet = findView(R.id.panel_bet_value);
			panelTaxPercent = findView(R.id.panel_tax_course_value);
			panelWin = findView(R.id.panel_win_value);
			panelTaxValue = findView(R.id.panel_tax_value);
			panelPossibleWin = findView(R.id.panel_possible_win);

			textType = (TextView) findView(R.id.text_coupon_type);
			textDate = (TextView) findView(R.id.text_coupon_date);
			textBet = (TextView) findView(R.id.text_bet_value);
			textTaxPercent = (TextView) findView(R.id.text_tax_coures_value);
			textWin = (TextView) findView(R.id.text_win_value);
			textTaxValue = (TextView) findView(R.id.text_tax_value);
			textPossibleWin = (TextView) findView(R.id.text_possible_win);

			textTicketNumber = (TextView) findView(R.id.text_coupon_number);
		}

		public void setValues(TicketInfo ticket) {
			// Money fields are formatted through Convert.prettyMoneyValue. The date is set only
			// when present, so a missing date leaves the text unchanged.
			setMode(ticket.modeSTS);

			if (ticket.date != null) {
				textDate.setText(DateTime.getFullDateTimeLn(ticket.date));
			}

			textBet.setText(Convert.prettyMoneyValue(ticket.total_price));
			textWin.setText(Convert.prettyMoneyValue(ticket.total_taking));
			textTaxValue.setText(Convert.prettyMoneyValue(ticket.extra_charge_value));
			textPossibleWin.setText(Convert.prettyMoneyValue(ticket.total_prize));

			textTicketNumber.setText(Convert.pretyTicketNumber(ticket.ticketId));
		}

		/**
		 * Maps the raw mode code to display text. "SAFE_BET" and "COMBI" get localized strings,
		 * and any other code is shown as it stands.
		 */
		private void setMode(String modeSTS) {
			String mode = modeSTS;

			if (modeSTS.equals("SAFE_BET")) {
				mode = App.getStringRes(R.string.safebet);
			}

			if (mode.equals("COMBI")) {
				mode = App.getStringRes(R.string.combiL);
			}
			textType.setText(mode);
		}

		public void setState(TicketInfo ticket) {
			// The tax value panel is hidden whenever the extra charge is empty, whatever the
			// status. Some statuses below also hide it.
			if (Func.isEmpty(ticket.extra_charge_value)) {
				panelTaxValue.setVisibility(View.GONE);
			}
			// A status not matched by any case changes nothing here, so the header keeps its
			// layout defaults.
			switch (ticket.status) {
			case "ACCEPTED": {
				panelWin.setVisibility(View.GONE);
				panelTaxValue.setVisibility(View.GONE);

				imageState.setImageResource(R.drawable.ic_ecoupon_accepted);
				setText(textTittleState, R.string.accepted_status);
				textTittleWin.setVisibility(View.GONE);

				// Accepted tickets are still open, so the description ends with the possible
				// prize. For example, the description text, then " ", then the formatted
				// total_prize, then ".".
				String txt = ECouponFragmentNew.this.getString(R.string.description_ingame_ecoupon) + " " + Convert.prettyMoneyValue(ticket.total_prize) + ".";
				textTittleDescription.setText(txt);
			}
			break;
			// A losing ticket hides every amount panel except stake and tax percent, and it hides
			// both title lines under the status.
			case "NON_WINNING":
				panelWin.setVisibility(View.GONE);
				panelTaxPercent.setVisibility(View.GONE);
				panelTaxValue.setVisibility(View.GONE);
				panelPossibleWin.setVisibility(View.GONE);

				imageState.setImageResource(R.drawable.ic_ecoupon_nowin);
				setText(textTittleState, R.string.status_nowin);
				textTittleWin.setVisibility(View.GONE);
				textTittleDescription.setVisibility(View.GONE);
			break;
			// Won tickets show the actual taking in the title, so the possible-win panel is
			// hidden.
			case "WINNING":
				panelPossibleWin.setVisibility(View.GONE);

				imageState.setImageResource(R.drawable.ic_ecoupon_win);
				setText(textTittleState, R.string.status_win);
				setText(textTittleDescription, R.string.description_win_ecoupon);
				textTittleWin.setText(Convert.prettyMoneyValue(ticket.total_taking));
			break;
			// A cashed-out ticket and a cashed ticket share one layout. It uses the win icon with
			// the taking, but has no description line.
			case "CASHOUTED":
			case "CASHED":
				panelPossibleWin.setVisibility(View.GONE);

				imageState.setImageResource(R.drawable.ic_ecoupon_win);
				setText(textTittleState, R.string.status_cashed);
				textTittleDescription.setVisibility(View.GONE);
				textTittleWin.setText(Convert.prettyMoneyValue(ticket.total_taking));
			break;
			}
		}
	}

	/**
	 * Section row for one bet group, shown only in multi-group combi tickets. It shows the
	 * localized group label with the group name, and the group odds.
	 */
	class EcouponSectionHolder extends ViewHolder<TicketInfo.GroupItem> {
		private TextView textGroupName;
		private TextView textBetValue;

		public EcouponSectionHolder(final View view) {
			contentView = view;

			textGroupName = (TextView) findView(R.id.text_ecoupon_sect_groupname);
			textBetValue = (TextView) findView(R.id.text_ecoupon_sect_betvalue);
		}

		@Override
		public void fillView(TicketInfo.GroupItem item, int position) {
			if (textGroupName != null) {
				textGroupName.setText(ECouponFragmentNew.this.getString(R.string.group)+" "+item.name);
			}

			if (textBetValue != null) {
				textBetValue.setText(item.odds);
			}
		}
	}

	/**
	 * Row for a single bet. Every view is null-checked, so a layout without a given id simply
	 * skips that field.
	 */
	class EcouponBetHolder extends ViewHolder<TicketInfo.BetItem> {
		private TextView textNumber;
		private TextView textInfo;
		private TextView textContestants;
		private TextView textLeague;
		private TextView textEndTime;
		private TextView textType;
		private TextView textBetValue;

		private ImageView imageState;
		private View dividerView;
		private View dividerViewMain;

		public EcouponBetHolder(final View view) {
			contentView = view;

			textNumber = (TextView) findView(R.id.text_ecoupon_item_number);
			textInfo = (TextView) findView(R.id.text_ecoupon_item_betinfo);
			textContestants = (TextView) findView(R.id.text_ecoupon_item_contestants);
			textLeague = (TextView) findView(R.id.text_ecoupon_item_league);
			textEndTime = (TextView) findView(R.id.text_ecoupon_item_endtime);
			textType = (TextView) findView(R.id.text_ecoupon_item_type);
			textBetValue = (TextView) findView(R.id.text_ecoupon_item_betvalue);

			imageState = (ImageView) findView(R.id.image_ecoupon_item_state);
			dividerView = findView(R.id.view_divider);
			dividerViewMain = findView(R.id.view_divider_main);
		}

		@Override
		public void fillView(TicketInfo.BetItem item, int position) {
			if (textNumber != null) {
				textNumber.setText("" + item.opptyInfoNumber);
			}

			if (textContestants != null) {
				textContestants.setText(item.contestant1Name + " - " + item.contestant2Name);
			}

			if (textLeague != null) {
				// Joins sport, region, league and subname with separators, then trims one trailing
				// separator. For example, sport "Football", region empty, league "Premier",
				// subname empty gives "Football - Premier : ", which becomes "Football - Premier".
				StringBuilder sb = new StringBuilder();
				if (item.sport != null) {
					sb.append(item.sport.name + " - ");
				}
				if (Func.isNoEmpty(item.region)) {
					sb.append( item.region + " - ");
				}
				if (Func.isNoEmpty(item.league)) {
					sb.append( item.league + " : ");
				}
				if (Func.isNoEmpty(item.subname)) {
					sb.append( item.subname);
				}
				if (sb.toString().endsWith(" - ") || sb.toString().endsWith(" : ")) {
					sb.setLength(sb.length() - 3);
				}
				textInfo.setText(sb.toString());
			}

			if (textLeague != null) {
				// Despite the view's name, it shows the bet notice and is removed from the layout
				// when there is none.
				if (Func.isNoEmpty(item.notice)) {
					textLeague.setVisibility(View.VISIBLE);
					textLeague.setText(item.notice);
				} else {
					textLeague.setVisibility(View.GONE);
				}
			}

			if (textEndTime != null) {
				textEndTime.setText(ECouponFragmentNew.this.getString(R.string.match_finish) + " : " + item.date + " " + item.time);
			}

			if (textType != null) {
				// The full odd name is shown only for handicap bets that have one. Every other bet
				// uses the short name.
				if (Func.isNoEmpty(item.oddName) && item.isHandicap()) {
					textType.setText(item.oddName);
				} else {
					textType.setText(item.shortOddName);
				}
			}

			if (textBetValue != null) {
				textBetValue.setText(item.oddValue);
			}

			if (dividerViewMain != null && dividerView != null) {
				// isLastItemOfGroup is set by the adapter, so the main divider closes each group
				// and the thin divider separates bets inside it.
				if (item.isLastItemOfGroup) {
					dividerViewMain.setVisibility(View.VISIBLE);
					dividerView.setVisibility(View.GONE);
				} else {
					dividerViewMain.setVisibility(View.GONE);
					dividerView.setVisibility(View.VISIBLE);
				}
			}

			setStateIcon(item.result);
		}

		/**
		 * Any result other than the three listed values, such as a bet still pending, gets the
		 * accepted icon.
		 */
		private void setStateIcon(String result) {
			if (imageState != null) {
				if (result.equals("NON_WINNING")) {
					imageState.setImageResource(R.drawable.ticket_state_lost);
				} else if (result.equals("WINNING")) {
					imageState.setImageResource(R.drawable.ticket_state_win);
				} else if (result.equals("RETURNED")) {
					imageState.setImageResource(R.drawable._new_ic_ticket_returned_48);
				} else {
					imageState.setImageResource(R.drawable.ticket_state_accepted);
				}
			}
		}
	}

	/**
	 * Flattens the ticket's groups into one row list of section and bet entries. It also keeps a
	 * copy so row types can be looked up by position.
	 */
	class Adapter extends EntityAdapter {
		/**
		 * Mirrors the rows built in onRefreshData so that getItemViewType can read each entry's
		 * viewType.
		 */
		private EntityList<EntityItem> tempCache = new EntityList<EntityItem>();

		public Adapter(LibActivity context) {
			super(context);
		}

		@Override
		protected boolean onRefreshData(EntityList<EntityItem> items) {
			items.clear();
			tempCache.clear();

			for (TicketInfo.GroupItem group : ECouponFragmentNew.this.mTicketInfo.groups) {
				// Section rows appear only for combi tickets with more than one group. For
				// example, COMBI with groups of 3 and 2 bets gives 7 rows: a section, 3 bets, a
				// section, 2 bets. Any other ticket gives just the 5 bets.
				if (ECouponFragmentNew.this.mTicketInfo.modeSTS.equals("COMBI") && ECouponFragmentNew.this.mTicketInfo.groups.size() > 1) {
					group.viewType = TYPE_SECT;
					items.add(group);
				}

				for (int i = 0; i < group.bets.size(); i++) {
					// Marks the final bet of each group for the divider choice in
					// EcouponBetHolder.
					if (i == group.bets.size() - 1) {
						group.bets.get(i).isLastItemOfGroup = true;
					}

					group.bets.get(i).viewType = TYPE_ITEM;
					items.add(group.bets.get(i));
				}
			}

			tempCache.addAll(items);

			return true;
		}

		@Override
		public int getItemViewType(int position) {
			// Positions past the cached rows fall back to the base class.
			if (position < tempCache.size()) {
				return tempCache.get(position).viewType;
			}

			return super.getItemViewType(position);
		}

		@Override
		protected ViewHolder<?> onCreateView(LibActivity context, LayoutInflater inflater, int itemViewType, int position, ViewGroup parent) {
			ViewHolder<?> viewHolder;

			// Any type other than TYPE_ITEM is built as a section row. This matches the two types
			// reported by getViewTypeCount.
			if (itemViewType == TYPE_ITEM) {
				View itemView = inflater.inflate(R.layout.ecoupon_bet_item, parent, false);
				viewHolder = new EcouponBetHolder(itemView);
			} else {
				View itemView = inflater.inflate(R.layout.ecoupon_sect_item, parent, false);
				viewHolder = new EcouponSectionHolder(itemView);
			}

			return viewHolder;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}
	}

}
