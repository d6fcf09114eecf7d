/*
 * Gson shape of the version check's answer: an app version string and a url, both read through
 * getters only.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("url")
    @Expose
    private String url;

    public String getAppVersion() {
        return appVersion;
    }

    public String getUrl() {
        return url;
    }
}
