/*
 * Sign-in reply giving the user's uid and name alongside the base result fields.
 */
package com.eltevio.dgc.entity.api;

public class LoginAutoApi extends ResultApi {

    private String uid;
    private String name;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
