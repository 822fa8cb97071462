/*
 * Shows a searchable list of suggested values for one property and hands back the one tapped. The
 * intent gives a starting keyword, product code and property id; getSuggestList sends those with
 * the current page, and setData replaces the list and title from the response. Tapping a row posts
 * a CareMsg with that item's property id, value and value id over EventBus, then closes the
 * screen. A keyboard search or a pull-to-refresh resets to page 1, while load-more advances the
 * page.
 */
package com.solveria.fskclient.ui.care;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivitySuggestBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.adapter.SuggestAdapter;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.care.model.CareSuggestParams;
import com.solveria.fskclient.ui.care.model.SuggestItem;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;

import java.util.List;

public class SuggestActivity extends BaseTitleActivity {

    public static final String KEY_VALUE="key_value";
    public static final String KEY_PROPERTY_ID="key_property_id";
    public static final String KEY_PRODUCT_CODE="key_product_code";

    private ActivitySuggestBinding mBinding;
    private SuggestAdapter adapter;
    private List<SuggestItem> mList;
    /**
     * Overwritten in initData by the intent extra, which is null when the extra is absent.
     */
    private String keyword="";
    private String productCode="";
    private String propertyId="";
    private String title;
    /**
     * Sent with every request; search and refresh reset it to 1, load-more adds 1.
     */
    private int page=1;//当前页

    @Override
    protected int getContentResId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            keyword=intent.getStringExtra(KEY_VALUE);
            productCode=intent.getStringExtra(KEY_PRODUCT_CODE);
            propertyId=intent.getStringExtra(KEY_PROPERTY_ID);
        }
        // The search box only shows the keyword when one was given; the first request uses it
        // either way.
        if(!TextUtils.isEmpty(keyword)){
            mBinding.inputEt.setText(keyword);
        }

        // Loads the first page at once, as a non-refresh load.
        getSuggestList(false);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, SimpleViewHolder holder) {
                // mList is the same list last handed to the adapter, so the clicked position
                // indexes the matching item.
                CareMsg msg=new CareMsg();
                msg.setPropertyId(mList.get(position).getPropertyId());
                msg.setPropertyValue(mList.get(position).getPropertyValue());
                msg.setPropertyValueId(mList.get(position).getPropertyValueId());
                msg.setPropertyType("50");
                EventBusUtil.postEvent(msg);
                finish();
            }
        });
        mBinding.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1; returning
                // true consumes it, and other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword=mBinding.inputEt.getText().toString().trim();
                    page=1;
                    getSuggestList(false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new SuggestAdapter(this);
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(mLinearLayoutManager);
        mBinding.recycleView.setAdapter(adapter);
        // Refresh passes true so its indicator is stopped on completion; load-more passes false
        // and its indicator is ended in setData or onError.
        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                getSuggestList(true);
            }

            @Override
            public void onLoadMore() {
                page+=1;
                getSuggestList(false);
            }
        });
    }



    @Override
    public void setBindingView(View view) {
        mBinding=DataBindingUtil.bind(view);
    }

    /**
     * Builds a fresh request from the current keyword, product code, property id and page each
     * time; a fixed page size of 999 is sent.
     */
    private void getSuggestList(final boolean refresh) {
        CareSuggestParams params=new CareSuggestParams();
        params.setPropertyValue(keyword);
        params.setProductCode(productCode);
        params.setPropertyId(propertyId);
        params.setPageSize(999);
        params.setPage(page);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).getSuttestList(params)
                .compose(DefaultTransformer.<BaseEntity<List<SuggestItem>>>create())
                .subscribe(new ApiSubscriber<BaseEntity<List<SuggestItem>>>(SuggestActivity.this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if(refresh)
                            mBinding.recycleView.refreshComplete();
                    }

                    @Override
                    public void onError() {
                        // A failed request gets no onCompleted, so the indicators end here.
                        if(refresh)
                            mBinding.recycleView.refreshComplete();
                        mBinding.recycleView.loadMoreComplete();
                    }

                    @Override
                    public void onNext(BaseEntity<List<SuggestItem>> result) {
                        if(result!=null){
                            if(result.getStatusCode().equals("200")){
                                setData(result.getResponseData());
                            }
                        }
                    }
        }));
    }

    /**
     * A null result keeps the previous list and title. An empty result ends load-more, and clears
     * the list only as page 1 (a search that matches nothing); an empty later page keeps the rows.
     * Otherwise the title is taken from the first item's property name.
     */
    private void setData(List<SuggestItem> data){
        if(data==null)
            return;
        if(data.size()==0){
            mBinding.recycleView.setNoMore(true);
            mBinding.recycleView.loadMoreComplete();
            if(page==1){
                mList=data;
                adapter.setDataSource(mList);
            }
            return;
        }
        // A non-empty page replaces the list rather than appending to it.
        mList=data;
        title=mList.get(0).getPropertyName();
        setTitle(title);
        // No-more is set on every non-empty page as well, so load-more does not fire again after a
        // result arrives.
        mBinding.recycleView.setNoMore(true);
        mBinding.recycleView.loadMoreComplete();
        adapter.setDataSource(mList);
    }
}
