/*
 * Gson wrapper pairing a single CountModel under "data" with the common "isException" flag and
 * "messages" text, each with a plain getter and setter.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountResponse {
    @SerializedName("data")
    @Expose
    private CountModel data;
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

    public CountModel getData() {
        return data;
    }

    public void setData(CountModel data) {
        this.data = data;
    }
}
