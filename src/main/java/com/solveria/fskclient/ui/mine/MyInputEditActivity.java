/*
 * Single-line text editor that returns its result through EventBus rather than an activity result.
 * It reads title, prefilled value, mode, target view id, property id and length cap from the
 * launching intent, and on the title bar save button posts one CareMsg and finishes. DEFAULT_INPUT
 * messages carry the view id and trimmed text; PROPERTY_INPUT messages carry the property id, type
 * "10", the trimmed text and an empty value id; any other mode, such as SUGGEST, posts a message
 * with none of these set.
 */
package com.solveria.fskclient.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.BaseTools;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityInputEditBinding;
import com.solveria.fskclient.ui.care.model.CareMsg;

import org.greenrobot.eventbus.EventBus;

public class MyInputEditActivity extends BaseTitleActivity {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_VALUE = "key_value";
    public static final String KEY_PROPERTY_ID = "Key_property_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_VIEW_ID = "key_view_id";
    public static final String KEY_MAX_LENGTH = "key_max_length";
    public static final int DEFAULT_INPUT = 1;
    public static final int SUGGEST = 2;
    public static final int PROPERTY_INPUT = 3;
    /**
     * Input length cap from KEY_MAX_LENGTH, 50 when the extra is absent.
     */
    public int MAX_LENGTH;
    private String title;
    private String value;
    private String propertyId;
    private int type;
    private int viewId;
    private ActivityInputEditBinding mBinding;

    @Override
    protected int getContentResId() {
        return R.layout.activity_input_edit;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            propertyId = intent.getStringExtra(KEY_PROPERTY_ID);
            value = intent.getStringExtra(KEY_VALUE);
            title = intent.getStringExtra(KEY_TITLE);
            type = intent.getIntExtra(KEY_TYPE, DEFAULT_INPUT);
            viewId = intent.getIntExtra(KEY_VIEW_ID, 0);
            MAX_LENGTH = intent.getIntExtra(KEY_MAX_LENGTH, 50);
        }
        if (!TextUtils.isEmpty(value)) {
            mBinding.input.setText(value);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Typing or pasting past the cap is cut off, e.g. at 18 characters for the ID number.
        mBinding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    @Override
    protected void initListener() {
        // The save button is the title bar's ensure view, labelled 保存 in initView.
        mTitleBinding.titleBar.tvEnsure.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 编辑信息 when no title was passed; initData sets it again when the intent has
        // one.
        setTitle(TextUtils.isEmpty(title) ? "编辑信息" : title);
        setRightTitle("保存");
    }

    @Override
    public void setBindingView(View mRootView) {
        mBinding = DataBindingUtil.bind(mRootView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvEnsure:
                // Only when editing the ID card field must the text pass BaseTools.isCard;
                // otherwise a toast shows and the screen stays open.
                if (viewId == R.id.idCardTv && !BaseTools.isCard(mBinding.input.getText().toString().trim())) {
                    ToastUtil.toast(this, "身份证号码填写不正确~");
                    return;
                }
                CareMsg careMsg = new CareMsg();
                if (type == DEFAULT_INPUT) {
                    careMsg.setViewId(viewId);
                    careMsg.setInputValue(mBinding.input.getText().toString().trim());
                } else if (type == PROPERTY_INPUT) {
                    careMsg.setPropertyId(propertyId);
                    careMsg.setPropertyType("10");
                    careMsg.setPropertyValue(mBinding.input.getText().toString().trim());
                    careMsg.setPropertyValueId("");
                }
                // Posted before finish; the editing screen gets the value only if it is subscribed
                // to CareMsg.
                EventBus.getDefault().post(careMsg);
                finish();
                break;
        }
    }
}
