/*
 * Shows a list of ColorSet entries in a RecyclerView, each row holding a name, five colour
 * swatches, and either an owned icon or a buy button with a price. colorSets is public and filled
 * from outside; the adapter only reads it, so whoever changes the list must notify the adapter.
 * Tapping a buy button posts a ColorBuyClickEvent with the row's position on the shared Otto bus,
 * where a subscriber can look the set up again in colorSets.
 */
package com.ralridor.drawntogether.ui.colors.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.model.ColorSet;

import java.util.ArrayList;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {
    public ArrayList<ColorSet> colorSets;

    public ColorsAdapter() {
        colorSets = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_colors_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(colorSets.get(position).name);

        // Each set needs at least five colour strings in a form Color.parseColor accepts, such as
        // "#FF0000". Fewer entries throw IndexOutOfBoundsException and an unparsable string throws
        // IllegalArgumentException; setColorFilter tints each swatch with its colour.
        holder.color1.setColorFilter(Color.parseColor(colorSets.get(position).colors.get(0)));
        holder.color2.setColorFilter(Color.parseColor(colorSets.get(position).colors.get(1)));
        holder.color3.setColorFilter(Color.parseColor(colorSets.get(position).colors.get(2)));
        holder.color4.setColorFilter(Color.parseColor(colorSets.get(position).colors.get(3)));
        holder.color5.setColorFilter(Color.parseColor(colorSets.get(position).colors.get(4)));

        // Both branches set both visibilities because holders are recycled: a row first bound as
        // owned can be rebound as unowned and must show its button again.
        if(colorSets.get(position).owned) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.button.setVisibility(View.VISIBLE);
            // The price is printed as a plain decimal integer; for example, 150 shows as "150".
            holder.textView2.setText(String.format("%d",colorSets.get(position).price));
        }
    }

    @Override
    public int getItemCount() {
        return colorSets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView textView;
        public final AppCompatTextView textView2;
        public final AppCompatImageView imageView;
        public final AppCompatImageView color1;
        public final AppCompatImageView color2;
        public final AppCompatImageView color3;
        public final AppCompatImageView color4;
        public final AppCompatImageView color5;
        public final View button;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind. text1, text2, button1
            // and icon come from android.R, while the swatches use the app's own ids.
            textView = (AppCompatTextView) view.findViewById(android.R.id.text1);
            textView2 = (AppCompatTextView) view.findViewById(android.R.id.text2);
            color1 = (AppCompatImageView) view.findViewById(R.id.color1);
            color2 = (AppCompatImageView) view.findViewById(R.id.color2);
            color3 = (AppCompatImageView) view.findViewById(R.id.color3);
            color4 = (AppCompatImageView) view.findViewById(R.id.color4);
            color5 = (AppCompatImageView) view.findViewById(R.id.color5);
            button = view.findViewById(android.R.id.button1);
            // getAdapterPosition is read at click time rather than bind time, so the event carries
            // the row's current position after items move. It can be RecyclerView.NO_POSITION (-1)
            // while a layout update is pending.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OttoBusProvider.getInstance().post(new ColorBuyClickEvent(getAdapterPosition()));
                }
            });
            imageView = (AppCompatImageView) view.findViewById(android.R.id.icon);
        }
    }
}
