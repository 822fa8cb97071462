/*
 * Shows the choice-type properties of a care product as a list and records the user's picks before
 * moving on to HomeCare3Activity. initData reads the product detail and the order being built from
 * the starting intent. setData then filters the properties and, when hasDefault is set, marks
 * values already stored in the order as selected. The adapter reports each change through
 * setDataSelceted, which writes it into mSelectData, and the next button forwards detail,
 * mSelectData and the default flag. If no property is left to show, the page jumps straight to
 * HomeCare3Activity and closes.
 */
package com.solveria.fskclient.ui.care;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityHomeCare2Binding;
import com.solveria.fskclient.ui.care.adapter.HomeCare2Adapter;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.care.model.CareDetailParams;
import com.solveria.fskclient.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeCare2Activity extends BaseTitleActivity {
    /**
     * Intent extra keys shared with HomeCare3Activity; the default-select flag travels instead
     * under the literal key "KEY_DEFAULT_SELECT".
     */
    public static final String KEY_DETAIL = "key_detail";
    public static final String KEY_NO_DATA = "KEY_NO_DATA";
    public static final String KEY_SELECT = "key_select";
    private ActivityHomeCare2Binding mBinding;
    private HomeCare2Adapter mAdapter;
    /**
     * Properties of type "30" or "40" taken from the detail, in their original order; this is the
     * list the adapter renders.
     */
    private List<CareDetail.ProductPropertyListBean> mList;
    /**
     * The order under construction, received from the previous page and handed on; setDataSelceted
     * edits its property entries in place.
     */
    private CareDetailParams mSelectData;
    private CareDetail detail;
    /**
     * When true, choices already stored in mSelectData are shown pre-selected.
     */
    private boolean hasDefault = false;
    /**
     * Values and ids of pre-selected multiple-choice entries, gathered in setData and passed to
     * the adapter in initView.
     */
    List<String> values = new ArrayList<>();
    List<String> valueIds = new ArrayList<>();

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_home_care2;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are cast directly, so the caller must put a CareDetailParams and a
            // CareDetail under these keys; detail is dereferenced at once and must be present.
            mSelectData = (CareDetailParams) intent.getSerializableExtra(KEY_SELECT);
            detail = (CareDetail) intent.getSerializableExtra(KEY_DETAIL);
            hasDefault = intent.getBooleanExtra("KEY_DEFAULT_SELECT", false);
            setData(detail.getProductPropertyList());
        }
    }

    /**
     * Builds mList from the properties, marking pre-selections when hasDefault is set; a null or
     * empty input, or one with no property of type "30" or "40", skips this page through
     * toNextPage.
     */
    private void setData(List<CareDetail.ProductPropertyListBean> productPropertyList) {
        if (productPropertyList == null || productPropertyList.size() == 0) {
            toNextPage();
            return;
        }
        mList = new ArrayList<>();
        for (int i = 0; i < productPropertyList.size(); i++) {
            // only multiple-choice ("30") and single-choice ("40") properties are shown here
            if ("30".equals(productPropertyList.get(i).getPropertyType())
                    || "40".equals(productPropertyList.get(i).getPropertyType())) {
                if (hasDefault) {
                    // The stored value is a comma-separated string: a stored "a,b" splits into
                    // ["a","b"], and every offered value equal to "a" or "b" is selected, with its
                    // value and id appended to values and valueIds.
                    if ("30".equals(productPropertyList.get(i).getPropertyType())) {
                        String name = productPropertyList.get(i).getPropertyName();
                        // Stays empty when no order entry has this property's name, so nothing
                        // gets selected.
                        String valued[] = new String[0];
                        List<CareDetailParams.ProductOrderPropertyListBean> prodcutList = mSelectData.getProductOrderPropertyList();
                        if (prodcutList != null && prodcutList.size() > 0) {
                            for (int j = 0; j < prodcutList.size(); j++) {
                                if (name.equals(prodcutList.get(j).getPropertyName())) {
                                    valued = prodcutList.get(j).getPropertyValue().split(",");
                                    // Only the first order entry with a matching name is used.
                                    break;
                                }
                            }
                            for (int k = 0; k < productPropertyList.get(i).getProductPropertyValueList().size(); k++) {
                                for (int l = 0; l < valued.length; l++) {
                                    if (productPropertyList.get(i).getProductPropertyValueList().get(k).getPropertyValue()
                                            .equals(valued[l])) {
                                        productPropertyList.get(i).getProductPropertyValueList().get(k).setSelected(true);
                                        values.add(productPropertyList.get(i).getProductPropertyValueList().get(k).getPropertyValue());
                                        valueIds.add(productPropertyList.get(i).getProductPropertyValueList().get(k).getPropertyValueId());
                                        // Stops comparing this offered value once it has matched
                                        // one stored part.
                                        break;
                                    }
                                }
                            }

                        }

                    }
                    // Here the stored value is compared whole, so a stored "a,b" matches only an
                    // offered value that is literally "a,b"; matches are marked selected but are
                    // not added to values or valueIds.
                    if ("40".equals(productPropertyList.get(i).getPropertyType())) {
                        String name = productPropertyList.get(i).getPropertyName();
                        List<CareDetailParams.ProductOrderPropertyListBean> prodcutList = mSelectData.getProductOrderPropertyList();
                        if (prodcutList != null && prodcutList.size() > 0) {
                            for (int j = 0; j < prodcutList.size(); j++) {
                                if (prodcutList.get(j).getPropertyName().equals(name)) {
                                    String valued = prodcutList.get(j).getPropertyValue();
                                    // A null or empty stored value leaves every option of this
                                    // property unselected.
                                    if (!TextUtils.isEmpty(valued)) {
                                        for (int k = 0; k < productPropertyList.get(i).getProductPropertyValueList().size(); k++) {
                                            if (productPropertyList.get(i).getProductPropertyValueList().get(k).getPropertyValue()
                                                    .equals(valued)) {
                                                productPropertyList.get(i).getProductPropertyValueList().get(k).setSelected(true);

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Added whether or not anything was pre-selected.
                mList.add(productPropertyList.get(i));
            }
        }
        // Reached when every property had some other type.
        if(mList.size()==0){
            toNextPage();
        }
    }

    @Override
    protected void initListener() {
        // The adapter reports the property id with the chosen value and value id, and these are
        // written straight into the order.
        mAdapter.setListener(new HomeCare2Adapter.ICheckChangeListener() {
            @Override
            public void onCheckChange(String id, String valued, String valueId) {
                setDataSelceted(id, valued, valueId);
            }
        });
        mBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canNext()) {
                    Intent intent = new Intent(HomeCare2Activity.this, HomeCare3Activity.class);
                    intent.putExtra(KEY_DETAIL, detail);
                    intent.putExtra(KEY_SELECT, mSelectData);
                    intent.putExtra("KEY_DEFAULT_SELECT", hasDefault);
                    ActivityUtil.startActivity(HomeCare2Activity.this, intent);
                }
            }
        });
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without calling finish() on this page.
                ActivityUtil.startActivity(HomeCare2Activity.this, MainActivity.class);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("身体状况咨询");
        // Expects mList, values and valueIds to have been filled by initData before this runs.
        mAdapter = new HomeCare2Adapter(this, mList);
        mAdapter.setMulitipleData(values, valueIds);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycleView.setAdapter(mAdapter);
    }

    /**
     * Finds the first order entry whose property id equals id and overwrites its value and value
     * id; if none matches, the order is left unchanged.
     */
    private void setDataSelceted(String id, String valued, String valueId) {
        List<CareDetailParams.ProductOrderPropertyListBean> prodcutList = mSelectData.getProductOrderPropertyList();
        for (int j = 0; j < prodcutList.size(); j++) {
            if (prodcutList.get(j).getPropertyId().equals(id)) {
                prodcutList.get(j).setPropertyValue(valued);
                prodcutList.get(j).setPropertyValueId(valueId);
                break;
            }
        }
    }

    /**
     * Always allows moving on, so no selection is required.
     */
    private boolean canNext() {
        return true;
    }

    /**
     * Forwards the same extras as the next button plus KEY_NO_DATA set to true, then finishes, so
     * back navigation does not return to this empty page.
     */
    private void toNextPage() {
        Intent intent = new Intent(HomeCare2Activity.this, HomeCare3Activity.class);
        intent.putExtra(KEY_DETAIL, detail);
        intent.putExtra(KEY_NO_DATA, true);
        intent.putExtra(KEY_SELECT, mSelectData);
        intent.putExtra("KEY_DEFAULT_SELECT", hasDefault);
        ActivityUtil.startActivity(HomeCare2Activity.this, intent);
        finish();
    }

}
