/*
 * One class stands for several different server lists, so any single response fills only some
 * fields and leaves the rest null. Received entries are read through the id, name, participantName
 * and status getters. Outgoing assignee and CC entries are filled through the task setters, and
 * only the assignee name can be read back.
 */
package com.zalrilia.dsr.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the server's lists: a user (id, name), a participant (id, participantName) or a
 * task status (id, status); also an assignee or CC entry of a new task.
 */
public class ListModel {
    /**
     * Kept as a string here, unlike TaskModel, whose id is an Integer.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("participantName")
    @Expose
    private String participantName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The four task fields are written only by the app, and for a received entry they stay null
     * unless the server also sends them.
     */
    @SerializedName("taskAssigneeId")
    @Expose
    private String taskAssigneeId;
    @SerializedName("taskAssigneeName")
    @Expose
    private String taskAssigneeName;
    @SerializedName("taskCcId")
    @Expose
    private String taskCcId;
    @SerializedName("taskCcName")
    @Expose
    private String taskCcName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getStatus() {
        return status;
    }

    public void setTaskAssigneeId(String taskAssigneeId) {
        this.taskAssigneeId = taskAssigneeId;
    }

    public String getTaskAssigneeName() {
        return taskAssigneeName;
    }

    public void setTaskAssigneeName(String taskAssigneeName) {
        this.taskAssigneeName = taskAssigneeName;
    }

    public void setTaskCcId(String taskCcId) {
        this.taskCcId = taskCcId;
    }

    public void setTaskCcName(String taskCcName) {
        this.taskCcName = taskCcName;
    }
}
