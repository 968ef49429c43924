/*
 * Holds one scoring row: the ids and names picked in three spinners, main and sub-category ids and
 * names, the project id and score data, all as strings. Each field has a getter and setter, but
 * several pairs look alike while being separate storage, so code must read through the same
 * accessor it wrote through.
 */
package com.selrinor.modal;

/**
 * Fields are package-private, so other classes in com.selrinor.modal can read and write them without
 * the accessors.
 */
public class SpinnerData {
    String FirstSpin_Name;
    String SecSpin_Name;
    String sThirdSpin_Name;
    /**
     * FirstSpin, SecSpin and sThirdSpin are stored apart from the _Name fields above and from the
     * firstname, secname and thirdname fields below; setting one leaves the others untouched.
     */
    String FirstSpin;
    String SecSpin;
    String sThirdSpin;
    String ScoreData;

    public String getThirdname() {
        return thirdname;
    }

    public void setThirdname(String thirdname) {
        this.thirdname = thirdname;
    }

    String thirdname;

    public String getSecname() {
        return secname;
    }

    public void setSecname(String secname) {
        this.secname = secname;
    }

    String secname;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    String firstname;
    String mainCatName;
    String subCatName;
    String SubCat_id;
    String Projectid;
    String mainCategory_id;
    /**
     * subCategId and SubCat_id are two distinct fields with their own accessor pairs;
     * getSubCategId never returns a value set by setSubCat_id.
     */
    String subCategId;

    public String getSubCategId() {
        return subCategId;
    }

    public void setSubCategId(String subCategId) {
        this.subCategId = subCategId;
    }

    public String getFirst_sub_cat_name() {
        return First_sub_cat_name;
    }

    public void setFirst_sub_cat_name(String first_sub_cat_name) {
        // Assigns without this. since the field starts with an uppercase letter and the parameter
        // does not, so the names do not collide.
        First_sub_cat_name = first_sub_cat_name;
    }

    String First_sub_cat_name;

    public String getMainCategory_id() {
        return mainCategory_id;
    }

    public void setMainCategory_id(String mainCategory_id) {
        this.mainCategory_id = mainCategory_id;
    }

    public String getProjectid() {
        return Projectid;
    }

    public void setProjectid(String projectid) {
        Projectid = projectid;
    }

    public String getFirstSpin_Name() {
        return FirstSpin_Name;
    }

    public void setFirstSpin_Name(String firstSpin_Name) {
        FirstSpin_Name = firstSpin_Name;
    }

    public String getSecSpin_Name() {
        return SecSpin_Name;
    }

    public void setSecSpin_Name(String secSpin_Name) {
        SecSpin_Name = secSpin_Name;
    }

    /**
     * The getter and setter names carry the field's leading s, as getsThirdSpin_Name and
     * setsThirdSpin_Name.
     */
    public String getsThirdSpin_Name() {
        return sThirdSpin_Name;
    }

    public void setsThirdSpin_Name(String sThirdSpin_Name) {
        this.sThirdSpin_Name = sThirdSpin_Name;
    }


    public String getMainCatName() {
        return mainCatName;
    }

    public void setMainCatName(String mainCatName) {
        this.mainCatName = mainCatName;
    }

    public String getFirstSpin() {
        return FirstSpin;
    }

    public void setFirstSpin(String firstSpin) {
        FirstSpin = firstSpin;
    }

    public String getSecSpin() {
        return SecSpin;
    }

    public void setSecSpin(String secSpin) {
        SecSpin = secSpin;
    }

    public String getsThirdSpin() {
        return sThirdSpin;
    }

    public void setsThirdSpin(String sThirdSpin) {
        this.sThirdSpin = sThirdSpin;
    }

    /**
     * ScoreData is text, not a number, and stays null until setScoreData is called.
     */
    public String getScoreData() {
        return ScoreData;
    }

    public void setScoreData(String scoreData) {
        ScoreData = scoreData;
    }



    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }
    public String getSubCat_id() {
        return SubCat_id;
    }

    public void setSubCat_id(String subCat_id) {
        SubCat_id = subCat_id;
    }
}
