package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Starts every activity the manifest registers, as the host can, and finds its layout shown: a
 * missing id or a view of the wrong type stops the screen as it binds.
 */
public class EveryScreenOpensTest extends AppTestBase {

    /** The extras a screen's callers always put, where it cannot start without them. */
    private static Map<String, Intent> extras() {
        Map<String, Intent> extras = new HashMap<>();
        return extras;
    }

    @Test
    public void everyRegisteredActivityShowsItsLayout() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        Map<String, Intent> extras = extras();
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = extras.containsKey(info.name) ? extras.get(info.name) : new Intent();
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() == 0 && !activity.isFinishing()) {
                    failures.add(info.name + ": no layout shown");
                }
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
