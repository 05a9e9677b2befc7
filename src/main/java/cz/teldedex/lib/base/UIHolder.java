/*
 * Holds a content view and provides lifecycle hooks plus static helpers for showing views and
 * styling text. createView and refreshView call the protected onCreateView and onRefreshView hooks
 * only once contentView is set, so subclasses must assign it first. setOnClick passes clicks and
 * check changes through onAllowOnClick before onClick, which lets a subclass veto them. The static
 * decor methods build Spannables that color, resize or restyle part of a TextView's text.
 */
package cz.teldedex.lib.base;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;

public class UIHolder implements View.OnClickListener
{
	public View contentView;

	/**
	 * Returns this holder so calls can be chained; callers cast it to their subtype.
	 */
	public UIHolder createView()
	{
		if (contentView != null)
		{
			onCreateView();
		}

		return this;
	}

	protected void onCreateView()
	{
	}

	public void refreshView()
	{
		if (contentView != null)
		{
			onRefreshView();
		}
	}

	protected void onRefreshView()
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	public boolean onAllowOnClick(View v)
	{
		return true;
	}

	public void toggleView(boolean pIsShow)
	{
		if (contentView != null)
		{
			showView(contentView, pIsShow);
		}
	}

	public void setOnClick(final View pView)
	{
		CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (onAllowOnClick(pView))
				{
					UIHolder.this.onClick(pView);
				}
				else
				{
					// When the change is refused, the button is flipped back to its previous
					// checked state.
					buttonView.setChecked(!isChecked);
				}
			}
		};

		View.OnClickListener onClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onAllowOnClick(v))
				{
					UIHolder.this.onClick(v);
				}
			}
		};

		if (pView != null)
		{
			// Compound buttons get a check-change listener instead of a click listener, so toggles
			// also reach onClick.
			if (pView instanceof CompoundButton)
			{
				((CompoundButton) pView).setOnCheckedChangeListener(onCheckedChangeListener);
			}
			else
			{
				pView.setOnClickListener(onClickListener);
			}
		}
	}

	public final <T extends View> T findView(int pId)
	{
		// Returns null for id -1 or before contentView is set. The result type is inferred at the
		// call site, so a mismatched type fails in the caller.
		if (pId != -1 && contentView != null)
		{
			return contentView.findViewById(pId);
		}
		else
		{
			return null;
		}
	}

	public static void decorLineText(TextView pView, int pLine, int pColor, float pSizeRatio, int pStyle)
	{
		String t = pView.getText().toString();

		int s = pLine > 0 ? Func.indexOf(t, "\n", pLine - 1) : 0;

		if (s > -1)
		{
			int e = t.indexOf("\n", s + 1);

			// The last line has no trailing newline, so its span runs to the end of the text.
			if (e == -1)
			{
				e = t.length();
			}

			if (e > s)
			{
				Spannable span = new SpannableString(pView.getText());

				if (pColor != -1)
				{
					span.setSpan(new ForegroundColorSpan(pColor), s, e, 0);
				}
				if (pSizeRatio > 0)
				{
					span.setSpan(new RelativeSizeSpan(pSizeRatio), s, e, 0);
				}
				if (pStyle != -1)
				{
					span.setSpan(new StyleSpan(pStyle), s, e, 0);
				}

				pView.setText(span);
			}
		}
	}

	/**
	 * Appends pAddTxt and styles only the appended part: existing text of length 7 plus "15" gives
	 * a span from index 7 to 9. The concatenation produces a plain String, so earlier spans on the
	 * view's text are not kept. An empty pAddTxt changes nothing.
	 */
	public static void decorText(TextView pView, String pAddTxt, int pColor, float pSizeRatio, int pStyle)
	{
		int s = pView.getText().toString().length();
		int e = s + pAddTxt.length();

		if (e > s)
		{
			Spannable span = new SpannableString(pView.getText() + pAddTxt);

			if (pColor != -1)
			{
				span.setSpan(new ForegroundColorSpan(pColor), s, e, 0);
			}
			if (pSizeRatio > 0)
			{
				span.setSpan(new RelativeSizeSpan(pSizeRatio), s, e, 0);
			}
			if (pStyle != -1)
			{
				span.setSpan(new StyleSpan(pStyle), s, e, 0);
			}

			pView.setText(span);
		}
	}

	/**
	 * Works like decorText but keeps existing spans when the current text is a SpannedString; any
	 * other text is copied as plain characters. The styled span covers all of pAddTxt, from 0 to
	 * its length.
	 */
	public static void decorTextAdd(TextView pView, String pAddTxt, int pColor, float pSizeRatio, int pStyle)
	{
		if (Func.isNoEmpty(pAddTxt))
		{
			SpannableStringBuilder builder = new SpannableStringBuilder();

			if (pView.getText() instanceof SpannedString)
			{
				builder.append((SpannedString) pView.getText());
			}
			else
			{
				builder.append(new SpannableString(pView.getText().toString()));
			}

			int s = 0;
			int e = s + pAddTxt.length();

			Spannable span = new SpannableString(pAddTxt);

			if (pColor != -1)
			{
				span.setSpan(new ForegroundColorSpan(pColor), s, e, 0);
			}
			if (pSizeRatio > 0)
			{
				span.setSpan(new RelativeSizeSpan(pSizeRatio), s, e, 0);
			}
			if (pStyle != -1)
			{
				span.setSpan(new StyleSpan(pStyle), s, e, 0);
			}

			builder.append(span);

			pView.setText(builder);
		}
	}

	/**
	 * GONE removes the view from layout, while show1View uses INVISIBLE, which keeps the view's
	 * space.
	 */
	public static void showView(View pView, boolean pIsShow)
	{
		if (pView != null)
		{
			pView.setVisibility(pIsShow ? View.VISIBLE : View.GONE);
		}
	}

	public static boolean isShowView(View pView)
	{
		return pView != null && pView.getVisibility() == View.VISIBLE;
	}

	protected void showView(int pId, boolean pIsShow)
	{
		showView(findView(pId), pIsShow);
	}

	public static void setText(View pView, int pResId)
	{
		if (pView instanceof TextView)
		{
			((TextView) pView).setText(pResId);

			// Records the resource id as a tag under libText_id_res. Views that are not TextViews
			// are left untouched.
			pView.setTag(R.id.libText_id_res, pResId);
		}
	}

	public static void show1View(View pView, boolean pIsShow)
	{
		if (pView != null)
		{
			pView.setVisibility(pIsShow ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
