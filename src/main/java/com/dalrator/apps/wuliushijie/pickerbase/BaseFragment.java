package com.dalrator.apps.wuliushijie.pickerbase;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment counterpart of pickerbase/BaseActivity: the province/city data for a picker.
 */
public class BaseFragment extends Fragment {
    /** 所有省 */
    protected String[] mProvinceDatas;
    /** key: 省, value: 该省的市 */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    protected void initProvinceDatas() {
        mProvinceDatas = BaseActivity.loadProvinces(mCitisDatasMap);
    }
}
