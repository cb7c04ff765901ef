/*
 * Grid menu adapter whose rows also get a text colour and a vSplit divider colour, both parsed
 * once at construction from colour strings.
 */
package com.telvolio.webapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.modes.FloatMenuItem;

import java.util.List;

public class ListMenuAdapter extends GridMenuAdapter {
    private int fgColor;
    private int splitColor;

    public ListMenuAdapter(Context context, List<FloatMenuItem> datas, String fgColor, String splitColor) {
        super(context, datas);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails here, before any row is bound.
        this.fgColor = Color.parseColor(fgColor);
        this.splitColor = Color.parseColor(splitColor);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.tvMenuName)).setTextColor(fgColor);
        holder.getView(R.id.vSplit).setBackgroundColor(splitColor);
    }
}
