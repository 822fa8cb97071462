/*
 * Loads region data from the local greenDAO table of CityArea rows, where each row's pid points to
 * its parent row. initCityAreaData fills three caller-owned lists: every row with pid "0" counts
 * as a province. Only the first province's cities and the first city's areas are added.
 * queryListById then fetches the children of any single id when another parent is picked. Both
 * methods read the DAO session through the Activity's application.
 */
package com.solveria.fskclient.ui.address.model;

import android.app.Activity;

import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.model.db.CityArea;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

public class AddressUtils {
    /**
     * The Activity is kept only to reach its Application for the DAO session.
     */
    private Activity mActivity;

    public AddressUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Rows are appended and the lists are never cleared, so calling this twice duplicates them.
     * Example: provinces 11 and 12, where 11 has cities 1101 and 1102. This adds both provinces,
     * cities 1101 and 1102, and only 1101's areas.
     */
    public void initCityAreaData(List<ProvinceCityAreaBean> provinceList,
                                 List<ProvinceCityAreaBean> cityList,
                                 List<ProvinceCityAreaBean> areaList) {
        // The cast throws ClassCastException unless the application class is FSKBaseApplication.
        AbstractDaoSession mDaoSession = ((FSKBaseApplication) mActivity.getApplication()).getDaoSession();
        List<CityArea> proviceCityAreas = mDaoSession.queryRaw(CityArea.class, "where pid = ?", "0");
        for (int i = 0; i < proviceCityAreas.size(); i++) {
            ProvinceCityAreaBean provinceCityAreaBean = new ProvinceCityAreaBean();
            provinceCityAreaBean.setAddressId(proviceCityAreas.get(i).getAddressId());
            provinceCityAreaBean.setName(proviceCityAreas.get(i).getName());
            provinceCityAreaBean.setPid(proviceCityAreas.get(i).getPid());
            provinceList.add(provinceCityAreaBean);

            // Appending "" turns the id into the string form that the query argument needs.
            String provinceId = proviceCityAreas.get(i).getAddressId() + "";

            // Expanding only the first province and its first city keeps the start-up queries to
            // at most three, instead of one per province and city.
            if (i == 0) {
                // 第一个展开
                List<CityArea> cityAreas = mDaoSession.queryRaw(CityArea.class, "where pid = ?", provinceId);
                for (int j = 0; j < cityAreas.size(); j++) {
                    ProvinceCityAreaBean cityCityAreaBean = new ProvinceCityAreaBean();
                    cityCityAreaBean.setAddressId(cityAreas.get(j).getAddressId());
                    cityCityAreaBean.setName(cityAreas.get(j).getName());
                    cityCityAreaBean.setPid(cityAreas.get(j).getPid());
                    cityList.add(cityCityAreaBean);

                    String cityId = cityAreas.get(j).getAddressId() + "";
                    if (j == 0) {
                        // 第一个展开
                        List<CityArea> areas = mDaoSession.queryRaw(CityArea.class, "where pid = ?", cityId);
                        for (int k = 0; k < areas.size(); k++) {
                            ProvinceCityAreaBean areaCityAreaBean = new ProvinceCityAreaBean();
                            areaCityAreaBean.setAddressId(areas.get(k).getAddressId());
                            areaCityAreaBean.setName(areas.get(k).getName());
                            areaCityAreaBean.setPid(areas.get(k).getPid());
                            areaList.add(areaCityAreaBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * The method is synchronized on this instance. It returns a new list that is empty when no row
     * has the given pid, and the result is never null.
     */
    public synchronized List<ProvinceCityAreaBean> queryListById(String pid){
        List<ProvinceCityAreaBean> datas = new ArrayList<>();
        AbstractDaoSession mDaoSession = ((FSKBaseApplication) mActivity.getApplication()).getDaoSession();
        // The pid is bound as a parameter, not concatenated into the SQL text.
        List<CityArea> proviceCityAreas = mDaoSession.queryRaw(CityArea.class, "where pid = ?", pid);
        for (int i = 0; i< proviceCityAreas.size(); i++) {
            ProvinceCityAreaBean provinceCityAreaBean = new ProvinceCityAreaBean();
            provinceCityAreaBean.setAddressId(proviceCityAreas.get(i).getAddressId());
            provinceCityAreaBean.setName(proviceCityAreas.get(i).getName());
            provinceCityAreaBean.setPid(proviceCityAreas.get(i).getPid());
            datas.add(provinceCityAreaBean);
        }
        return datas;
    }
}
