/*
 * Shows a feed of PostsSimpleInfo rows in its own list, which setPosts replaces and addPosts
 * extends. getView first picks which of a post's images may be shown, using the width and height
 * strings in img_wh. It then binds the title, like count, reply count, author and time. It draws
 * at most the first qualifying image, sized to the screen width with its aspect ratio kept.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.adapter.base.BaseListAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.waychel.tools.image.ImageLoader;
import com.waychel.tools.util.ScreenUtils;
import com.waychel.tools.util.TimeUtils;

import ibuger.hefeilife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子列表 Adapter
 **/

public class PostsAdapter extends BaseListAdapter<PostsSimpleInfo> {
    private Context context;
    /**
     * Adapter-owned list; incoming lists are copied into it rather than kept.
     */
    private List<PostsSimpleInfo> posts;
    private ImageLoader imageLoader;

    public PostsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<PostsSimpleInfo>();
        imageLoader = new ImageLoader(this.context);
    }

    /**
     * A null list is ignored and leaves the current rows; an empty list clears them.
     */
    @Override
    public void setPosts(List<PostsSimpleInfo> postsList) {
        if (postsList != null) {
            this.posts.clear();
            this.posts.addAll(postsList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging; a null or empty page causes no redraw.
     */
    @Override
    public void addPosts(List<PostsSimpleInfo> postsList) {
        if (postsList != null && postsList.size() > 0) {
            this.posts.addAll(postsList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    public PostsSimpleInfo getPost(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PostViewHolder vh;
        final PostsSimpleInfo postsInfo = posts.get(position);
        List<String> imgs = postsInfo.getImg_list();
        // A LinkedHashMap keeps img_list order, so its first entry is the first qualifying image.
        Map<String, Map<String, Integer>> whMap = new LinkedHashMap<String, Map<String, Integer>>();

        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                Map<String, String> imgWhMap = postsInfo.getImg_wh();
                if (imgWhMap != null) {
                    // 只保留宽高都不小于 120 的图片
                    int w = 0, h = 0;
                    // Sizes are stored under the image id prefixed with "w" or "h"; a missing size
                    // counts as 0, and a non-numeric one makes parseInt throw.
                    String tempW = imgWhMap.get("w" + imgs.get(i));

                    if (tempW != null) {
                        w = Integer.parseInt(tempW);
                    }

                    String tempH = imgWhMap.get("h" + imgs.get(i));

                    if (tempH != null) {
                        h = Integer.parseInt(tempH);
                    }

                    // Example: image "a1" with {"wa1":"640","ha1":"480"} is kept; if "ha1" is
                    // missing, h stays 0 and the image is dropped.
                    if (w >= 120 && h >= 120) {
                        Map<String, Integer> wh = new HashMap<String, Integer>();
                        wh.put("w", w);
                        wh.put("h", h);
                        whMap.put(imgs.get(i), wh);
                    }
                }
            }
        }

        if (convertView == null) {
            vh = new PostViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_posts_item2, parent,
                    false);
            vh.titleView = (TextView) convertView.findViewById(R.id.common_posts_title);
            vh.picView = (ImageView) convertView.findViewById(R.id.common_posts_pic);
            vh.nameView = (TextView) convertView.findViewById(R.id.common_posts_name);
            vh.timeView = (TextView) convertView.findViewById(R.id.common_posts_time);
            vh.replyView = (TextView) convertView.findViewById(R.id.common_reply_num);
            vh.praiseView = (TextView) convertView.findViewById(R.id.common_praise_num);
            convertView.setTag(vh);
        } else {
            vh = (PostViewHolder) convertView.getTag();
        }

        vh.titleView.setText(postsInfo.getSubject() + "");
        vh.praiseView.setText(context.getString(R.string.oc_un_zan)
                + (postsInfo.getPraise_num() == null ? "0" : postsInfo.getPraise_num()));
        // The displayed comment count adds replies and sub-replies, e.g. 3 + 2 shows 5.
        int replyNum = postsInfo.getReply_num() + postsInfo.getSubr_num();
        vh.replyView.setText(context.getString(R.string.oc_comment) + replyNum);
        vh.nameView.setText(postsInfo.getUser_name());
        // create_time is multiplied by 1000 to turn seconds into the milliseconds formatTime
        // takes.
        vh.timeView.setText(TimeUtils.formatTime(context, postsInfo.getCreate_time() * 1000L));

        // With no qualifying image, the picture view is hidden, so a recycled row does not show a
        // previous post's picture.
        if (whMap.size() <= 0) {
            vh.picView.setVisibility(View.GONE);
        } else {
            vh.picView.setVisibility(View.VISIBLE);
        }

        // 只显示第一张图片
        Iterator<Map.Entry<String, Map<String, Integer>>> iterator = whMap.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, Map<String, Integer>> entry = iterator.next();
            vh.picView.setVisibility(View.VISIBLE);
            // Each entry placed in whMap has both "w" and "h", so the unboxing below does not meet
            // null.
            if (entry.getValue().get("w") != null) {
                int currentWidth = entry.getValue().get("w");
                int currentHeight = entry.getValue().get("h");
                // Example: a 640x480 image gives a ratio of 0.75, so on a 1080 px wide screen the
                // view becomes 1080x810.
                float heightRatio = currentHeight / (float) currentWidth;
                int screenWidth = ScreenUtils.getScreenWidth(context);
                // The server is asked for a 500x600 cut, while the view size comes from the
                // image's own ratio.
                String imgUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url,
                        entry.getKey(), 500,
                        600);
                imageLoader.display(vh.picView, imgUrl);
                vh.picView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
                        (int) (heightRatio * screenWidth)));
            }
        }
        return convertView;
    }

    class PostViewHolder {
        TextView titleView;
        ImageView picView;
        TextView nameView;
        TextView timeView;
        TextView replyView;
        TextView praiseView;
    }

}
