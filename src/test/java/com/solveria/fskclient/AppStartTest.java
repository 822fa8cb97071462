/*
 * Checks the application's start-up state under Robolectric: the singleton and debug flag, the
 * database session storing CityArea rows keyed by id, and user storage in shared preferences. The
 * database test inserts two top-level rows and three children, replaces one row by id and queries
 * by parent code. The user test stores a logged-in user and checks what the stored text keeps. It
 * then logs out and reads the user back.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.model.db.CityArea;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.database.fsk.db.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndStoresAreasByParent() {
        FSKBaseApplication app = (FSKBaseApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, FSKBaseApplication.getInstance());
        assertTrue(app.isDebug());
        DaoSession session = app.getDaoSession();
        session.runInTx(() -> {
            for (CityArea area : Arrays.asList(new CityArea(310000L, "上海市", "0"),
                    new CityArea(310100L, "上海市", "310000"), new CityArea(310101L, "黄浦区", "310100"),
                    new CityArea(320000L, "江苏省", "0"), new CityArea(320100L, "南京市", "320000"))) {
                session.insertOrReplace(area);
            }
        });
        // Id 320100 is already present, so insertOrReplace swaps its name and the count stays 5
        // rather than 6.
        session.insertOrReplace(new CityArea(320100L, "南京", "320000"));
        assertEquals(5, session.loadAll(CityArea.class).size());
        // A pid of "0" matches 310000 and 320000, the two top-level rows.
        List<CityArea> provinces = session.queryRaw(CityArea.class, "where pid = ?", "0");
        assertEquals(2, provinces.size());
        List<CityArea> cities = session.queryRaw(CityArea.class, "where pid = ?", "320000");
        assertEquals(1, cities.size());
        assertEquals("南京", cities.get(0).getName());
        // Appending an empty string turns the id into text, so the check reads the same whatever
        // type getAddressId returns.
        assertEquals("320100", cities.get(0).getAddressId() + "");
    }

    @Test
    public void debugReadsFalseWhenTheManifestHasNoMetaData() {
        FSKBaseApplication app = (FSKBaseApplication) RuntimeEnvironment.getApplication();
        // With the package's meta-data cleared, isDebug falls back to false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertFalse(app.isDebug());
    }

    @Test
    public void userSurvivesAReadFromStorageAndLogOutKeepsIt() {
        User user = new User();
        user.setLoginIn(true);
        user.setCustomerCode("C100");
        user.setCustomerTel("13800000000");
        user.setPassword("fsk12345");
        user.setToken("t0k3n");
        UserHelper.getInstance().setUser(user);
        String stored = SharedPreferenceManager.getInstance().getString("key_user");
        assertTrue(stored.contains("C100") && stored.contains("t0k3n"));
        assertFalse(stored.contains("fsk12345"));

        // After logOut the token is gone from storage and the user reads as logged out, while the
        // customer code and phone number remain.
        UserHelper.getInstance().logOut();
        assertFalse(SharedPreferenceManager.getInstance().getString("key_user").contains("t0k3n"));
        User read = UserHelper.getInstance().getUser();
        assertFalse(read.isLoginIn());
        assertEquals("C100", read.getCustomerCode());
        assertEquals("13800000000", read.getCustomerTel());
    }
}
