/*
 * Records one scoring selection: the ids and names of three chained spinner choices, the main
 * category, the first sub-category, the project and the score, all held as strings. The class
 * extends ArrayList of itself, so a single instance can act both as a record and as the container
 * for a group of such records, whose list contents are independent of its own fields.
 */
package com.selrinor.modal;

import java.util.ArrayList;

/**
 * Because equals and hashCode come from ArrayList, comparisons look only at list elements and
 * ignore every field declared here.
 */
public class SelectedScoreBean extends ArrayList<SelectedScoreBean> {
  private String projecString;
    private String first_sub_cat_name;
    private String score;

    public String getFirstspinner_id() {
        return firstspinner_id;
    }

    public void setFirstspinner_id(String firstspinner_id) {
        this.firstspinner_id = firstspinner_id;
    }

    public String getThirdspinner_name() {
        return thirdspinner_name;
    }

    public void setThirdspinner_name(String thirdspinner_name) {
        this.thirdspinner_name = thirdspinner_name;
    }

    /**
     * firstspinner_id and first_spinner_Id are separate fields with separate accessors; writing
     * one never updates the other, so readers must use the same pair of accessors as the writer.
     */
    private String firstspinner_id;
    private String secondspinner_id;
    private String secondspinner_name;
    private String thirdspinner_id;
    private String thirdspinner_name;
    private String firstspinner_name;

    public String getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(String maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    private String maincategory_id;

    public String getSecondspinner_id() {
        return secondspinner_id;
    }

    public void setSecondspinner_id(String secondspinner_id) {
        this.secondspinner_id = secondspinner_id;
    }

    public String getSecondspinner_name() {
        return secondspinner_name;
    }

    public void setSecondspinner_name(String secondspinner_name) {
        this.secondspinner_name = secondspinner_name;
    }

    public String getThirdspinner_id() {
        return thirdspinner_id;
    }

    public void setThirdspinner_id(String thirdspinner_id) {
        this.thirdspinner_id = thirdspinner_id;
    }

    public String getFirstspinner_name() {
        return firstspinner_name;
    }

    public void setFirstspinner_name(String firstspinner_name) {
        this.firstspinner_name = firstspinner_name;
    }


    /**
     * projecString is distinct from projectid below; each has its own getter and setter, and
     * nothing keeps them in step.
     */
    public String getProjecString() {
        return projecString;
    }

    public void setProjecString(String projecString) {
        this.projecString = projecString;
    }



    public String getFirst_spinner_Id() {
        return first_spinner_Id;
    }

    public void setFirst_spinner_Id(String first_spinner_Id) {
        this.first_spinner_Id = first_spinner_Id;
    }

    private String first_spinner_Id;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    /**
     * mainCatName holds the main category's name while maincategory_id holds its id; nothing
     * checks that the two match.
     */
    private String mainCatName;
    private String projectid;

    public String getMainCatName() {
        return mainCatName;
    }

    public void setMainCatName(String mainCatName) {
        this.mainCatName = mainCatName;
    }

    public String getFirst_sub_cat_name() {
        return first_sub_cat_name;
    }

    public void setFirst_sub_cat_name(String first_sub_cat_name) {
        this.first_sub_cat_name = first_sub_cat_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFirst_sub_cat_id() {
        return first_sub_cat_id;
    }

    public void setFirst_sub_cat_id(String first_sub_cat_id) {
        this.first_sub_cat_id = first_sub_cat_id;
    }

    private String first_sub_cat_id;




}
