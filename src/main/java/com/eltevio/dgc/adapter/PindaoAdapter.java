/*
 * Binds a list of channel entries (PindaoInfo) to rows that show an image, a title and a
 * description. Each row's image URL is built from the entry's image id with the shared cut-image
 * URL template and loaded through ImageLoader.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.entity.PindaoInfo;
import com.waychel.tools.image.ImageLoader;

import ibuger.hefeilife.R;

import java.util.List;

/**
 * 频道适配器
 */
public class PindaoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PindaoInfo> pindaoList;
    private ImageLoader imageLoader;

    public PindaoAdapter(Context context, List<PindaoInfo> pindaoList) {
        this.context = context;
        this.pindaoList = pindaoList;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return pindaoList != null ? pindaoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pindaoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, but every child view is looked up and rebound on each
            // call.
            convertView = inflater.inflate(R.layout.check_pindao_item, null);
        }
        PindaoInfo pindao = pindaoList.get(position);
        ImageView pindaoImg = (ImageView) convertView.findViewById(R.id.pindao_img);
        // The entry's img_id is filled into the comm_cut_img_url template.
        String pindaoImgUrl = ImageUrls.getImageUrl(context,
                R.string.comm_cut_img_url, pindao.getImg_id());
        imageLoader.display(pindaoImg, pindaoImgUrl);
        TextView pindaoName = (TextView) convertView.findViewById(R.id.pindao_name);
        pindaoName.setText(pindao.getTitle());
        TextView pindaoDesc = (TextView) convertView.findViewById(R.id.pindao_desc);
        pindaoDesc.setText(pindao.getDesc());
        // The row's tag is the bound PindaoInfo, so item click handlers can read the channel
        // straight from the view.
        convertView.setTag(pindao);
        return convertView;
    }
}
