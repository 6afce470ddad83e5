package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import backoffice.BackOffice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the back-office stand-in once per JVM, reseeds it and points the app's requests at it; helpers to
 * wait for a request's answer to reach the screen and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The back-office stand-in, put back to its seed before each test. */
    protected static BackOffice backOffice;

    @Before
    public void pointAppAtBackOffice() throws Exception {
        backOffice = BackOffice.startShared();
        backOffice.reseed();
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, backOffice.baseUrl());
        // a new client for each test: no login cookie is left from the one before
        Field instance = OkHttpUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife ignores every tap until the main looper runs its re-enabling post, which a test that
        // ended right after a tap never did
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** The threads alive before the test: those it starts are waited for. */
    private static Set<Thread> sThreadsBefore = new HashSet<>();

    @Before
    public void noteThreads() {
        sThreadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /**
     * Lets the app's request threads ("Thread-n", started by the code with new Thread) end within the
     * test that started them: an answer posted later would reach the next test's main looper.
     */
    @After
    public void waitForRequestThreads() throws Exception {
        joinRequestThreads(true);
    }

    private static void joinRequestThreads(boolean stopCountdowns) throws Exception {
        long end = System.currentTimeMillis() + 3_000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getName().matches("Thread-\\d+") || sThreadsBefore.contains(thread)) {
                continue;
            }
            while (thread.isAlive() && System.currentTimeMillis() < end) {
                // the code's countdowns post every second for a minute or more; each ends when interrupted
                StackTraceElement[] stack = thread.getStackTrace();
                if (stopCountdowns && stack.length > 0 && stack[0].getMethodName().equals("sleep")) {
                    thread.interrupt();
                }
                thread.join(20);
            }
        }
    }

    /** Waits for the requests the test has started to end, then lets the main looper handle their answers. */
    public static void waitForRequests() throws Exception {
        joinRequestThreads(false);
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(30);
        }
        fail("timed out waiting for " + what);
    }

    /** The next activity the app starts, waited for (requests run on their own threads). */
    public static Intent nextStartedActivity() throws Exception {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    public static void writeAppFile(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
    }

    /** The texts of the shown text views of a screen, in layout order. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
