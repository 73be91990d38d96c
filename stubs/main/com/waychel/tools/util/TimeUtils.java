// Stand-in for com.waychel.tools (not served): the called members only.
package com.waychel.tools.util;

import android.content.Context;
import android.text.format.DateUtils;

public class TimeUtils {

    /** 帖子时间：日期加时刻 */
    public static String formatTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
