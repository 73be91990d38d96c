// Stand-in for an outside class known only by its obfuscated name: b displays through ImageLoader.
package com.a.c;

import android.widget.ImageView;

import com.waychel.tools.image.ImageLoader;

public class a_2 {

    public static void b(ImageView imageView, String url) {
        new ImageLoader(imageView.getContext()).display(imageView, url);
    }
}
