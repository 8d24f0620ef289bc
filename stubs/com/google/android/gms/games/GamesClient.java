// Stand-in for Google Play Games' GamesClient (a sign-in service, not rebuilt): keeps the achievement unlocks and increments it is given while connected; calls made while not connected are dropped.
package com.google.android.gms.games;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** connect() succeeds at once (no sign-in screen); nothing is sent anywhere. */
public class GamesClient {
    /** Ids passed to unlockAchievement while connected. */
    public final Set<String> unlockedAchievements = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** Id → total of the steps passed to incrementAchievement while connected. */
    public final Map<String, Integer> achievementSteps = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());

    private volatile boolean connected;

    public GamesClient(Context context) {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void unlockAchievement(String id) {
        if (connected) {
            unlockedAchievements.add(id);
        }
    }

    public void incrementAchievement(String id, int steps) {
        if (connected) {
            synchronized (achievementSteps) {
                Integer total = achievementSteps.get(id);
                achievementSteps.put(id, (total == null ? 0 : total) + steps);
            }
        }
    }
}
