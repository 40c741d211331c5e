/*
 * Sets a ListView's layout height from measured item heights plus divider heights.
 */
package com.talbetec.likers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    /**
     * Does nothing without an adapter. It adds up the heights of items 0 to 2, each measured no
     * wider than the list and with unbounded height, then adds the divider height times the
     * adapter count minus one. With item heights 40, 50 and 60, divider 2 and five items, the
     * height is 150 + 8 = 158.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // only the first three items are measured
        int totalHeight = 0;
        int count=3;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < count; i++) {

            if (i == 0) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight = listItem.getMeasuredHeight();
            } else {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int totalDividersHeight = listView.getDividerHeight() *
                (listAdapter.getCount()-1);
        params.height = totalHeight + totalDividersHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();

    }

}
