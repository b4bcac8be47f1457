/*
 * Holds one item of the lists returned by getVideoList in APIFunction, and the element type nested
 * in VideoClassData.data. All nine fields are Strings with plain getters and setters, null until
 * set, with no checks or conversions.
 */
package com.raltalia.dianba.bean;

public class VideoData {

    private String mv_id;
    private String mv_title;
    private String mv_pic;
    private String mv_desc;
    /**
     * mv_addtime is a String, not a date, so sorting on it compares text unless the caller parses
     * it first.
     */
    private String mv_addtime;
    private String mv_type;
    private String mv_pid;
    /**
     * No code here ties mv_mvc_id to the mvc_id of the VideoClassData whose data list holds this
     * item; any matching between them is left to the caller.
     */
    private String mv_mvc_id;
    private String mv_url;

    public String getMv_id() {
        return mv_id;
    }

    public void setMv_id(String mv_id) {
        this.mv_id = mv_id;
    }

    public String getMv_title() {
        return mv_title;
    }

    public void setMv_title(String mv_title) {
        this.mv_title = mv_title;
    }

    public String getMv_pic() {
        return mv_pic;
    }

    public void setMv_pic(String mv_pic) {
        this.mv_pic = mv_pic;
    }

    public String getMv_desc() {
        return mv_desc;
    }

    public void setMv_desc(String mv_desc) {
        this.mv_desc = mv_desc;
    }

    public String getMv_addtime() {
        return mv_addtime;
    }

    public void setMv_addtime(String mv_addtime) {
        this.mv_addtime = mv_addtime;
    }

    public String getMv_type() {
        return mv_type;
    }

    public void setMv_type(String mv_type) {
        this.mv_type = mv_type;
    }

    public String getMv_pid() {
        return mv_pid;
    }

    public void setMv_pid(String mv_pid) {
        this.mv_pid = mv_pid;
    }

    public String getMv_mvc_id() {
        return mv_mvc_id;
    }

    public void setMv_mvc_id(String mv_mvc_id) {
        this.mv_mvc_id = mv_mvc_id;
    }

    public String getMv_url() {
        return mv_url;
    }

    public void setMv_url(String mv_url) {
        this.mv_url = mv_url;
    }
}
