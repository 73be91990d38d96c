// Stand-in for com.waychel.tools (not served): the called members only.
package com.waychel.tools.util;

import android.content.Context;

public class ScreenUtils {

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
