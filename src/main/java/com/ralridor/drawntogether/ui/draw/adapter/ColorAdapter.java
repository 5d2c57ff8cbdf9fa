/*
 * Shows a list of color swatches in a RecyclerView, one circle per entry. Each row inflates
 * adapter_color_view. Binding tints a circle drawable with the entry's color, and uses the
 * selected-circle variant when the entry's selected flag is set. The public colors list is the
 * only data source. The adapter does not announce changes to it, so whoever edits the list must
 * notify the RecyclerView.
 */
package com.ralridor.drawntogether.ui.draw.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.model.Color;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    /**
     * Callers own and fill this list directly. getItemCount reads its size on each call, and
     * onBindViewHolder indexes it by adapter position, so both must see the same list.
     */
    public ArrayList<Color> colors = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Color color = colors.get(position);
        // A null entry is skipped entirely, so a recycled holder keeps whatever swatch it showed
        // before.
        if(color != null) {
            // The drawable is looked up fresh on every bind and mutated, so each item is tinted with
            // its own color without changing the shared resource state.
            Drawable background = context.getResources().getDrawable(color.selected ? R.drawable.color_circle_selected : R.drawable.color_circle).mutate();

            //Tint the circle with the item's color, depending on the drawable type
            if(background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(Utils.parseColor(context, color.color));
            } else if(background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(Utils.parseColor(context, color.color));
            } else if(background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(Utils.parseColor(context, color.color));
            }


            // Clearing the image resource leaves only the tinted background circle visible in the
            // icon view.
            holder.icon.setImageResource(0);
            holder.icon.setBackgroundDrawable(background);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public ViewHolder(View v) {
            super(v);
            // The row layout must contain an AppCompatImageView with the platform icon id,
            // otherwise this cast or a later use of icon fails.
            icon = (AppCompatImageView) v.findViewById(android.R.id.icon);
        }
    }
}
