/*
 * Base class for list-item holders bound to an EntityItem subtype. The fillView overloads forward
 * from four arguments to three to two, so a subclass overrides whichever level it needs. The final
 * Object overloads cast the item to T and enter that chain.
 */
package cz.teldedex.lib.base;

import android.view.View;

@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public abstract class ViewHolder<T extends EntityItem>
        implements View.OnClickListener
{
	@Deprecated
	public View pane; //ktere se schovava
	public View contentView;

	public void onClick(View v)
	{
	}

	public boolean onAllowOnClick(View v)
	{
		return true;
	}

	// Unlike UIHolder, pBtn must not be null here. onAllowOnClick can veto a click before onClick
	// runs.
	public void setOnClick(final View pBtn)
	{
		pBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View pV)
			{
				if (onAllowOnClick(pV))
				{
					ViewHolder.this.onClick(pV);
				}
			}
		});
	}

	// Drops pLink and forwards to the two-argument form.
	public void fillView(T pItem, int pPos, EntityExpandItem pLink)
	{
		fillView(pItem, pPos);
	}

	// Drops pViewType and forwards to the three-argument form.
	public void fillView(T pItem, int pViewType, int pPos,
	                     EntityExpandItem pLink)
	{
		fillView(pItem, pPos, pLink);
	}

	public void fillView(T pItem, int pPos)
	{
	}

	public void showPane(boolean pIsShow)
	{
		if (pane != null)
		{
			// Hidden panes use GONE, so they take up no layout space.
			pane.setVisibility(pIsShow ? View.VISIBLE : View.GONE);
		}
	}

	public final <C extends View> C findView(int pId)
	{
		if (pId != -1 && contentView != null)
		{
			return (C) contentView.findViewById(pId);
		}
		else
		{
			return null;
		}
	}

	// The cast is unchecked, so an item of the wrong type fails only when a subclass override
	// receives it.
	public final void fillView(Object pItem, int pPos)
	{
		fillView((T) pItem, pPos);
	}

	public final void fillView(Object pItem, int pPos, EntityExpandItem pLink)
	{
		fillView((T) pItem, pPos, pLink);
	}

	public final void fillView(Object pItem, int pViewType, int pPos, EntityExpandItem pLink)
	{
		fillView((T) pItem, pViewType, pPos, pLink);
	}
}
