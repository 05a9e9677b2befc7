/*
 * Binds one row of a match event list: the time with a localized minute suffix, the event name or
 * a numbered goal text, and colours by position and event kind. For goals, customTextForEvent
 * builds "n goal team", with n from getGolSequenceNumber, which scans the adapter for later goals
 * by the same side. The holder reads the adapter's count and items, so it must be created with the
 * adapter that shows it.
 */
package cz.teldedex.sts.holder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.EventItem;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.EventListAdapter;

public class EventItemHolder extends ViewHolder<EventItem> {
	/**
	 * Codes compared against sportEvent: the GOL and GOL_2 codes both count as goals, and the
	 * RED_CARD1 and RED_CARD2 codes both give red text.
	 */
	public static final int GOL_SPORT_EVENT = 1;
	public static final int YELLOW_CARD_SPORT_EVENT = 2;
	public static final int RED_CARD1_SPORT_EVENT = 3;
	public static final int RED_CARD2_SPORT_EVENT = 11;
	public static final int GOL_2_SPORT_EVENT = 35;

	EventItem mItem;
	LayoutInflater mInflater;
	EventListAdapter mAdapter;

	TextView dateTextView;
	TextView eventNameTextView;

	public EventItemHolder(View view, LayoutInflater inflater, EventListAdapter eventListAdapter) {
		contentView = view;
		mInflater = inflater;

		// The adapter and text views are only set when a view is given.
		if (contentView != null) {
			mAdapter = eventListAdapter;
			dateTextView = findView(R.id.dateTextView);
			eventNameTextView = findView(R.id.eventNameTextView);
		}
	}

	@Override
	public void fillView(EventItem item, int position) {
		mItem = item;

		// Each apostrophe in the time becomes a space followed by the localized minute string.
		String timeText = mItem.time.replace("'", " " + contentView.getResources().getString(R.string.min));

		dateTextView.setText(timeText);

		String customText = customTextForEvent(item);
		if (customText != null) {
			eventNameTextView.setText(customText);
		} else {
			eventNameTextView.setText(mItem.name);
		}

		// Rows alternate between dark and medium blue, starting with dark at position 0.
		if (position % 2 == 0) {
			contentView.setBackgroundColor(contentView.getResources().getColor(R.color.stsDarkBlue));
		} else {
			contentView.setBackgroundColor(contentView.getResources().getColor(R.color.stsMediumBlue));
		}

		// The first row pads its top and aligns text to the bottom, the last pads its bottom and
		// aligns to the top; a one-row list is handled as the first row.
		if (position == 0) {
			dateTextView.setPadding(0, contentView.getResources().getDimensionPixelSize(R.dimen.space_10), 0, 0);
			dateTextView.setGravity(Gravity.BOTTOM);
			eventNameTextView.setGravity(Gravity.BOTTOM);
		} else if (position == mAdapter.getCount() - 1) {
			dateTextView.setPadding(0, 0, 0, contentView.getResources().getDimensionPixelSize(R.dimen.space_10));
			dateTextView.setGravity(Gravity.TOP);
			eventNameTextView.setGravity(Gravity.TOP);
		} else {
			dateTextView.setPadding(0, 0, 0, 0);
			dateTextView.setGravity(Gravity.CENTER);
			eventNameTextView.setGravity(Gravity.CENTER);
		}

		if (mItem.sportEvent == YELLOW_CARD_SPORT_EVENT) { // zluta karta
			eventNameTextView.setTextColor(contentView.getResources().getColor(R.color.stsYellowCard));
		} else if (mItem.sportEvent == RED_CARD1_SPORT_EVENT) { // cervena karta
			eventNameTextView.setTextColor(contentView.getResources().getColor(R.color.stsRedColor));
		} else if (mItem.sportEvent == RED_CARD2_SPORT_EVENT) { // cervena karta
			eventNameTextView.setTextColor(contentView.getResources().getColor(R.color.stsRedColor));
		} else {
			eventNameTextView.setTextColor(contentView.getResources().getColor(R.color.white));
		}
	}

	private String customTextForEvent(EventItem event) {
		// Returning null makes fillView fall back to the event name.
		if (!isGol(event)) {
			return null;
		}

		int eventType = event.eventType;
		// Only event types 1 and 2 get a team, mapped to contestant 1 and contestant 2 of the
		// parent match.
		if (!(eventType == 1 || eventType == 2)) {
			return null;
		}

		String teamName = null;
		int golSequenceNumber = getGolSequenceNumber(event, eventType);

		MatchDetail detail = event.detail;
		if (detail != null) {
			MatchItem parent = detail.parent;
			if (parent != null) {
				if (eventType == 1) {
					teamName = parent.contestant1Name;
				}
				if (eventType == 2) {
					teamName = parent.contestant2Name;
				}
				if (teamName != null) {
					return golSequenceNumber + " " + contentView.getContext().getString(R.string.goal) + " " + teamName;
				}
			}
		}
		return null;
	}

	private static boolean isGol(EventItem event) {
		if (event.sportEvent == GOL_SPORT_EVENT) {
			return true;
		}
		if (event.sportEvent == GOL_2_SPORT_EVENT) {
			return true;
		}
		return false;
	}

	private int getGolSequenceNumber(EventItem event, int eventType) {
		// An empty adapter or an event not found in it both give number 1.
		int size = mAdapter.getCount();
		if (size < 1) {
			return 1;
		}

		int previousAt = -1;
		for (int j = 0; j < size; j++) {
			EntityItem item = mAdapter.getItem(j);
			// Items are matched by reference, so an equal but different object is not found.
			if (item == event) {
				previousAt = j;
				break;
			}
		}
		if (previousAt < 0) {
			return 1;
		}

		int number = 1;
		// Walks from the end back to just after the event, counting goals with the same eventType;
		// with team-1 goals at positions 0 and 2 of four rows, the goal at 0 gets number 2.
		for (int j = size - 1; j > previousAt; --j) {
			EntityItem item = mAdapter.getItem(j);
			if (item instanceof EventItem) {
				EventItem eventItem = (EventItem) item;
				if (isGol(eventItem)) {
					if (eventItem.eventType == eventType) {
						++number;
					}
				}
			}
		}

		return number;
	}
}
