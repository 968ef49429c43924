package com.selrinor.modal;

/**
 * One main category as SelriNorDBHelper.getDataValue reads it from the data table: its id, its
 * name and its sub categories as JSON text.
 */
public class CategoryBean {
    private String main_cat_id;
    private String main_cat_name;
    private String sub_cat_data;

    public String getMain_cat_id() {
        return main_cat_id;
    }

    public void setMain_cat_id(String main_cat_id) {
        this.main_cat_id = main_cat_id;
    }

    public String getMain_cat_name() {
        return main_cat_name;
    }

    public void setMain_cat_name(String main_cat_name) {
        this.main_cat_name = main_cat_name;
    }

    public void setSub_cat_data(String sub_cat_data) {
        this.sub_cat_data = sub_cat_data;
    }
}
