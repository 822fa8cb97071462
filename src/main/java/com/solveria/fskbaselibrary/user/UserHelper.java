package com.solveria.fskbaselibrary.user;

import android.text.TextUtils;

import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.user.bean.User;

/**
 * Eagerly created singleton caching the current User; the cache is mirrored as JSON under
 * "key_user", without the password.
 */
public class UserHelper {
    private User user;
    private static UserHelper instance = new UserHelper();

    private UserHelper() {
    }

    public static UserHelper getInstance() {
        return instance;
    }

    public void clearUser() {
        SharedPreferenceManager.getInstance().setString("key_user", "");
        user = null;
    }

    /**
     * Never returns null. When nothing is stored or parsing yields null, a new empty User is
     * returned on each call without being cached, so changes to it are not saved by updateUser.
     */
    public User getUser() {
        if (user == null) {
            String userStr = SharedPreferenceManager.getInstance().getString("key_user");
            if (!TextUtils.isEmpty(userStr)) {
                user = JsonUtil.json2Obj(userStr, User.class);
            }
            if (user == null) {
                return new User();
            }
        }
        return user;
    }

    public void logOut() {
        String userStr = "";
        // With no cached user this writes an empty string, wiping any stored user; otherwise the
        // stored copy survives with isLoginIn false and without its token.
        if (user != null) {
            user.setLoginIn(false);
            user.setToken(null);
            userStr = JsonUtil.obj2Json(user);
        }
        SharedPreferenceManager.getInstance().setString("key_user", userStr);
        user = null;
    }

    public void setUser(User user) {
        String userStr = "";
        if (user != null) {
            // The password is never stored; nothing reads it back.
            user.setPassword(null);
            userStr = JsonUtil.obj2Json(user);
        }
        SharedPreferenceManager.getInstance().setString("key_user", userStr);
        this.user = user;
    }

    public void updateUser() {
        // No-op until a user is cached by getUser or setUser.
        if (user != null) {
            String userStr = JsonUtil.obj2Json(user);
            SharedPreferenceManager.getInstance().setString("key_user", userStr);
        }
    }
}
