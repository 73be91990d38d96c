/*
 * Opens the photo at the captured position with whatever app handles ACTION_VIEW for images, using
 * its path parsed as the URI; the list is read at click time, and the adapter's context starts the
 * activity.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击图片：用图片查看器打开
 */
public class PhotoClickListener implements View.OnClickListener {

    private PicSelectAdapter adapter;
    private int position;

    public PhotoClickListener(PicSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(adapter.photos.get(position).getPath()), "image/*");
        adapter.getContext().startActivity(intent);
    }
}
