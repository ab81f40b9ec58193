/*
 * Lays out a bottom bar of selectable items in equal-width slots. Once the visible items reach the
 * configured column count plus one, it inserts a "more" item and moves the overflowing items into
 * a list shown in an action dialog. refreshMoreItem builds the more item and the shared mMoreItems
 * list after inflation, while onLayout recounts visible children on every pass to size the slots.
 * Taps on bar items and on list rows both end in the inherited tabSelectionListener with the
 * chosen child's view id. The dialog is built lazily, and initTabBar drops a showing one so the
 * next showMoreMenu builds it again.
 */
package zui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import zui.dialog.ActionDialog;
import zui.resource.Resources2;

public class BottomToolBar extends BottomTabBar {
	// 左右边距
	private int mHorizontalMargin = 0;

	// item点击监听回调
	private BottomBarItem.OnSelectedListener mItemSelectedListener;
	private boolean mHasMoreItem = false;
	/**
	 * Rows of the overflow list, each a map with "text", "itemIndex" (the child index in this bar)
	 * and "itemId" (the child's view id). The adapter holds this same list, so it is cleared and
	 * refilled in place rather than replaced.
	 */
	private final ArrayList<Map<String, Object>> mMoreItems = new ArrayList<Map<String, Object>>();
	private ListView mMoreListView = null;
	private View mMoreItemView = null;
	private final LinearLayout.LayoutParams mMoreItemParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	private ActionDialog mMoreMenuDialog;
	private int mScreenWidth;
	// item最大值
	private int mItemMaxCount;
	// item文字颜色
	private ColorStateList mTextColor;
	// 弹出菜单layoutId
	private int mPopupLayoutId;
	// 可见item的数量
	private int mVisibleItemCount;
	// item文字disable状态颜色
	private int mDisabledTextColor;

	public BottomToolBar(Context context, AttributeSet attrs) {
		this(context, attrs, Resources2.Attr.bottomToolBarStyle);
	}

	public BottomToolBar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public BottomToolBar(Context context, AttributeSet attrs, int defStyle,
			int defRes) {
		super(context, attrs, defStyle, defRes);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Resources2.Styleable.BottomToolBar, defStyle, defRes);
		// 此布局的背景颜色
		setBackgroundColor(typedArray.getColor(
				Resources2.Styleable.BottomToolBar_android_colorBackground,
				getResources().getColor(Resources2.Color.bottom_toolbar_background)));
		// The column count from the attributes plus one, so it includes the slot taken by the more
		// item. For example, a column count of 4 gives 5: with five or more visible items the bar
		// shows four of them plus the more item.
		mItemMaxCount = (int) typedArray.getFloat(
				Resources2.Styleable.BottomToolBar_android_columnCount,
				getResources().getInteger(
						Resources2.Integer.bottom_bar_tool_bar_item_max_count)) + 1;
		Log.d("BottomToolBar", "mItemMaxCount=" + mItemMaxCount);

		mTextColor = typedArray
				.getColorStateList(Resources2.Styleable.BottomToolBar_android_textColor);

