/*
 * Drives the Mine tab of MainActivity_yyb and the screens it opens under Robolectric, and checks
 * what they show against backOffice.store. Each test builds activities through the static helpers
 * of ShopAccountTest (shop, open, tap, type, text), then polls with waitFor until the asynchronous
 * loads reach the views. The before and after hooks set and clear JVM-wide HTTP proxy properties
 * so that picture downloads reach backOffice. Because those properties are global, the after hook
 * has to run, or later tests would still go through the proxy. Some tests edit backOffice.store
 * partway through to show that a screen reads the server again rather than reusing what it loaded
 * before.
 */
package com.tellator.www.yyb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_My_Like_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Orders_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_My_Score_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_Setting_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_address_manage;
import com.tellator.www.yyb.activity_yyb.Activity_login_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_my_contacts_manage;
import com.tellator.www.yyb.activity_yyb.Activity_my_coupon;
import com.tellator.www.yyb.activity_yyb.Activity_my_patients_report;
import com.tellator.www.yyb.activity_yyb.Activity_my_report;
import com.tellator.www.yyb.activity_yyb.Activity_partner_orders_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_partner_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_special_offer;
import com.tellator.www.yyb.activity_yyb.Activity_user_datum_yyb;
import com.tellator.www.yyb.activity_yyb.Activity_yaoqingma_yyb;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.bean_yyb.GetMyMemberJson;
import com.tellator.www.yyb.ui.ChangeAddressPopwindow;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.util.Base64;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static com.tellator.www.yyb.ShopAccountTest.open;
import static com.tellator.www.yyb.ShopAccountTest.screen;
import static com.tellator.www.yyb.ShopAccountTest.shop;
import static com.tellator.www.yyb.ShopAccountTest.tap;
import static com.tellator.www.yyb.ShopAccountTest.tapForToast;
import static com.tellator.www.yyb.ShopAccountTest.text;
import static com.tellator.www.yyb.ShopAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: header, role gate, menu, profile and avatar, partners and members, my referral code. */
public class ShopAccountMineTest extends AppTestBase {

    /** The head icons come by plain HttpURLConnection: like okhttputils.baseUrl, a setting sends them to the stand-in. */
    @Before
    public void downloadsFromBackOffice() throws Exception {
        // Only the host and port of backOffice are used; as the proxy for every plain-HTTP
        // connection in the JVM, they catch the picture URLs the app builds without those URLs
        // naming backOffice themselves.
        URL base = new URL(backOffice.baseUrl());
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
    }

