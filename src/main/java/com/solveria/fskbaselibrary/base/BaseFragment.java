/*
 * Base for the app's fragments. The subclass layout is wrapped in the base_fragment container, and
 * the inflated content view is kept across view recreations. After the view exists, initView,
 * initData and initListener run in that order and isPrepared is set. The fragment registers with
 * EventBus in onCreate and unregisters and cancels Rx subscriptions in onDestroy. isPrepared
 * together with setUserVisibleHint drives the visibleToUser hook.
 */
package com.solveria.fskbaselibrary.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.LogUtils;
import com.solveria.fskbaselibrary.event.CloseActivityEvent;
import com.solveria.fskbaselibrary.widget.SystemBarTintManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same content and its state.
     */
    public View rootView;
    public Activity activityContext;
    /**
     * Set true only at the end of onViewCreated, and read by setUserVisibleHint.
     */
    protected boolean isPrepared = false;
    protected SystemBarTintManager tintManager;
    private CompositeSubscription mCompositeSubscription;

    public void addSubscription(Subscription subscription) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    public int getCustomStatusBarColor() {
        return -1;
    }

    protected abstract int getLayoutResId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView(View view);

    public boolean needSetStatusBarHeight() {
        return false;
    }

    public void onClick(View v) {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate. It succeeds because this class declares a
        // @Subscribe method; EventBus.register throws when a class has none.
        registerEventBus();
        super.onCreate(savedInstanceState);
        LogUtils.v("pageName", getClass().getSimpleName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = getActivity();
        View viewRoot = inflater.inflate(R.layout.base_fragment, container, false);
        LinearLayout llContent = viewRoot.findViewById(R.id.base_fragment_content);
        // The content is inflated only once, with no parent, so its size comes from the params
        // given below; setDataBindingView runs only on this first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), null);
            if(rootView != null){
                setDataBindingView(rootView);
            }
        }
        // When the view is recreated, rootView is still inside the old wrapper. It must be
        // detached first, or addView throws IllegalStateException because the child already has a
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llContent.addView(rootView, params);

        return viewRoot;
    }

    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
        // Follows the same order as BaseActivity: unregister, platform teardown, then cancel
        // subscriptions.
        onUnsubscribe();
    }

    /**
     * This handler gives every subclass at least one subscriber method, so the register call in
     * onCreate does not throw; subclasses may override it to react.
     */
    @Subscribe
    public void onEventMainThread(CloseActivityEvent event) {
    }

    protected void onUnsubscribe() {
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then data is loaded, then listeners are attached; isPrepared
        // turns true only after all three.
        initView(view);
        initData();
        initListener();
        isPrepared = true;
    }

    protected void registerEventBus() {//打开通注册开关
        EventBus.getDefault().register(this);

    }

    protected abstract void setDataBindingView(View view);

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setStatusBarColor() {
        // Makes the status bar translucent and places a mainGreen tint view behind it. getActivity
        // must be non-null, so call this only while attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.tintManager = new SystemBarTintManager(getActivity());
            this.tintManager.setStatusBarTintEnabled(true);
            this.tintManager.setStatusBarTintColor(getResources().getColor(R.color.mainGreen));
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser fires only once views are ready; a visibility hint that arrives before
        // onViewCreated is dropped and not replayed.
        if (getUserVisibleHint() && isPrepared) {
            visibleToUser();
        }
    }

    protected void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);

    }

    public void visibleToUser() {
    }
}
