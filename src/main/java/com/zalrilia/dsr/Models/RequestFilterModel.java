/*
 * Filter body for the task-list call. MyTasksFragment fills type, priority and userId from its
 * fragment arguments, and a missing argument stays null in the request.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestFilterModel {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("userId")
    @Expose
    private String userId;

    public void setType(String type) {
        this.type = type;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
