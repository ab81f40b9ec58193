/*
 * Supplies an empty item set by default (zero items, null titles and subtitles) and keeps
 * registered data set observers in a private DataSetObservable.
 */
package zui.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public class ItemProvider {
	private DataSetObservable observable = new DataSetObservable();

	public int getCount() {
		return 0;
	}

	public CharSequence getItemTitle(int position) {
		return null;
	}

	public CharSequence getItemSubtitle(int position) {
		return null;
	}

	public void registerObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
