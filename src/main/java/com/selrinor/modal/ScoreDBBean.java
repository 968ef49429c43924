/*
 * Flat record of one score entry: the spinner name, main category name and id, first sub-category
 * name and id, project id and score, all as strings with no validation.
 */
package com.selrinor.modal;

public class ScoreDBBean {
  private String SpinnerName;
    private String maincategory;
    private String maincategory_id;
    private String first_sub_cat_name;
    private String first_sub_cat_id;
    private String projectid;
    private String score;

    public String getSpinnerName() {
        return SpinnerName;
    }

    /**
     * Assigns without this. because the parameter spinnerName differs from the field SpinnerName
     * only in the case of its first letter.
     */
    public void setSpinnerName(String spinnerName) {
        SpinnerName = spinnerName;
    }

    public String getMaincategory() {
        return maincategory;
    }

    public void setMaincategory(String maincategory) {
        this.maincategory = maincategory;
    }

    public String getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(String maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public String getFirst_sub_cat_name() {
        return first_sub_cat_name;
    }

    public void setFirst_sub_cat_name(String first_sub_cat_name) {
        this.first_sub_cat_name = first_sub_cat_name;
    }

    public String getFirst_sub_cat_id() {
        return first_sub_cat_id;
    }

    public void setFirst_sub_cat_id(String first_sub_cat_id) {
        this.first_sub_cat_id = first_sub_cat_id;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getScore() {
        return score;
    }

    /**
     * score is kept as text; callers that add or compare scores must parse it themselves, and null
     * comes back if it was never set.
     */
    public void setScore(String score) {
        this.score = score;
    }
}
