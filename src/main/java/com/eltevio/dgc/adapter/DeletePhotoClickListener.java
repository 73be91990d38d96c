/*
 * Removes the photo at the position captured when the listener was built, straight from the
 * adapter's list, then redraws; later photos shift down one place, as AdaptersTest checks.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

/**
 * 删除按钮：从列表中去掉这张图片
 */
public class DeletePhotoClickListener implements View.OnClickListener {

    private PicSelectAdapter adapter;
    private int position;

    public DeletePhotoClickListener(PicSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.photos.remove(position);
        adapter.notifyDataSetChanged();
    }
}
