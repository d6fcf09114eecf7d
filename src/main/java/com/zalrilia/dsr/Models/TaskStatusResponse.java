/*
 * Gson wrapper for a task-status reply: a list of ListModel entries under "data", plus the
 * "isException" flag and "messages" text, each with a plain getter and setter.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskStatusResponse {
    @SerializedName("data")
    @Expose
    private List<ListModel> data;
    @SerializedName("isException")
    @Expose
    private Boolean isException;
    @SerializedName("messages")
    @Expose
    private String messages;

    public Boolean getIsException() {
        return isException;
    }

    public void setIsException(Boolean isException) {
        this.isException = isException;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public List<ListModel> getData() {
        return data;
    }

    public void setData(List<ListModel> data) {
        this.data = data;
    }
}
