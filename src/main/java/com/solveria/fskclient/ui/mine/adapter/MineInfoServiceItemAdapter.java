/*
 * Feeds a RecyclerView grid of service entries, each showing an icon and a name. Clicks are routed
 * by comparing the item's display name with fixed strings: some open mini programs, some start
 * activities by casting the stored context to Activity, and one shows a call dialog. The context
 * passed in must therefore be an Activity. The list is held by reference, so callers that change
 * or replace it must notify the adapter themselves.
 */
package com.solveria.fskclient.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKSystemUtils;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.caretaker.CaretakerListActivity;
import com.solveria.fskclient.ui.mine.FeedBackActivity;
import com.solveria.fskclient.ui.mine.MySettingActivity;
import com.solveria.fskclient.ui.mine.model.ServiceItem;
import com.solveria.fskclient.wxapi.WXUtils;

import java.util.List;

public class MineInfoServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ServiceItem> mList;
    /**
     * Used for inflation, the dialog and phone calls, and cast to Activity to start screens; a
     * non-Activity context would make those casts throw.
     */
    private Context mContext;

    public MineInfoServiceItemAdapter(Context context, List<ServiceItem> mList) {
        mContext = context;
        this.mList = mList;

    }
    /**
     * Built on the first customer-service tap and reused afterwards.
     */
    private FSKDialog dialog;
    /**
     * The phone argument is only the dialog's message text; the number dialed on confirm is fixed
     * inside onPositive.
     */
    private void showDialog(String phone) {

    if (dialog == null) {
        dialog = new FSKDialog(mContext);
    }
    dialog.showDialogWithCancel("", phone,
            new FSKDialog.DialogInterface.PositiveListener() {
                @Override
                public void onPositive() {
                    FSKSystemUtils.callPhone(mContext, "55501234" );
                }
            }, null, "拨打电话", "取消");
}

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ServiceItem item = mList.get(position);
        myViewHolder.setServiceItem(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the grid's layout
        // params; the RecyclerView attaches it itself.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.mine_service_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private int id = 0;
        private static final int FEED_BACK = 0;
        private View serviceItemLay;
        private ImageView icon;
        private TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceItemLay = itemView.findViewById(R.id.serviceItemLay);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }

        private void setServiceItem(final ServiceItem item) {
            // The icon field is a drawable resource id, applied as the background rather than the
            // image source.
            icon.setBackgroundResource(item.getIcon());
            name.setText(item.getName());
            serviceItemLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing matches the exact display name, so a label changed in the caller's
                    // list must also change here; a name with no matching branch does nothing on
                    // tap.
                    if (item.getName().equals("我的申请")){
                        WXUtils.launchMiniProgram(mContext);
                    }else {
                        if (item.getName().equals("被照护人")){
                            ActivityUtil.startActivity((Activity)mContext, CaretakerListActivity.class);
                        }else if (item.getName().equals("会员商城")){
                            WXUtils.launchShopMallMiniProgram(mContext);
                        }else if (item.getName().equals("客服")){
                            showDialog("55501234-8010");
                        }else if (item.getName().equals("服务指引")){
                            BaseWebViewActivity.open((Activity)mContext, "http://test.app-host.example/html/buyssl.html", "服务指引");
                        }else if (item.getName().equals("意见反馈")){
                            ActivityUtil.startActivity((Activity)mContext, FeedBackActivity.class);
                        }else if (item.getName().equals("设置")){
                            ActivityUtil.startActivity((Activity)mContext, MySettingActivity.class);
                        }
                    }
                }
            });
        }
    }

    /**
     * Swaps the reference only; without a later notify call the grid keeps showing the old rows.
     */
    public void setmList(List<ServiceItem> mList) {
        this.mList = mList;
    }
}