		if (mTextColor == null) {
			mTextColor = getResources().getColorStateList(
					Resources2.Color.bottom_toolbar_text_color);
		}
		mPopupLayoutId = typedArray.getResourceId(
				Resources2.Styleable.BottomToolBar_android_layout,
				Resources2.Layout.bottom_toolbar_menu_popup);
		// Recycled before init, which reads only plain resources.
		typedArray.recycle();
		mDisabledTextColor = getResources().getColor(
				Resources2.Color.bottom_toolbar_item_text_disabled);
		init(context, attrs);
	}

	/**
	 * The child index recorded for a list row when refreshMoreItem last ran.
	 */
	private int getItemIndex(int position) {
		return ((Integer) mMoreItems.get(position).get("itemIndex"))
				.intValue();
	}

	/**
	 * Returns null for views that are not BottomBarItem or that have no text, which leaves that
	 * list row blank.
	 */
	private String getItemText(View view) {
		if (!(view instanceof BottomBarItem))
			return null;
		CharSequence text = ((BottomBarItem) view).getText();
		if (text != null)
			return text.toString();
		return null;
	}

	private void init(Context context, AttributeSet attrs) {
		Log.d("BottomToolBar", "enter init()");
		// One listener instance serves both the inflated children and the more item, which
		// refreshMoreItem adds later and gives this listener directly.
		mItemSelectedListener = new ItemSelectedListener();
		setChildOnSelectedChangeListener(mItemSelectedListener);
		mHorizontalMargin = getResources().getDimensionPixelSize(
				Resources2.Dimen.bottom_bar_tool_bar_horizontal_margin);
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		// Full display width in pixels. onLayout uses it as the slot width for children past the
		// last slot, which places them beyond the bar's right edge.
		mScreenWidth = dm.widthPixels;
	}

	private void applyItemColors() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof BottomBarItem) {
				BottomBarItem item = (BottomBarItem) child;
				item.setTextColor(mTextColor);
				item.setTextDisabledColor(mDisabledTextColor);
			}
		}
	}

	private void setupMoreList(View rootView) {
		mMoreListView = (ListView) rootView;
		mMoreListView.setFocusable(true);
		mMoreListView.setFocusableInTouchMode(true);
		mMoreListView.setAdapter(new MoreItemAdapter(mMoreItems));
		mMoreListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// getItemId returns the bar child's view id, so the row id maps straight
						// back to that child through findViewById.
						int viewId = (int) id;
						Log.v("BottomToolBar", "onItemClick:id is " + viewId);
						View itemView = BottomToolBar.this.findViewById(viewId);
						// Rows for disabled children are ignored and leave the dialog open.
						if ((itemView != null) && (!itemView.isEnabled()))
							return;
						// Closes the dialog before reporting. If no child has that id, the dialog
						// still closes but nothing is reported.
						initTabBar();
						if (tabSelectionListener != null)
							if (itemView != null)
								BottomToolBar.this.tabSelectionListener.
										onSelectionChanged(BottomToolBar.this, itemView.getId());
					}
				});
	}

	private void showMoreMenu() {
		// Created on first use, and again after initTabBar or refreshMoreItem has set it to null.
		if (mMoreMenuDialog == null) {
			createMoreMenu();
		}
		mMoreMenuDialog.show();
	}

	private void createMoreMenu() {
		View rootView = LayoutInflater.from(getContext()).inflate(
				mPopupLayoutId, this, false);
		ActionDialog.Builder builder = new ActionDialog.Builder(getContext());
		builder.setButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						BottomToolBar.this.initTabBar();
					}
				});
		mMoreMenuDialog = builder.setCustomView(rootView).create();
		// Runs on the same inflated view that became the dialog's custom content.
		setupMoreList(rootView);
	}

	/**
	 * Finds the more item by view id rather than by reference, and clears the field only when a
	 * matching child was removed.
	 */
	private void removeMoreItem() {
		if (mMoreItemView == null)
			return;
		boolean hasFound = false;
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if ((view == null) || (view.getId() != mMoreItemView.getId()))
				continue;
			removeViewAt(i);
			hasFound = true;
			break;
		}

		if (hasFound) {
			mMoreItemView = null;
		}
	}

	private void refreshMoreItem() {
		// Removing any earlier more item first lets getMoreItemPosition count only the real items.
		// For example, with mItemMaxCount 5 and seven visible children at indexes 0 to 6, the
		// position is 4; the more item goes there, the old children 4 to 6 shift to 5 to 7, and
		// those three become list rows.
		removeMoreItem();
		int morePosition = getMoreItemPosition();
		if (morePosition > -1) {
			mHasMoreItem = true;
			mMoreItemView = LayoutInflater.from(getContext()).inflate(
					Resources2.Layout.bottom_bar_menu_item, this, false);
			((BottomBarItem) mMoreItemView)
					.setOnSelectedListener(mItemSelectedListener);
			// addViewInLayout inserts without requesting a new layout; this runs from
			// onFinishInflate.
			addViewInLayout(mMoreItemView, morePosition, mMoreItemParams);
			mMoreItems.clear();
			for (int j = morePosition + 1; j < getChildCount(); j++) {
				View child = getChildAt(j);
				// GONE children after the more item get no row.
				if ((child == null) || (child.getVisibility() == View.GONE))
					continue;
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("text", getItemText(child));
				item.put("itemIndex", j);
				item.put("itemId", (long) child.getId());
				mMoreItems.add(item);
			}

			// The list exists only once the dialog has been created; until then, the adapter will
			// be built on the refilled list.
			if (mMoreListView != null) {
				((MoreItemAdapter) mMoreListView.getAdapter())
						.notifyDataSetInvalidated();
			}
		} else {
			// Fewer visible items than mItemMaxCount means no overflow, so any open menu closes
			// and the dialog is discarded.
			mHasMoreItem = false;
			mMoreItems.clear();
			if ((mMoreMenuDialog != null) && (mMoreMenuDialog.isShowing())) {
				mMoreMenuDialog.dismiss();
			}
			mMoreMenuDialog = null;
		}
	}

	/**
	 * Counts non-GONE children into mVisibleItemCount as a side effect. It returns the index of
	 * the child at which that count reaches mItemMaxCount, or -1 if it never does; onLayout calls
	 * it only for the count.
	 */
	private int getMoreItemPosition() {
		mVisibleItemCount = 0;
		int position = -1;
		for (int j = 0; j < getChildCount(); j++) {
			View child = getChildAt(j);
			if (child.getVisibility() != View.GONE) {
				mVisibleItemCount += 1;
				if (mVisibleItemCount == mItemMaxCount)
					position = j;
			}
		}

		return position;
	}

	/**
	 * Only a showing dialog is dismissed and dropped; one that is not showing is kept for reuse.
	 */
	public void initTabBar() {
		if ((mMoreMenuDialog != null) && (mMoreMenuDialog.isShowing())) {
			mMoreMenuDialog.dismiss();
			mMoreMenuDialog = null;
		}
	}

	@Override
	protected boolean isTouchOutside(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			getLocalVisibleRect(visibleRect);
			int x = (int) event.getX();
			int y = (int) event.getY();
			if (!visibleRect.contains(x, y))
				return true;
			if ((x < visibleRect.left + mHorizontalMargin)
					|| (x > visibleRect.right - mHorizontalMargin))
				return true;
			break;
		case MotionEvent.ACTION_CANCEL:
			return true;
		}
		return false;
	}

	protected void onDetachedFromWindow() {
		// Closes a showing menu before the bar leaves its window.
		initTabBar();
		super.onDetachedFromWindow();
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		// The more item must exist before colors are applied so that it also receives the text
		// colors.
		refreshMoreItem();
		applyItemColors();
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int parentLeft = getPaddingLeft();
		int parentRight = r - l - getPaddingRight();
		// The content spans padding, the inherited insets and the margin on each side.
		// layoutBottom adds dividerHeight, so the content band is shifted down by the divider
		// rather than shrunk.
		int layoutLeft = parentLeft + leftInset + mHorizontalMargin;
		int layoutRight = parentRight - rightInset - mHorizontalMargin;
		int layoutTop = getPaddingTop() + dividerHeight;
		int layoutBottom = b - t - getPaddingBottom() + dividerHeight;
		// Recounts the visible children, now including the more item, into mVisibleItemCount.
		getMoreItemPosition();
		int slotCount;
		// With a more item there are mItemMaxCount slots, and the visible children past them are
		// the ones listed in the menu.
		if (mHasMoreItem)
			slotCount = mItemMaxCount;
		else
			slotCount = mVisibleItemCount;
		// For example, a width of 1080 with no padding, insets or margins and five slots makes
		// both slotWidth and touchWidth 216. touchWidth ignores padding and insets, so touch rects
		// can differ from the drawn slots when those are nonzero.
		int slotWidth = slotCount > 0 ? (layoutRight - layoutLeft) / slotCount : 0;
		int touchWidth;
		if (slotCount > 0)
			touchWidth = ((r - l) - mHorizontalMargin * 2) / slotCount;
		else
			touchWidth = 0;
		int visibleIndex = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// itemRects is indexed by child position. Each rect is zeroed first so that GONE
			// children keep an empty touch area.
			Rect itemRect = itemRects.get(i);
			itemRect.set(0, 0, 0, 0);

			if (child.getVisibility() == View.GONE)
				continue;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// Children past the last slot get a screen-wide slot. With a 1080-pixel screen, the
			// sixth visible child starts at 5 × 1080 = 5400, well past the bar.
			if (visibleIndex >= slotCount) {
				slotWidth = mScreenWidth;
			}

			childRect.left = layoutLeft + (visibleIndex * slotWidth)
					+ lp.leftMargin;
			childRect.right = layoutLeft + ((visibleIndex + 1) * slotWidth)
					- lp.rightMargin;
			childRect.top = layoutTop + lp.topMargin;
			childRect.bottom = layoutBottom - lp.bottomMargin;

			itemRect.set(mHorizontalMargin + (visibleIndex * touchWidth), 0,
					mHorizontalMargin + ((visibleIndex + 1) * touchWidth), b
							- t);

			// Each child keeps its measured size and is centered in its slot.
			Gravity.apply(Gravity.CENTER, childWidth, childHeight, childRect,
					layoutRect);
			child.layout(layoutRect.left, layoutRect.top, layoutRect.right,
					layoutRect.bottom);
			visibleIndex++;
		}
	}

	public void setVisibility(int visibility) {
		// Any open menu closes whenever visibility is set, even to VISIBLE.
		initTabBar();
		super.setVisibility(visibility);
	}

	private class ItemSelectedListener implements
			BottomBarItem.OnSelectedListener {
		private ItemSelectedListener() {
		}

		public void onSelected(BottomBarItem actionItem, boolean isSelected) {
			if (!isSelected)
				return;

			// Each selection clears the item's focused state. The more item opens the menu instead
			// of being reported.
			actionItem.setFocused(false);
			if ((mMoreItemView != null)
					&& (actionItem.getId() == mMoreItemView.getId())) {
				BottomToolBar.this.showMoreMenu();
				return;
			}
			if (tabSelectionListener != null)
				BottomToolBar.this.tabSelectionListener.onSelectionChanged(BottomToolBar.this, actionItem.getId());
		}
	}

	private class MoreItemAdapter extends BaseAdapter {

		private final ArrayList<Map<String, Object>> mItems;

		public MoreItemAdapter(ArrayList<Map<String, Object>> items) {
			mItems = items;
		}

		/**
		 * Rows whose child index no longer resolves to a child are shown as enabled.
		 */
		private boolean isItemEnabled(int position) {
			boolean enabled;
			View child = BottomToolBar.this
					.getChildAt(BottomToolBar.this.getItemIndex(position));
			if (child != null)
				enabled = child.isEnabled();
			else
				enabled = true;
			return enabled;
		}

		public int getCount() {
			return this.mItems.size();
		}

		/**
		 * Rows carry no item object; callers use getItemId.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return ((Long) mItems.get(position).get("itemId")).longValue();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Row views are recycled through a ViewHolder kept in the tag, so findViewById runs
			// once per inflated row.
			if (convertView == null) {
				convertView = View.inflate(getContext(),
						Resources2.Layout.select_dialog_item_center_alignment, null);
				holder = new ViewHolder();
				holder.text = (android.widget.TextView) convertView
						.findViewById(android.R.id.text1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text.setText((String) mItems.get(position).get("text"));
			holder.text.setEnabled(isItemEnabled(position));
			return convertView;
		}
	}

	private class ViewHolder {

		android.widget.TextView text;
	}
}
