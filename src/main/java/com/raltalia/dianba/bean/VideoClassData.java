/*
 * Groups a list of VideoData under one mvc_id and mvc_name pair; it is the element type that
 * getVideoClassList in APIFunction returns.
 */
package com.raltalia.dianba.bean;

import java.util.List;

public class VideoClassData {

    private String mvc_id;
    private String mvc_name;
    /**
     * Null until setData is called; the getter returns the same list object, so changes made
     * through it affect this instance.
     */
    private List<VideoData> data;

    public List<VideoData> getData() {
        return data;
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }

    public String getMvc_id() {
        return mvc_id;
    }

    public void setMvc_id(String mvc_id) {
        this.mvc_id = mvc_id;
    }

    public String getMvc_name() {
        return mvc_name;
    }

    public void setMvc_name(String mvc_name) {
        this.mvc_name = mvc_name;
    }
}
