/*
 * Reply whose links key holds an array of string-to-string maps, one per link.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

public class DiscoverApi extends ResultApi {

    private List<Map<String, String>> links;

    public List<Map<String, String>> getLinks() {
        return links;
    }
}
