/*
 * Paged order list shared by the order tabs. Subclasses supply getListType, which is sent as
 * orderType, and the base class loads pages of orders into dataList for OrderListAdapter.
 * Pull-to-refresh, the adapter's error retry and outside callers all go through queryData with
 * isRefresh true, which resets to page 1 and stores the filters. Load-more bumps pageNum and sends
 * the stored filters again. dataList is the one list the adapter shows: a successful refresh
 * clears it and load-more appends to it. Row taps open OrderDetailActivity with the tapped order.
 */
package com.solveria.fskclient.ui.order.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.base.BaseFragment;
import com.solveria.fskbaselibrary.base.BaseRecyclerAdapter;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.http.NoLoadingDialogApiSubscriber;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderBaseFragBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.order.OrderDetailActivity;
import com.solveria.fskclient.ui.order.adapter.OrderListAdapter;
import com.solveria.fskclient.ui.order.model.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderBaseFragment extends BaseFragment {
    /**
     * Bundle key that the subclasses' getInstance methods use for their argument.
     */
    public static final String KEY = "orderType";
    protected OrderBaseFragBinding mBinding;
    protected OrderListAdapter adapter;
    protected List<Order> dataList;
    /**
     * A reply shorter than pageSize marks the end of the list.
     */
    int pageSize = 10;
    /**
     * 1-based page sent with each request. Refresh resets it, load-more advances it, and a failed
     * load-more steps it back.
     */
    int pageNum = 1;
    /**
     * The filters of the last reload. Load-more sends them again, so the appended pages match.
     */
    String productName = "", careReceiverName = "", startTime = "", endTime = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.order_base_frag;
    }

    @Override
    protected void setDataBindingView(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView(View view) {
        dataList = new ArrayList<>();
        adapter = new OrderListAdapter(activityContext);
        adapter.setDataSource(dataList);
        mBinding.recycleView.setAdapter(adapter);
        MyLinearLayoutManager llm = new MyLinearLayoutManager(activityContext);
        mBinding.recycleView.setLayoutManager(llm);
        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears all filters. queryData also resets pageNum, so this
                // assignment is repeated there.
                pageNum = 1;
                queryData(true, "", "", "", "");
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, e.g. from 2 to 3; if that load fails, onError steps
                // it back to 2.
                pageNum = pageNum + 1;
                queryData(false, productName, careReceiverName, startTime, endTime);
            }
        });
        adapter.setOnErrorRetryListener(new BaseRecyclerAdapter.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads with empty filters rather than the stored ones.
                queryData(true, "", "", "", "");
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, SimpleViewHolder viewHolder) {
                // position indexes dataList directly, the same list given to the adapter.
                OrderDetailActivity.open(getActivity(), dataList.get(position));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty here; each subclass returns its own order type, which is sent as orderType.
     */
    public String getListType() {
        return "";
    }

    /**
     * isRefresh true reloads from page 1 with these filters and replaces the list, while false
     * appends the returned page to it.
     */
    public void queryData(final boolean isRefresh, String productName, String careReceiverName, String startTime, String endTime) {
        // Filters are stored only on refresh; a load-more call passes the stored values back in
        // itself.
        if (isRefresh) {
            pageNum = 1;
            this.productName = productName;
            this.careReceiverName = careReceiverName;
            this.startTime = startTime;
            this.endTime = endTime;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Assumes UserHelper holds a user; its customer code scopes the query.
        map.put("customerCode", UserHelper.getInstance().getUser().getCustomerCode());
        map.put("orderType", getListType());// 根据类型填充订单列表
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("productName", productName);// 订单名称
        map.put("careReceiverName", careReceiverName);// 客户名称
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .findMsProductOrder(map)
                .compose(DefaultTransformer.<BaseEntity<List<Order>>>create())
                .subscribe(new NoLoadingDialogApiSubscriber<BaseEntity<List<Order>>>(getActivity()) {
                    @Override
                    public void onError() {
                        // A failed refresh sets the adapter's source to null. A failed load-more
                        // keeps the rows already shown and steps the page back, so the next
                        // load-more asks for it again. Both loading indicators are stopped in
                        // either case.
                        if (isRefresh){
                            adapter.setDataSource(null);
                        } else {
                            pageNum = pageNum - 1;
                        }
                        mBinding.recycleView.refreshComplete();
                        mBinding.recycleView.loadMoreComplete();
                    }

                    @Override
                    public void onNext(BaseEntity<List<Order>> orderEntityBaseEntity) {
                        // On refresh the list is scrolled to the top and cleared before the new
                        // page is added, so old rows never mix with page 1.
                        if (isRefresh) {
                            mBinding.recycleView.scrollToPosition(0);
                            dataList.clear();
                            mBinding.recycleView.refreshComplete();
                        }
                        mBinding.recycleView.loadMoreComplete();
                        // Worked case with pageSize 10: a reply of 10 orders leaves load-more on,
                        // while a reply of 7 calls setNoMore(true).
                        dataList.addAll(orderEntityBaseEntity.getResponseData());
                        if (orderEntityBaseEntity.getResponseData().size() < pageSize) {
                            mBinding.recycleView.setNoMore(true);
                        }
                        // Set again so the adapter points at dataList even after a failed refresh
                        // set its source to null.
                        adapter.setDataSource(dataList);
                    }
                })
        );
    }
}
