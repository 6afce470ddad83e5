/*
 * Drives the staff login screen and the two password screens under Robolectric, judging each step
 * only by the toast it shows, the intent it starts or what lands in the app's files. The base
 * class's helpers type, click, wait on a condition, pop the next started intent and read or write
 * the back office tables, so each test reads as a user's steps. A login reply is told apart by
 * what follows it: a toast for empty or wrong input, the home screen for a normal user, or the
 * change screen for a user who must change the password first. Remember-me is checked through
 * info.txt, which the screen writes and later screens read back.
 */
package com.tellator.www.yyb;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellator.www.yyb.activity_askme.Activity_ChangePsw;
import com.tellator.www.yyb.activity_askme.Activity_forgetPsw;
import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.activity_yyb.Activity_splash_yyb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff app's login, remember-me, forgotten and changed passwords. */
public class StaffAccountTest extends StaffTestBase {

    /**
     * Builds and fully sets up a fresh login screen on each call, so text typed into an earlier
     * screen cannot carry over; the outcome of the click shows only as a toast or a started
     * intent.
     */
    private static MainActivity login(String name, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(login.findViewById(R.id.et_name), name);
        type(login.findViewById(R.id.et_psw), password);
        click(login.findViewById(R.id.logon));
        return login;
    }

