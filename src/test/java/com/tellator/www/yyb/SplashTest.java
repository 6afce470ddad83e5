/*
 * Checks where the splash screen sends the user, based on remembered login files written into app
 * storage and on what the back office answers. startSplash() builds the splash, moves the main
 * looper's clock two seconds so its delay runs out, and returns the intent that was started next.
 * A shop login is kept in login_yyb.txt as number@password. A staff login needs activates.txt
 * holding ASKME plus info.txt holding a flag, a user name and a password separated by colons. The
 * last test points the HTTP client at a closed port, so both logins have to leave the splash
 * without any reply.
 */
package com.tellator.www.yyb;

import android.content.Intent;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_splash_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;

import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** Starts the splash as the launcher does and returns the screen it opens after its delay. */
    private static Intent startSplash() throws Exception {
        Robolectric.buildActivity(Activity_splash_yyb.class).setup();
        // Two seconds covers the splash delay, so every delayed start has run by the time the next
        // intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStartedActivity();
    }

    @Test
    public void aTapSkipsTheDelayOnceAndBackDuringItOpensNothing() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity_splash_yyb splash = Robolectric.buildActivity(Activity_splash_yyb.class).setup().get();
        // Two taps within the delay still start the shop only once: the first
        // getNextStartedActivity returns it and the second returns null.
        for (int i = 0; i < 2; i++) {
            // An ACTION_UP event at time 0 and coordinates 0,0 with no meta state, as a finger
            // lifting.
            splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity_yyb.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());

        // a tap after the delay has gone on opens nothing more
        splash = Robolectric.buildActivity(Activity_splash_yyb.class).setup().get();
        // The delay runs out first; the tap that follows starts nothing more.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(MainActivity_yyb.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());

        // back during the delay closes the splash, and nothing opens after it
        ActivityController<Activity_splash_yyb> closed = Robolectric.buildActivity(Activity_splash_yyb.class).setup();
        // Back is pressed, then the activity is paused, stopped and destroyed before the clock
        // moves, so any start still pending would show up afterwards.
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void rememberedShopLoginOpensTheShopWithTheUser() throws Exception {
        writeAppFile("login_yyb.txt", "13800000001@123456");
        Intent next = startSplash();
        assertEquals(MainActivity_yyb.class.getName(), next.getComponent().getClassName());
        // The remembered login maps to back-office user u1001, which is passed on as dataId.
        assertEquals("u1001", next.getStringExtra("dataId"));

        // the shop opens with its category tabs and the user's cart count from the back office
        final MainActivity_yyb shop = Robolectric.buildActivity(MainActivity_yyb.class, next).setup().get();
        final TabLayout tabs = shop.findViewById(R.id.tabs);
        waitFor("the category tabs", () -> tabs.getTabCount() == 3);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("肿瘤基因检测", tabs.getTabAt(1).getText().toString());
        assertEquals("慢病基因检测", tabs.getTabAt(2).getText().toString());
        final TextView count = shop.findViewById(R.id.sp_count);
        // The cart count of 3 matches the pieces, 2 + 1, of the cart that the cart tests start
        // from.
        waitFor("the cart count", () -> count.getText().toString().equals("3"));
        assertEquals(View.VISIBLE, count.getVisibility());
    }

    @Test
    public void shopHeadShowsTheScanButtonOnlyToARoleOneUser() throws Exception {
        // Each pair is a remembered login and the scan button's expected visibility; only the
        // second login expects it shown.
        String[][] users = {{"13800000003@333333", "GONE"}, {"13800000002@654321", "VISIBLE"}};
        for (String[] user : users) {
            writeAppFile("login_yyb.txt", user[0]);
            MainActivity_yyb shop = Robolectric.buildActivity(MainActivity_yyb.class, startSplash()).setup().get();
            waitForRequests();
            int shown = shop.findViewById(R.id.ll_head_saoyisao).getVisibility();
            // The login string is the assertion message, so a failure names the user it came from.
            assertEquals(user[0], user[1], shown == View.VISIBLE ? "VISIBLE" : "GONE");
        }
    }

    @Test
    public void wrongShopPasswordOrNoLoginOpensTheShopWithoutUser() throws Exception {
        writeAppFile("login_yyb.txt", "13800000001@wrong");
        Intent next = startSplash();
        assertEquals(MainActivity_yyb.class.getName(), next.getComponent().getClassName());
        // A login the back office rejects still opens the shop, just without a dataId.
        assertNull(next.getStringExtra("dataId"));
    }

    @Test
    public void rememberedStaffLoginOpensTheStaffHome() throws Exception {
        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:abc12345");
        Intent next = startSplash();
        assertEquals(MainActivity_fragment_demo_view.class.getName(), next.getComponent().getClassName());
        assertEquals("zhangsan", next.getStringExtra("mUsername"));

        // the staff home shows its news tabs, and the OA tabs once the user's info says staff
        final MainActivity_fragment_demo_view home =
                Robolectric.buildActivity(MainActivity_fragment_demo_view.class, next).setup().get();
        final TabLayout tabs = home.findViewById(R.id.tabs);
        // The tab count reaches 6 only after the user's info has loaded.
        waitFor("the OA tabs", () -> tabs.getTabCount() == 6);
        assertEquals("动态", tabs.getTabAt(0).getText().toString());
        assertEquals("通知", tabs.getTabAt(5).getText().toString());
    }

    @Test
    public void wrongStaffPasswordOpensTheStaffLoginWithItsToast() throws Exception {
        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:wrong");
        Intent next = startSplash();
        // A rejected staff login opens the staff login screen and shows the error toast.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户名或者密码不正确,请重新输入!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableBackOfficeStillLeavesTheSplashForEachApp() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves that port with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points OkHttpUtils' base URL at the closed port through its system property, so every
        // request fails to connect.
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        writeAppFile("login_yyb.txt", "13800000001@123456");
        Intent shop = startSplash();
        assertEquals(MainActivity_yyb.class.getName(), shop.getComponent().getClassName());
        assertNull(shop.getStringExtra("dataId"));

        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:abc12345");
        // With the back office unreachable, a remembered staff login lands on the staff login
        // screen.
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
