/*
 * Carries a project's score for one main category: baseline and received score as strings, keyed
 * by project id and main category id.
 */
package com.selrinor.modal;

import java.util.ArrayList;

/**
 * Extending ArrayList makes each bean also a list of beans; the list's equals and hashCode compare
 * elements only, so two beans with different fields but no elements are equal.
 */
public class FinalScoreBean extends ArrayList<FinalScoreBean> {
    private String baseline;
    private String maincategory_id;
    private String projectid;

    public String getBaseline() {
        return baseline;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public String getScorerecived() {
        return scorerecived;
    }

    public void setScorerecived(String scorerecived) {
        this.scorerecived = scorerecived;
    }

    private String scorerecived;

    public String getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(String maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
