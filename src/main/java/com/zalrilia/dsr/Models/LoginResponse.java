/*
 * Gson shape of the sign-in answer: a session token, a role string and a nested user with id and
 * full name, all read-only. LoginActivity reads all four on success, so an answer without a user
 * object leaves getUser returning null.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("userrole")
    @Expose
    private String userrole;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public String getUserrole() {
        return userrole;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginResponse instance.
     */
    public static class User {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }
    }
}
