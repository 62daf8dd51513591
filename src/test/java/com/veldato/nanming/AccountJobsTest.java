/*
 * Drives the account screens end to end under Robolectric against TestServer. Each test fills in
 * views, clicks buttons and waits for toasts or started screens, then checks the shared Constant
 * state and what the server reports through direct OkHttp calls. setUp restarts the server as a
 * guest and loads the app configuration once, because screens built directly skip the app's start.
 * Started screens are only seen through the next intent recorded by the shadow application, which
 * open checks and builds.
 */
package com.veldato.nanming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.BindPhoneActivity;
import com.veldato.module.common.activity.FindPasswordActivity;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.activity.RegisterActivity;
import com.veldato.module.common.activity.UserProtocolWebViewActivity;
import com.veldato.nanming.activity.ChangePasswordActivity;
import com.veldato.nanming.activity.MineInfoActivity;
import com.veldato.module.common.activity.SetPathActivity;
import com.veldato.nanming.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.LoginEvent;
import app.util.CacheHelper;
import app.util.CryptoUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts: log in, QQ login and phone binding, register, find password, profile and
 * change password, against the news-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server is stopped and started again as a guest before every test, since several
        // tests delete accounts or change passwords that later tests log in with.
        TestServer.stop();
        TestServer.startAsGuest();
        config();
    }

    /** The result of one call to the stand-in, made with the given token. */
    static JsonObject call(String path, String json, String token) throws Exception {
        // Calls Constant.URL directly, bypassing the app's request code, with the token as a
        // header and the JSON as the POST body; the reply body is parsed as a JSON object.
        Request request = new Request.Builder().url(Constant.URL + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The app configuration the splash screen loads, for screens built without the app's start. */
    static void config() throws Exception {
        // The configuration is loaded only when missing, so it persists across tests in the same
        // process; one login test clears it to open a screen without it.
        if (Constant.config == null) {
            Constant.config = new com.google.gson.Gson().fromJson(call("app/config/getConfig", "{}", "").get("result"),
                    com.veldato.module.common.Model.ConfigNew.class);
            Constant.frame = Constant.config.getBaseConfiguration().getFrame();
        }
    }

    static Intent nextStarted() {
        // Each call takes the next intent from the shadow application's record, so two calls never
        // return the same one; the result is null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's start, the "mine" tab, then its login-or-profile row. */
    static Intent openFromMineTab() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // Clicks the fifth bottom-tab layout, then waits for the row to exist, since the tab
        // content appears only after the click is processed.
        main.fifthLayout.performClick();
        TestServer.await(() -> main.findViewById(R.id.login_or_information) != null);
        main.findViewById(R.id.login_or_information).performClick();
        return nextStarted();
    }

    /** Waits for the next screen the app starts. */
    static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // A one-element array holds the result because the lambda cannot assign a local; intents
        // without a component are consumed and skipped.
        TestServer.await(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
        return next[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails fast if the intent targets another screen, then builds that screen and runs it
        // through setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user as the server keeps it, read by logging in. */
    static JsonObject serverUser(String phone, String password) throws Exception {
        // A login returns the stored user record under result, or status false and an errormsg
        // once the password no longer matches.
        return call("app/user/login", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}", "");
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(lastToast()));
    }

    static LoginActivity login(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.name.setText(phone);
        login.passwordInput.setText(password);
        // The helper only clicks; callers wait for the outcome, since the login goes over the
        // network.
        login.login.performClick();
        return login;
    }

    @Test
    public void loginFromMineTabStoresUserAndUploadsGuestChannelsAndSubscriptions() throws Exception {
        Intent intent = openFromMineTab();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        String menuKey = Constant.config.getBaseConfiguration().getMenu().get(0).getMenuidstr();
        // Before logging in, guest data is cached: channels under the first menu's key and
        // subscriptions under UserSubList. The login is then expected to upload both to the
        // account.
        CacheHelper.put(RuntimeEnvironment.getApplication(), menuKey, "[{\"channelid\":\"c_grid\"}]");
        CacheHelper.put(RuntimeEnvironment.getApplication(), "UserSubList", "[{\"subscriptionid\":\"s02\"}]");

        LoginActivity login = login(intent, "13800000002", "password456");
        // The sticky LoginEvent marks the login as done.
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);

        assertEquals("u2", Constant.user.getUserid());
        // The phone is cached encrypted under name and must decrypt back with Constant.appKey.
        assertEquals("13800000002", CryptoUtils.decrypt(CacheHelper.getString(login, "name"), Constant.appKey));
        assertTrue(login.isFinishing());
        // Waits for the follow-up loads before asking the server what it now holds for the
        // account.
        TestServer.await(() -> Constant.listLikeChannels.get("m_news") != null && Constant.demandChannel != null);
        JsonObject channels = call("app/HomePage/getUserChannelList", "{\"menuid\":\"m_news\"}", Constant.usertoken);
        assertTrue(channels.toString(), channels.getAsJsonObject("result").getAsJsonObject("channel").get("subscribeList").toString().contains("c_grid"));
        JsonObject subs = call("app/subscription/getUserSubscriptionList", "{}", Constant.usertoken);
        assertTrue(subs.toString(), subs.get("result").toString().contains("s02"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        // Opened before the configuration is loaded, as when the process is restored on this screen.
        Constant.config = null;
        // The password is empty, so the screen refuses locally and the toast is already there
        // without waiting.
        LoginActivity login = login(new Intent(), "13800000001", "");
        assertEquals("请输入用户名或者密码", lastToast());
        login.passwordInput.setText("wrong-password");
        login.login.performClick();
        // A wrong password needs the server's reply, so the toast is awaited, and no user may be
        // set.
        TestServer.await(() -> "手机号或密码错误".equals(lastToast()));
        assertNull(Constant.user);
    }

    @Test
    public void tenTapsOnTheLogoOpenTheServerSwitchWhoseChoicesUseTheServerSetting() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten taps on the logo image start the server-switch screen.
        for (int i = 0; i < 10; i++) {
            login.login_title_pic.performClick();
        }
        Intent intent = nextStarted();
        SetPathActivity path = Robolectric.buildActivity(SetPathActivity.class, intent).setup().get();
        String server = System.getProperty("news.server.url");
        for (View choice : new View[]{path.testRadio, path.realRadio}) {
            // Constant.URL is set to an unusable host before each click, so the assertion proves
            // the click itself rewrote it to the news.server.url property.
            Constant.URL = "http://elsewhere.invalid/";
            choice.performClick();
            assertEquals(server, Constant.URL);
            // The page URLs built from the server must follow the same choice.
            for (String page : new String[]{Constant.wenzhengUrl, Constant.gangchangUrl, Constant.huatiUrl}) {
                assertTrue(page, page.startsWith(server));
            }
        }
        // A login afterwards shows that the chosen server still answers.
        LoginActivity loginScreen = login(new Intent(), "13800000001", "password123");
        TestServer.await(loginScreen::isFinishing);
    }

    // ---- QQ login and bind phone ----

    static void installQq() {
        // Registers a package with QQ's package name in the shadow package manager, which the
        // app's installed check accepts.
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @Test
    public void qqLoginOfAnUnboundAccountBindsAPhoneAndLogsIn() throws Exception {
        installQq();
        // With this qq.openid set, the QQ login button leads to the bind-phone screen. The
        // property is cleared in finally, so later tests start without it.
        System.setProperty("qq.openid", "QQ_OPENID_NEW_0009");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.qqLoginButton.performClick();
            BindPhoneActivity bind = open(BindPhoneActivity.class, awaitStarted());
            bind.useraccount.setText("13800000009");
            bind.sendCodeButton.performClick();
            awaitToast("验证码已发送");
            // First a wrong code, made by prefixing x to the value lastCode returns for the
            // number, must be refused; then the plain value completes the binding.
            bind.vericode.setText("x" + TestServer.start().lastCode("13800000009"));
            bind.finish.performClick();
            awaitToast("验证码错误");
            bind.vericode.setText(TestServer.start().lastCode("13800000009"));
            bind.finish.performClick();
            TestServer.await(() -> EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
            assertEquals("13800000009", Constant.user.getPhone());
            // Binding finishes both the bind screen and the login screen behind it.
            assertTrue(bind.isFinishing() && login.isFinishing());
        } finally {
            System.clearProperty("qq.openid");
        }
    }

    @Test
    public void qqLoginNeedsQqIsCancelledWithoutAnAccountAndLogsABoundAccountStraightIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.qqLoginButton.performClick();
        // Without QQ installed, the click only shows a toast.
        assertEquals("您还没有安装QQ，请先安装QQ客户端", lastToast());
        installQq();
        login.qqLoginButton.performClick();
        // With QQ installed but no qq.openid set, the login must end without a user. The sleeps
        // and the looper idling give background work and posted callbacks time to finish before
        // the assertion.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Constant.user);
        System.setProperty("qq.openid", "QQ_OPENID_U1_0001");
        try {
            login.qqLoginButton.performClick();
            TestServer.await(() -> Constant.user != null && EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
            assertEquals("u1", Constant.user.getUserid());
            // Drains every recorded intent; none may name a screen, so a bound account logs in
            // without the bind-phone screen.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                assertNull(next.getComponent());
            }
        } finally {
            System.clearProperty("qq.openid");
        }
    }

    // ---- register ----

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.register.performClick();
        RegisterActivity register = open(RegisterActivity.class, awaitStarted());
        assertTrue(ScreenDump.visibleTexts(register).contains("手机注册"));
        register.useraccount.setText("13800000010");
        register.codeButton.performClick();
        awaitToast("验证码已发送");
        // The value lastCode returns for the number is used as the SMS code.
        register.vericode.setText(TestServer.start().lastCode("13800000010"));
        register.password.setText("newpass123");
        register.agreeCheckBox.setChecked(true);
        register.finish.performClick();
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        // The new account must log in with the chosen password.
        LoginActivity loginScreen = login(new Intent(), "13800000010", "newpass123");
        TestServer.await(loginScreen::isFinishing);
        assertEquals("13800000010", Constant.user.getPhone());
    }

    @Test
    public void registerChecksPasswordLengthAgreementAndTheServersCodeAndLinksTheAgreement() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.useraccount.setText("13800000011");
        register.vericode.setText("123456");
        // Seven characters fail the 8-16 length check first. Eleven characters pass it, and the
        // unchecked agreement is refused next.
        register.password.setText("short12");
        register.finish.performClick();
        assertEquals("请输入长度为8-16位的密码", lastToast());
        register.password.setText("longenough1");
        register.finish.performClick();
        assertEquals("请同意软件许可服务协议和隐私政策", lastToast());
        register.agreeCheckBox.setChecked(true);
        register.finish.performClick();
        // With every local check passed, the request reaches the server, which refuses the code.
        awaitToast("验证码错误");

        android.text.Spanned text = (android.text.Spanned) register.user_protocol.getText();
        // Every clickable span in the agreement text must start a page whose url extra contains
        // /static/app_, and that page must open.
        for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            link.onClick(register.user_protocol);
            Intent page = nextStarted();
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/static/app_"));
            open(UserProtocolWebViewActivity.class, page);
        }
    }

    // ---- find password ----

    @Test
    public void findPasswordWithTheSmsCodeThenLogInWithTheNewPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgetPasswordView.performClick();
        FindPasswordActivity find = open(FindPasswordActivity.class, awaitStarted());
        find.user_account.setText("13800000002");
        find.getcode.performClick();
        awaitToast("验证码已发送");
        find.vericode.setText(TestServer.start().lastCode("13800000002"));
        find.newpassword.setText("changed456");
        find.comfirmpwd.setText("changed456");
        find.submit.performClick();
        awaitToast("密码找回成功");
        // After success the login screen is started, and the new password logs into the same
        // account, u2.
        LoginActivity loginScreen = login(awaitStarted(), "13800000002", "changed456");
        TestServer.await(loginScreen::isFinishing);
        assertEquals("u2", Constant.user.getUserid());
    }

    @Test
    public void findPasswordRefusesUnknownPhonesMismatchesAndWrongCodes() {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        find.user_account.setText("13800000099");
        find.getcode.performClick();
        // An unregistered number is refused when requesting a code.
        awaitToast("该手机号未注册");
        find.user_account.setText("13800000002");
        find.vericode.setText("000000x");
        find.newpassword.setText("changed456");
        find.comfirmpwd.setText("changed457");
        find.submit.performClick();
        // The mismatch is caught locally, before the wrong code reaches the server, so the toast
        // is checked without waiting.
        assertEquals("两次输入的密码不相同", lastToast());
        find.comfirmpwd.setText("changed456");
        find.submit.performClick();
        awaitToast("验证码错误");
    }

    // ---- profile ----

    @Test
    public void profileChangesNicknameAgeSexAndAvatarOnTheServer() throws Exception {
        TestServer.login("13800000001", "password123");
        MineInfoActivity info = open(MineInfoActivity.class, openFromMineTab());
        // An eleven-digit age is refused.
        info.age.setText("12345678901");
        info.finish.performClick();
        awaitToast("请输入正常年龄");
        info.nickname.setText("新的昵称");
        info.age.setText("31");
        info.finish.performClick();
        awaitToast("更新成功");
        info.findViewById(R.id.sex_info).performClick();
        android.app.Dialog sexDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The photo_pick row of the sex dialog is the choice that the server later reports as sex
        // 2.
        sexDialog.findViewById(R.id.photo_pick).performClick();
        awaitToast("修改成功");

        // A 64 x 48 PNG in a temp file is passed as the picked image through the picker.image
        // property, which is cleared in finally.
        java.io.File picture = java.io.File.createTempFile("avatar", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picker.image", picture.getPath());
        try {
            info.findViewById(R.id.changehead).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_item).performClick();
            awaitToast("更改成功");
        } finally {
            System.clearProperty("picker.image");
        }
        // Logging in again reads back what the server stored: nickname, age, sex and an uploaded
        // head_url.
        JsonObject user = serverUser("13800000001", "password123").getAsJsonObject("result");
        assertEquals("新的昵称", user.get("nickname").getAsString());
        assertEquals(31, user.get("age").getAsInt());
        assertEquals(2, user.get("sex").getAsInt());
        assertTrue(user.toString(), user.get("head_url").getAsString().contains("/img/upload/"));
        // The local user must carry the new nickname too.
        assertEquals("新的昵称", Constant.user.getNickname());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        TestServer.login("13800000002", "password456");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        info.delete_accout.performClick();
        awaitToast("注销账号成功");
        // Deleting the account logs out locally and closes the screen; a later server login with
        // the old credentials returns the wrong-credentials message.
        assertNull(Constant.user);
        assertTrue(info.isFinishing());
        assertEquals("手机号或密码错误", serverUser("13800000002", "password456").get("errormsg").getAsString());
    }

    // ---- change password ----

    @Test
    public void changePasswordChecksTheOldOneThenLogsOutToTheLoginScreen() throws Exception {
        TestServer.login("13800000001", "password123");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        info.findViewById(R.id.find_pass).performClick();
        ChangePasswordActivity change = open(ChangePasswordActivity.class, awaitStarted());
        change.oldpassword.setText("not-my-password");
        change.newpassword.setText("password789");
        change.newpasswordtwice.setText("password789");
        // A wrong old password must fail before the right one succeeds.
        change.submit.performClick();
        awaitToast("密码修改失败");
        change.oldpassword.setText("password123");
        change.submit.performClick();
        awaitToast("密码修改成功");
        // Success logs out and starts the login screen, and the server now accepts the new
        // password.
        assertNull(Constant.user);
        open(LoginActivity.class, awaitStarted());
        assertTrue(serverUser("13800000001", "password789").get("status").getAsBoolean());
    }
}
