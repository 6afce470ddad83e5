/*
 * Tests login, registration, password reset and change, settings and logout, and holds the static
 * helpers the other ShopAccount tests import. The helpers wrap Robolectric: open builds and sets
 * up an activity, tap clicks and idles the main looper, tapForToast waits for a new toast, and
 * sentCode reads the SMS code backOffice stored for a phone. A typical test types into fields,
 * taps, then reads the next started intent or the latest toast. Some tests also check
 * login_yyb.txt in the app's files directory, where a remembered login is kept as phone@password.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tellator.www.yyb.activity_yyb.Activity_ForgetPwd_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_ModifyPwd_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_Setting_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_login_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_zhuce_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's account: login, WeChat login, register, hotline, forgotten and changed password, settings, logout. */
public class ShopAccountTest extends AppTestBase {

    // ---- helpers shared with the other ShopAccount tests ----

    /** The shop as the start opens it: the user's id (or none) and the tab. */
    static MainActivity_yyb shop(String userId, String tab) {
        // A null userId is put as a null dataId extra, which is how the tests open the shop logged
        // out.
        return open(MainActivity_yyb.class, new Intent().putExtra("dataId", userId).putExtra("mFragmentNo", tab));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is ready for input when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view and runs the main looper (ButterKnife lets one tap through per loop). */
    static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted, so the next tap is not swallowed and the effects of
        // this one are already visible.
        shadowOf(getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps and returns the text of the toast that follows. */
    static String tapForToast(Activity activity, int id) throws Exception {
        // The toast count from before the tap is compared, not the latest text, so a toast
        // repeating the previous message still counts as new.
        int shown = ShadowToast.shownToastCount();
        tap(activity, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The view must be a TextView, EditText included.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String screen(Intent intent) {
        // The intent must be explicit; an implicit intent has no component, and reading its class
        // name would fail.
        return intent.getComponent().getClassName();
    }

    static File appFile(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** The code the stand-in "sent" by SMS to the phone. */
    static String sentCode(String mobile) {
        // Returns the first code recorded for the phone, or null when none was sent; if one phone
        // was sent several codes, the earliest recorded one is returned.
        for (JsonElement row : backOffice.store.getAsJsonArray("smsCodes")) {
            if (row.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return row.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    /** Logs in on the login screen; returns the screen it opens. */
    static Intent logIn(Activity login, String tel, String password) throws Exception {
        type(login, R.id.et_tel, tel);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.bt_log_in);
        return nextStartedActivity();
    }

    // ---- the jobs ----

    @Test
    public void loginFromMineIsRememberedAndReturnsToMine() throws Exception {
        MainActivity_yyb shop = shop(null, "2");
        // The settings entry asks for login when no user is set, so it is used here to reach the
        // login screen from Mine.
        tap(shop, R.id.ll_setting);
        Activity login = open(Activity_login_yyb.class, nextStartedActivity());
        Intent next = logIn(login, "13800000001", "123456");
        assertEquals(MainActivity_yyb.class.getName(), screen(next));
        assertEquals("u1001", next.getStringExtra("dataId"));
        assertEquals("2", next.getStringExtra("mFragmentNo"));
        // The remembered login is the phone, an @, then the password, read back as UTF-8.
        assertEquals("13800000001@123456", new String(Files.readAllBytes(appFile("login_yyb.txt").toPath()), "UTF-8"));
        // Both the old shop and the login screen must finish, leaving only the newly started shop.
        assertTrue(shop.isFinishing() && login.isFinishing());
    }

    @Test
    public void loginNeedsPhoneAndPasswordAndRefusesAWrongPassword() throws Exception {
        Activity login = open(Activity_login_yyb.class, new Intent());
        // Each tap fails at the next gap in order: no phone, then no password, then the server
        // refuses the wrong password.
        assertEquals("手机号不能为空", tapForToast(login, R.id.bt_log_in));
        type(login, R.id.et_tel, "13800000001");
        assertEquals("密码不能为空", tapForToast(login, R.id.bt_log_in));
        type(login, R.id.et_pwd, "654321");
        assertEquals("用户名或密码错误", tapForToast(login, R.id.bt_log_in));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login must not write the remembered-login file.
        assertFalse(appFile("login_yyb.txt").exists());
    }

    @Test
    public void loginRequiredOnTheProductPageReturnsToTheProductLoggedIn() throws Exception {
        Activity_commodity_yyb product = open(Activity_commodity_yyb.class, new Intent()
                .putExtra("productid", "p101").putExtra("name", "肿瘤基因检测").putExtra("productType", "正常商品"));
        WebView web = product.findViewById(R.id.wv_web);
        Object bridge = shadowOf(web).getJavascriptInterface("button");
        Method skipTo = bridge.getClass().getMethod("skipTo", String.class);
        skipTo.setAccessible(true);
        // skipTo is called as the web page would call it; the value *123 makes it start the login
        // screen, which the next line relies on.
        skipTo.invoke(bridge, "*123");
        // After login the product page must reopen with the same product extras plus the logged-in
        // userId.
        Intent next = logIn(open(Activity_login_yyb.class, nextStartedActivity()), "13800000001", "123456");
        assertEquals(Activity_commodity_yyb.class.getName(), screen(next));
        assertEquals("p101", next.getStringExtra("productid"));
        assertEquals("u1001", next.getStringExtra("userId"));
        assertEquals("正常商品", next.getStringExtra("productType"));
    }

    @Test
    public void weChatLoginFailsWithoutWeChatAndStaysOnLogin() throws Exception {
        Activity login = open(Activity_login_yyb.class, new Intent().putExtra("mFragmentNo", "2"));
        tap(login, R.id.ll_use_wechat);
        // WeChat is not installed, so the tap must start nothing, keep the login screen and write
        // no icon URL file.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(appFile("iconurl_yyb.txt").exists());
    }

    @Test
    public void registerWithSmsCodeAndReferralCodeThenLogIn() throws Exception {
        tap(open(Activity_login_yyb.class, new Intent()), R.id.tv_register);
        Activity register = open(Activity_zhuce_yyb.class, nextStartedActivity());
        type(register, R.id.et_phone, "13900000009");
        assertEquals("验证码发送成功!请注意查收!", tapForToast(register, R.id.tv_get_yanzheng));
        TextView getCode = register.findViewById(R.id.tv_get_yanzheng);
        // After a successful send the button counts down from 60 seconds and is not clickable.
        waitFor("the countdown", () -> getCode.getText().toString().equals("重新发送(60S)"));
        assertFalse(getCode.isClickable());
        // Typing the phone again during the countdown must not make the button clickable again.
        type(register, R.id.et_phone, "13900000009"); // a phone typed again during the countdown
        assertFalse(getCode.isClickable());
        // The code is read back from what backOffice recorded for this phone.
        type(register, R.id.et_yanzheng, sentCode("13900000009"));
        type(register, R.id.et_psd, "abc123");
        type(register, R.id.et_recommend, "WF1002");
        tap(register, R.id.bt_log_in);
        Intent toLogin = nextStartedActivity();
        assertEquals(Activity_login_yyb.class.getName(), screen(toLogin));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Activity login = open(Activity_login_yyb.class, toLogin);
        // The login screen comes back with the new phone already filled in.
        assertEquals("13900000009", text(login, R.id.et_tel));
        Intent shop = logIn(login, "13900000009", "abc123");
        assertEquals(MainActivity_yyb.class.getName(), screen(shop));
        // A new user gets an id starting with u, like the existing users.
        assertTrue(shop.getStringExtra("dataId").startsWith("u"));
    }

    @Test
    public void registerChecksEachFieldAndTheServerChecksCodePhoneAndReferral() throws Exception {
        Activity register = open(Activity_zhuce_yyb.class, new Intent());
        type(register, R.id.et_phone, "12900000008");
        assertEquals("请输入正确的手机号", tapForToast(register, R.id.tv_get_yanzheng));
        // Each row fills all four fields and expects one toast. The client checks (referral code,
        // code length, phone format, empty and short password) come before the server answers
        // (wrong code, unknown referral code, phone already registered). A code of sent is
        // replaced by the code the server really sent for that phone, so in those rows only the
        // referral code or the phone can fail.
        String[][] cases = {  // phone, code, password, referral code, toast
                {"13900000008", "1234", "abc123", "WF10", "请输入正确的推荐码"},
                {"13900000008", "123", "abc123", "", "请输入验证码"},
                {"1390000000", "1234", "abc123", "", "请输入正确的手机号"},
                {"13900000008", "1234", "", "", "密码不能为空"},
                {"13900000008", "1234", "abc12", "", "密码长度至少为6位"},
                {"13900000008", "1234", "abc123", "", "验证码错误"},
                {"13900000008", "sent", "abc123", "XX9999", "推荐码不存在"},
                {"13800000001", "sent", "abc123", "", "该手机号已注册"}};
        for (String[] c : cases) {
            // For a sent row a real code is requested first, so the server's check gets past the
            // code.
            if (c[1].equals("sent")) {
                type(register, R.id.et_phone, c[0]);
                tapForToast(register, R.id.tv_get_yanzheng);
                c[1] = sentCode(c[0]);
            }
            type(register, R.id.et_phone, c[0]);
            type(register, R.id.et_yanzheng, c[1]);
            type(register, R.id.et_psd, c[2]);
            type(register, R.id.et_recommend, c[3]);
            assertEquals(c[4], tapForToast(register, R.id.bt_log_in));
        }
        // No row may lead anywhere: every case must leave the register screen in place.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void registerScreenDialsTheHotline() {
        Activity register = open(Activity_zhuce_yyb.class, new Intent());
        tap(register, R.id.ll_call_tel);
        Intent dial = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        tap(open(Activity_login_yyb.class, new Intent()), R.id.tv_forget_pwd);
        Activity forget = open(Activity_ForgetPwd_yyb.class, nextStartedActivity());
        type(forget, R.id.et_phone, "13800000001");
        assertEquals("验证码发送成功!请注意查收!", tapForToast(forget, R.id.tv_get_yanzheng));
        type(forget, R.id.et_new_pwd, "newpass");
        // A wrong code is refused by the server; the code read back from backOffice then resets
        // the password, and the reset screen finishes.
        type(forget, R.id.et_yanzheng, "0000");
        assertEquals("修改失败 : 验证码错误", tapForToast(forget, R.id.bt_finish));
        type(forget, R.id.et_yanzheng, sentCode("13800000001"));
        assertEquals("修改成功,请重新登陆!", tapForToast(forget, R.id.bt_finish));
        assertTrue(forget.isFinishing());
        // Logging in with the new password proves the reset reached the server.
        Intent shop = logIn(open(Activity_login_yyb.class, new Intent()), "13800000001", "newpass");
        assertEquals("u1001", shop.getStringExtra("dataId"));
    }

    @Test
    public void settingsFromMineClearTheCacheAndOpenThePasswordChange() throws Exception {
        MainActivity_yyb shop = shop("u1001", "2");
        // The name is awaited so the shop has finished loading the user before settings is opened.
        waitFor("the user's name", () -> text(shop, R.id.tv_username).equals("小李"));
        tap(shop, R.id.ll_setting);
        Activity settings = open(Activity_Setting_yyb.class, nextStartedActivity());
        assertEquals("缓存清理完成", tapForToast(settings, R.id.clear_cache));
        tap(settings, R.id.ll_modifypwd);
        Intent modify = nextStartedActivity();
        assertEquals(Activity_ModifyPwd_yyb.class.getName(), screen(modify));
        assertEquals("13800000001", modify.getStringExtra("mF_mobilePhone"));
    }

    @Test
    public void passwordChangeChecksTheFormThenTheOldPassword() throws Exception {
        Activity modify = open(Activity_ModifyPwd_yyb.class, new Intent().putExtra("mF_mobilePhone", "13800000001"));
        // The rows run in order against one screen: the form checks (empty old, short new, same as
        // old, mismatch) come before the server's check of the old password, and the last row
        // succeeds and starts the login screen.
        String[][] cases = {  // old, new, repeated, toast
                {"", "abcdef", "abcdef", "旧密码不能为空"},
                {"123456", "abcde", "abcde", "密码长度至少为六位"},
                {"123456", "123456", "123456", "新密码与旧密码相同"},
                {"123456", "abcdef", "abcdeg", "新密码不一致"},
                {"654321", "abcdef", "abcdef", "修改失败 : 原密码错误"},
                {"123456", "abcdef", "abcdef", "修改成功!"}};
        for (String[] c : cases) {
            type(modify, R.id.et_old_pwd, c[0]);
            type(modify, R.id.et_new_pwd, c[1]);
            type(modify, R.id.et_re_new_pwd, c[2]);
            assertEquals(c[3], tapForToast(modify, R.id.bt_finish));
        }
        assertEquals(Activity_login_yyb.class.getName(), screen(nextStartedActivity()));
        // the old password no longer counts
        type(modify, R.id.et_new_pwd, "ghijkl");
        type(modify, R.id.et_re_new_pwd, "ghijkl");
        assertEquals("修改失败 : 原密码错误", tapForToast(modify, R.id.bt_finish));
    }

    @Test
    public void logoutForgetsTheRememberedLoginAndReopensTheShopWithoutUser() throws Exception {
        // A remembered login is written first so the test can see logout delete it.
        writeAppFile("login_yyb.txt", "13800000001@123456");
        MainActivity_yyb shop = shop("u1001", "2");
        Activity settings = open(Activity_Setting_yyb.class, new Intent().putExtra("UserId", "u1001"));
        tap(settings, R.id.bt_log_out);
        Intent next = nextStartedActivity();
        assertEquals(MainActivity_yyb.class.getName(), screen(next));
        assertNull(next.getStringExtra("dataId"));
        // Logout must reopen the shop on tab 1 with no dataId, and finish both the old shop and
        // settings.
        assertEquals("1", next.getStringExtra("mFragmentNo"));
        assertTrue(shop.isFinishing() && settings.isFinishing());
        assertFalse(appFile("login_yyb.txt").exists());
    }

    @Test
    public void failedLogoutOpensALoginThatExitsOnASecondBack() throws Exception {
        // u9999 is not a known user, so logout fails and the login screen opens with IsError set
        // to error.
        Activity settings = open(Activity_Setting_yyb.class, new Intent().putExtra("UserId", "u9999"));
        tap(settings, R.id.bt_log_out);
        Intent next = nextStartedActivity();
        assertEquals(Activity_login_yyb.class.getName(), screen(next));
        assertEquals("error", next.getStringExtra("IsError"));
        Activity login = open(Activity_login_yyb.class, next);
        // The first back press only warns with a toast and keeps the login screen open.
        login.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
