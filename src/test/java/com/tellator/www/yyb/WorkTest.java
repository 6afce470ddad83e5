/*
 * Tests of the enterprise tab's attendance, schedule and OA screens. Each test seeds the back
 * office's tables in place through table(), signs in, and opens a screen either through the home's
 * tiles (open) or directly, since loginAs has already set the session cookie. It then drives the
 * screen with clicks, menu picks and hand-built touch events. Because requests answer
 * asynchronously, it polls with waitFor before asserting on shown texts, toasts, started intents
 * or the seeded rows. Date helpers work from the current month, so each test can run on any day.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.tellator.www.yyb.activity_askme.Activity_checking_in;
import com.tellator.www.yyb.activity_askme.Activity_checking_in_demo;
import com.tellator.www.yyb.activity_askme.Activity_checking_in_demo_forZ;
import com.tellator.www.yyb.activity_askme.Activity_oa_demo;
import com.tellator.www.yyb.activity_askme.Activity_scheduling;
import com.tellator.www.yyb.activity_askme.Activity_scheduling_detail;
import com.tellator.www.yyb.activity_askme.Activity_scheduling_detail_ast;
import com.tellator.www.yyb.activity_askme.Activity_scheduling_detail_bylook;
import com.tellator.www.yyb.activity_askme.Activity_scheduling_detail_next;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDay;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MonthDateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise tab's attendance, schedule and OA jobs against the stand-in. */
public class WorkTest extends StaffTestBase {

    // ---- attendance ----

    @Test
    public void monthlyAttendanceOfOneselfThenOfAPickedColleague() throws Exception {
        // The first weekday of this month as zero-padded year-month-day; punches() replaces every
        // punch row with the given ones.
        String day = ymd(workday(0));
        punches(new String[]{"zhangsan", day, "09:20", "17:40"}, new String[]{"lisi", day, "08:30", "17:35"});
        // Opened through the enterprise tab's tile, so the screen gets the tile's extras for the
        // signed-in user.
        final Activity_checking_in_demo_forZ screen = open(Activity_checking_in_demo_forZ.class, R.id.ll_checking_in);
        final ListView list = screen.findViewById(R.id.lv_checking_all);
        // The adapter is set only once the month's punches have answered.
        waitFor("my month", () -> list.getAdapter() != null);
        // texts() gives a row's visible, non-empty texts in depth-first order: date first, then
        // on-duty time, then status at index 3.
        View rowView = list.getAdapter().getView(0, null, list);
        List<String> row = texts(rowView);
        assertTrue(row.get(0).startsWith(day));
        assertEquals("09:20", row.get(1));
        // A 09:20 on-duty punch is given this status, while the colleague's 08:30 punch further
        // down gets "无".
        assertEquals("异常", row.get(3));
        // late: the on-duty time is marked, the off-duty time is not
        assertEquals(screen.getResources().getColor(R.color.yichang), ((TextView) rowView.findViewById(R.id.tv_on_duty)).getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.zhengchang), ((TextView) rowView.findViewById(R.id.tv_off_duty)).getCurrentTextColor());

