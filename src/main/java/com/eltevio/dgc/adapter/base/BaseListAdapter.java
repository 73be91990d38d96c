/*
 * Gives list adapters two calls beyond BaseAdapter: replace the shown items, or append more.
 */
package com.eltevio.dgc.adapter.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表 Adapter 基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public abstract void setPosts(List<T> list);

    public abstract void addPosts(List<T> list);
}
