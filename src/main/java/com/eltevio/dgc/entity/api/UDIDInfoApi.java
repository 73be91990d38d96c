/*
 * Reply carrying the device's udid string under the key udid.
 */
package com.eltevio.dgc.entity.api;

public class UDIDInfoApi extends ResultApi {

    private String udid;

    public String getUdid() {
        return udid;
    }
}
