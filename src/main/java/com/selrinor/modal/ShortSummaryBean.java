/*
 * Serializable summary item with a title, a baseline score and a received score, all strings.
 */
package com.selrinor.modal;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape and changes if members
 * are added or removed.
 */
public class ShortSummaryBean implements Serializable {
    private String title;

    public String getBaseLinescore() {
        return baseLinescore;
    }

    public void setBaseLinescore(String baseLinescore) {
        this.baseLinescore = baseLinescore;
    }

    public String getScoreRecived() {
        return scoreRecived;
    }

    public void setScoreRecived(String scoreRecived) {
        this.scoreRecived = scoreRecived;
    }

    private String baseLinescore;
    private String scoreRecived;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
