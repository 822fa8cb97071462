/*
 * Base for the app's activities. In onCreate it records activityContext, registers with the
 * default EventBus, logs the page name and joins the application's activity list unless
 * addToActivities returns false. In onDestroy it unregisters and cancels every Rx subscription
 * added through addSubscription. Two bus events act on every live activity: ExitAppEvent ends the
 * process and CloseActivityEvent runs the back handling. The soft keyboard is hidden on pause and
 * on touch.
 */
package com.solveria.fskbaselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.megabox.android.slide.SlideBackActivity;
import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.LogUtils;
import com.solveria.fskbaselibrary.event.CloseActivityEvent;
import com.solveria.fskbaselibrary.event.ExitAppEvent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends SlideBackActivity implements View.OnClickListener {

    protected Activity activityContext;

    private CompositeSubscription mCompositeSubscription;

    /**
     * The composite is created on first use, so activities that never subscribe never allocate
     * one.
     */
    public void addSubscription(Subscription subscription) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    public boolean addToActivities() {
        return true;
    }

    /**
     * super.onBackPressed is not called; what back does depends on
     * FSKBaseApplication.removeActivty, followed by the finish_enter/finish_exit transition.
     */
    public void onBackPressed() {
        FSKBaseApplication.getInstance().removeActivty(this);
        this.overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit);
    }

    public void onClick(View v) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityContext must be set before registerEventBus, which skips registration while it
        // is null.
        activityContext = this;
        registerEventBus();
        LogUtils.v("pageName", getClass().getSimpleName());
        if (addToActivities()) {
            FSKBaseApplication.getInstance().addActivity(this);
        }
    }

    protected void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
        // Rx subscriptions are cancelled after the platform's onDestroy, so pending results stop
        // reaching this activity.
        onUnsubscribe();
    }

    @Subscribe
    public void onEventMainThread(ExitAppEvent event) {
        // Only an event with isExit true acts. Killing this process's own pid ends the whole app
        // process along with all its activities.
        if (event.isExit()) {
            unRegisterEventBus();
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    protected void onPause() {
        ActivityUtil.hindSoftInput(activityContext);
        super.onPause();
    }

    public boolean onTouchEvent(MotionEvent event) {
        ActivityUtil.hindSoftInput(activityContext);
        return super.onTouchEvent(event);
    }

    protected void onUnsubscribe() {
        // Cancels only when the composite exists and holds something.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    protected void registerEventBus() {
        if (activityContext != null) {
            try {
                EventBus.getDefault().register(activityContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * bean is stored under the key "data" and must be Serializable, or the cast throws
     * ClassCastException; a null bean just starts the activity.
     */
    public void startActivity(Class<?> clazz, Object bean) {
        Intent intent = new Intent(this, clazz);
        if (null != bean) {
            intent.putExtra("data", (Serializable) bean);
        }
        startActivity(intent);
    }

    protected void unRegisterEventBus() {
        EventBus.getDefault().unregister(activityContext);
    }

    @Subscribe
    public void onEventMainThread(CloseActivityEvent event) {
        // EventBus delivers the event to every registered subscriber, so each live BaseActivity
        // runs its own back handling.
        onBackPressed();
    }
}
