/*
 * Binds one product menu tile: its icon, its title and an optional colored mark label, and wires
 * the tile's click to the adapter with its position. Items of type 5 or 6 that lack a server icon
 * or name fall back, part by part, to the sport found by the item's idText. The holder is also the
 * tile's touch listener: it dims the tile while pressed without consuming the touch, so the click
 * listener still fires.
 */
package cz.teldedex.sts.holder;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.ProductMenuItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.ProductMenuAdapter;

/**
 * 賽事選單 Holder
 * 
 */
public class ProductItemHolder extends UIHolder implements View.OnTouchListener {
	private TextView			textTitle;
	private ImageView		imageIcon;
	
	private View viewTextState;

	private ProductMenuAdapter mAdapter;
	private static final float PRESS_ALPHA = 0.5f;
	private static final float DEFAULT_ALPHA = 1f;

	public ProductItemHolder(View paneCell, ProductMenuAdapter adapter) {
		this.contentView = paneCell;
		mAdapter = adapter;
		this.imageIcon = (ImageView)findView(R.id.image_icon_product_item); // 圖標
		this.textTitle = (TextView)findView(R.id.text_title_product_item); // 最下面的文字
		this.viewTextState = findView(R.id.layout_state_text);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				view.setAlpha(PRESS_ALPHA);
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				view.setAlpha(DEFAULT_ALPHA);
				break;
			}
		}
		return false;
	}

	/**
	 * 產品類別（最下層或中間層）
	 */
	public void fillView(final ProductMenuItem item, final int i) {
		// Only types 5 and 6 with a missing icon or name use the fallback; all other items show
		// the server's icon and name as given.
		if ((item.type == 5 ||
				item.type == 6) &&
				(Func.isEmpty(item.iconUrl) || Func.isEmpty(item.name)) // 伺服器提供的名稱簡稱或圖
			) {

			// 顯示預設的icon和文字
			SportItem sport = App.server.prem.selectSport(item.idText);

			// If no sport matches, the missing icon or name is not set at all, so the view keeps
			// what it showed before.
			if(Func.isEmpty(item.iconUrl)) {
				if(sport != null)
					sport.setNewIcon(imageIcon, App.getColorRes(R.color._new_white));
			}else{
				imageIcon.setImageBitmap(item.getIcon());
			}

			if(Func.isEmpty(item.name)) {
				if(sport != null)
					textTitle.setText(sport.name);
			}else{
				textTitle.setText(item.name);
			}

		} else { // 顯示伺服器的資料
			imageIcon.setImageBitmap(item.getIcon());
			textTitle.setText(item.name);
		}

		// 提示字段
		if (Func.isEmpty(item.markText)) {
			viewTextState.setVisibility(View.GONE);
		} else {
			viewTextState.setVisibility(View.VISIBLE);
			// A new StateTextHolder is built on each bind; it only looks up the label's two views
			// and fills them.
			new StateTextHolder(viewTextState).fillView(item);
		}

		// The listeners are set again on every bind, so a recycled tile reports its current
		// position and item.
		contentView.setOnClickListener(view -> mAdapter.onItemClick(i, item));
		contentView.setOnTouchListener(this);
	}

	/**
	 * 提示信息item
	 */
	public class StateTextHolder extends UIHolder {

		private TextView textMark;
		private ImageView imageMarkColor;

		public StateTextHolder(View viewTextState) {
			contentView = viewTextState;

			this.imageMarkColor = (ImageView)findView(R.id.image_state_text);
			this.textMark = (TextView)findView(R.id.text_state_text);
		}

		/**
		 * Colors are applied only when given; otherwise the text and mark keep their previous
		 * colors. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
		 */
		public void fillView(ProductMenuItem item) {
			textMark.setText(item.markText);

			if (Func.isNoEmpty(item.markTextColor)) {
				textMark.setTextColor(Color.parseColor(item.markTextColor));
			}
			if(Func.isNoEmpty(item.markColor)) {
				imageMarkColor.setColorFilter(Color.parseColor(item.markColor));
			}
		}
	}
}
