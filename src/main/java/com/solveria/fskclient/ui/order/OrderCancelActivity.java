/*
 * Screen where the user cancels an order passed in through the launch intent. initData loads the
 * order and fills a fixed list of cancel reasons, initView shows them as tags in a TagFlowLayout,
 * and tag clicks toggle entries in a separate selection list. Confirm runs submit, which joins the
 * selected reasons, sends them with the order code and the free-text description to the cancel
 * endpoint, and on success posts an OrderCancelEvent and closes the screen. Cancel closes the
 * screen without any request.
 */
package com.solveria.fskclient.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderCancelActBinding;
import com.solveria.fskclient.event.OrderCancelEvent;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.order.model.Order;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderCancelActivity extends BaseTitleActivity{
    OrderCancelActBinding mBinding;
    public static String KEY_OBJ="keyObj";
    Order order;
    /**
     * Fixed reason labels. The same list object is handed to the TagAdapter, so tag positions
     * index straight into it.
     */
    List<String> tagList=new ArrayList<>();
    /**
     * Reasons the user has picked, kept in click order and free of duplicates because onTagClick
     * removes a label that is already present instead of adding it again.
     */
    List<String> selectTagList=new ArrayList<>();

    /**
     * The order travels as a Serializable extra under KEY_OBJ, and initData reads it back under
     * the same key.
     */
    public static void open(Activity activity,Order order)
    {
        Intent intent=new Intent(activity,OrderCancelActivity.class);
        intent.putExtra(KEY_OBJ,order);
        ActivityUtil.startActivity(activity,intent);
    }


    @Override
    protected int getContentResId() {
        return R.layout.order_cancel_act;
    }

    @Override
    protected void initData() {
        order= (Order) getIntent().getSerializableExtra(KEY_OBJ);
        tagList.add("不想预约了");
        tagList.add("信息填写错误");
        tagList.add("不想继续等待");
        tagList.add("仅咨询了解");
    }

    @Override
    protected void initListener() {
        mBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the tapped label: a first tap adds it, a second tap removes it, so
                // tapping A, B, A leaves only B selected.
                if(selectTagList.contains(tagList.get(position)))
                {
                    selectTagList.remove(tagList.get(position));
                }else  selectTagList.add(tagList.get(position));
                return false;
            }
        });
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTitleTextView().setText("取消订单");
        setBackImg();
        // The adapter is given tagList directly, so this relies on initData having already filled
        // that list.
        mBinding.tagFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflating with the flow layout as parent but without attaching gives the
                // TextView that parent's layout params, while adding the view is left to the
                // caller of getView.
                TextView textView= (TextView) getLayoutInflater().inflate(R.layout.flow_tv_layout,mBinding.tagFlowLayout, false);
                textView.setText(tag);
                return textView;
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvConfirm:
                submit();
                break;
        }
    }

    @Override
    public void setBindingView(View view) {
        mBinding= DataBindingUtil.bind(view);
    }

    /**
     * Builds the cancel request from the current selection and the description field. It sends
     * nothing when no reason is selected.
     */
    public void submit()
    {
        String selectContent="";
        for(int i=0;i<selectTagList.size();i++)
        {
            // Puts a comma after every item except the last. For example, selecting "A" then "B"
            // yields "A,B", and a single selection yields just "A".
            selectContent=selectContent+selectTagList.get(i)+(i==selectTagList.size()-1?"":",");
        }
        // An empty joined string means nothing is selected, so the method warns the user and
        // returns before any request is made.
        if(TextUtils.isEmpty(selectContent))
        {
            ToastUtil.toast(this,"请选择取消订单的原因哦");
            return;
        }
        HashMap<String,Object> params=new HashMap<>();
        params.put("orderCode",order.getOrderCode());
        params.put("cancelReason",selectContent);
        // The description is optional and is sent as-is, even when empty.
        params.put("cancelDescription",mBinding.etResons.getText().toString());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).cancelOrder(params)
                .compose(DefaultTransformer.<BaseEntity<String>>create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(this){
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseEntity<String> result) {
                        ToastUtil.toast(OrderCancelActivity.this,"取消订单成功");
                        // Posts the order code so listeners such as OrderDetailActivity can reload
                        // that order, and only after that closes this screen.
                        EventBusUtil.postEvent(new OrderCancelEvent(order.getOrderCode()));
                        onBackPressed();
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                })
        );
    }
}
