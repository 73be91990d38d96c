/*
 * Record of one picked picture: five strings set only in the constructor and read back through
 * getters.
 */
package com.eltevio.dgc.photoselector;

/**
 * 选中的图片
 */
public class PhotoInfo {

    private String id;
    private String path;
    private String thumbnailPath;
    private String url;
    private String tag;

    /**
     * Stored as given, nulls included; PhotoClickListener opens the path, and upload statuses are
     * looked up by tag.
     */
    public PhotoInfo(String id, String path, String thumbnailPath, String url, String tag) {
        this.id = id;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.url = url;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
