/*
 * Robolectric tests for the login, password, profile, avatar and settings flows, each run against
 * the backend from the base class. Small helpers set text, click and then idle the main looper, so
 * each test can read toasts and started intents. next() takes the intent a screen started and
 * builds the target activity from it, so flows chain screen by screen the way the app opened them.
 * sendCode and the photo helpers act as the user's phone and the camera, crop or gallery app. The
 * UserHelper user and the PushManager alias are process-wide singletons, and tests assert on them
 * before and after each login or logout.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.solveria.fskbaselibrary.Utils.PictureUtil;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.databinding.ActivityMeBasicInfoBinding;
import com.solveria.fskclient.ui.login.ChangePasswordActivity;
import com.solveria.fskclient.ui.login.FSKLoginActivity;
import com.solveria.fskclient.ui.login.ForgetPasswordActivity;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.mine.MyAboutActivity;
import com.solveria.fskclient.ui.mine.MyBasicInfoActivity;
import com.solveria.fskclient.ui.mine.MyInputEditActivity;
import com.solveria.fskclient.ui.mine.MySettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

public class LoginJobsTest extends AppTestBase {
    /**
     * Phone number for most logins here; the profile test logs in with a different number.
     */
    private static final String PHONE = "13800000001";

    /**
     * Sets the text directly instead of simulating key input; the cast holds for any TextView,
     * EditText included.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after performClick runs what the click posted, so synchronous toasts
     * and started intents are visible to the next assertion. Replies from the backend still need
     * waitUntil.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the intent the source activity started, checks its target class, and builds and resumes
     * a new activity from that same intent, so its extras arrive as the app sent them. If nothing
     * was started, intent is null and this throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Storage mounted as on a device, its root present (PictureUtil keeps the first test's path). */
    static void mountStorage() {
        // Sets the external storage state that the picture code reads through Environment.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Only the parent of the head-image directory is created here; mkdirs' result is ignored,
        // so an existing tree is fine.
        new File(PictureUtil.getMyHeadRootDirectory()).getParentFile().mkdirs();
    }

    /** Writes a small JPEG where a camera, crop or gallery app would. */
    static byte[] photo(Uri to) throws Exception {
        // An 8x8 RGB image with one pixel set, encoded as JPEG in memory; the returned bytes are
        // exactly what is written to the file, so they can be compared later byte for byte.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(2, 3, 0x3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        // A file: Uri is written to its own path. Any other scheme is mapped to a file with the
        // same last path segment inside the head-image directory.
        File file = "file".equals(to.getScheme()) ? new File(to.getPath()) : new File(PictureUtil.getMyHeadRootDirectory(), to.getLastPathSegment());
        try (OutputStream o = new FileOutputStream(file)) {
            o.write(out.toByteArray());
        }
        return out.toByteArray();
    }

    /** Answers the camera (or crop) screen the activity started for a result with a photo. */
    static byte[] answerWithPhoto(Activity a, String action, String outputExtra) throws Exception {
        // Pops the latest startActivityForResult request; checking its action makes the capture
        // step and the crop step be answered in that order.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        // The JPEG goes to the Uri the app put in the output extra, where a real camera or crop
        // app would write it.
        byte[] photo = photo(started.intent.getParcelableExtra(outputExtra));
        // The result carries no data intent, so the app has to read the image from the output Uri
        // it chose.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return photo;
    }

    /**
     * Fetches a URL's full body, used to compare an uploaded file with the bytes that were
     * written.
     */
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static void awaitToast(String text, Runnable action) {
        // The toast count is taken before running action, and the wait needs a newer toast with
        // exactly this text. Without the count, an older toast with the same text would pass at
        // once.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps "get code" and reads the SMS the backend sent, as the user would. */
    private String sendCode(Activity a, String phone, String type) {
        click(a, R.id.codeTv);
        // Waits for the backend to hold a code for this phone and type, and for the button to show
        // only digits, meaning the countdown has started.
        waitUntil(() -> backend.lastCode(phone, type) != null && text(a, R.id.codeTv).matches("\\d+"));
        return backend.lastCode(phone, type);
    }

    private void passwordLogin(FSKLoginActivity login, String password) {
        type(login, R.id.phoneEt, PHONE);
        type(login, R.id.passwordEt, password);
        click(login, R.id.loginBtn);
    }

    @Test
    public void smsLoginShowsTheAgreementUntilAcceptedCountsDownAndStoresTheUser() {
        // Binding a null alias clears any alias an earlier test left in the push singleton, so the
        // alias check after login reflects this login.
        PushManager.getInstance().bindAlias(null, null); // no alias left by earlier tests
        FSKLoginActivity login = Robolectric.buildActivity(FSKLoginActivity.class).setup().get();
        // The agreement dialog is shown as the login screen is created; the second login screen at
        // the end of this test checks it is not shown again once accepted.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView agreementTv = agreement.findViewById(R.id.agreementTv);
        Spanned span = (Spanned) agreementTv.getText();
        // Clicking the first ClickableSpan in the agreement text starts the web page. Class name
        // and url are joined into one string so a single assertion checks both.
        span.getSpans(0, span.length(), ClickableSpan.class)[0].onClick(agreementTv);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName() + "|http://test.agreement.example/html/fskClientAgreement.html",
                page.getComponent().getClassName() + "|" + page.getStringExtra("url"));
        agreement.findViewById(R.id.submitTv).performClick();
        assertFalse(agreement.isShowing());

        type(login, R.id.phoneEt, PHONE);
        // Each screen requests its code with its own type value: 20 here, 40 for a forgotten
        // password and 30 for a password change.
        String code = sendCode(login, PHONE, "20");
        // Sixty-one seconds of looper time let the whole countdown run, after which the button
        // shows the resend label checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(login, R.id.codeTv));
        // IS_DEBUG is set: the field holds the code that was sent.
        assertEquals(code, text(login, R.id.verificationCode));
        click(login, R.id.loginBtn);
        // Login completes after the backend replies, so the test waits for the screen to finish.
        // Only then are the logged-in user and the push alias set.
        waitUntil(login::isFinishing);
        assertTrue(UserHelper.getInstance().getUser().isLoginIn());
        assertEquals("C0001", PushManager.getInstance().getAlias());

        // Counting shown dialogs before and after building a second login screen proves that
        // acceptance persists: no new agreement dialog appears.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(FSKLoginActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loginChecksItsInputAndAWrongCodeShowsTheServersMessageAndStays() {
        FSKLoginActivity login = Robolectric.buildActivity(FSKLoginActivity.class).setup().get();
        // Empty-field checks toast synchronously inside the click, so reading the latest toast
        // right after is enough; the server's error messages further down need waitUntil.
        click(login, R.id.codeTv);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.loginBtn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phoneEt, PHONE);
        click(login, R.id.loginBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = sendCode(login, PHONE, "20");
        // Picks a six-digit code that is certain to differ from the one sent.
        type(login, R.id.verificationCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.loginBtn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserHelper.getInstance().getUser().isLoginIn());

        // Switches to password mode; an empty password is rejected before any request.
        click(login, R.id.switchType);
        click(login, R.id.loginBtn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordEt, "wrong-pass");
        click(login, R.id.loginBtn);
        waitUntil(() -> "手机号码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginSwitchesToPhoneAndPasswordAndLogsIn() {
        FSKLoginActivity login = Robolectric.buildActivity(FSKLoginActivity.class).setup().get();
        click(login, R.id.switchType);
        // After switching, the toggle shows the label for going back to SMS login. The password
        // and forgot-password rows are visible, and the code row is hidden.
        assertEquals("短信验证码登录", text(login, R.id.switchType));
        assertTrue(login.findViewById(R.id.pwdLay).isShown() && login.findViewById(R.id.forgetPwdLay).isShown());
        assertFalse(login.findViewById(R.id.verificationCodeLay).isShown());
        passwordLogin(login, "fsk12345");
        waitUntil(login::isFinishing);
        assertEquals("张伟", UserHelper.getInstance().getUser().getCustomerFullName());
        assertTrue(UserHelper.getInstance().getUser().isLoginIn());
    }

    @Test
    public void forgotPasswordChecksInputSavesTheNewPasswordWhichThenLogsIn() {
        FSKLoginActivity login = Robolectric.buildActivity(FSKLoginActivity.class).setup().get();
        click(login, R.id.switchType);
        click(login, R.id.forgetPwdLay);
        // The forgot-password entry is only reachable in password mode, so the test switches mode
        // first.
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        assertEquals("忘记密码", forget.getTitleTextView().getText().toString());
        click(forget, R.id.saveTv);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.phoneEt, PHONE);
        click(forget, R.id.saveTv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = sendCode(forget, PHONE, "40");
        // Running out the countdown here lets the final check show the resend label, since the
        // save starts no new countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(forget, R.id.verificationCode, code);
        click(forget, R.id.saveTv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.pwdTv, "newpass1");
        type(forget, R.id.confirmPwdTv, "newpass2");
        click(forget, R.id.saveTv);
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        // The confirmation is padded with spaces yet accepted as matching. The later password
        // login with the unpadded value shows what was saved.
        type(forget, R.id.confirmPwdTv, " newpass1 ");
        click(forget, R.id.saveTv);
        waitUntil(forget::isFinishing);
        // no code was sent by the save, so "get code" stays free
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重新发送", text(forget, R.id.codeTv));

        // The original login screen is still open, so the new password is entered there directly.
        passwordLogin(login, "newpass1");
        waitUntil(login::isFinishing);
        assertTrue(UserHelper.getInstance().getUser().isLoginIn());
    }

    @Test
    public void changePasswordFromTheProfileLogsEveryScreenOutAndOpensLogin() {
        loginAs(PHONE);
        // openMine from MineJobsTest is called after loginAs, because without a login the mine tab
        // starts the login screen instead.
        MainActivity main = MineJobsTest.openMine();
        click(main, R.id.info_lay);
        MyBasicInfoActivity info = next(main, MyBasicInfoActivity.class);
        click(info, R.id.changePwdLay);
        ChangePasswordActivity change = next(info, ChangePasswordActivity.class);
        assertEquals("修改密码", change.getTitleTextView().getText().toString());
        // The phone field is prefilled from the logged-in user, so only the code is reported
        // missing.
        assertEquals(PHONE, text(change, R.id.phoneEt));
        click(change, R.id.saveTv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = sendCode(change, PHONE, "30");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(change, R.id.verificationCode, code);
        type(change, R.id.pwdTv, "changed9");
        type(change, R.id.confirmPwdTv, "changed9");
        click(change, R.id.saveTv);
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        assertEquals("重新发送", text(change, R.id.codeTv));
        // One successful save finishes both the change screen and the profile screen behind it,
        // and it logs the user out.
        assertTrue(info.isFinishing());
        assertFalse(UserHelper.getInstance().getUser().isLoginIn());

        // The login intent is read from MainActivity's queue, so after the password change the
        // login screen is started through the main screen.
        FSKLoginActivity login = next(main, FSKLoginActivity.class);
        click(login, R.id.switchType);
        passwordLogin(login, "changed9");
        waitUntil(login::isFinishing);
        assertTrue(UserHelper.getInstance().getUser().isLoginIn());
    }

    /**
     * Opens the edit screen for one profile row, checks its title, enters the value and taps
     * confirm. The caller asserts whether the returned screen finished (accepted) or stayed open
     * (rejected).
     */
    private MyInputEditActivity edit(MyBasicInfoActivity info, int row, String title, String value) {
        click(info, row);
        MyInputEditActivity edit = next(info, MyInputEditActivity.class);
        assertEquals(title, edit.getTitleTextView().getText().toString());
        type(edit, R.id.input, value);
        click(edit, R.id.tvEnsure);
        return edit;
    }

    @Test
    public void profileShowsTheBackendUserAndSavesEachEdit() throws Exception {
        loginAs("13800000002");
        MainActivity main = MineJobsTest.openMine();
        click(main, R.id.info_lay);
        MyBasicInfoActivity info = next(main, MyBasicInfoActivity.class);
        assertEquals("个人信息", info.getTitleTextView().getText().toString());
        // Profile fields arrive from the backend, so the test waits for the name; gender and
        // birthday are read once it is bound.
        waitUntil(() -> text(info, R.id.nameTv).equals("李娜"));
        assertEquals("女", text(info, R.id.genderTv));
        assertEquals("1985-09-20", text(info, R.id.birthdayTv));

        awaitToast("修改成功", () -> assertTrue(edit(info, R.id.nameLay, "姓名", "李娜娜").isFinishing()));
        assertEquals("李娜娜", text(info, R.id.nameTv));
        // A three-digit id number is rejected synchronously with a toast, and the edit screen
        // stays open.
        MyInputEditActivity bad = edit(info, R.id.idCardTv, "身份证号", "123");
        assertEquals("身份证号码填写不正确~", ShadowToast.getTextOfLatestToast());
        assertFalse(bad.isFinishing());
        awaitToast("修改成功", () -> assertTrue(edit(info, R.id.idCardTv, "身份证号", "310101198509200023").isFinishing()));
        // The gender picker is confirmed with its default selection, which turns the shown gender
        // from the stored value to the other one; the final check shows it saved as 0.
        awaitToast("修改成功", () -> {
            click(info, R.id.genderTv);
            ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        });
        assertEquals("男", text(info, R.id.genderTv));
        // Today's date is the birthday picker's default, so it is computed before confirming that
        // picker.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        awaitToast("修改成功", () -> {
            click(info, R.id.dateLay);
            ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        });
        assertEquals(today, text(info, R.id.birthdayTv));

        // Storage is mounted and both permissions are granted up front, so the camera choice
        // starts the capture without a permission request in between.
        mountStorage();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.avatarLay);
        // The avatar row opens a PopupWindow, whose camera entry starts the capture request.
        shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        answerWithPhoto(info, MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.EXTRA_OUTPUT);
        // The crop request is started only after the capture result, so it is answered second; its
        // bytes are what should reach the backend.
        byte[] cropped = answerWithPhoto(info, "com.android.camera.action.CROP", "output");
        // Waits for both the success toast and the user's icon pointing into the backend's files
        // path; the file there is then compared with the cropped bytes.
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())
                && UserHelper.getInstance().getUser().getCustomerIcon().startsWith(backend.baseUrl() + "files/"));
        String icon = UserHelper.getInstance().getUser().getCustomerIcon();
        assertTrue(Arrays.equals(cropped, get(icon)));

        // A fresh profile screen is built and its data binding read from the root view. The check
        // then sees what the backend now returns, not the first screen's state.
        ActivityMeBasicInfoBinding again = DataBindingUtil.getBinding(
                Robolectric.buildActivity(MyBasicInfoActivity.class).setup().get().findViewById(R.id.rootView));
        waitUntil(() -> again.getUser() != null);
        User saved = again.getUser();
        // All saved fields are joined into one string so a single assertion compares them.
        assertEquals("李娜娜|310101198509200023|0|" + today + "|" + icon, saved.getCustomerFullName() + "|" + saved.getCustomerIdCard()
                + "|" + saved.getCustomerGender() + "|" + saved.getCustomerBirthday() + "|" + saved.getCustomerIcon());
    }

    @Test
    public void grantingStorageForTheAlbumOpensTheAlbumAndCropsThePickedPhoto() throws Exception {
        loginAs(PHONE);
        mountStorage();
        MyBasicInfoActivity info = Robolectric.buildActivity(MyBasicInfoActivity.class).setup().get();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registers an app that resolves ACTION_PICK for images, so the album choice finds
        // something to start.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        click(info, R.id.avatarLay);
        shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.phone_album).performClick();
        // Storage permission is not granted yet, so tapping the album asks for it with request
        // code 200 instead of opening the album.
        assertEquals(200, shadowOf(info).getLastRequestedPermission().requestCode);
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After granting, the test calls the result callback itself with code 200; only then is
        // the album started.
        info.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());

        // A file: Uri inside the head-image directory, so photo() writes the picked image to that
        // exact path.
        Uri picked = Uri.fromFile(new File(PictureUtil.getMyHeadRootDirectory(), "picked.jpg"));
        photo(picked);
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop input keeps the picked file's location under the FSKClient directory.
        assertTrue(crop.getData().toString().endsWith("/FSKClient/picked.jpg"));

        // A picked image with no file path (no row behind it, or a non-numeric downloads id) is cropped as picked.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // Registers a provider with the downloads documents authority for the DocumentsContract
        // interface, so the document Uri below is treated as a document.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        // Neither Uri yields a file path. The first is a content Uri with nothing behind it, and
        // the second a downloads id with a non-numeric "msf:" prefix. Each must reach the crop
        // request unchanged.
        for (Uri uri : new Uri[]{Uri.parse("content://gallery/images/1"),
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:12")}) {
            shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(uri, shadowOf(info).getNextStartedActivityForResult().intent.getData());
        }
    }

    @Test
    public void settingsShowTheVersionPagesAndLogOutBackToHome() {
        loginAs(PHONE);
        MainActivity main = MineJobsTest.openMine();
        MineJobsTest.tapService(main, "设置");
        MySettingActivity settings = next(main, MySettingActivity.class);
        assertEquals("设置", settings.getTitleTextView().getText().toString());
        // The settings screen shows the version name, and the update check toasts that the app is
        // current.
        assertEquals("1.0.0", text(settings, R.id.versionCodeTv));
        awaitToast("当前已是最新版本", () -> click(settings, R.id.versionUpdateLay));
        click(settings, R.id.privacyPolicyTv);
        Intent page = shadowOf(settings).getNextStartedActivity();
        // The privacy link starts a page carrying url and title extras, checked together as one
        // string.
        assertEquals("http://test.app-host.example/html/fskClientAgreement.html|用户协议和隐私政策",
                page.getStringExtra("url") + "|" + page.getStringExtra("title"));
        click(settings, R.id.aboutLay);
        assertEquals("关于我们", next(settings, MyAboutActivity.class).getTitleTextView().getText().toString());

        // The alias bound at login is present before logout and cleared by the confirmed logout.
        assertEquals("C0001", PushManager.getInstance().getAlias());
        click(settings, R.id.logoutLay);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(UserHelper.getInstance().getUser().isLoginIn());
        assertNull(PushManager.getInstance().getAlias());
        FSKLoginActivity login = next(settings, FSKLoginActivity.class);
        // Backing out of the login screen that logout opened leaves the main screen with the home
        // tab checked.
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rbIndex)).isChecked());
    }
}
