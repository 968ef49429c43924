package com.selrinor.modal;

/**
 * One sub category of the category on screen. The common and custom attributes stay JSON text
 * until DynamicRiskScreen parses them.
 */
public class MainCategoryBean {
    private String sub_cat_id;
    private String sub_cat_name;
    private String common_attribute;
    private String custom_attribute;

    public String getSub_cat_id() {
        return sub_cat_id;
    }

    public void setSub_cat_id(String sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }

    public String getCommon_attribute() {
        return common_attribute;
    }

    public void setCommon_attribute(String common_attribute) {
        this.common_attribute = common_attribute;
    }

    public String getCustom_attribute() {
        return custom_attribute;
    }

    public void setCustom_attribute(String custom_attribute) {
        this.custom_attribute = custom_attribute;
    }
}
