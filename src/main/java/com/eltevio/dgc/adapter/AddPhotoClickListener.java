/*
 * Opens the system chooser for any image type and starts it for result under REQUEST_CODE, which
 * MainActivity.onActivityResult matches. The adapter's fragment starts it when set. Otherwise the
 * adapter's context is cast to an Activity, so it must be one.
 */
package com.eltevio.dgc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 添加按钮：打开系统图片选择，结果以 REQUEST_CODE 回到界面
 */
public class AddPhotoClickListener implements View.OnClickListener {

    public static final int REQUEST_CODE = 1001;

    private PicSelectAdapter adapter;

    public AddPhotoClickListener(PicSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (adapter.fragment != null) {
            adapter.fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            ((Activity) adapter.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
