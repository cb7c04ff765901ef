/*
 * Base ListView adapter over the list it is given: each row view is inflated once from the layout
 * id and keeps a ViewHolder in its tag, so recycled rows skip inflation and view lookups;
 * subclasses fill the row in bindView.
 */
package com.telvolio.webapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    private int layout;

    public BaseListAdapter(Context context, int layout, List<T> datas) {
        this.context = context;
        this.layout = layout;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle; a recycled row carries the
        // ViewHolder that this branch tagged onto it earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(viewHolder, getItem(position));
        return convertView;
    }

    protected abstract void bindView(ViewHolder viewHolder, T data);
}
