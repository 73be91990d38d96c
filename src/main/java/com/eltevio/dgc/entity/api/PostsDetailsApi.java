/*
 * Reply for one post: its summary under post and its body text under content.
 */
package com.eltevio.dgc.entity.api;

public class PostsDetailsApi extends ResultApi {

    private PostsSimpleInfo post;
    private String content;

    public PostsSimpleInfo getPost() {
        return post;
    }

    public String getContent() {
        return content;
    }
}
