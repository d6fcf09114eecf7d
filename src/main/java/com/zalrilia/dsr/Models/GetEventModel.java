/*
 * Request body that gives the date range of events to fetch; Gson sends startDate and endDate
 * exactly as the strings passed to the setters.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEventModel {
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
