/*
 * Formats an address from a string resource, passing image id, width and height as its format
 * arguments in that order.
 */
package com.eltevio.dgc;

import android.content.Context;

/**
 * 图片地址：把图片 id 和裁剪尺寸填进地址模板
 */
public class ImageUrls {

    public static String getImageUrl(Context context, int templateRes, String imgId, int w, int h) {
        return context.getString(templateRes, imgId, w, h);
    }

    /** 原图尺寸（0 x 0 不裁剪） */
    public static String getImageUrl(Context context, int templateRes, String imgId) {
        return getImageUrl(context, templateRes, imgId, 0, 0);
    }
}
