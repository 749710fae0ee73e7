/*
 * Three-level region data: provinces hold CityBean lists, which hold AreaBean lists. Only the
 * province level implements IPickerViewData, and it shows its name in the picker.
 */
package com.wx.jmpais.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/city.json）
 */
public class JsonBean implements IPickerViewData {
    private String code;//省份ID
    private String name;//省份名称
    private List<CityBean> cityList;//城市

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    // 选择器显示省份名称
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String code;//城市ID
        private String name;//城市名称
        private List<AreaBean> areaList;//区县

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }
    }

    /**
     * Carries only a name; unlike the two upper levels, areas have no code.
     */
    public static class AreaBean {
        private String name;//区县名称

        public String getName() {
            return name;
        }

    }
}