    @After
    public void downloadsDirect() {
        // Clearing both properties after each test keeps later tests from being routed through
        // this proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Builds a waitFor condition that holds once the view shows a bitmap of the given width. The
     * tests use square pictures of different sizes (3, 4 and 5 px), so the width tells which
     * picture arrived. A drawable that is not a BitmapDrawable, or one with no bitmap yet, counts
     * as not yet shown.
     */
    private static Callable<Boolean> shows(ImageView view, int width) {
        return () -> {
            Drawable picture = view.getDrawable();
            return picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap() != null
                    && ((BitmapDrawable) picture).getBitmap().getWidth() == width;
        };
    }

    @Test
    public void mineHeaderShowsTheNameAndTheHeadIconOnceDownloaded() throws Exception {
        // Built by hand rather than with shop() so the controller is kept, letting the same
        // activity be paused and resumed later.
        ActivityController<MainActivity_yyb> tab = Robolectric.buildActivity(MainActivity_yyb.class,
                new Intent().putExtra("dataId", "u1002").putExtra("mFragmentNo", "2")).setup();
        ImageView picture = tab.get().findViewById(R.id.iv_user_pic);
        // Width 3 is the picture backOffice serves at first; the replacement written below is 5
        // wide, so the two can't be confused.
        waitFor("the head icon", shows(picture, 3));
        assertEquals("王医生", text(tab.get(), R.id.tv_username));
        // a new head icon on the server shows when the tab is back, not the one downloaded before
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 5x5 PNG is Base64-encoded into the first upload's base64 field, which changes the
        // picture on the server while the rest of the record stays as it was.
        ImageIO.write(new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        backOffice.store.getAsJsonArray("uploads").get(0).getAsJsonObject()
                .addProperty("base64", Base64.getEncoder().encodeToString(png.toByteArray()));
        // Pausing and resuming makes the tab load again; waiting for width 5 shows the icon is
        // fetched anew rather than kept from the first download.
        tab.pause().resume();
        waitFor("the new head icon", shows(picture, 5));
        // no nickname and no real name: the phone
        MainActivity_yyb nameless = shop("u1003", "2");
        waitFor("the phone", () -> text(nameless, R.id.tv_username).equals("13800000003"));
    }

    @Test
    public void patientReportsAndPartnersShowForRoleOneOnly() throws Exception {
        // u1002 is the role-one user and u1001 is not; the partner row is awaited because it only
        // becomes visible once the user data has arrived.
        MainActivity_yyb doctor = shop("u1002", "2");
        waitFor("the partner entries", () -> doctor.findViewById(R.id.ll_patient_partner).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.ll_patient_report).getVisibility());
        MainActivity_yyb patient = shop("u1001", "2");
        // Waiting for the second user's name first means the user load has finished, so the GONE
        // checks below can't pass just because nothing has loaded yet.
        waitFor("the user's name", () -> text(patient, R.id.tv_username).equals("小李"));
        assertEquals(View.GONE, patient.findViewById(R.id.ll_patient_partner).getVisibility());
        assertEquals(View.GONE, patient.findViewById(R.id.ll_patient_report).getVisibility());
    }

    @Test
    public void mineEntriesAskForLoginThenOpenTheirScreens() throws Exception {
        // Each row gives the entry's view id, the activity it must start, the extra key that
        // carries the user id (the screens differ between UserId and mUserId), and the expected
        // OrderPages extra, or null when none may be sent. For example, ll_non_payment_orde must
        // start Activity_My_Orders_yyb with UserId u1001 and OrderPages 1.
        Object[][] entries = {  // entry, screen, the extra it reads the user from, OrderPages
                {R.id.ll_setting, Activity_Setting_yyb.class, "UserId", null},
                {R.id.rl_log_in, Activity_user_datum_yyb.class, "UserId", null},
                {R.id.ll_non_payment_orde, Activity_My_Orders_yyb.class, "UserId", "1"},
                {R.id.ll_unfinished_orde, Activity_My_Orders_yyb.class, "UserId", "2"},
                {R.id.ll_experiment_orde, Activity_My_Orders_yyb.class, "UserId", "3"},
                {R.id.ll_finished_orde, Activity_My_Orders_yyb.class, "UserId", "4"},
                {R.id.ll_all_orde, Activity_My_Orders_yyb.class, "UserId", "0"},
                {R.id.ll_my_score, Activity_My_Score_yyb.class, "UserId", "0"},
                {R.id.ll_my_like, Activity_My_Like_yyb.class, "mUserId", null},
                {R.id.ll_my_address, Activity_address_manage.class, "mUserId", null},
                {R.id.ll_my_report, Activity_my_report.class, "mUserId", null},
                {R.id.ll_my_patients_report, Activity_my_patients_report.class, "UserId", null},
                {R.id.ll_my_coupons, Activity_my_coupon.class, "mUserId", null},
                {R.id.ll_my_contacts, Activity_my_contacts_manage.class, "mUserId", null},
                {R.id.ll_my_partner, Activity_partner_yyb.class, "UserId", null},
                {R.id.ll_my_yaoqingma, Activity_yaoqingma_yyb.class, "UserId", null},
                {R.id.ll_my_classroom, Activity_special_offer.class, "UserId", null}};
        // One shop opened with a null dataId for the logged-out case and one for u1001 are shared
        // by every row of the loop.
        MainActivity_yyb loggedOut = shop(null, "2");
        MainActivity_yyb loggedIn = shop("u1001", "2");
        for (Object[] entry : entries) {
            tap(loggedOut, (Integer) entry[0]);
            // Each tap is followed by exactly one read of the next started intent, so the
            // logged-out and logged-in intents are checked in turn.
            Intent login = nextStartedActivity();
            assertEquals(Activity_login_yyb.class.getName(), screen(login));
            // The login screen is told to come back to tab 2, the Mine tab.
            assertEquals("2", login.getStringExtra("mFragmentNo"));
            tap(loggedIn, (Integer) entry[0]);
            Intent next = nextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), screen(next));
            assertEquals("u1001", next.getStringExtra((String) entry[2]));
            // With a null expected value, assertEquals also checks that entries without order
            // pages send no OrderPages extra at all.
            assertEquals(entry[3], next.getStringExtra("OrderPages"));
        }
    }

    @Test
    public void mineSwitchesToTheStaffAppLoggedOut() throws Exception {
        // Switching to the staff app works with no user, and the staff app is told it is not
        // logged in.
        tap(shop(null, "2"), R.id.ll_my_change);
        Intent staff = nextStartedActivity();
        assertEquals(MainActivity_fragment_demo_view.class.getName(), screen(staff));
        assertEquals("UnLog", staff.getStringExtra("LogIn"));
    }

    @Test
    public void mineDialsTheServiceNumber() throws Exception {
        tap(shop(null, "2"), R.id.ll_my_service);
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void profileLoadsThenSavesNicknameAndRegion() throws Exception {
        // The intent from the Mine entry is kept so that the same intent can reopen the profile
        // later and show what the server now holds.
        tap(shop("u1001", "2"), R.id.rl_log_in);
        Intent toProfile = nextStartedActivity();
        Activity profile = open(Activity_user_datum_yyb.class, toProfile);
        waitFor("the profile", () -> text(profile, R.id.et_tel).equals("13800000001"));
        assertEquals("小李", text(profile, R.id.et_nickname));
        assertEquals("李明", text(profile, R.id.et_name));
        assertEquals("广东省深圳市南山区", text(profile, R.id.tv_chose_address));
        assertEquals("科技路1号", text(profile, R.id.et_detail_address));
        type(profile, R.id.et_nickname, "李医生");
        tap(profile, R.id.tv_chose_address);
        // The region picker is a popup window, taken as the latest one Robolectric recorded;
        // setAddress chooses province, city and district before the confirm button is tapped.
        ChangeAddressPopwindow picker = (ChangeAddressPopwindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.setAddress("北京市", "北京市", "海淀区");
        tap(picker.getContentView().findViewById(R.id.ui_tv_address_sure));
        // The three chosen parts are joined with no separator into the region text.
        assertEquals("北京市北京市海淀区", text(profile, R.id.tv_chose_address));
        // ll_head_right is the header's save button, here and in the avatar test.
        tap(profile, R.id.ll_head_right);
        waitFor("the saved toast", () -> ShadowToast.showedToast("个人信息保存成功!"));
        // the next visit shows what was saved
        Activity again = open(Activity_user_datum_yyb.class, toProfile);
        waitFor("the saved profile", () -> text(again, R.id.et_nickname).equals("李医生"));
        assertEquals("北京市北京市海淀区", text(again, R.id.tv_chose_address));
    }

    @Test
    public void avatarPhotoIsShownUploadedAndThenShownOnMine() throws Exception {
        // Camera and storage permissions are granted and external storage is mounted up front, so
        // the photo chooser is not held up by a permission request or absent storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity profile = open(Activity_user_datum_yyb.class, new Intent().putExtra("UserId", "u1001"));
        waitFor("the profile", () -> text(profile, R.id.et_tel).equals("13800000001"));
        tap(profile, R.id.ll_user_pic);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser is the take-photo option; the click goes through the list view as
        // a user's tap would.
        choice.getListView().performItemClick(null, 1, 1);    // 拍照
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output URI must be a content URI under the app's own provider authority.
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.tellator.www.yyb.provider/"));
        // no camera here: the cropped photo is put in place, and the profile shows it
        File photo = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The test expects the file to be read when the profile opens, so a second profile
        // activity is started after writing it.
        Activity withPhoto = open(Activity_user_datum_yyb.class, new Intent().putExtra("UserId", "u1001"));
        waitFor("the photo", shows(withPhoto.findViewById(R.id.iv_user_pic), 4));
        tap(withPhoto, R.id.ll_head_right);
        waitFor("the uploaded toast", () -> ShadowToast.showedToast("图片保存成功!"));
        // Going back starts the shop on tab 2, and that intent is reused below to open Mine.
        tap(withPhoto, R.id.ll_back);
        Intent mine = nextStartedActivity();
        assertEquals("2", mine.getStringExtra("mFragmentNo"));
        // Mine shows the uploaded picture from the back office
        assertTrue(photo.delete());
        MainActivity_yyb shop = open(MainActivity_yyb.class, mine);
        waitFor("the head icon", shows(shop.findViewById(R.id.iv_user_pic), 4));
    }

    @Test
    public void partnerWithoutRefereeSeesMembersAndBindsACode() throws Exception {
        // Only the camera is granted; the scanner below is started and then cancelled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity_yyb doctor = shop("u1002", "2");
        waitFor("the partner entry", () -> doctor.findViewById(R.id.ll_patient_partner).getVisibility() == View.VISIBLE);
        tap(doctor, R.id.ll_my_partner);
        Activity partner = open(Activity_partner_yyb.class, nextStartedActivity());
        ListView members = partner.findViewById(R.id.lv_listview);
        // u1002 has one member, the row whose texts are checked below.
        waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
        // getView with a null convert view inflates the row directly, so its texts can be read
        // without a laid-out list.
        View row = members.getAdapter().getView(0, null, members);
        assertEquals("李明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("深圳市人民医院", ((TextView) row.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals("13800000001", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, partner.findViewById(R.id.ll_yaoqing_edittext).getVisibility());
        // the scanner needs a camera and returns nothing
        tap(partner, R.id.iv_head_right);
        ShadowActivity.IntentForResult scan = shadowOf(partner).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), screen(scan.intent));
        // A cancelled scan returns no data, so the code field stays empty, which is what the first
        // bind tap reports.
        shadowOf(partner).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        // The three bind taps walk the checks in order: an empty code, a code backOffice does not
        // know, then u1003's code; after success the input row hides.
        assertEquals("验证码不能为空!", tapForToast(partner, R.id.bt_bangding));
        type(partner, R.id.et_yaoqingma, "XX0000");
        assertEquals("推荐码不正确", tapForToast(partner, R.id.bt_bangding));
        type(partner, R.id.et_yaoqingma, "ZQ1003");
        assertEquals("绑定成功", tapForToast(partner, R.id.bt_bangding));
        assertEquals(View.GONE, partner.findViewById(R.id.ll_yaoqing_edittext).getVisibility());
        // the new referee has no names: the masked phone
        waitFor("the referee", () -> text(partner, R.id.tv_myreferee).equals("138****0003"));
    }

    @Test
    public void partnerWithRefereeSeesItsNameAndNoBinding() throws Exception {
        // u1001 already has a referee and no members, so the list is hidden and no binding row is
        // offered.
        Activity partner = open(Activity_partner_yyb.class, new Intent().putExtra("UserId", "u1001"));
        waitFor("the referee and no members", () -> text(partner, R.id.tv_myreferee).equals("王医生")
                && partner.findViewById(R.id.lv_listview).getVisibility() == View.GONE);
        assertEquals(View.GONE, partner.findViewById(R.id.ll_yaoqing_edittext).getVisibility());
    }

    @Test
    public void aMembersOrdersAreListedOrNoneShown() throws Exception {
        Activity partner = open(Activity_partner_yyb.class, new Intent().putExtra("UserId", "u1002"));
        ListView members = partner.findViewById(R.id.lv_listview);
        waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
        // Clicking the first member opens that member's orders; the title joins the member's name
        // with a fixed suffix.
        members.performItemClick(null, 0, 0);
        Activity orders = open(Activity_partner_orders_yyb.class, nextStartedActivity());
        assertEquals("李明的订单", text(orders, R.id.tv_title_name));
        ListView list = orders.findViewById(R.id.lv_listview);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View first = list.getAdapter().getView(0, null, list);
        // The expected first row is found in shopOrders by the member's user id, u1001, keeping
        // only the first match, which the test expects to be the list's first row.
        JsonObject order = null;    // the member's first order line in the shop's orders
        for (JsonElement line : backOffice.store.getAsJsonArray("shopOrders")) {
            if (order == null && line.getAsJsonObject().get("UserId").getAsString().equals("u1001")) {
                order = line.getAsJsonObject();
            }
        }
        assertEquals(order.get("OrderNo").getAsString(), ((TextView) first.findViewById(R.id.tv_orderNo)).getText().toString());
        assertEquals(order.get("OrderDate").getAsString(), ((TextView) first.findViewById(R.id.tv_datetime)).getText().toString());
        // a member with no orders
        GetMyMemberJson none = new Gson().fromJson("{\"Name\":\"张强\",\"RefId\":\"u1003\"}", GetMyMemberJson.class);
        Activity empty = open(Activity_partner_orders_yyb.class, new Intent().putExtra("MyMemberJson", none));
        waitFor("the empty list", () -> empty.findViewById(R.id.tv_failure).getVisibility() == View.VISIBLE);
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myReferralCodeShowsTheCodeAndASquarePicture() throws Exception {
        tap(shop("u1001", "2"), R.id.ll_my_yaoqingma);
        Activity code = open(Activity_yaoqingma_yyb.class, nextStartedActivity());
        waitFor("the code", () -> text(code, R.id.tv_yaoqingma).equals("LM1001"));
        // Half the display width, using integer division, must be both the width and the height of
        // the picture's layout params, so the picture is square; for example, a 320-px display
        // gives 160 by 160.
        int half = code.getWindowManager().getDefaultDisplay().getWidth() / 2;
        assertEquals(half, code.findViewById(R.id.iv_yaoqingma).getLayoutParams().width);
        assertEquals(half, code.findViewById(R.id.iv_yaoqingma).getLayoutParams().height);
    }

    @Test
    public void classroomShowsItsTitleAndGoesBack() throws Exception {
        tap(shop("u1001", "2"), R.id.ll_my_classroom);
        Activity classroom = open(Activity_special_offer.class, nextStartedActivity());
        assertEquals("博士讲堂", text(classroom, R.id.tv_title_name));
        // The back button must finish the classroom screen.
        tap(classroom, R.id.ll_back);
        assertTrue(classroom.isFinishing());
    }
}