        // the colleague picker lists the company's staff; picking one shows their month
        final TextView name = screen.findViewById(R.id.tv_yuangong_name);
        // The picker's label starts with the signed-in user's full name.
        assertEquals("张三", name.getText().toString());
        // The popup menu exists only after the colleague list has arrived, so the tap is repeated
        // until the field is set.
        waitFor("the colleagues", () -> {
            click(name);
            return field(screen, "mPopupMenu") != null;
        });
        // Fires the menu item whose title is the colleague's full name, as a tap on it would.
        pick((PopupMenu) field(screen, "mPopupMenu"), "李四");
        // The first row changes once the colleague's month has loaded, so the wait checks for
        // their on-duty time.
        waitFor("李四's month", () -> texts(list.getAdapter().getView(0, null, list)).contains("08:30"));
        assertEquals("李四", name.getText().toString());
        assertEquals("无", texts(list.getAdapter().getView(0, null, list)).get(3));
    }

    @Test
    public void monthArrowsCrossTheYearEndAndStopAtThisMonth() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A punch in December of last year, reached below by crossing the year end with the left
        // arrow.
        punches(new String[]{"zhangsan", (year - 1) + "-12-15", "08:45", "17:50"});
        final Activity_checking_in_demo_forZ screen = open(Activity_checking_in_demo_forZ.class, R.id.ll_checking_in);
        TextView month = screen.findViewById(R.id.date_text);
        final ListView list = screen.findViewById(R.id.lv_checking_all);
        // A tap on the month label builds the month menu; its titles use the same year-month form
        // as the label.
        click(month);
        pick((PopupMenu) field(screen, "mPopupMenu"), year + "-01");
        // From January of this year, one step back must show December of the previous year, not
        // month 0 of this year.
        click(screen.findViewById(R.id.iv_left));
        assertEquals((year - 1) + "-12", month.getText().toString());
        waitFor("last December", () -> list.getAdapter() != null && texts(list.getAdapter().getView(0, null, list)).contains("08:45"));
        click(screen.findViewById(R.id.iv_right));
        assertEquals(year + "-01", month.getText().toString());

        // The menu built by the earlier tap is reused to jump to the current month, formatted like
        // its titles.
        pick((PopupMenu) field(screen, "mPopupMenu"), String.format("%tY-%<tm", Calendar.getInstance()));
        waitForRequests();
        // The right arrow is refused on the current month and a toast says so.
        click(screen.findViewById(R.id.iv_right));
        assertEquals("不能查看下个月的考勤", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attendanceOfThisAndLastMonth() throws Exception {
        // Signs in and leaves the home open, so the directly built screen below has a session.
        home("zhangsan", "abc12345");
        punches(new String[]{"zhangsan", ymd(workday(0)), "08:50", "17:40"},
                new String[]{"zhangsan", ymd(workday(-1)), "08:55", "17:00"});
        Activity_checking_in_demo screen = Robolectric.buildActivity(Activity_checking_in_demo.class).setup().get();
        final ListView list = screen.findViewById(R.id.lv_checking_all);
        // A count of 1 shows that only this month's punch is listed, not last month's.
        waitFor("this month", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).get(0).startsWith(ymd(workday(0))));

        click(screen.findViewById(R.id.iv_left));
        waitFor("last month", () -> texts(list.getAdapter().getView(0, null, list)).contains("17:00"));
        // Only one month back is allowed; a second left tap toasts a refusal.
        click(screen.findViewById(R.id.iv_left));
        assertEquals("不能查看上个月信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMonthWithoutPunchesShowsNoRows() throws Exception {
        home("zhangsan", "abc12345");
        punches(new String[]{"zhangsan", ymd(workday(0)), "08:50", "17:40"});
        Activity_checking_in_demo screen = Robolectric.buildActivity(Activity_checking_in_demo.class).setup().get();
        final ListView list = screen.findViewById(R.id.lv_checking_all);
        waitFor("this month", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        click(screen.findViewById(R.id.iv_left));
        // A month without punches clears the adapter to null rather than leaving an empty one.
        waitFor("last month's empty list", () -> list.getAdapter() == null);
    }

    @Test
    public void myAttendanceListsThisMonth() throws Exception {
        home("zhangsan", "abc12345");
        punches(new String[]{"zhangsan", ymd(workday(0)), "08:50", "17:10"});
        Activity_checking_in screen = Robolectric.buildActivity(Activity_checking_in.class).setup().get();
        final ListView list = screen.findViewById(R.id.lv_checking_all);
        waitFor("this month", () -> list.getAdapter() != null);
        // The row's four texts joined: date, on-duty, off-duty and status.
        assertEquals(ymd(workday(0)) + ",08:50,17:10,异常",
                String.join(",", texts(list.getAdapter().getView(0, null, list))));
    }

    @Test
    public void aTappedDayShowsItsPunchesWithLateAndEarlyMarks() throws Exception {
        home("zhangsan", "abc12345");
        // Both start on the first weekday; the loop below moves onTime to a later weekday.
        Calendar late = workday(0), onTime = workday(0);
        // do-while steps at least once, so onTime never equals late; DAY_OF_WEEK % 7 is 0 for
        // Saturday (7) and 1 for Sunday (1). From a Friday it steps to Saturday, Sunday and then
        // Monday (2).
        do {
            onTime.add(Calendar.DATE, 1);
        } while (onTime.get(Calendar.DAY_OF_WEEK) % 7 < 2);
        // The first day is both late in and early out; the second is neither.
        punches(new String[]{"zhangsan", ymd(late), "09:30", "17:00"}, new String[]{"zhangsan", ymd(onTime), "08:30", "18:00"});
        Activity_checking_in screen = Robolectric.buildActivity(Activity_checking_in.class).setup().get();
        // p_name opens a popup window, and its my_checking_in entry switches the screen to the
        // calendar view tapped below.
        click(screen.findViewById(R.id.p_name));
        click(((PopupWindow) field(screen, "mPopWindow")).getContentView().findViewById(R.id.my_checking_in));
        MonthDateView calendar = screen.findViewById(R.id.monthDateView);
        final TextView in = screen.findViewById(R.id.tv_go_to_work);
        final TextView lateMark = screen.findViewById(R.id.tv_isLater), earlyMark = screen.findViewById(R.id.tv_isEaly);
        // Today's load ends either in a toast or in a shown on-duty time, so either one ends the
        // wait.
        waitFor("today", () -> ShadowToast.shownToastCount() > 0 || in.length() > 0);

        tapDay(calendar, late.get(Calendar.DATE));
        // The time and the late mark can arrive in separate steps, so both are awaited together.
        waitFor("the late day", () -> "09:30".equals(in.getText().toString()) && lateMark.getVisibility() == View.VISIBLE);
        assertEquals("迟到", lateMark.getText().toString());
        assertEquals(View.VISIBLE, lateMark.getVisibility());
        assertEquals("早退", earlyMark.getText().toString());
        assertEquals(View.VISIBLE, earlyMark.getVisibility());

        if (onTime.get(Calendar.MONTH) == late.get(Calendar.MONTH)) {
            tapDay(calendar, onTime.get(Calendar.DATE));
            waitFor("the day on time", () -> "08:30".equals(in.getText().toString()));
            // On a day with neither fault both marks are hidden (GONE), not just emptied.
            assertEquals(View.GONE, lateMark.getVisibility());
            assertEquals(View.GONE, earlyMark.getVisibility());
        }
    }

    // ---- schedule ----

    @Test
    public void theCalendarMarksMyDaysAndListsADaysEntries() throws Exception {
        // other is a day of this month that is not today, and lastYears differs from both. For
        // example, today the 3rd gives other 1 and lastYears 4.
        Calendar today = Calendar.getInstance();
        int other = today.get(Calendar.DATE) == 1 ? 2 : 1, lastYears = today.get(Calendar.DATE) == 3 || other == 3 ? 4 : 3;
        clearCalendar();
        entry("1001", "张三", ymd(today), "拜访客户");
        entry("1001", "张三", ymd(dayOfMonth(other, 0)), "月度例会");
        // Same month twelve months back, so its day number must not become a dot on this month.
        entry("1001", "张三", ymd(dayOfMonth(lastYears, -12)), "去年的行程");
        // A colleague's entry for today, which the signed-in user's list must leave out.
        entry("1002", "李四", ymd(today), "李四的行程");
        final Activity_scheduling screen = open(Activity_scheduling.class, R.id.ll_scheduling);
        final ListView list = screen.findViewById(R.id.lv_scheduling);
        waitFor("today's entries", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        // Only the user's own entry for today is listed, as the count on the next line confirms.
        assertEquals("[张三, 拜访客户]", texts(list.getAdapter().getView(0, null, list)).toString());
        assertEquals(1, list.getAdapter().getCount());
        MonthDateView calendar = screen.findViewById(R.id.monthDateView);
        // The calendar's dot days are read by reflection; they hold day-of-month numbers.
        List<?> dots = (List<?>) field(calendar, "daysHasThingList");
        assertTrue(dots.contains(today.get(Calendar.DATE)) && dots.contains(other));
        assertFalse(dots.contains(lastYears));

        // Tapping the other day replaces the list with that day's entries.
        tapDay(calendar, other);
        waitFor("the tapped day", () -> texts(list.getAdapter().getView(0, null, list)).contains("月度例会"));
    }

    @Test
    public void aMonthWithoutEntriesShowsNoDotsAndNoList() throws Exception {
        clearCalendar();
        Activity_scheduling screen = open(Activity_scheduling.class, R.id.ll_scheduling);
        // Nothing on screen changes when there are no entries, so the looper is idled for about a
        // second to let the requests answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        // With no entries the dot list is never set, so it stays null rather than empty.
        assertNull(field(screen.findViewById(R.id.monthDateView), "daysHasThingList"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lv_scheduling).getVisibility());
    }

    @Test
    public void editingTodaysNoteSavesItAndTheSwipeMovesToTomorrow() throws Exception {
        clearCalendar();
        // The returned object is the stored row itself, so later asserts on it show what the back
        // office wrote in place.
        JsonObject mine = entry("1001", "张三", ymd(Calendar.getInstance()), "拜访客户");
        Activity_scheduling calendar = open(Activity_scheduling.class, R.id.ll_scheduling);
        // On the calendar, p_name starts the day screen for today.
        click(calendar.findViewById(R.id.p_name));
        Intent add = nextStartedActivity();
        assertOpens(Activity_scheduling_detail.class, add);
        Activity_scheduling_detail detail = Robolectric.buildActivity(Activity_scheduling_detail.class, add).setup().get();
        final TextView note = detail.findViewById(R.id.et_specific);
        // The note field fills only after the day's entry has loaded.
        waitFor("today's note", () -> "拜访客户".equals(note.getText().toString()));

        type(note, "拜访客户并培训");
        // On the day screen, p_name saves the typed note.
        click(detail.findViewById(R.id.p_name));
        waitFor("the save", () -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拜访客户并培训", mine.get("note").getAsString());
        // Still one row: the save updated the existing entry instead of adding one.
        assertEquals(1, table("calendar").size());
        assertOpens(Activity_scheduling.class, nextStartedActivity());

        // swiping left saves the day and opens the next one
        detail = Robolectric.buildActivity(Activity_scheduling_detail.class, add).setup().get();
        final TextView note2 = detail.findViewById(R.id.et_specific);
        // Waits for the load again so the typed text is not overwritten by the arriving note.
        waitFor("today's note", () -> note2.getText().length() > 0);
        type(note2, "改到明天");
        // A leftward swipe, from x 300 to x 10, saves the day and opens the next.
        swipe(detail, 300, 10);
        Intent next = nextStartedActivity();
        assertOpens(Activity_scheduling_detail_next.class, next);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The next day is passed without zero padding, in the form unpadded() builds.
        assertEquals(unpadded(tomorrow), next.getStringExtra("mDate"));
        // The save from the swipe lands after the next screen has started, so it is awaited.
        waitFor("the swipe's save", () -> "改到明天".equals(mine.get("note").getAsString()));
    }

    @Test
    public void daySwipesCrossMonthAndYearEndsButNotBeforeToday() throws Exception {
        // swipeFrom returns the date the next screen is given. A right-to-left swipe moves forward
        // across a year end, a 31-day month end and a leap-year February 29.
        assertEquals("2021-1-1", swipeFrom(Activity_scheduling_detail.class, "2020-12-31", 300, 10));
        assertEquals("2020-6-1", swipeFrom(Activity_scheduling_detail_ast.class, "2020-5-31", 300, 10));
        assertEquals("2020-3-1", swipeFrom(Activity_scheduling_detail_next.class, "2020-2-29", 300, 10));
        // A left-to-right swipe moves back across the same boundaries, for each of the three day
        // screen classes.
        assertEquals("2020-2-29", swipeFrom(Activity_scheduling_detail_next.class, "2020-3-1", 10, 300));
        assertEquals("2020-12-31", swipeFrom(Activity_scheduling_detail_ast.class, "2021-1-1", 10, 300));
        // The day after mToday may step back to mToday itself.
        assertEquals("2020-5-9", swipeFrom(Activity_scheduling_detail.class, "2020-5-10", 10, 300));

        // the day before mToday ("2020-5-9") is refused
        Activity ast = Robolectric.buildActivity(Activity_scheduling_detail_ast.class, day("2020-5-9")).setup().get();
        // A backward swipe from mToday would reach the day before it and is refused.
        swipe(ast, 10, 300);
        assertEquals("不能为昨天增加行程!", ShadowToast.getTextOfLatestToast());
        // The refused swipe leaves the screen open.
        assertFalse(ast.isFinishing());
    }

    @Test
    public void aSaveTheServerRefusesOrNeverGetsIsTold() throws Exception {
        // Sets the session cookie; the day screen is built directly, not through home().
        loginAs("zhangsan", "abc12345");
        // On the day that day() opens, so the screen loads this note.
        JsonObject mine = entry("1001", "张三", "2020-12-31", "旧的行程");
        Activity_scheduling_detail detail = Robolectric.buildActivity(Activity_scheduling_detail.class, day("2020-12-31")).setup().get();
        final TextView note = detail.findViewById(R.id.et_specific);
        waitFor("the note", () -> note.getText().length() > 0);
        // Removed only after the note has loaded, so the save then refers to a row the back office
        // no longer holds.
        table("calendar").remove(mine);
        type(note, "新的行程");
        click(detail.findViewById(R.id.p_name));
        waitFor("the refusal", () -> "提交失败!请重新操作".equals(ShadowToast.getTextOfLatestToast()));

        // with the back office out of reach the note is not saved, and the user is told
        ShadowToast.reset();
        // Port 0 binds a free port, and closing the socket at the end of the try leaves nothing
        // listening on it. Requests sent there are then refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Points OkHttpUtils at the closed port, so the next screen's load and save both fail.
            System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
        detail = Robolectric.buildActivity(Activity_scheduling_detail.class, day("2020-12-31")).setup().get();
        // No wait for the note here: the load fails too, so the field stays as typed.
        type(detail.findViewById(R.id.et_specific), "断网时的行程");
        click(detail.findViewById(R.id.p_name));
        waitFor("the failure", () -> "提交失败!请重新操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEntryOfTheListIsEditedFromItsViewer() throws Exception {
        clearCalendar();
        JsonObject mine = entry("1001", "张三", ymd(Calendar.getInstance()), "拜访客户");
        Activity_scheduling calendar = open(Activity_scheduling.class, R.id.ll_scheduling);
        final ListView list = calendar.findViewById(R.id.lv_scheduling);
        waitFor("today's entries", () -> list.getAdapter() != null);
        // Calls the list's item click listener for position 0 without a row view.
        list.performItemClick(null, 0, 0);
        Intent look = nextStartedActivity();
        assertOpens(Activity_scheduling_detail_bylook.class, look);

        Activity viewer = Robolectric.buildActivity(Activity_scheduling_detail_bylook.class, look).setup().get();
        // For the user's own entry the viewer shows its save action.
        assertEquals("保存", ((TextView) viewer.findViewById(R.id.p_name)).getText().toString());
        type(viewer.findViewById(R.id.et_specific), "拜访客户,改期");
        click(viewer.findViewById(R.id.p_name));
        // The save returns to the calendar at once; the edit reaches the table later, hence the
        // wait below.
        assertOpens(Activity_scheduling.class, nextStartedActivity());
        waitFor("the edit", () -> "拜访客户,改期".equals(mine.get("note").getAsString()));
    }

    @Test
    public void whoMayEditWhichEntryAndAnEmptyNoteDeletes() throws Exception {
        // Sets the session cookie for the viewers that mayEdit builds directly.
        loginAs("zhangsan", "abc12345");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String today = ymd(Calendar.getInstance());
        // mayEdit is true only when the save action is visible and the note can take focus. The
        // user's own entry for today is editable even with mCanChange "false".
        assertTrue(mayEdit(entry("1001", "张三", today, "我的"), "false"));
        assertFalse(mayEdit(entry("1002", "李四", today, "李四的"), "false"));
        // A colleague's entry becomes editable only when mCanChange is "true".
        assertTrue(mayEdit(entry("1002", "李四", today, "李四的"), "true"));
        // An entry before today stays read-only even with mCanChange "true".
        assertFalse(mayEdit(entry("1001", "张三", ymd(yesterday), "昨天的"), "true"));

        // back keeps mCanChange; an emptied note deletes the entry
        JsonObject theirs = entry("1002", "李四", today, "李四的");
        Activity viewer = Robolectric.buildActivity(Activity_scheduling_detail_bylook.class, look(theirs, "true")).setup().get();
        click(viewer.findViewById(R.id.tv_back));
        // Back returns with the same mCanChange it was given.
        assertEquals("true", nextStartedActivity().getStringExtra("mCanChange"));
        viewer = Robolectric.buildActivity(Activity_scheduling_detail_bylook.class, look(theirs, "true")).setup().get();
        // A note of only a space counts as emptied, so the save deletes the entry.
        type(viewer.findViewById(R.id.et_specific), " ");
        click(viewer.findViewById(R.id.p_name));
        assertEquals("true", nextStartedActivity().getStringExtra("mCanChange"));
        // No row equal to the entry remains in the table.
        waitFor("the delete", () -> !table("calendar").contains(theirs));
    }

    // ---- OA ----

    @Test
    public void oaListsMyTasksMyRunningAndFinishedWorkflows() throws Exception {
        Activity_oa_demo screen = open(Activity_oa_demo.class, R.id.ll_oa);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Each tab lists exactly one row (oaRow checks this). A field left empty is skipped by
        // texts(), which is why tab 2's row has only two texts.
        assertEquals("[采购申请-试剂, 2026-12-03, 李四]", oaRow(screen, pager, 0).toString());
        assertEquals("[出差申请-深圳, 2026-12-01, 李四]", oaRow(screen, pager, 1).toString());
        assertEquals("[请假申请, 2026-11-20]", oaRow(screen, pager, 2).toString());

        // recreated, as on a rotation, each tab still lists its own workflows
        ActivityController<Activity_oa_demo> again = Robolectric.buildActivity(Activity_oa_demo.class, screen.getIntent()).setup();
        ((ViewPager) again.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Recreates the activity, as a rotation does, with tab 1 selected.
        again.recreate();
        ViewPager recreated = again.get().findViewById(R.id.viewpager);
        // oaRow finds the fragment by its pager tag, so it reads the restored fragment, not a new
        // one.
        assertEquals("[出差申请-深圳, 2026-12-01, 李四]", oaRow(again.get(), recreated, 1).toString());

        ListView list = ((Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2))
                .getView().findViewById(R.id.lv_recently);
        // A tap on a finished workflow only toasts; no screen opens.
        list.performItemClick(null, 0, 0);
        assertEquals("查看详情请登陆OA系统", ShadowToast.getTextOfLatestToast());

        // bu_oa toasts when the OA app is not found.
        click(screen.findViewById(R.id.bu_oa));
        assertEquals("未检测到OA的APP存在!请自行下载或登陆网页端OA系统!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFinishedTabLoadsMorePagesUntilAllAreShown() throws Exception {
        // Ten finished workflows are added to the finished row the tab already shows, which makes
        // eleven in all.
        for (int i = 0; i < 10; i++) {
            JsonObject flow = new JsonObject();
            flow.addProperty("wfName", "归档流程" + i);
            flow.addProperty("createdate", "2026-10-1" + i);
            flow.addProperty("creater", "zhangsan");
            flow.addProperty("operator", "lisi");
            flow.addProperty("isFinished", true);
            table("workflows").add(flow);
        }
        Activity_oa_demo screen = open(Activity_oa_demo.class, R.id.ll_oa);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        final ListView list = ((Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2))
                .getView().findViewById(R.id.lv_recently);
        // The first page holds ten rows, so the eleventh must come from a second load.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The load-more listener is read by reflection and called directly instead of scrolling
        // the list.
        LoadMoreListView.OnLoadMoreListener more = (LoadMoreListView.OnLoadMoreListener) field(list, "mOnLoadMoreListener");
        more.onloadMore();
        waitFor("the second page", () -> list.getAdapter().getCount() == 11);
        // A third load finds nothing new, toasts that all is loaded, and leaves the count at 11.
        more.onloadMore();
        waitFor("the end", () -> "所有内容均已加载完毕!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getCount());
    }

    // ---- helpers ----

    /** The screen a tile of the enterprise tab opens for zhangsan, started with the extras the tile puts. */
    private static <T extends Activity> T open(Class<T> screen, int tile) throws Exception {
        // Signs in and waits for the user's info; ll_company switches to the enterprise tab, whose
        // tile then starts the screen.
        MainActivity_fragment_demo_view home = home("zhangsan", "abc12345");
        click(home.findViewById(R.id.ll_company));
        click(home.findViewById(tile));
        Intent intent = nextStartedActivity();
        assertOpens(screen, intent);
        // Built from the intent the tile started, so the screen gets exactly the extras the tile
        // put.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> oaRow(Activity screen, ViewPager pager, int tab) throws Exception {
        // Idling lets the pager attach the tab's fragment before it is looked up.
        pager.setCurrentItem(tab);
        shadowOf(getMainLooper()).idle();
        // the fragment the pager shows, which after a recreation is the one the system restored
        final ListView list = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).getView().findViewById(R.id.lv_recently);
        waitFor("tab " + tab, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Every tab checked here is expected to show a single row.
        assertEquals(1, list.getAdapter().getCount());
        return texts(list.getAdapter().getView(0, null, list));
    }

    private static void punches(String[]... rows) throws Exception {
        JsonArray punches = table("punches");
        while (punches.size() > 0) punches.remove(0);
        for (String[] row : rows) {
            JsonObject punch = new JsonObject();
            // Each row is username, punchDate, minTime and maxTime, in that order.
            punch.addProperty("username", row[0]);
            punch.addProperty("punchDate", row[1]);
            punch.addProperty("minTime", row[2]);
            punch.addProperty("maxTime", row[3]);
            punches.add(punch);
        }
    }

    private static void clearCalendar() throws Exception {
        while (table("calendar").size() > 0) table("calendar").remove(0);
    }

    private static JsonObject entry(String userId, String fullname, String date, String note) throws Exception {
        JsonObject entry = new JsonObject();
        // The id is "t", then the current row count, then the note's hash. The same note added at
        // different table sizes therefore gets different ids.
        entry.addProperty("id", "t" + table("calendar").size() + note.hashCode());
        entry.addProperty("userId", userId);
        entry.addProperty("fullname", fullname);
        entry.addProperty("date", date);
        entry.addProperty("time", "9:00-17:30");
        entry.addProperty("note", note);
        // The object added is the one returned, so a caller sees the back office's in-place edits.
        table("calendar").add(entry);
        return entry;
    }

    /** The viewer's intent for a row of the list, as Activity_scheduling puts it for zhangsan (1001). */
    private static Intent look(JsonObject entry, String canChange) {
        // The entry is converted through Gson into the bean the list passes; mToday is today
        // without zero padding.
        return new Intent(RuntimeEnvironment.getApplication(), Activity_scheduling_detail_bylook.class)
                .putExtra("getSchedulingofDay", new Gson().fromJson(entry, GetSchedulingofDay.class))
                .putExtra("mUserId", "1001").putExtra("mToday", unpadded(Calendar.getInstance()))
                .putExtra("mCanChange", canChange).putExtra("mUsername_cos", "张三");
    }

    private static boolean mayEdit(JsonObject entry, String canChange) {
        Activity viewer = Robolectric.buildActivity(Activity_scheduling_detail_bylook.class, look(entry, canChange)).setup().get();
        // Both conditions must hold; a visible save action over a note that cannot take focus does
        // not count.
        return viewer.findViewById(R.id.p_name).getVisibility() == View.VISIBLE
                && viewer.findViewById(R.id.et_specific).isFocusable();
    }

    /** A day screen's intent as its callers put it, today being 2020-5-9. */
    private static Intent day(String date) {
        // A fixed mToday lets the swipe tests use known dates; mCanChange "false" leaves editing
        // to the entry's owner.
        return new Intent().putExtra("mDate", date).putExtra("mToday", "2020-5-9").putExtra("mUserId", "1001")
                .putExtra("mCanChange", "false").putExtra("mUsername_cos", "张三");
    }

    private static String swipeFrom(Class<? extends Activity> screen, String date, float fromX, float toX) throws Exception {
        // setClass supplies the component, since day() builds an intent without one.
        Intent intent = day(date).setClass(RuntimeEnvironment.getApplication(), screen);
        swipe(Robolectric.buildActivity(screen, intent).setup().get(), fromX, toX);
        // The next screen's mDate is the day the swipe moved to.
        return nextStartedActivity().getStringExtra("mDate");
    }

    private static void swipe(Activity screen, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // The three events share one down time and are sent straight to the activity's
        // onTouchEvent, not through its views. From 300 to 10 the move lands at 155, at a fixed
        // height of 200.
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        screen.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        screen.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a day of the shown month (a drawn calendar knows its cell size). */
    private static void tapDay(MonthDateView calendar, int day) {
        // Lets layout settle, so the calendar has a width and height before it is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Drawing to a throwaway bitmap makes the view work out its cell size, which it needs to
        // map the tap to a day.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = dayOfMonth(1, 0);
        // Sunday is DAY_OF_WEEK 1 and the first column, so day 1 lands in column DAY_OF_WEEK - 1.
        // If the 1st is a Wednesday (4), day 10 is cell 12: row 1, column 5.
        int cell = day + first.get(Calendar.DAY_OF_WEEK) - 2;
        // The centre of the cell in a grid of seven columns and six rows.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7, y = (cell / 7 + 0.5f) * calendar.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point and time read as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static void pick(PopupMenu popup, String title) {
        // Fires every item whose title matches; with no match nothing happens and no error is
        // raised.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.equals(item.getTitle().toString())) {
                popup.getMenu().performIdentifierAction(item.getItemId(), 0);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The first Monday to Friday of this month (0) or of another. */
    private static Calendar workday(int months) {
        Calendar day = dayOfMonth(1, months);
        // Skips Saturday (7 % 7 = 0) and Sunday (1), so the result is day 1, 2 or 3.
        while (day.get(Calendar.DAY_OF_WEEK) % 7 < 2) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    private static Calendar dayOfMonth(int day, int months) {
        // The time of day stays the current time; only the date fields change.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DATE, 1);
        // Months may be negative: -12 gives the same month of last year.
        date.add(Calendar.MONTH, months);
        date.set(Calendar.DATE, day);
        return date;
    }

    private static String ymd(Calendar date) {
        // Zero-padded year-month-day, matching the punch and calendar rows.
        return String.format("%tY-%<tm-%<td", date);
    }

    private static String unpadded(Calendar date) {
        // Calendar.MONTH counts from 0, hence the + 1. Month index 4 and day 9 give "-5-9", where
        // ymd gives "-05-09".
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DATE);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visibility is checked on the TextView itself only, so a visible TextView inside a hidden
        // parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked in order after their parent, giving a depth-first list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
