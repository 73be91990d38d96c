/*
 * Shows a photo picker grid with one cell per selected PhotoInfo plus one trailing "add" cell.
 * getView binds each photo cell's thumbnail, delete button and upload status text. The status text
 * comes from the uploadStatus map, which setUploadStatus fills and refreshes. The adapter holds
 * the caller's photo list as is, so callers that change that list must call notifyDataSetChanged
 * themselves. Click handling goes to separate listener classes, each built with this adapter and,
 * for photo cells, the cell position.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.photoselector.PhotoInfo;

import ibuger.hefeilife.R;

import java.util.HashMap;
import java.util.List;

public class PicSelectAdapter extends BaseAdapter {

    Context context;
    List<PhotoInfo> photos;

    /**
     * Upload status text keyed by photo id; getView reads it with photo.getId(), so the key passed
     * to setUploadStatus must be that id.
     */
    HashMap<String, String> uploadStatus = new HashMap<String, String>();
    public HashMap<String, String> extras = new HashMap<String, String>();
    Handler handler;
    Fragment fragment;

    /**
     * Once the list holds exactly this many photos, the add cell's image is hidden.
     */
    private int maxCount; //最大可上传图片数

    public PicSelectAdapter(Context context, List<PhotoInfo> photos) {
        // Defaults to a limit of 9 photos.
        this(context, photos, 9);
    }

    public PicSelectAdapter(Context context, List<PhotoInfo> photos, int maxCount) {
        // The Handler is created on the constructing thread, which is where the delayed runnables
        // from setUploadStatus will run.
        this.handler = new Handler();
        this.context = context;
        this.photos = photos;
        this.maxCount = maxCount;
    }

    public PicSelectAdapter(Context context, List<PhotoInfo> photos, int maxCount, Fragment fragment) {
        this(context, photos, maxCount);
        this.fragment = fragment;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // 一直比照片多一个（添加按钮）
        return photos.size() + 1;
    }

    /**
     * The position equal to photos.size() is the add cell and has no item, so it returns null.
     */
    @Override
    public Object getItem(int position) {

        if (position == photos.size()) {
            return null;
        } else {
            return photos.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.pic_select_item, parent, false);
            vh = new PicViewHolder();
            vh.imageView = (ImageView) convertView.findViewById(R.id.iv);
            vh.deleteView = (ImageView) convertView.findViewById(R.id.del_iv);
            vh.deleteView.setVisibility(View.GONE);
            vh.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(vh);
        } else {
            vh = (PicViewHolder) convertView.getTag();
        }
        // Last position: reuse a recycled holder but reset it to the add button, hiding the delete
        // icon and status text left over from a photo cell.
        if (position == photos.size()) {
            vh.deleteView.setVisibility(View.GONE);
            vh.textView.setVisibility(View.GONE);

            Glide.with(getContext()).load(R.drawable.photoshop_add1).into(vh.imageView);
            if (photos.size() == maxCount) {
                vh.imageView.setVisibility(View.GONE);
            } else {
                vh.imageView.setVisibility(View.VISIBLE);
                vh.imageView.setOnClickListener(new AddPhotoClickListener(this));
            }

        } else {
            PhotoInfo photo = photos.get(position);
            String url = photo.getThumbnailPath();
            // The image source falls back in order: thumbnail path, then photo id, then a
            // cut-image URL built from the full path at 800x800.
            if (url == null || url.equals("")) {
                url = photo.getId();
            }
            if (TextUtils.isEmpty(url))
                url = ImageUrls.getImageUrl(context,
                        R.string.comm_cut_img_url, photo.getPath(),
                        800,
                        800);
            com.a.c.a_2.b(vh.imageView, photo.getUrl());
            Glide.with(getContext()).load(url).into(vh.imageView);

            vh.imageView.setOnClickListener(new PhotoClickListener(this, position));

            // 删除按钮
            vh.deleteView.setTag(photo.getTag());
            vh.deleteView.setVisibility(View.VISIBLE);
            vh.deleteView.setOnClickListener(new DeletePhotoClickListener(this, position));

            String statusString = uploadStatus.get(photo.getId());
            if (statusString != null) {
                // The success text is hidden only when the view already shows that exact text, so
                // the first bind after success shows it and a later rebind of the same view hides
                // it.
                if (statusString.equals(vh.textView.getText().toString()) && statusString.equals(context.getString(R.string.oc_pic_post_picture_upload_success))) {
                    vh.textView.setVisibility(View.GONE);
                } else {
                    vh.textView.setVisibility(View.VISIBLE);
                    vh.textView.setText(statusString);
                }
            } else {
                vh.textView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class PicViewHolder {
        ImageView imageView;
        ImageView deleteView;
        TextView textView;
    }

    /**
     * Stores the status, then redraws the grid; on the success string it posts a
     * RemoveUploadStatusRunnable for this tag to run 1200 ms later.
     */
    public void setUploadStatus(String tag, String status) {
        uploadStatus.put(tag, status);
        notifyDataSetChanged();

        if (status.equals(context.getString(R.string.oc_pic_post_picture_upload_success))) {
            handler.postDelayed(new RemoveUploadStatusRunnable(this, tag), 1200L);
        }
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }
}
