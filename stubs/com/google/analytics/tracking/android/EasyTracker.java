// Stand-in for Google Analytics v2's EasyTracker (an analytics service, not rebuilt): counts the activity starts and stops it is told about and sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();

    /** Activities started and not yet stopped, in start order. */
    public final List<Activity> startedActivities = Collections.synchronizedList(new ArrayList<Activity>());
    /** Totals of the activityStart / activityStop calls so far. */
    public volatile int activityStarts;
    public volatile int activityStops;

    private EasyTracker() {
    }

    public static EasyTracker getInstance() {
        return instance;
    }

    public synchronized void activityStart(Activity activity) {
        activityStarts++;
        startedActivities.add(activity);
    }

    public synchronized void activityStop(Activity activity) {
        activityStops++;
        startedActivities.remove(activity);
    }
}
