/*
 * Plain mutable holder for one attribute record: an id, a name and a value, plus two free-form
 * sub-category data strings. Every field is a String that stays null until its setter runs, and no
 * accessor validates or converts what it stores.
 */
package com.selrinor.modal;

public class CommonAttributeBean {
    private String common_attribute_id;
    private String common_attribute_name;
    private String common_attribute_value;

    public String getCustom_attr_sub_cat_data() {
        return custom_attr_sub_cat_data;
    }

    public void setCustom_attr_sub_cat_data(String custom_attr_sub_cat_data) {
        this.custom_attr_sub_cat_data = custom_attr_sub_cat_data;
    }

    /**
     * Declared between the accessors rather than with the other fields; it is still an ordinary
     * private field, set only through setCustom_attr_sub_cat_data.
     */
    private String custom_attr_sub_cat_data;

    public String getCustom_parant_attr_sub_cat_data() {
        return custom_parant_attr_sub_cat_data;
    }

    public void setCustom_parant_attr_sub_cat_data(String custom_parant_attr_sub_cat_data) {
        this.custom_parant_attr_sub_cat_data = custom_parant_attr_sub_cat_data;
    }

    /**
     * Kept separate from custom_attr_sub_cat_data; setting one leaves the other unchanged.
     */
    private String custom_parant_attr_sub_cat_data;

    public String getCommon_attribute_id() {
        return common_attribute_id;
    }

    public void setCommon_attribute_id(String common_attribute_id) {
        this.common_attribute_id = common_attribute_id;
    }

    public String getCommon_attribute_name() {
        return common_attribute_name;
    }

    public void setCommon_attribute_name(String common_attribute_name) {
        this.common_attribute_name = common_attribute_name;
    }

    public String getCommon_attribute_value() {
        return common_attribute_value;
    }

    public void setCommon_attribute_value(String common_attribute_value) {
        this.common_attribute_value = common_attribute_value;
    }
}
