package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;

import com.tellator.www.yyb.activity_yyb.Activity_splash_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the host does it: the back-office stand-in, then Activity_splash_yyb, then the
 * screen it opens, printing what each shows. Not part of the test suite; run it with
 *   mvn -B test -Dtest=Start [-Dlogin=tel@password | -Dstaff=name:password]
 * -Dlogin remembers a shop login (files/login_yyb.txt); -Dstaff picks the staff app
 * (files/activates.txt "ASKME") and remembers its login (files/info.txt).
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login");
        String staff = System.getProperty("staff");
        if (login != null && !login.isEmpty()) {
            writeAppFile("login_yyb.txt", login);
        }
        if (staff != null && !staff.isEmpty()) {
            writeAppFile("activates.txt", "ASKME");
            writeAppFile("info.txt", "true:" + staff);
        }
        Activity splash = Robolectric.buildActivity(Activity_splash_yyb.class).setup().get();
        print("Activity_splash_yyb", splash);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Intent next = nextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // let the screen's first requests answer
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        print(next.getComponent().getShortClassName() + " " + next.getExtras(), screen);
        // the shop's category tabs show under its 推荐 tab
        if (screen.findViewById(R.id.ll_commodity) != null) {
            screen.findViewById(R.id.ll_commodity).performClick();
            shadowOf(getMainLooper()).idle();
            print("after a tap on 推荐", screen);
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("=== " + title);
        for (String text : shownTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
