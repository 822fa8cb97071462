/*
 * Shows a product's properties as a list where each row is either a group of toggle tags, where
 * several may be picked, or a radio group, where one may be picked, and reports each change
 * through ICheckChangeListener. getItemViewType picks the row kind from the property type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the property to that
 * holder's setContent. Selection state lives in the value beans' selected flag, so rebinding a
 * recycled row redraws the same choice. Tag rows also push each pick into two parallel lists
 * shared by every tag row, and the comma-joined contents of those lists go to the listener.
 */
package com.solveria.fskclient.ui.care.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.widget.FSKLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCare2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, build radio buttons and read colors, so it must stay valid while
     * rows bind.
     */
    private Context mContext;
    /**
     * One entry per row; may be null, in which case getItemCount reports no rows.
     */
    private List<CareDetail.ProductPropertyListBean> mList;
    public static final int TYPE_MULTIPLE = 0;
    public static final int TYPE_SINGLE = 1;
    /**
     * Holds the type computed by the latest getItemViewType call for whichever position was asked
     * last, not a per-row value.
     */
    public int currentType = 0;
    /**
     * Texts of selected tags; addValue and removeValue keep index i here paired with index i in
     * mMulitipleSelectId by changing both lists at the same position.
     */
    private List<String> mMulitipleSelect ;
    private List<String> mMulitipleSelectId ;
    /**
     * Optional; both call sites check for null before notifying.
     */
    private ICheckChangeListener mListener;

    public HomeCare2Adapter(Context context, List<CareDetail.ProductPropertyListBean> list) {
        this.mContext = context;
        this.mList = list;
        mMulitipleSelect = new ArrayList<>();
        mMulitipleSelectId = new ArrayList<>();
    }

    public void setListener(ICheckChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only swaps the reference; the RecyclerView redraws rows only after the caller notifies the
     * adapter of the change.
     */
    public void setList(List<CareDetail.ProductPropertyListBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // 属性类型 "30" 为多选，其余为单选
        currentType = mList.get(position).getPropertyType().equals("30") ? TYPE_MULTIPLE : TYPE_SINGLE;
        // currentType was just set from this row's propertyType, so each bean needs a non-null
        // type for the equals call; e.g. "30" gives TYPE_MULTIPLE (0) and "20" gives TYPE_SINGLE
        // (1).
        return currentType;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because onCreateViewHolder builds a MultipleChooseHolder for
        // TYPE_MULTIPLE and a SingleChooseHolder for TYPE_SINGLE from the same type value; each
        // getItemViewType call here also rewrites currentType.
        if (getItemViewType(position) == TYPE_MULTIPLE) {
            ((MultipleChooseHolder) holder).setContent(mList.get(position));
        } else if (getItemViewType(position) == TYPE_SINGLE) {
            ((SingleChooseHolder) holder).setContent(mList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns only these two values, so the null return below is reached only
        // for some other viewType.
        if (viewType == TYPE_MULTIPLE) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_care_multiple_choice, parent, false);
            return new MultipleChooseHolder(view);
        } else if (viewType == TYPE_SINGLE) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_care_single_choice, parent, false);
            return new SingleChooseHolder(view);
        }
        return null;
    }
    /**
     * 添加到标签组
     */
    private void addTagView(FSKLinearLayout layout, CareDetail.ProductPropertyListBean.ProductPropertyValueListBean des, String propertyId) {
        // Inflated with no parent, so the tag's size comes only from the params built below.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.fsk_green_tag_item, null);
        tv.setText(des.getPropertyValue());
        //计算标签宽度及间距
        int margin = FSKMetricsUtil.dpToPx(mContext, 15.0F);
        int sideMargins = FSKMetricsUtil.dpToPx(mContext, 80.0F);
        // Each tag takes half of the screen width left after sideMargins; e.g. a 1080 px screen
        // with sideMargins of 240 px gives (1080 - 240) / 2 = 420 px, and integer division drops
        // any odd pixel.
        int width = (FSKMetricsUtil.getScreenWidth(mContext) - sideMargins) / 2;
        FSKLinearLayout.LayoutParams params = new FSKLinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setHorizontalSpacing(margin);
        params.setVerticalSpacing(margin);
        //动态修改样式
        tv.setBackgroundResource(des.isSelected() ? R.drawable.fsk_green_btn_tag_bg : R.drawable.fsk_grey_btn_tag_bg);
        tv.setTextColor(des.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.c_999));
        //标签指定数据
        tv.setTag(des);
        //标签点击事件
        tv.setOnClickListener((v) -> {
            // The handler reports this row's propertyId but value and id strings built from the
            // shared lists, so they also include tags picked in other multiple-choice rows; e.g.
            // picking "A" and then "B" gives "A,B".
            CareDetail.ProductPropertyListBean.ProductPropertyValueListBean targetDes =
                    (CareDetail.ProductPropertyListBean.ProductPropertyValueListBean) v.getTag();
            //根据标签当前的选中状态修改样式及数据
            if (targetDes.isSelected()) {
                targetDes.setSelected(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.c_999));
                tv.setBackgroundResource(R.drawable.fsk_grey_btn_tag_bg);
                // 移除所选值
                removeValue(targetDes.getPropertyValueId());
            } else {
                targetDes.setSelected(true);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.fsk_green_btn_tag_bg);
               // 添加所选值
                addValue( targetDes.getPropertyValue(),targetDes.getPropertyValueId());
            }
            //通知选中项变化
            if (mListener != null) mListener.onCheckChange(propertyId,getValue(),getValueId());
        });
        layout.addView(tv, params);
    }

    class MultipleChooseHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private FSKLinearLayout mLayout;

        public MultipleChooseHolder(@NonNull View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.contentTv);
            mLayout = itemView.findViewById(R.id.layout);
        }

        public void setContent(CareDetail.ProductPropertyListBean content) {
            mTvContent.setText(content.getPropertyName());

            // Holders are reused, so without this the tags of the previously bound property would
            // stay and the new ones would be appended after them.
            mLayout.removeAllViews();
            // One tag per value, in list order, each given this property's id for the callback.
            for (int i = 0; i < content.getProductPropertyValueList().size(); i++) {
                addTagView(mLayout, content.getProductPropertyValueList().get(i), content.getPropertyId());
            }
        }
    }

    class SingleChooseHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private RadioGroup mRadioGroup;

        public SingleChooseHolder(@NonNull View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.contentTv);
            mRadioGroup = itemView.findViewById(R.id.radioGroup);
        }

        public void setContent(CareDetail.ProductPropertyListBean content) {
            mTvContent.setText(content.getPropertyName());
            mRadioGroup.setOnCheckedChangeListener(null);
            // Removes the buttons of a previously bound property before this one's are added.
            mRadioGroup.removeAllViews();
            for (int i = 0; i < content.getProductPropertyValueList().size(); i++) {
                RadioButton radioButton = new RadioButton(mContext);
                // 以下标作为按钮 id，选中回调中据此取值
                radioButton.setId(i);
                // A color state list built from the color resource sets the text color for every
                // button state.
                radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.c_333));
                radioButton.setButtonDrawable(R.drawable.care_radio_bg);
                radioButton.setPadding(20, 0, 10, 0);
                radioButton.setText(content.getProductPropertyValueList().get(i).getPropertyValue());
                // Restores the saved choice; when a checked button is added, RadioGroup unchecks
                // any button checked before it, so if several beans are flagged the last one added
                // stays checked.
                radioButton.setChecked(content.getProductPropertyValueList().get(i).isSelected());
                // The text size goes straight onto the paint as the pixel count dpToPx returns for
                // 17.
                radioButton.getPaint().setTextSize(FSKMetricsUtil.dpToPx(mContext, 17.0F));
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // These margins and the padding above are raw pixel values, unlike the converted
                // text size.
                layoutParams.setMargins(10, 20, 10, 20);
                mRadioGroup.addView(radioButton, layoutParams);
            }
            // The previous listener is dropped before the loop and this one attached after it, so
            // buttons checked above report no change while they are added on any bind.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The choice is kept in the value beans, so a rebind ticks it again.
                    for (int i = 0; i < content.getProductPropertyValueList().size(); i++) {
                        content.getProductPropertyValueList().get(i).setSelected(i == checkedId);
                    }
                    // checkedId doubles as the list index because of setId(i) above, so this
                    // callback gets one chosen value and its id rather than a joined string.
                    if (mListener!=null) mListener.onCheckChange(content.getPropertyId(),content.getProductPropertyValueList().get(checkedId).getPropertyValue(),content.getProductPropertyValueList().get(checkedId).getPropertyValueId());
                }
            });
        }
    }

    /**
     * Appends to both lists together so their indices stay paired for removeValue; a tag calls
     * this only when it turns from unselected to selected.
     */
    private void addValue( String value,String valueId) {
            mMulitipleSelect.add(value);
            mMulitipleSelectId.add(valueId);

    }
    /**
     * Joins the selected texts with commas and no spaces: ["A","B","C"] gives "A,B,C", one entry
     * gives "A", and an empty or null list gives "".
     */
    private String getValue() {
        String result = "";
        if (mMulitipleSelect != null && mMulitipleSelect.size() != 0) {
            for (int i = 0; i < mMulitipleSelect.size(); i++) {
                if (i == mMulitipleSelect.size() - 1) {
                    result += mMulitipleSelect.get(i);
                } else {
                    result += mMulitipleSelect.get(i);
                    result += ",";
                }
            }
        }
        return result;
    }
    /**
     * Joins the ids the same way getValue joins the texts, so the n-th id lines up with the n-th
     * value in the listener's two strings.
     */
    private String getValueId() {
        String result = "";
        if (mMulitipleSelectId != null && mMulitipleSelectId.size() != 0) {
            for (int i = 0; i < mMulitipleSelectId.size(); i++) {
                if (i == mMulitipleSelectId.size() - 1) {
                    result += mMulitipleSelectId.get(i);
                } else {
                    result += mMulitipleSelectId.get(i);
                    result += ",";
                }
            }
        }
        return result;
    }

    /**
     * Removes the entry whose id matches, and the value at that same index, so a value text that
     * two rows share is removed only for the row that had it.
     */
    private void removeValue( String valueId) {
        for (int i = 0; i < mMulitipleSelectId.size(); i++) {
            if (valueId.equals(mMulitipleSelectId.get(i))) {
                mMulitipleSelect.remove(i);
                mMulitipleSelectId.remove(i);
                // Stops at the first match, so only one entry is dropped even if the same id was
                // added twice.
                break;
            }
        }
    }

    /**
     * Stores the caller's own list objects, not copies, so later tag clicks add to and remove from
     * those lists; the two should have equal length with matching indices.
     */
    public void setMulitipleData(List<String> value,List<String> valueId){
        mMulitipleSelect = value;
        mMulitipleSelectId = valueId;
    }

    /**
     * Receives the property id plus a value text and a value id; from tag rows these are
     * comma-joined selections, from radio rows a single entry.
     */
    public interface ICheckChangeListener {
        void onCheckChange(String propertyId,String propertyValue,String propertyValueId);
    }
}
