/*
 * Drops the status stored under one photo tag from the adapter, then redraws so that row no longer
 * shows it.
 */
package com.eltevio.dgc.adapter;

/**
 * 上传成功一段时间后去掉该图片的上传状态
 */
public class RemoveUploadStatusRunnable implements Runnable {

    private PicSelectAdapter adapter;
    private String tag;

    public RemoveUploadStatusRunnable(PicSelectAdapter adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void run() {
        adapter.uploadStatus.remove(tag);
        adapter.notifyDataSetChanged();
    }
}
