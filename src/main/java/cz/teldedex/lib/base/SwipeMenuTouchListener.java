/*
 * Turns two stacked views into a swipe-to-reveal row: dragging left slides the front view by up to
 * the back view's width and uncovers the back view. onTouch follows the gesture from down to up
 * and clamps the translation. On release it either snaps the row open or closed through open and
 * close, or reports a tap. A delayed runnable reports long presses, and results reach the caller
 * through a Listener whose methods do nothing by default.
 */
package cz.teldedex.lib.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeMenuTouchListener implements View.OnTouchListener
{
	View mFrontView, mBackView;

	/**
	 * The system touch slop; horizontal movement must exceed it before a drag begins.
	 */
	int mSlop;
	/**
	 * Raw pointer position and front-view translation captured at ACTION_DOWN; each move is
	 * measured from these values.
	 */
	float mDownX, mDownY, mDownTransX;

	public Listener listener = null;

	/**
	 * Posted on every down and removed on a move past the slop, on up, or on cancel, so it fires
	 * only when the finger stays still for the long-press timeout.
	 */
	final Runnable longAction = new Runnable()
	{
		public void run()
		{
			listener.onLongClick(SwipeMenuTouchListener.this);
		}
	};

	public SwipeMenuTouchListener(View frontView, View backView, Listener listener)
	{
		mFrontView = frontView;
		mBackView = backView;

		this.listener = listener;

		// A null listener is replaced by the no-op base Listener, so callbacks never need a null
		// check.
		if (listener == null)
		{
			this.listener = new SwipeMenuTouchListener.Listener();
		}

		mSlop = ViewConfiguration.get(mFrontView.getContext()).getScaledTouchSlop();
	}

	/**
	 * The row is open when translationX equals minus the back view's width. Only the animated path
	 * reports onOpened: after the animation ends, or immediately if the row is already open. The
	 * non-animated path reports nothing.
	 */
	public void open(boolean animated)
	{
		float backViewWidthNegative = -mBackView.getWidth();
		float frontViewTransX = mFrontView.getTranslationX();

		if (frontViewTransX != backViewWidthNegative)
		{
			if (animated)
			{
				mFrontView.animate().translationX(backViewWidthNegative).setListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						listener.onOpened(SwipeMenuTouchListener.this);
					}
				});
			}
			else
			{
				mFrontView.setTranslationX(backViewWidthNegative);
			}
		}

		if (animated && frontViewTransX == backViewWidthNegative)
		{
			listener.onOpened(this);
		}
	}

	public void close(boolean animated)
	{
		float backViewWidthNegative = -mBackView.getWidth();
		float frontViewTransX = mFrontView.getTranslationX();

		// Acts only when the front view is shifted left. onClosed fires only if the close started
		// from the fully open position, because the check uses values captured before the
		// animation began. Closing from a partial drag reports nothing.
		if (frontViewTransX < 0)
		{
			if (animated)
			{
				mFrontView.animate().translationX(0).setListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						if (frontViewTransX == backViewWidthNegative)
						{
							listener.onClosed(SwipeMenuTouchListener.this);
						}
					}
				});
			}
			else
			{
				mFrontView.setTranslationX(0);
			}
		}
	}

	public boolean isOpen()
	{
		// Any nonzero translation counts as open, so onTouch treats a partly dragged row as open.
		return mFrontView.getTranslationX() != 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				mDownX = event.getRawX();
				mDownY = event.getRawY();
				mDownTransX = mFrontView.getTranslationX();

				mFrontView.removeCallbacks(longAction);

				mFrontView.postDelayed(longAction, ViewConfiguration.getLongPressTimeout());

				// Allows the parent to intercept again at the start of each gesture, since an
				// earlier drag may have blocked it.
				mFrontView.getParent().requestDisallowInterceptTouchEvent(false);

				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
			{
				mFrontView.getParent().requestDisallowInterceptTouchEvent(false);

				mFrontView.removeCallbacks(longAction);

				close(true);
				break;
			}

			case MotionEvent.ACTION_MOVE:
			{
				float dX = event.getRawX() - mDownX;
				float dY = event.getRawY() - mDownY;

				// A drag begins only when horizontal travel exceeds the slop and vertical travel
				// is under half the horizontal travel, which leaves mostly vertical gestures to
				// the parent.
				if (Math.abs(dX) > mSlop && Math.abs(dY) < Math.abs(dX) / 2)
				{
					mFrontView.getParent().requestDisallowInterceptTouchEvent(true);

					float backViewWidthNegative = -mBackView.getWidth();

					// Adds the translation from the down event, then clamps to [-backWidth, 0].
					// With a back width of 200, a row that starts open at -200 and moves right by
					// 50 ends at -150.
					dX += mDownTransX;

					if (dX > 0)
					{
						dX = 0;
					}
					if (dX < backViewWidthNegative)
					{
						dX = backViewWidthNegative;
					}

					mFrontView.setTranslationX(dX);

					mFrontView.removeCallbacks(longAction);
				}
				break;
			}

			case MotionEvent.ACTION_UP:
			{
				mFrontView.getParent().requestDisallowInterceptTouchEvent(false);

				mFrontView.removeCallbacks(longAction);

				// A tap is reported only while the row is closed and the press lasted less than
				// the tap timeout.
				if (!isOpen())
				{
					long dT = event.getEventTime() - event.getDownTime();

					if (dT < ViewConfiguration.getTapTimeout())
					{
						v.performClick();
						listener.onClick(SwipeMenuTouchListener.this);
					}
				}
				else
				{
					// Snaps open if the finger ended more than a tenth of the back width left of
					// where it went down; a width of 200 gives a threshold of -20 pixels.
					// Otherwise the row snaps closed.
					if (event.getRawX() - mDownX < -mBackView.getWidth() / 10f)
					{
						open(true);
					}
					else
					{
						close(true);
					}
				}

				break;
			}
		}

		// Consumes every event, so the listener keeps receiving the move and up events of the
		// gesture.
		return true;
	}

	public View getFrontView()
	{
		return mFrontView;
	}

	public static class Listener
	{
		public void onClick(SwipeMenuTouchListener listener)
		{
		}

		public void onLongClick(SwipeMenuTouchListener listener)
		{
		}

		public void onOpened(SwipeMenuTouchListener listener)
		{
		}

		public void onClosed(SwipeMenuTouchListener listener)
		{
		}
	}
}