    /**
     * Polls instead of asserting once, because the toast appears only after the reply is handled;
     * only the latest toast is compared, so an earlier toast with the same text would satisfy it
     * at once.
     */
    private static void toastSaid(String text) throws Exception {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void staffLoginFromTheStartOpensTheStaffHome() throws Exception {
        // The activation file decides where the splash screen goes, and with this value it opens
        // the staff login.
        writeAppFile("activates.txt", "ASKME");
        Robolectric.buildActivity(Activity_splash_yyb.class).setup();
        // Advances the main looper's clock by two seconds so a start the splash has posted with a
        // delay gets to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(MainActivity.class, nextStartedActivity());

        // The returned screen is not needed here; the login name reaches the home screen as the
        // mUsername extra.
        login("zhangsan", "abc12345");
        Intent home = nextStartedActivity();
        assertOpens(MainActivity_fragment_demo_view.class, home);
        assertEquals("zhangsan", home.getStringExtra("mUsername"));
    }

    @Test
    public void loginRepliesAndEmptyFieldsEachTellTheUser() throws Exception {
        // An empty password alone, with a name filled in, is enough to get the empty-field toast.
        login("zhangsan", "");
        toastSaid("用户名和者密码不能为空!");
        // A known user with the wrong password gets a different toast from the empty case, so the
        // two checks run separately.
        login("zhangsan", "wrong123");
        toastSaid("用户名或者密码不正确,请重新输入!");
        // "1": a first login must change the password first
        login("lisi", "lisi1234");
        // The change screen receives the login name as an extra, so the user does not type it
        // again there.
        Intent change = nextStartedActivity();
        assertOpens(Activity_ChangePsw.class, change);
        assertEquals("lisi", change.getStringExtra("mUsername"));
    }

    @Test
    public void rememberMeTickedBeforeLoginFillsTheNextStart() throws Exception {
        // Built by hand instead of with login, because remember-me has to be ticked without
        // pressing the login button.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(login.findViewById(R.id.et_name), "zhangsan");
        type(login.findViewById(R.id.et_psw), "abc12345");
        // Ticking writes the file at once, before any login: the ticked state, the name and the
        // password joined by colons.
        click(login.findViewById(R.id.isRem));
        assertEquals("true:zhangsan:abc12345", readAppFile("info.txt"));

        // A second screen reads info.txt during setup and refills both fields and the box from it.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("zhangsan", ((TextView) next.findViewById(R.id.et_name)).getText().toString());
        assertEquals("abc12345", ((TextView) next.findViewById(R.id.et_psw)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.isRem)).isChecked());
        // Unticking rewrites the file with an empty name and password, so 'false::' still has
        // three colon-separated fields, the last two empty.
        click(next.findViewById(R.id.isRem));
        assertEquals("false::", readAppFile("info.txt"));
        // a colon in the password comes back whole
        type(next.findViewById(R.id.et_psw), "abc:12345");
        click(next.findViewById(R.id.isRem));
        // The stored line now has four pieces when split on every colon, so the password comes
        // back whole only if everything after the second colon is kept together.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("abc:12345", ((TextView) third.findViewById(R.id.et_psw)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        // The forgotten-password link on the login screen starts the reset screen.
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.forget));
        Intent intent = nextStartedActivity();
        assertOpens(Activity_forgetPsw.class, intent);
        // Built from the captured intent, so the reset screen gets whatever extras the login
        // screen put in it.
        Activity_forgetPsw forget = Robolectric.buildActivity(Activity_forgetPsw.class, intent).setup().get();
        type(forget.findViewById(R.id.et_name), "zhangsan");
        // An address that does not belong to the user is refused with a toast.
        type(forget.findViewById(R.id.et_email), "other@company.example");
        click(forget.findViewById(R.id.bt_send));
        toastSaid("输入的邮箱不存在!");
        type(forget.findViewById(R.id.et_email), "zhangsan@company.example");
        click(forget.findViewById(R.id.bt_send));
        toastSaid("验证码已经发送至邮箱,请在10分钟内填写验证码!");
        // Reads the code from the text of the first mail recorded in the back office's mails
        // table.
        String mail = table("mails").get(0).getAsJsonObject().get("text").getAsString();

        // The code is taken as the mail text's last six characters; a text ending in 123456 gives
        // 123456.
        type(forget.findViewById(R.id.et_code), mail.substring(mail.length() - 6));
        // Long enough, but letters and digits without a special character are refused as too weak.
        type(forget.findViewById(R.id.et_newpsw), "abcdefg12");
        type(forget.findViewById(R.id.et_repsw), "abcdefg12");
        click(forget.findViewById(R.id.ensure));
        toastSaid("密码强度过低,请重新输入");
        // a special character in front counts
        type(forget.findViewById(R.id.et_newpsw), "@bcdefg12");
        type(forget.findViewById(R.id.et_repsw), "@bcdefg12");
        click(forget.findViewById(R.id.ensure));
        toastSaid("修改成功");
        // A successful reset sends the user back to the login screen.
        assertOpens(MainActivity.class, nextStartedActivity());
        // loginAs asks the back office directly; '2' is a normal login here, against '1' for a
        // user who must change the password and 'false' for a refused one.
        assertEquals("2", loginAs("zhangsan", "@bcdefg12"));

        // the send button keeps counting down, and the reset's answer is not told again
        final TextView send = forget.findViewById(R.id.bt_send);
        // The label is captured now so the wait below passes on any change to it, that is, on the
        // next countdown tick.
        final String shown = send.getText().toString();
        waitFor("the countdown", () -> !send.getText().toString().equals(shown));
        // After a tick the latest toast is still the success one: the countdown shows no toast and
        // the reset's answer is not shown a second time.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLoginForcesAPasswordChangeThatIsRemembered() throws Exception {
        // This user's login reply sends them to the change screen instead of home.
        login("lisi", "lisi1234");
        // Built from the intent the login started, so the name field arrives already filled.
        Activity_ChangePsw change = Robolectric.buildActivity(Activity_ChangePsw.class, nextStartedActivity()).setup().get();
        assertEquals("lisi", ((TextView) change.findViewById(R.id.et_name)).getText().toString());
        // The current password is typed as the old one, and the new one is long enough and has a
        // special character.
        type(change.findViewById(R.id.et_psw), "lisi1234");
        type(change.findViewById(R.id.et_newpsw), "Lisi@2026");
        type(change.findViewById(R.id.et_repsw), "Lisi@2026");
        click(change.findViewById(R.id.logon));
        toastSaid("修改成功,将返回主页重新登录!");
        assertOpens(MainActivity.class, nextStartedActivity());
        // A successful change saves remember-me as ticked with the new password.
        assertEquals("true:lisi:Lisi@2026", readAppFile("info.txt"));
        // The new password now logs in normally with no forced change, and the old one is refused.
        assertEquals("2", loginAs("lisi", "Lisi@2026"));
        assertEquals("false", loginAs("lisi", "lisi1234"));
    }

    @Test
    public void newPasswordMustBeLongStrongNewAndTypedTwice() throws Exception {
        // Opened directly with only the name extra, without going through a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ChangePsw.class)
                .putExtra("mUsername", "zhangsan");
        Activity_ChangePsw change = Robolectric.buildActivity(Activity_ChangePsw.class, intent).setup().get();
        // Each row holds the old password, the new one, the repeated new one and the toast
        // expected; each row breaks one rule: too short, no special character, repeat differs,
        // same as old, empty, or a wrong old password.
        String[][] cases = {
                {"abc12345", "Ab@1", "Ab@1", "新密码的长度必须大于等于8位,请重新输入"},
                // letters and digits only: no special character
                {"abc12345", "abcd1234", "abcd1234", "您输入的密码强度过低,请重新输入"},
                {"abc12345", "Abcd@1234", "Abcd@12345", "两次新密码不相同,请重新输入!"},
                {"abc12345", "abc12345", "abc12345", "新密码与原密码相同,请重新输入!"},
                {"abc12345", "", "", "请完善所有信息!"},
                // strong enough (the digit in front counts), but the old password is wrong
                {"wrong123", "1bcdefg@", "1bcdefg@", "修改失败,请重新修改!"},
        };
        // The same screen is reused for every row, so all three fields are typed again each time;
        // the expected toasts all differ, so a row cannot pass on the previous row's toast.
        for (String[] c : cases) {
            type(change.findViewById(R.id.et_psw), c[0]);
            type(change.findViewById(R.id.et_newpsw), c[1]);
            type(change.findViewById(R.id.et_repsw), c[2]);
            click(change.findViewById(R.id.logon));
            toastSaid(c[3]);
        }
    }
}
