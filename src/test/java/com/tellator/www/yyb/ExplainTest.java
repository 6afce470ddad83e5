/*
 * Opens the help screen under Robolectric, checks its title, and checks that each of its two back
 * views finishes it.
 */
package com.tellator.www.yyb;

import android.widget.TextView;

import com.tellator.www.yyb.activity_askme.Activity_explain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExplainTest extends AppTestBase {

    @Test
    public void helpScreenShowsItsTitleAndBothBackViewsCloseIt() {
        // Each back view gets a fresh activity, because the first click finishes the one it is on.
        for (int backId : new int[]{R.id.tv_back, R.id.tv_back_text}) {
            ActivityController<Activity_explain> controller = Robolectric.buildActivity(Activity_explain.class).setup();
            Activity_explain activity = controller.get();
            assertEquals("说明文档", ((TextView) activity.findViewById(R.id.tv_titlename)).getText().toString());
            assertFalse(activity.isFinishing());
            activity.findViewById(backId).performClick();
            assertTrue(activity.isFinishing());
            // ButterKnife's click debounce is released by a post to the main looper
            shadowOf(getMainLooper()).idle();
        }
    }
}
