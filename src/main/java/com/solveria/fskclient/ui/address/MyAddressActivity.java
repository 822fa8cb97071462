/*
 * Shows the signed-in customer's addresses in a pull-to-refresh list. initData reads the intent's
 * select flag and the current user, then loads the list. Each load sends the customer code to
 * findAddressList and, on a "200" status, replaces the adapter's whole data with the response.
 * When the request completes, the list stops either its refresh or its load-more indicator, chosen
 * by the refresh argument. The add button opens MyEditAddressActivity, which posts an AddressMsg
 * with refresh set after a save or delete, and that message triggers a reload here.
 */
package com.solveria.fskclient.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityMeAddressBinding;
import com.solveria.fskclient.ui.address.adapter.MyAddressListAdapter;
import com.solveria.fskclient.ui.address.model.Address;
import com.solveria.fskclient.ui.address.model.AddressMsg;
import com.solveria.fskclient.ui.address.model.AddressParams;
import com.solveria.fskclient.ui.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseTitleActivity {

    /**
     * Set in setBindingView; every view access in this class goes through it, so it must be bound
     * before initView and the listeners run.
     */
    private ActivityMeAddressBinding mBinding;
    private MyAddressListAdapter mAdapter;

    /**
     * The empty list given to the adapter first; later responses go straight to the adapter, so
     * this list stays empty.
     */
    private List<Address> mList;

    private boolean isSelectAddress = false;
    /**
     * Reset to 1 by pull-to-refresh and raised by one on each load-more.
     */
    int page = 1;

    private User user;

    @Override
    public void setBindingView(View bindingView) {
        mBinding = DataBindingUtil.bind(bindingView);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_me_address;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the flag false.
            isSelectAddress = intent.getBooleanExtra("KEY_IS_SELECT", false);
        }
        SharedPreferenceManager.getInstance().getString("key_user");
        // Cached because reqAddressList reads its customer code on every request, so the user must
        // be set before the first load below.
        user = UserHelper.getInstance().getUser();
        reqAddressList(false);
    }

    @Override
    protected void initListener() {
        mBinding.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen without the KEY_IS_EDIT extra, so it starts in add mode.
                ActivityUtil.startActivity(MyAddressActivity.this, MyEditAddressActivity.class);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的地址");
        mList = new ArrayList<>();
        mAdapter = new MyAddressListAdapter(this);
        // The adapter gets an empty list so it has a data source before the first response
        // arrives.
        mAdapter.setDataSource(mList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(manager);
        mBinding.recycleView.setAdapter(mAdapter);
        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                reqAddressList(true);
            }

            @Override
            public void onLoadMore() {
                page++;
                reqAddressList(false);
            }
        });
    }

    /**
     * refresh only chooses which indicator onCompleted stops; the request itself is the same for
     * both values.
     */
    private void reqAddressList(boolean refresh) {
        AddressParams p = new AddressParams();
        p.setCustomerCode(user.getCustomerCode());
        addSubscription(
                HttpMethods.getInstance().createService(ApiService.class).findAddressList(p)
                        .compose(DefaultTransformer.<BaseEntity<List<Address>>>create())
                        .subscribe(new ApiSubscriber<BaseEntity<List<Address>>>(this) {
                                       @Override
                                       public void onCompleted() {
                                           super.onCompleted();
                                           // Stops the indicator that matches how this load began:
                                           // pull-to-refresh passes true, while load-more, the
                                           // first load and event reloads pass false.
                                           if (refresh) {
                                               mBinding.recycleView.refreshComplete();
                                           } else {
                                               mBinding.recycleView.loadMoreComplete();
                                           }
                                       }

                                       @Override
                                       public void onNext(BaseEntity<List<Address>> pageEntity) {

                                           if (pageEntity != null) {
                                               // Any other status leaves the list that is already
                                               // shown.
                                               if (pageEntity.getStatusCode().equals("200")) {
                                                   // The response replaces the data rather than being
                                                   // appended, so every successful load shows exactly
                                                   // the returned list.
                                                   mAdapter.setDataSource(pageEntity.getResponseData());
                                               }
                                           }
                                       }
                                   }
                        ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressMsg msg) {
        // Messages with refresh false are ignored. The reload passes false, so its completion
        // stops the load-more indicator.
        if (msg.refresh) {
            reqAddressList(false);
        }
    }
}
