/*
 * Robolectric tests that drive the login, register, forgotten-password and change-password screens
 * against StubServer, reading results from toasts, dialogs and the logininfo preferences. Helpers
 * type into fields, tap a view and return the toast it caused, and follow the next started
 * activity into a freshly built screen. Each tap is followed by settle() before its outcome is
 * checked. Logins finish the login screen later on another thread, so awaitFinish polls on the
 * real clock instead.
 */
package com.raltalia.dianba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.ui.activity.ForgetActivity;
import com.raltalia.dianba.ui.activity.LoginActivity;
import com.raltalia.dianba.ui.activity.RegisterActivity;
import com.raltalia.dianba.stubserver.StubServer;
import com.raltalia.dianba.ui.activity.User.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {

    /**
     * Login state is checked in the logininfo preference file, not in the default preferences
     * written by PreferenceUtil.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
    }

    /** The next activity that a started (skips intents with no component, e.g. permission requests). */
    private static Intent next(Activity a) {
        Intent i;
        do {
            // Draining stops at the first intent that names a class; an empty queue fails the
            // assertion below.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        assertNotNull(i);
        return i;
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i = next(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup() takes the screen through create, start and resume with the intent that launched
        // it, as the app would.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String click(Activity a, int id) {
        // Clearing first makes the return value null when this tap shows no toast, instead of
        // returning an older message.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** LoginActivity closes itself from a background thread 1 s after a login. */
    private static void awaitFinish(Activity a) throws InterruptedException {
        // Polls for at most 50 x 100 ms = 5 s before the assertion fails.
        for (int i = 0; i < 50 && !a.isFinishing(); i++) Thread.sleep(100);
        assertTrue(a.isFinishing());
    }

    private static String login(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        return click(login, R.id.login_OK);
    }

    private static MainActivity launch() {
        // The intent is resolved from the manifest's launcher entry, so the test starts the app
        // the way the home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.raltalia.dianba");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return main;
    }

    @Test
    public void logInFromLauncherThenLogOut() throws Exception {
        MainActivity main = launch();
        LoginActivity login = open(main, LoginActivity.class);
        // A wrong password leaves the login screen open, stores no token and leaves the home task
        // list empty.
        assertEquals("账号或密码错误", login(login, "13800000001", "000000"));
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("logintoken", ""));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.main_id_recview)).getAdapter().getItemCount());

        // A correct login stores the token, user code and du_id both in the preferences and in
        // BaseConfig.
        assertEquals("登录成功!", login(login, "13800000001", "123456"));
        assertEquals("tk1001", prefs().getString("logintoken", ""));
        assertEquals("U1001", prefs().getString("usercode", ""));
        assertEquals("1", prefs().getString("du_id", ""));
        assertEquals("tk1001", BaseConfig.getLoginToken());
        assertEquals("U1001", BaseConfig.getUsercode());
        awaitFinish(login);
        // the home page loads that user's info, then its task list
        assertEquals("小蚂蚁", main.getUserinfoData().getMu_nickname());
        assertTrue(((RecyclerView) main.findViewById(R.id.main_id_recview)).getAdapter().getItemCount() > 0);

        // My page: log out, confirm
        main.findViewById(R.id.rl_my).performClick();
        settle();
        main.findViewById(R.id.bt_loginout).performClick();
        settle();
        // The log-out tap opens a confirm dialog; only its positive button logs out.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即退出登录?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Logging out empties the whole logininfo file, and the home screen then opens the login
        // screen again.
        assertTrue(prefs().getAll().isEmpty());
        login = open(main, LoginActivity.class);

        // the server can't be reached: the user is told
        StubServer.stop();
        // StubServer.stop() lasts to the end of this test, so the same valid credentials now give
        // the failure toast.
        assertEquals("登录失败", login(login, "13800000001", "123456"));
    }

    @Test
    public void registerChecksThenNewAccountLogsIn() throws Exception {
        // Built directly, without the launcher, so the home screen plays no part.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_reg).performClick();
        settle();
        RegisterActivity reg = open(login, RegisterActivity.class);
        // The code button checks in this order: empty phone, a 7-digit number, an already
        // registered number, and only then sends a code.
        assertEquals("请输入手机号码", click(reg, R.id.btn_code));
        type(reg, R.id.et_phone, "1390000");
        assertEquals("请输入有效的手机号码", click(reg, R.id.btn_code));
        type(reg, R.id.et_phone, "13800000001");
        assertEquals("该手机号已注册", click(reg, R.id.btn_code));
        type(reg, R.id.et_phone, "13900000009");
        assertEquals("验证码已发送", click(reg, R.id.btn_code));
        // 200 ms of main-looper time lets the one-minute countdown tick once, to 59 seconds; a
        // further tap during it is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("59秒后重新获取", ((Button) reg.findViewById(R.id.btn_code)).getText().toString());
        assertEquals("一分钟内不能重复获取验证码!", click(reg, R.id.btn_code));

        // the code goes out by SMS only: the server checks it
        String code = StubServer.sentCode("13900000009", "register");
        assertEquals("请输入验证码", click(reg, R.id.btn_register));
        // A wrong code that can never match: if the real code is 000000 the test types 000001,
        // otherwise it types 000000.
        type(reg, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        assertEquals("请输入登录密码", click(reg, R.id.btn_register));
        type(reg, R.id.et_pwd, "12345");
        // Password length is bounded on both sides: 5 and 17 characters get the same message,
        // while the 6-character abc123 passes on to the server.
        assertEquals("验证码长度为6~16位字母或数字", click(reg, R.id.btn_register));
        type(reg, R.id.et_pwd, "12345678901234567");
        assertEquals("验证码长度为6~16位字母或数字", click(reg, R.id.btn_register));
        type(reg, R.id.et_pwd, "abc123");
        // Only a form that passes every local check reaches the server, which then rejects the
        // wrong code.
        assertEquals("验证码错误", click(reg, R.id.btn_register));
        type(reg, R.id.et_code, code);
        // a second tap while the first request is pending sends nothing
        ShadowToast.reset();
        reg.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the button takes taps again; the answer is still queued
        reg.findViewById(R.id.btn_register).performClick();
        settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The register screen closes about 1 s after success, so 1100 ms of looper time is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(reg.isFinishing());

        // back on the login screen the new account logs in by itself
        ShadowToast.reset();
        // Hands RegisterActivity's result code and intent to LoginActivity as if the screen had
        // returned to it, which triggers the automatic login.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        settle();
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        // The stored username is the newly registered phone number.
        assertEquals("13900000009", prefs().getString("username", ""));
        awaitFinish(login);
    }

    @Test
    public void forgetChecksThenNewPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_forget).performClick();
        settle();
        ForgetActivity forget = open(login, ForgetActivity.class);
        // The same checks as in registration, except that a 9-digit number is invalid and the
        // phone must already be registered.
        assertEquals("请输入手机号码", click(forget, R.id.btn_code));
        type(forget, R.id.et_phone, "138000000");
        assertEquals("请输入有效的手机号码", click(forget, R.id.btn_code));
        type(forget, R.id.et_phone, "13900000009");
        assertEquals("该手机号未注册", click(forget, R.id.btn_code));
        type(forget, R.id.et_phone, "13800000002");
        assertEquals("验证码已发送", click(forget, R.id.btn_code));
        // Right after a code is sent, a second request within the minute is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("一分钟内不能重复获取验证码!", click(forget, R.id.btn_code));

        String code = StubServer.sentCode("13800000002", "forget");
        assertEquals("请输入验证码", click(forget, R.id.btn_forget));
        // The same never-matching code as in the register test.
        type(forget, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        assertEquals("请输入密码", click(forget, R.id.btn_forget));
        // A 17-character password is over the limit; newpwd2 is within it.
        type(forget, R.id.et_pwd, "12345678901234567");
        assertEquals("验证码长度为6~16位字母或数字", click(forget, R.id.btn_forget));
        type(forget, R.id.et_pwd, "newpwd2");
        assertEquals("验证码错误", click(forget, R.id.btn_forget));
        assertFalse(forget.isFinishing());
        type(forget, R.id.et_code, code);
        // a refusal (the phone was changed to an unregistered one): its message, the screen stays, nothing changes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        type(forget, R.id.et_phone, "13900000009");
        assertEquals("该手机号未注册", click(forget, R.id.btn_code));
        // Even with a correct code, submitting for an unregistered phone is refused by the server.
        assertEquals("该手机号未注册", click(forget, R.id.btn_forget));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(forget.isFinishing());
        // The old password still logs in from a fresh login screen, showing that nothing was
        // changed.
        assertEquals("登录成功!", login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000002", "654321"));

        type(forget, R.id.et_phone, "13800000002");
        assertEquals("验证码已发送", click(forget, R.id.btn_code));
        // A fresh code is read for the second request before submitting.
        type(forget, R.id.et_code, StubServer.sentCode("13800000002", "forget"));
        assertEquals("密码修改成功", click(forget, R.id.btn_forget));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(forget.isFinishing());

        // Afterwards the old password fails and the new one logs in.
        assertEquals("账号或密码错误", login(login, "13800000002", "654321"));
        assertEquals("登录成功!", login(login, "13800000002", "newpwd2"));
        awaitFinish(login);
    }

    @Test
    public void modifyPwdChecksThenNewPasswordLogsIn() throws Exception {
        // no stored phone: asked to log in again, and the screen closes with result "1"
        ModifyPwdActivity none = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请重新登录后再进行账号密码修改!", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(none.isFinishing());
        assertEquals("1", shadowOf(none).getResultIntent().getStringExtra("result"));

        // The arguments match the values the first test finds stored after a real login of user 1
        // (du_id, phone, token and user code), here for user 3.
        loggedIn("3", "13800000003", "tk1003", "U1003");
        MainActivity main = launch();
        main.findViewById(R.id.rl_my).performClick();
        settle();
        main.findViewById(R.id.ll_xiugaimima).performClick();
        settle();
        ModifyPwdActivity modify = open(main, ModifyPwdActivity.class);
        // Submit checks in this order: old password present, new password present, both new
        // entries equal; only then does the server check the old password.
        assertEquals("请输入您当前登录的密码!", click(modify, R.id.bt_submit));
        type(modify, R.id.et_oldpwd, "000000");
        assertEquals("请输入新密码!", click(modify, R.id.bt_submit));
        type(modify, R.id.et_newpwd, "222222");
        type(modify, R.id.et_newpwd1, "222223");
        assertEquals("前后两次输入的密码不一致,请重新输入!", click(modify, R.id.bt_submit));
        type(modify, R.id.et_newpwd1, "222222");
        assertEquals("原密码错误", click(modify, R.id.bt_submit));
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_oldpwd, "111111");
        assertEquals("密码修改成功", click(modify, R.id.bt_submit));
        // On success the screen closes straight away, without a delayed finish.
        assertTrue(modify.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The change is checked through real logins: the old password is refused and the new one
        // accepted.
        assertEquals("账号或密码错误", login(login, "13800000003", "111111"));
        assertEquals("登录成功!", login(login, "13800000003", "222222"));
        awaitFinish(login);
    }
}
