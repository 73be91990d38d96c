/*
 * Reply carrying app settings as a string-to-string map under the settings key.
 */
package com.eltevio.dgc.entity.api;

import java.util.Map;

public class GetAppSettingsApi extends ResultApi {

    private Map<String, String> settings;

    public Map<String, String> getSettings() {
        return settings;
    }
}
