/*
 * Shows a person's care service orders in two tabs: completed (status "20", the default) and not
 * completed (status "10"). Orders are loaded through ApiService.findCaretakerOrderList, using a
 * CaretakerParams that holds the status and the care receiver ID card taken from the launching
 * intent. Pull-to-refresh, a tab change and an EvaluateMsg event with isRefresh set all reset page
 * to 1 and reload with refresh=true, while load-more increments page. Each successful response
 * goes through respList, which replaces or extends dataList and hands it to the adapter. Tapping a
 * row opens CaretakerOrderDetailActivity only while the completed tab is shown.
 */
package com.solveria.fskclient.ui.caretaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityOrderListBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.caretaker.adapter.CaretakerOrderListAdapter;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrder;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.caretaker.model.EvaluateMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 查看订单
 */
public class CaretakerOrderListActivity extends BaseTitleActivity {
    private ActivityOrderListBinding mBinding;
    private CaretakerOrderListAdapter mAdapter;

    /**
     * The list the adapter renders; the item click handler reads rows from it by index, so it must
     * stay the same list the adapter holds.
     */
    protected List<CaretakerOrder> dataList;
    /**
     * Intent extra key for the workorder code, also used by CaretakerOrderListAdapter when it
     * starts the evaluation screens.
     */
    public static final String KEY_WORKORDER_CODE = "KEY_WORKORDER_CODE";
    /**
     * Read in initData to fill the care receiver ID card filter in params.
     */
    public static final String KEY_IDCARD = "KEY_IDCARD";

    private CaretakerParams params;
    /**
     * Read by respList: 1 replaces the list, and any higher value appends to it.
     */
    int page = 1;
    /**
     * Tab labels by position; their count must match the two tabs added in initView, because
     * getTabAt(i) is dereferenced for each label.
     */
    private String[] titles = {"已完成", "未完成"};
    /**
     * True while tab 0 (completed, status "20") is selected; it gates item clicks.
     */
    private boolean isComplentList = true;
    public static final String KEY_EVALUATION_STATUS = "KEY_EVALUATION_STATUS";

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("查看服务");
        dataList = new ArrayList<>();
        mAdapter = new CaretakerOrderListAdapter(this);
        mAdapter.setDataSource(dataList);
        mBinding.recyclerView.setAdapter(mAdapter);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                reqCaretakerOrderList(true);
            }

            @Override
            public void onLoadMore() {
                // refresh=false keeps the base onStart, and respList appends because page is now
                // above 1.
                page++;
                reqCaretakerOrderList(false);
            }
        });
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab());
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab());
        for (int i = 0; i < titles.length; i++) {
            mBinding.tabLayout.getTabAt(i).setText(titles[i]);
        }
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the completed list; the status code goes into params so the reload
                // requests the matching orders.
                if (tab.getPosition() == 0) {
                    params.setStatus("20");
                    isComplentList = true;
                } else {
                    params.setStatus("10");
                    isComplentList = false;
                }
                page = 1;
                reqCaretakerOrderList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first load uses refresh=false, so the base onStart runs; params must already exist
        // here and in the tab listener, and it is created in initData.
        reqCaretakerOrderList(false);
    }

    @Override
    protected void initData() {
        // Defaults to status "20" to match tab 0, which TabLayout selects first.
        params = new CaretakerParams();
        params.setStatus("20");

        Intent intent = getIntent();
        // If the ID card extra is absent, getStringExtra returns null and the filter is set to
        // null.
        if (intent != null) {
            String idCard = intent.getStringExtra(KEY_IDCARD);
            params.setCareReceiverIdCard(idCard);
        }

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i, SimpleViewHolder simpleViewHolder) {
                // Rows in the not-completed tab ignore taps; index i is looked up in dataList,
                // which respList keeps in step with the adapter.
                if (isComplentList) {
                    String workCode = dataList.get(i).getWorkorderCode();
                    String evaluationStatus = dataList.get(i).getEvaluationStatus();
                    Intent intent = new Intent(CaretakerOrderListActivity.this, CaretakerOrderDetailActivity.class);//  到订单详情
                    intent.putExtra(KEY_WORKORDER_CODE, workCode);
                    intent.putExtra(KEY_EVALUATION_STATUS, evaluationStatus);
                    ActivityUtil.startActivity(CaretakerOrderListActivity.this, intent);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EvaluateMsg evaluateMsg) {
        // Only events with isRefresh set reload, and the list returns to page 1 as on a
        // pull-to-refresh.
        if (evaluateMsg.isRefresh()) {
            page = 1;
            reqCaretakerOrderList(true);
        }
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * With refresh=true the base onStart is skipped and the pull-refresh state is ended on
     * completion or error. With false the base onStart runs.
     */
    private void reqCaretakerOrderList(final boolean refresh) {
        // Each request is registered with addSubscription and sends the current params, so a tab
        // change must update params before calling.
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).findCaretakerOrderList(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<CaretakerOrder>>>(this) {
                    @Override
                    public void onStart() {
                        if (!refresh) {
                            super.onStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (refresh) {
                            mBinding.recyclerView.refreshComplete();
                            mBinding.recyclerView.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed request skips onCompleted, so the refresh state ends here too.
                        if (refresh) {
                            mBinding.recyclerView.refreshComplete();
                            mBinding.recyclerView.setNoMore(true);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<CaretakerOrder>> baseEntity) {
                        // Only a status code of "200" reaches respList; other codes and a null
                        // entity leave the list untouched.
                        if (baseEntity != null && baseEntity.getStatusCode().equals("200")) {
                            respList(baseEntity.getResponseData());
                        }
                    }
                }));
    }

    private void respList(List<CaretakerOrder> dataList) {
        // Example: after a refresh page is 1 and the response replaces the list; after one
        // load-more page is 2, the response is appended, and the load-more state is ended.
        if (page == 1) {
            this.dataList = dataList;
        } else {
            this.dataList.addAll(dataList);
            mBinding.recyclerView.loadMoreComplete();
        }
        // Set again because page 1 swaps the list reference, and the adapter must follow the new
        // list.
        mAdapter.setDataSource(this.dataList);
        mBinding.recyclerView.setNoMore(true);
    }

}
