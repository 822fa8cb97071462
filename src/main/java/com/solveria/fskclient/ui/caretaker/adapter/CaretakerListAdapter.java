/*
 * Binds Caretaker items to the caretaker_list_item layout under view type 0. Each bind picks the
 * avatar from the gender code and shows the relation text mapped by CommonMapUtils. It also sets
 * up the attention area as either a view-insurance link or a follow-insurance link, chosen by the
 * isFocusLci flag. Clicks on that area are forwarded to the ICaretakerListener given through
 * setListener.
 */
package com.solveria.fskclient.ui.caretaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.solveria.fskbaselibrary.Utils.CommonMapUtils;
import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.CaretakerListItemBinding;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;

/**
 * 长护险-选择被照顾人
 */
public class CaretakerListAdapter extends BaseMultiItemAdapter {
    private Context mContext;
    private boolean isSelect = false;
    private ICaretakerListener mListener;
    private CommonMapUtils mapUtils;

    public CaretakerListAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.caretaker_list_item);
        this.mapUtils = new CommonMapUtils();
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        if (item instanceof Caretaker) {
            final Caretaker caretaker = (Caretaker) item;
            CaretakerListItemBinding mBinding = (CaretakerListItemBinding) holder.mBinding;
            mBinding.setItem(caretaker);

            // "0" selects the man avatar; every other value, null included, selects the woman
            // avatar.
            if ("0".equals(caretaker.getCareReceiverGender())) {
                mBinding.avatarImg.setBackgroundResource(R.mipmap.caretaker_man_avatar);
            } else {
                mBinding.avatarImg.setBackgroundResource(R.mipmap.caretaker_woman_avatar);
            }

            mBinding.relationTv.setText(mapUtils.getRelation(caretaker.getCareReceiverRelation()));

            //设置关注与查看长护险
            if ("1".equals(caretaker.getIsFocusLci())) {
                // Flag "1" means the caretaker is already followed: the product name is shown, the
                // text is grey, and a tap calls detail.
                mBinding.productNameTv.setVisibility(View.VISIBLE);
                mBinding.attentionTv.setText("查看长护险");
                mBinding.attentionTv.setTextColor(Color.parseColor("#999999"));
                // The click listener is set again on every bind because recycled rows may still
                // hold a listener for another caretaker.
                mBinding.attentionLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps do nothing until setListener has been called.
                        if (mListener != null) {
                            mListener.detail(caretaker);
                        }
                    }
                });
            } else {
                // Any other flag, null included, hides the product name and uses green text, and a
                // tap calls showDialog.
                mBinding.productNameTv.setVisibility(View.GONE);
                mBinding.attentionTv.setText("关注长护险");
                mBinding.attentionTv.setTextColor(Color.parseColor("#30F355"));
                mBinding.attentionLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.showDialog(caretaker);
                        }
                    }
                });
            }

        }
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public void setListener(ICaretakerListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the attention area: detail for followed caretakers and showDialog for the
     * rest.
     */
    public interface ICaretakerListener {
        void detail(Caretaker caretaker);

        void showDialog(Caretaker caretaker);
    }


}
