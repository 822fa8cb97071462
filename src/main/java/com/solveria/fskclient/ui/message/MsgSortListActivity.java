/*
 * Shows the message category screen. initData builds a one-entry list in code, initView shows it
 * through MsgSortListAdapter, and tapping a row opens HealthMsgListActivity. initData must run
 * before initView, which passes the list to the adapter. initView must run before initListener,
 * which registers on mAdapter.
 */
package com.solveria.fskclient.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivitySortMessageListBinding;
import com.solveria.fskclient.ui.message.adapter.MsgSortListAdapter;
import com.solveria.fskclient.ui.message.model.Msg;

import java.util.ArrayList;
import java.util.List;

public class MsgSortListActivity extends BaseTitleActivity {

    private ActivitySortMessageListBinding mBinding;
    private MsgSortListAdapter mAdapter;
    private List<Msg> list;

    @Override
    protected int getContentResId() {
        return R.layout.activity_sort_message_list;
    }

    @Override
    protected void initData() {
        // The entry is built locally with literal count, time, icon and content, with no request
        // to a server.
        list = new ArrayList<>();
        Msg msg = new Msg();
        msg.setTitle("健康报告");
        msg.setCount("25");
        msg.setTime("11:33");
        msg.setIcon(
                "http://bpic.588ku.com/element_origin_min_pic/00/86/90/2856ec5a0fc84c0.jpg");
        msg.setContent("王芳芳老人摔倒了");
        list.add(msg);

    }

    @Override
    protected void initListener() {
        // The position is not read, so every row opens the same health report list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, SimpleViewHolder holder) {
                ActivityUtil.startActivity(MsgSortListActivity.this,
                        HealthMsgListActivity.class);

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("消息");
        mAdapter = new MsgSortListAdapter(this);
        mAdapter.setDataSource(list);
        mBinding.recycleView.setAdapter(mAdapter);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(layoutManager);

    }

    @Override
    public void setBindingView(View view) {
        // Binds the inflated layout so initView can reach the recycler view.
        mBinding = DataBindingUtil.bind(view);
    }


}
