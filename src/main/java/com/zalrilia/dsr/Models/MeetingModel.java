/*
 * One meeting as the server lists it, read-only. startDateTime stays a string: the calendar counts
 * a meeting on a day only when this string begins with that day's yyyy-MM-dd text, so the server's
 * format must begin with the date.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("organizer")
    @Expose
    private String organizer;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getVenue() {
        return venue;
    }

    public String getStartDateTime() {
        return startDateTime;
    }
}
