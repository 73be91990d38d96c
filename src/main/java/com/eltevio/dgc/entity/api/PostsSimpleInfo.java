/*
 * Post summary that Gson fills by field name; praise_num is kept as a string, while reply_num and
 * subr_num are ints.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * 帖子简要信息
 */
public class PostsSimpleInfo {

    private List<String> img_list;
    /**
     * AdaptersTest keys it by w or h plus a picture id, such as wa and ha.
     */
    private Map<String, String> img_wh;
    private String subject;
    private String praise_num;
    private int reply_num;
    private int subr_num;
    private String user_name;
    /**
     * Times 1000 gives milliseconds, as AdaptersTest expects for 1700000000.
     */
    private long create_time; // 秒

    public List<String> getImg_list() {
        return img_list;
    }

    public Map<String, String> getImg_wh() {
        return img_wh;
    }

    public String getSubject() {
        return subject;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getSubr_num() {
        return subr_num;
    }

    public String getUser_name() {
        return user_name;
    }

    public long getCreate_time() {
        return create_time;
    }
}
