/*
 * Lists the signed-in customer's care receivers and lets each one be opened, picked or followed.
 * initView reads select mode from the Intent, binds the adapter to dataList and requests the list,
 * and pull-to-refresh, a successful follow and refresh events reset page to 1 and request it
 * again. In select mode a tapped row is posted as a CareMsg on the event bus and the screen
 * closes; otherwise the row opens CaretakerAddActivity for editing. A follow runs
 * checkCareReceiver, then a verification-code dialog whose send button is gated by isSendCode and
 * the 60-second timer, then attentionCareReceiver.
 */
package com.solveria.fskclient.ui.caretaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerListBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.api.login.LoginApiService;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.caretaker.adapter.CaretakerListAdapter;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.login.model.LoginParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 被照护人列表界面
 */
public class CaretakerListActivity extends BaseTitleActivity {
    private ActivityCaretakerListBinding mBinding;
    private CaretakerListAdapter mAdapter;
    protected List<Caretaker> dataList;
    /**
     * True while a new code may be requested. A finished send clears it, and the timer's onFinish
     * sets it again.
     */
    private boolean isSendCode = true;
    /**
     * reqCaretakerList sends only the customer code, so page is used only by respList: page 1
     * replaces the rows and any higher page appends.
     */
    int page = 1;
    /**
     * Set from KEY_SELECT in initView. It chooses between posting a CareMsg and opening the edit
     * screen when a row is tapped.
     */
    private boolean isSelect = false;
    public static final String KEY_SELECT = "key_select";//关联订单 点击联系人只做参数返回
    private FSKDialog dialog;
    /**
     * Assigned only when the user taps the get-code view; the timer writes its countdown and the
     * resend text into it.
     */
    private TextView mTvCode;

