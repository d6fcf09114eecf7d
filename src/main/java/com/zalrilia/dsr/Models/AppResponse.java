/*
 * Gson data holder for the app-status reply: each field maps to the JSON key named in its
 * @SerializedName and is read or written through a plain getter and setter. SplashActivity reads
 * getGetAppStatus for the version string and the download link.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppResponse {
    @SerializedName("getAppStatus")
    @Expose
    private AppVersion getAppStatus;
    @SerializedName("getAppDetail")
    @Expose
    private List<Object> getAppDetail = null;
    @SerializedName("Err")
    @Expose
    private String err;

    public AppVersion getGetAppStatus() {
        return getAppStatus;
    }

    public void setGetAppStatus(AppVersion getAppStatus) {
        this.getAppStatus = getAppStatus;
    }

    public List<Object> getGetAppDetail() {
        return getAppDetail;
    }

    public void setGetAppDetail(List<Object> getAppDetail) {
        this.getAppDetail = getAppDetail;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
