/*
 * Request body for creating a meeting. Callers fill it through setters, and Gson sends each field
 * under the name in its SerializedName; the class has no getters. Start and end times are plain
 * strings, so the caller's formatting is what reaches the server.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateMeetingModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;
    @SerializedName("endDateTime")
    @Expose
    private String endDateTime;
    /**
     * Participants reuse the shared ListModel shape, so each entry carries whichever of its fields
     * the caller filled.
     */
    @SerializedName("eventParticipant")
    @Expose
    private List<ListModel> eventParticipant;
    @SerializedName("organizer")
    @Expose
    private String organizer;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * Boxed, so Gson leaves it out of the JSON unless setRecordStatus was called, since by default
     * Gson skips null fields; the setter takes a primitive and so never stores null.
     */
    @SerializedName("recordStatus")
    @Expose
    private Boolean recordStatus;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEventParticipant(List<ListModel> eventParticipant) {
        this.eventParticipant = eventParticipant;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setRecordStatus(boolean recordStatus) {
        this.recordStatus = recordStatus;
    }
}
