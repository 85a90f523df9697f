/*
 * Makes no assertions and passes whenever the list screen builds. Its output is the action bar
 * title, then every row.
 */
package com.rendavel.abaltabal;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its stand-in host, and prints what the list screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((TextView) activity.getActionBar().getCustomView()).getText());
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            // Adding 1 numbers the rows from one, so position 0 prints as 1.
            System.out.println((i + 1) + ". " + list.getItemAtPosition(i));
        }
    }
}
