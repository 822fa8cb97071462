/*
 * Binds health report items into message list rows. Each HealthReport is set on the data-binding
 * layout. Unread reports get a red dot, and the creation time is shown to the minute. Items of any
 * other type are left untouched.
 */
package com.solveria.fskclient.ui.message.adapter;

import android.content.Context;
import android.view.View;

import com.solveria.fskbaselibrary.Utils.FSKDateUtils;
import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.MsgListItemBinding;
import com.solveria.fskclient.ui.message.model.HealthReport;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HealthMsgListAdapter extends BaseMultiItemAdapter {
    private Context mContext;

    public HealthMsgListAdapter(Context context) {
        super(context);
        // Type 0 is the value HealthReport.getItemViewType returns, so each report is inflated
        // with msg_list_item.
        addViewType(0, R.layout.msg_list_item);
        mContext = context;
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem multiItem) {
        if (multiItem instanceof HealthReport) {
            HealthReport healthReport = (HealthReport) multiItem;
            MsgListItemBinding mBinding = (MsgListItemBinding) holder.mBinding;
            mBinding.setItem(healthReport);
            // The dot shows only when the read status is exactly "0". A value of "1", null or
            // anything else hides it.
            mBinding.redDot.setVisibility("0".equals(healthReport.getReadStatus()) ? View.VISIBLE : View.GONE);
            String createTime = healthReport.getCreateDate();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // createDate must match yyyy-MM-dd HH:mm:ss. On a ParseException the stack trace
                // is printed and the date text is not set in this bind.
                long longTime = format.parse(createTime).getTime();
                mBinding.dateTimeTv.setText(FSKDateUtils.getDateByTimeStamp(longTime, "yyyy-MM-dd HH:mm", true, false));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
