package com.dalrator.apps.wuliushijie.pickerbase;

import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.dalrator.apps.wuliushijie.bean.CityJsonBean;
import com.dalrator.apps.wuliushijie.city.CityJson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the screens with a province/city picker. initProvinceDatas fills the picker's two levels
 * from the bundled city JSON (city/CityJson).
 */
public class BaseActivity extends AppCompatActivity {
    /** 所有省 */
    protected String[] mProvinceDatas;
    /** key: 省, value: 该省的市 */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    protected void initProvinceDatas() {
        mProvinceDatas = loadProvinces(mCitisDatasMap);
    }

    /** Parses the city JSON once per call: fills citys and returns the provinces in JSON order. */
    static String[] loadProvinces(Map<String, String[]> citys) {
        CityJsonBean bean = JSON.parseObject(CityJson.getCityJsonString(), CityJsonBean.class);
        List<CityJsonBean.ChinaBean> china = bean.getChina();
        String[] provinces = new String[china.size()];
        for (int i = 0; i < china.size(); i++) {
            CityJsonBean.ChinaBean p = china.get(i);
            provinces[i] = p.getProvince();
            List<CityJsonBean.ChinaBean.CitysBean> list = p.getCitys();
            String[] names = new String[list == null ? 0 : list.size()];
            for (int j = 0; j < names.length; j++) {
                names[j] = list.get(j).getCityname();
            }
            citys.put(provinces[i], names);
        }
        return provinces;
    }
}
