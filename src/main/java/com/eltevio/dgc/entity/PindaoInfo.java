/*
 * Channel record that Gson fills by field name from the keys img_id, title and desc; missing keys
 * stay null.
 */
package com.eltevio.dgc.entity;

/**
 * 频道
 */
public class PindaoInfo {

    private String img_id;
    private String title;
    private String desc;

    public String getImg_id() {
        return img_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
