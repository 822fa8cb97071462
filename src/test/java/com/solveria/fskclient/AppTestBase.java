package com.solveria.fskclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.login.model.LoginParams;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.stub.backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh stand-in backend on a free localhost port, with the app's server
 * address setting pointed at it and no user logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        SharedPreferenceManager.getInstance().setString(HttpMethods.KEY_API_BASE_URL, backend.baseUrl());
        UserHelper.getInstance().clearUser();
        // The default bus is static: drop subscribers left by the activities of earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests run on Rx's IO threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs a seed customer in with its password and stores it as FSKLoginActivity.doLogin does. */
    static void loginAs(String tel) {
        LoginParams params = new LoginParams();
        params.setLoginType("10");
        params.setCustomerTel(tel);
        params.setPassword("fsk12345");
        User user = HttpMethods.getInstance().createService(LoginApiService.class).login(params).toBlocking().first().getResponseData();
        user.setLoginIn(true);
        UserHelper.getInstance().setUser(user);
    }

    /** Every text shown under the view, in layout order, each followed by '|'. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
