package com.tellator.www.yyb;

import android.content.Intent;

import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_splash_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** Starts the splash as the launcher does and returns the screen it opens after its delay. */
    private static Intent startSplash() throws Exception {
        Robolectric.buildActivity(Activity_splash_yyb.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStartedActivity();
    }

    @Test
    public void rememberedShopLoginOpensTheShopWithTheUser() throws Exception {
        writeAppFile("login_yyb.txt", "13800000001@123456");
        Intent next = startSplash();
        assertEquals(MainActivity_yyb.class.getName(), next.getComponent().getClassName());
        assertEquals("u1001", next.getStringExtra("dataId"));
    }

    @Test
    public void wrongShopPasswordOrNoLoginOpensTheShopWithoutUser() throws Exception {
        writeAppFile("login_yyb.txt", "13800000001@wrong");
        Intent next = startSplash();
        assertEquals(MainActivity_yyb.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("dataId"));
    }

    @Test
    public void rememberedStaffLoginOpensTheStaffHome() throws Exception {
        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:abc12345");
        Intent next = startSplash();
        assertEquals(MainActivity_fragment_demo_view.class.getName(), next.getComponent().getClassName());
        assertEquals("zhangsan", next.getStringExtra("mUsername"));
    }

    @Test
    public void wrongStaffPasswordOpensTheStaffLoginWithItsToast() throws Exception {
        writeAppFile("activates.txt", "ASKME");
        writeAppFile("info.txt", "true:zhangsan:wrong");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户名或者密码不正确,请重新输入!", ShadowToast.getTextOfLatestToast());
    }
}
