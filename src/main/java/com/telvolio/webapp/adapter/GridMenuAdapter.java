/*
 * RecyclerView adapter showing each FloatMenuItem's name in a float_menu_item row, using the
 * shared ViewHolder's cached id lookup to reach the tvMenuName text view.
 */
package com.telvolio.webapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.modes.FloatMenuItem;

import java.util.List;

public class GridMenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<FloatMenuItem> datas;

    public GridMenuAdapter(Context context, List<FloatMenuItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.float_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled between positions, so the name is set on every bind instead of once
        // in onCreateViewHolder.
        TextView tvMenuName = (TextView) holder.getView(R.id.tvMenuName);
        tvMenuName.setText(datas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
