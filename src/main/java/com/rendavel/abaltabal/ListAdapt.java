/*
 * Wraps an array of strings in Android's stock one-line text row, so the array's order is the
 * list's row order.
 */
package com.rendavel.abaltabal;

import android.content.Context;
import android.widget.ArrayAdapter;

// The poem list's adapter: one row a title, showing the title's text.
public class ListAdapt extends ArrayAdapter<String> {

    public ListAdapt(Context context, String[] titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
