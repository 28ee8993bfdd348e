package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recorded event of a camera in the video cloud. url, downloadUrl, thumbnailUrl and selected
 * are filled in by the app: the playback and download links asked for the event, the link of its
 * picture, and whether it is ticked in the list.
 */
public class TutkEventBean implements Serializable {

    private String pk;
    /**
     * Bits 24 to 31 hold the event's length in seconds.
     */
    @SerializedName(value = "event_id", alternate = {"eventId"})
    private int eventId;
    private String device;
    private String thumbnail;
    @SerializedName(value = "start_time", alternate = {"startTime"})
    private String startTime;
    /**
     * The start time as Unix time text, which names the recording when it is asked for.
     */
    @SerializedName(value = "start_time_ts", alternate = {"startTimeTs"})
    private String startTimeTs;
    private String created;

    private String url;
    private String downloadUrl;
    private String thumbnailUrl;
    private boolean selected;

    public String getPk() {
        return pk;
    }

    public int getEventId() {
        return eventId;
    }

    public String getDevice() {
        return device;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeTs() {
        return startTimeTs;
    }

    public String getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "TutkEventBean{" +
                "pk='" + pk + '\'' +
                ", eventId=" + eventId +
                ", device='" + device + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeTs='" + startTimeTs + '\'' +
                '}';
    }
}
