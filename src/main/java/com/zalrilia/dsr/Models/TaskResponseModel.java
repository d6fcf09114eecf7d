/*
 * Envelope of a task-list answer: data holds the tasks, isException marks a server-side failure
 * and messages carries the server's text.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskResponseModel {
    @SerializedName("data")
    @Expose
    private List<TaskModel> data;
    /**
     * Boxed, so getIsException returns null when the key is absent rather than false.
     */
    @SerializedName("isException")
    @Expose
    private Boolean isException;
    @SerializedName("messages")
    @Expose
    private String messages;

    public List<TaskModel> getData() {
        return data;
    }

    public Boolean getIsException() {
        return isException;
    }

    public String getMessages() {
        return messages;
    }
}
