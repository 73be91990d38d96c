/*
 * Reply carrying one currency's fields as a string-to-string map under the currency key.
 */
package com.eltevio.dgc.entity.api;

import java.util.Map;

public class GetCurrencyInfoApi extends ResultApi {

    private Map<String, String> currency;

    public Map<String, String> getCurrency() {
        return currency;
    }
}
