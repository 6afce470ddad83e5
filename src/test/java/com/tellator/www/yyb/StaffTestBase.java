package com.tellator.www.yyb;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.utils.MD5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the staff app's tests: a signed-in staff home, taps, typing and the stand-in's tables. */
abstract class StaffTestBase extends AppTestBase {

    /** A table of the stand-in's store (read by reflection: the store is the stand-in's own). */
    static JsonArray table(String name) throws Exception {
        Field store = backOffice.getClass().getDeclaredField("store");
        store.setAccessible(true);
        JsonObject tables = (JsonObject) store.get(backOffice);
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** Signs in as the login screen does, so the session cookie reaches the later calls. */
    static String loginAs(String user, String password) throws Exception {
        return OkHttpUtils.post("https://iam.login.example:8444/AjaxUser/Login.cspx").params("username", user)
                .params("password", MD5Utils.encode(user + password)).params("pwd", password).execute().body().string();
    }

    /** The staff home of a signed-in user, as the login opens it, once the user's info has arrived. */
    static MainActivity_fragment_demo_view home(String user, String password) throws Exception {
        loginAs(user, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_fragment_demo_view.class)
                .putExtra("mUsername", user);
        final MainActivity_fragment_demo_view host =
                Robolectric.buildActivity(MainActivity_fragment_demo_view.class, intent).setup().get();
        waitFor("the user's info", () -> host.getUsername_cos() != null);
        return host;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    static String readAppFile(String name) throws Exception {
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath()), "UTF-8");
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
