/*
 * Reply listing posts under the key list, each decoded as PostsSimpleInfo.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

public class HomeImgsApi extends ResultApi {

    private List<PostsSimpleInfo> list;

    public List<PostsSimpleInfo> getList() {
        return list;
    }
}
