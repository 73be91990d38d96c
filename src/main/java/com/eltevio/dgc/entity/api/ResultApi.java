/*
 * Shared reply fields: boolean ret, false when absent, and the text msg.
 */
package com.eltevio.dgc.entity.api;

/**
 * 接口返回的基本结果
 */
public class ResultApi {

    private boolean ret;
    private String msg;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
