/*
 * Lists the signed-in user's health reports page by page with pull-to-refresh and load-more.
 * getHealthList sends the customer code, pageSize and a cursor (custMessageId, the id of the last
 * report shown, or "" for the first page). respList then either replaces dataList or appends to
 * it. A page shorter than pageSize turns off load-more. Tapping a row opens HealthDailyActivity
 * with that report and, if it is unread, sends its id to setRedStatus. onResume reloads the first
 * page each time the screen returns to the front. initData must run before initView, which gives
 * dataList to the adapter.
 */
package com.solveria.fskclient.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityMessageListBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.message.adapter.HealthMsgListAdapter;
import com.solveria.fskclient.ui.message.model.HealthReport;

import java.util.ArrayList;
import java.util.List;

public class HealthMsgListActivity extends BaseTitleActivity {

    private ActivityMessageListBinding mBinding;
    private HealthMsgListAdapter mAdapter;
    /**
     * Extra key under which a HealthReport is passed to HealthDailyActivity, which reads it back
     * with the same constant.
     */
    public static String KEY_HEALTH_REPORT = "KEY_HEALTH_REPORT";
    private List<HealthReport> dataList;
    /**
     * Paging cursor: "" asks for the first page, otherwise it is the id of the last report already
     * listed.
     */
    private String custMessageId = "";
    /**
     * Sent to the server as text and parsed to 20 when checking whether a page was the last.
     */
    private String pageSize = "20";
    /**
     * Reused for each mark-read call and cleared first, so it never holds more than one id.
     */
    private List<String> custMessageIds;

    /**
     * isRefresh is true only for pull-to-refresh. It decides which list indicator to stop and
     * whether the subscriber's base onStart runs.
     */
    private void getHealthList(boolean isRefresh) {
        String customerCode = UserHelper.getInstance().getUser().getCustomerCode();
        UserParams params = new UserParams();
        params.setCustomerCode(customerCode);
        params.setCustMessageId(custMessageId);
        params.setPageSize(pageSize);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getHealthList(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<HealthReport>>>(HealthMsgListActivity.this) {
                    @Override
                    public void onStart() {
                        // The base onStart is skipped on refresh, so whatever it does at the start
                        // of a request happens only for load-more and onResume loads.
                        if (!isRefresh) {
                            super.onStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // After a refresh dataList holds only the first page, so comparing its
                        // size with pageSize gives the same answer as the check in respList.
                        if (isRefresh) {
                            mBinding.recycleView.refreshComplete();
                            mBinding.recycleView.setNoMore(dataList.size() < Integer.parseInt(pageSize));
                        }
                    }

                    @Override
                    public void onError() {
                        // Stops whichever indicator this request started, so the list does not
                        // keep spinning after a failure.
                        if (isRefresh) {
                            mBinding.recycleView.refreshComplete();
                        } else {
                            mBinding.recycleView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HealthReport>> response) {
                        // Only status "200" updates the list. Any other response leaves the rows
                        // as they are.
                        if (response != null && response.getStatusCode().equals("200")) {
                            List<HealthReport> responseData = response.getResponseData();
                            respList(responseData);
                        }
                    }
                }));
    }

    /**
     * With an empty cursor the response becomes dataList. Otherwise it is appended and the
     * load-more spinner stops. For example, 20 reports followed by a page of 7 gives 27 rows, and
     * since 7 < 20 load-more is switched off.
     */
    private void respList(List<HealthReport> responseData) {
        if (TextUtils.isEmpty(custMessageId)){
            dataList = responseData;
        }else {
            dataList.addAll(responseData);
            mBinding.recycleView.loadMoreComplete();
        }
        mAdapter.setDataSource(dataList);
        // A page shorter than pageSize is the last one.
        mBinding.recycleView.setNoMore(responseData.size() < Integer.parseInt(pageSize));

    }

    /**
     * Tells the server the given messages are read. The response is not used, and the local rows
     * keep their read status until a later load.
     */
    private void markRead(List<String> messageIds) {
        UserParams params = new UserParams();
        params.setCustMessageIds(messageIds);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .setRedStatus(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<HealthReport>>>(HealthMsgListActivity.this) {
                    @Override
                    public void onNext(BaseEntity<List<HealthReport>> response) {
                    }
                }));
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        // Both lists are created here, before initView hands dataList to the adapter and before
        // any click can use custMessageIds.
        dataList = new ArrayList<>();
        custMessageIds = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, SimpleViewHolder holder) {
                // Position indexes dataList, the same list the adapter shows.
                HealthReport msg = dataList.get(position);
                Intent intent = new Intent(HealthMsgListActivity.this, HealthDailyActivity.class);
                intent.putExtra(KEY_HEALTH_REPORT, msg);
                ActivityUtil.startActivity(HealthMsgListActivity.this, intent);
                // Only reports with read status "0" trigger the mark-read call. Others only open
                // the detail screen.
                if ("0".equals(msg.getReadStatus())) {
                    custMessageIds.clear();
                    custMessageIds.add(msg.getCustMessageId());
                    markRead(custMessageIds);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("健康报告");
        mAdapter = new HealthMsgListAdapter(this);
        mAdapter.setDataSource(dataList);
        mBinding.recycleView.setAdapter(mAdapter);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(layoutManager);
        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes respList replace the list rather than append to it.
                custMessageId = "";
                getHealthList(true);

            }

            @Override
            public void onLoadMore() {
                // The cursor is the last listed report's id; with 20 rows it comes from
                // dataList.get(19).
                int lastIndex = dataList.size()-1;
                HealthReport healthReport = dataList.get(lastIndex);
                custMessageId = healthReport.getCustMessageId();

                getHealthList(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back reloads from the first page, so pages loaded before are not added again.
        custMessageId = "";
        // Passing false runs the base onStart and, on error, stops the load-more indicator rather
        // than the refresh one.
        getHealthList(false);
    }

    @Override
    public void setBindingView(View view) {
        // Binds the inflated layout; every other method reaches the list view through mBinding.
        mBinding = DataBindingUtil.bind(view);
    }


}
