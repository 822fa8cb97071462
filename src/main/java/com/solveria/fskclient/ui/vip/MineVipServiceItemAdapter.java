/*
 * Lists VIP service items as icon-and-name rows in a RecyclerView and opens a detail screen on
 * tap. Each row's click sends the whole list as a Serializable extra together with the tapped
 * position, so the detail screen can start on that item. For the same reason, the list's runtime
 * type must implement Serializable or the cast fails. setmList only replaces the backing list; it
 * does not notify the adapter, so callers must refresh it themselves.
 */
package com.solveria.fskclient.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.vip.model.VipServiceItemBean;

import java.io.Serializable;
import java.util.List;

public class MineVipServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VipServiceItemBean> mList;

    public MineVipServiceItemAdapter(Context context, List<VipServiceItemBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates a MyViewHolder for every view type.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.setServiceItem(mList.get(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_service_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private static final int FEED_BACK = 0;//问题反馈
        private View serviceItemLay;
        private ImageView icon;
        private TextView name;
        private int id;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceItemLay = itemView.findViewById(R.id.serviceItemLay);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }

        private void setServiceItem(VipServiceItemBean item, int position) {
            ImageLoaderV4.setImage(mContext, item.getImageUrl(), icon);
            name.setText(item.getName());


            // The listener is replaced on each bind, so the captured position matches the row
            // currently shown. It reads mList at click time, so a list swapped in through setmList
            // is the one that gets sent.
            serviceItemLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VipServiceItemDetailActivity.class);
                    intent.putExtra(VipServiceItemDetailActivity.KEY_LIST, (Serializable) mList);
                    intent.putExtra(VipServiceItemDetailActivity.KEY_CUR_POSITION, position);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    public void setmList(List<VipServiceItemBean> mList) {
        this.mList = mList;
    }
}
