/*
 * Drives the live connection through the start, tick and stop callbacks. It connects the socket on
 * start and reloads the offer when the offer interval comes due.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.util.DateTime;

public class LiveApi extends Live_Socket
{
	//Udalosti
	public interface OpptyChangeListener
	{
		public void onOpptyChange(long opptyIgo);
	}


	@Override
	protected void onStart(long now)
	{
		mOfferParseLastTime = -1;
		mOpptyParseLastTime = -1;

		socketConnect();

		onTick(0);
	}

	@Override
	protected void onTick(long now)
	{
		// onStart calls this with zero, so the first load runs before the socket reports
		// connected. While the calendar list stays empty, every tick reloads with true.
		if (isSocketConnected() || now == 0)
		{
			if (!mOfferParseWorking && DateTime.isTimeWorking(mOfferParseLastTime, mLoadOfferInterval) )
			{
				mOfferParseLastTime = DateTime.getTimeWorking(mLoadOfferInterval, Live_Const.INVALID_INTERVAL);
				loadOffer(false);
			}
			else if (mCalendarList.isEmpty() )
				loadOffer(true); 		//Kdyz jsou prazdne kalendare nacti je hned zde
		}

	}

	@Override
	protected void onStop(long now)
	{
		socketDisconnect();
	}

	@Override
	protected void onInit(long now)
	{

	}
	    
}
