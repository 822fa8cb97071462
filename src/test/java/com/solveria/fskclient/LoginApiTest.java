package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.login.model.LoginParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class LoginApiTest extends AppTestBase {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private User login(String phone, String code, AtomicReference<Throwable> error) {
        LoginParams params = new LoginParams();
        params.setLoginType("20");
        params.setCustomerTel(phone);
        params.setVerifyCode(code);
        AtomicReference<User> user = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        HttpMethods.getInstance().createService(LoginApiService.class).login(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<User>>(activity) {
                    @Override
                    public void onNext(BaseEntity<User> info) {
                        user.set(info.getResponseData());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        done.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                        super.onError(e);
                        done.set(true);
                    }
                });
        waitUntil(done::get);
        return user.get();
    }

    @Test
    public void codeLogsInAndWrongCodeReachesOnErrorWithTheServersMessage() {
        LoginParams params = new LoginParams();
        params.setPhone("13700000009");
        params.setVerificationCodeType("20");
        AtomicReference<Boolean> sent = new AtomicReference<>(false);
        HttpMethods.getInstance().createService(LoginApiService.class).getSMCode(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(activity) {
                    @Override
                    public void onNext(BaseEntity<String> code) {
                        sent.set(true);
                    }
                });
        waitUntil(sent::get);
        String code = backend.lastCode("13700000009", "20");
        assertNotNull(code);

        AtomicReference<Throwable> error = new AtomicReference<>();
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNull(login("13700000009", wrong, error));
        assertNotNull(error.get());
        assertEquals(error.get().getMessage(), ShadowToast.getTextOfLatestToast());

        error.set(null);
        User user = login("13700000009", code, error);
        assertNull(error.get());
        assertEquals("13700000009", user.getCustomerTel());
        assertNotNull(user.getCustomerCode());
    }
}
