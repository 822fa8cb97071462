/*
 * Binds each Address row of the saved-address list to its row layout and opens the edit screen for
 * that address. The constructor registers view type 0, and convert fills the name, phone, default
 * tag and one-line address from the Address getters. It also wires the edit area to launch
 * MyEditAddressActivity with the row's item.
 */
package com.solveria.fskclient.ui.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.MyAddressListItemBinding;
import com.solveria.fskclient.ui.address.MyEditAddressActivity;
import com.solveria.fskclient.ui.address.model.Address;

public class MyAddressListAdapter extends BaseMultiItemAdapter {
    private Context mContext;

    public MyAddressListAdapter(Context context) {
        super(context);
        mContext = context;
        // Type 0 must match the value Address.getItemViewType returns, or Address rows get no
        // layout.
        addViewType(0, R.layout.my_address_list_item);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        // Items of any other class leave the holder untouched.
        if (item instanceof Address) {
            // The cast holds only because the layout registered for type 0 generates
            // MyAddressListItemBinding.
            MyAddressListItemBinding mBinding = (MyAddressListItemBinding) holder.mBinding;
            Address address = (Address) item;
            String name = address.getContactsName();
            // Null or empty text is replaced with an empty string, so a recycled row never keeps
            // the previous row's name.
            if (!TextUtils.isEmpty(name)) {
                mBinding.nameTv.setText(name);
            } else {
                mBinding.nameTv.setText("");
            }

            String phone = address.getContactsTel();
            if (!TextUtils.isEmpty(phone)) {
                mBinding.phoneTv.setText(phone);
            } else {
                mBinding.phoneTv.setText("");
            }

            // Only the exact string "1" shows the tag. Null or any other value hides it, so the
            // view leaves no gap.
            if ("1".equals(address.getIsDefault())) {
                mBinding.tagTv.setVisibility(View.VISIBLE);
            }else {
                mBinding.tagTv.setVisibility(View.GONE);
            }

            String province = address.getProvinceName();
            String city = address.getCityName();
            String area = address.getDistrictName();
            String detail = address.getDetailAddress();

            // The parts are joined with no separator, so "A", "B", "C" and "12 Road" show as
            // "ABC12 Road". A null part shows as the text "null".
            mBinding.addressTv.setText(province + city + area + detail);

            mBinding.editLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit flag and the whole Address item go to the editor under these two
                    // keys.
                    Intent intent = new Intent(mContext, MyEditAddressActivity.class);
                    intent.putExtra("KEY_IS_EDIT", true);
                    intent.putExtra("KEY_ADDRESS", item);
                    mContext.startActivity(intent);
                }
            });

            mBinding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
