/*
 * Gson model for a set of task tallies (total, pending, in progress, submitted, reopened, overdue
 * and completed), each read from the JSON key in its @SerializedName and exposed through a plain
 * getter and setter.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountModel {
    /**
     * Every count is held as a String exactly as received, so a caller wanting arithmetic must
     * parse it and handle a null or non-numeric value itself.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("pending")
    @Expose
    private String pending;
    @SerializedName("inProgress")
    @Expose
    private String inProgress;
    @SerializedName("submitted")
    @Expose
    private String submitted;
    /**
     * Keys such as "reOpen" and "overDue" must match the server's JSON casing exactly; a mismatch
     * leaves the field null instead of failing the parse.
     */
    @SerializedName("reOpen")
    @Expose
    private String reOpen;
    @SerializedName("overDue")
    @Expose
    private String overDue;
    @SerializedName("completed")
    @Expose
    private String completed;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getInProgress() {
        return inProgress;
    }

    public void setInProgress(String inProgress) {
        this.inProgress = inProgress;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getReOpen() {
        return reOpen;
    }

    public void setReOpen(String reOpen) {
        this.reOpen = reOpen;
    }

    public String getOverDue() {
        return overDue;
    }

    public void setOverDue(String overDue) {
        this.overDue = overDue;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }
}
