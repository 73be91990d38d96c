/*
 * Reply holding channels under the key list, each decoded with PindaoInfo's fields.
 */
package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PindaoInfo;

import java.util.List;

public class PinDaoListApi extends ResultApi {

    private List<PindaoInfo> list;

    public List<PindaoInfo> getList() {
        return list;
    }
}