    //验证码发送的倒计时----->60秒
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            isSendCode = true;
            mTvCode.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText(String.valueOf((int) (millisUntilFinished / 1000)));
        }
    };

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_list;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they don't write into mTvCode after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which is created in initView.
        mAdapter.setListener(new CaretakerListAdapter.ICaretakerListener() {
            @Override
            public void detail(Caretaker caretaker) {
                Intent intent = new Intent(CaretakerListActivity.this, CaretakerOrderListActivity.class);
                // The order list is opened with the receiver's ID card under the extra
                // "KEY_IDCARD".
                intent.putExtra("KEY_IDCARD", caretaker.getCareReceiverIdCard());
                ActivityUtil.startActivity(CaretakerListActivity.this, intent);
            }

            @Override
            public void showDialog(Caretaker caretaker) {
                // The follow action starts with a check request, and the code dialog opens only
                // when that check returns "200".
                checkCareReceiver(caretaker);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, SimpleViewHolder holder) {
                // position indexes dataList, which respList always hands to the adapter as its
                // data source.
                Caretaker caretaker = dataList.get(position);
                if (isSelect) {
                    //关联 发送事件
                    CareMsg msg = new CareMsg();
                    msg.setCareReceiverName(caretaker.getCareReceiverName());
                    msg.setCareReceiverCode(caretaker.getCareReceiverCode());
                    msg.setCareReceiverTel(caretaker.getCareReceiverTel());
                    msg.setCareReceiverGender(caretaker.getCareReceiverGender());
                    msg.setInputValue(caretaker.getCareReceiverName());
                    msg.setProvinceCode(caretaker.getProvinceCode());
                    msg.setProvinceName(caretaker.getProvinceName());
                    msg.setCityName(caretaker.getCityName());
                    msg.setCityCode(caretaker.getCityCode());
                    msg.setDistrictCode(caretaker.getDistrictCode());
                    msg.setDistrictName(caretaker.getDistrictName());
                    msg.setDetailAddress(caretaker.getDetailAddress());
                    msg.setCareReceiverRelation(caretaker.getCareReceiverRelation());
                    msg.setCareReceiverIdCard(caretaker.getCareReceiverIdCard());
                    EventBusUtil.postEvent(msg);
                    // The screen closes straight after posting, so the event's subscriber gets the
                    // picked receiver.
                    finish();
                } else {
                    Intent intent = new Intent(CaretakerListActivity.this, CaretakerAddActivity.class);
                    // Opens the add screen in edit mode with the whole Caretaker passed as an
                    // extra.
                    intent.putExtra("key_is_edit", true);
                    intent.putExtra("key_caretaker", caretaker);
                    ActivityUtil.startActivity(CaretakerListActivity.this, intent);
                }
            }
        });

        mBinding.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(CaretakerListActivity.this, CaretakerAddActivity.class);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to normal mode when the extra is missing.
            isSelect = intent.getBooleanExtra(KEY_SELECT, false);
        }
        dialog = new FSKDialog(this);
        setTitle("我的被照护人");
        dataList = new ArrayList<>();
        mAdapter = new CaretakerListAdapter(this);
        mAdapter.setSelect(isSelect);
        mAdapter.setDataSource(dataList);
        mBinding.recycleView.setAdapter(mAdapter);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(layoutManager);
        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so respList replaces the rows rather than
                // appending.
                page = 1;
                reqCaretakerList(true);
            }

            @Override
            public void onLoadMore() {
                // The request is the same for every page, and for pages after 1 respList appends
                // the returned rows to the existing ones.
                page++;
                reqCaretakerList(false);
            }
        });
        // The first load passes refresh=false, so the subscriber's base onStart handling runs.
        reqCaretakerList(false);
    }

    /**
     * 加载被照护人列表
     *
     * @param refresh
     */
    private void reqCaretakerList(boolean refresh) {
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance()
                .createService(ApiService.class)
                .findCaretakerList(caretakerParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<Caretaker>>>(this) {
                    @Override
                    public void onStart() {
                        // When refreshing, the base start handling is skipped.
                        if (!refresh) {
                            super.onStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (refresh) {
                            mBinding.recycleView.refreshComplete();
                            // After a refresh, load-more is switched off again.
                            mBinding.recycleView.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed request skips onCompleted, so the refresh state ends here too.
                        if (refresh) {
                            mBinding.recycleView.refreshComplete();
                            mBinding.recycleView.setNoMore(true);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<Caretaker>> listBaseEntity) {
                        // The list changes only when the status code is "200".
                        if (listBaseEntity != null && listBaseEntity.getStatusCode().equals("200")) {
                            respList(listBaseEntity.getResponseData());
                        }
                    }
                }));
    }

    /**
     * 处理获取到的数据
     *
     * @param dataList 返回数据
     */
    private void respList(List<Caretaker> dataList) {
        // On page 1 the field takes the returned list object itself, and later pages add into that
        // same list. The parameter shadows the field of the same name.
        if (page == 1) {
            this.dataList = dataList;
        } else {
            this.dataList.addAll(dataList);
            // The load-more state is ended only for pages after the first.
            mBinding.recycleView.loadMoreComplete();
        }
        mAdapter.setDataSource(this.dataList);
        // Load-more is switched off after each response.
        mBinding.recycleView.setNoMore(true);
    }


    /**
     * 检测是否关注
     */
    private void checkCareReceiver(Caretaker caretaker) {
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setCareReceiverIdCard(caretaker.getCareReceiverIdCard());
        caretakerParams.setCareReceiverTel(caretaker.getCareReceiverTel());
        addSubscription(HttpMethods.getInstance()
                .createService(ApiService.class)
                .checkCareReceiver(caretakerParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> objectBaseEntity) {
                        if (objectBaseEntity != null && objectBaseEntity.getStatusCode().equals("200")) {
                            showDialog(caretaker);
                        }
                    }
                }));
    }


    /**
     * 加载验证码
     */
    private void sendCode(String tel) {
        LoginParams loginParams = new LoginParams();
        loginParams.setPhone(tel);
        loginParams.setVerificationCodeType("50");
        addSubscription(HttpMethods.getInstance()
                .createService(LoginApiService.class)
                .getSMCode(loginParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The flag is cleared and the countdown started only when the send
                        // completes; a failed send leaves the button usable.
                        isSendCode = false;
                        timer.start();
                    }

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {

                    }
                }));
    }

    /**
     * 展示关注的dialog
     */
    private void showDialog(Caretaker caretaker) {
        dialog.showVerificationCodeDialog(caretaker.getCareReceiverTel(), new FSKDialog.DialogInterface.IverificationCode() {
            @Override
            public void getCode(View view) {
                // Taps during the countdown are ignored.
                if (!isSendCode) {
                    return;
                }
                // The tapped view is kept so the timer can show the countdown in it, and the cast
                // requires the dialog to pass a TextView.
                mTvCode = (TextView) view;
                sendCode(caretaker.getCareReceiverTel());
            }

            @Override
            public void submit(String code) {
                // The typed code is submitted together with the receiver's phone and receiver
                // code.
                attentionCareReceiver(code, caretaker.getCareReceiverTel(), caretaker.getCareReceiverCode());
            }
        });
    }

    /**
     * 关注被照护人
     */
    private void attentionCareReceiver(String verifyCode, String mobile, String careReceiverCode) {
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setCareReceiverCode(careReceiverCode);
        caretakerParams.setVerifyCode(verifyCode);
        caretakerParams.setCareReceiverTel(mobile);
        addSubscription(HttpMethods.getInstance()
                .createService(ApiService.class)
                .attentionCareReceiver(caretakerParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(this) {
                    @Override
                    public void onNext(BaseEntity<Object> objectBaseEntity) {
                        // onNext shows the toast and reloads page 1 without checking the status
                        // code.
                        FSKToastUtils.showShort("关注成功");
                        page = 1;
                        reqCaretakerList(true);
                    }
                }));
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the reload and its view updates run
     * there. Only messages with refresh set cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CareMsg msg) {
        if (msg.refresh) {
            page = 1;
            reqCaretakerList(true);
        }
    }
}
