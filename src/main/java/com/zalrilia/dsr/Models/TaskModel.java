/*
 * One task as the server returns it, read-only through getters. The id is an Integer, while the
 * other models here keep ids as strings. The status arrives twice, as taskStatus and as the
 * readable taskStatusName.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("taskStatus")
    @Expose
    private String taskStatus;
    @SerializedName("taskStatusName")
    @Expose
    private String taskStatusName;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * Gson leaves this null when the JSON has no attachment key, so code that reads it must allow
     * for null as well as an empty array.
     */
    @SerializedName("attachment")
    @Expose
    private String[] attachment;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getComments() {
        return comments;
    }

    public String[] getAttachment() {
        return attachment;
    }
}
