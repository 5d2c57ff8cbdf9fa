/*
 * Shows WorldViewModel rows in a RecyclerView, picking a title layout or a world layout from each
 * model's type. Binding fills whichever views the chosen layout contains and loads the world's
 * image with Glide. Taps on the row post a WorldClickEvent on the shared Otto bus, and taps on the
 * favorite button post a WorldFavoriteEvent. The public list is the adapter's only state and is
 * read on every count, type and bind call.
 */
package com.ralridor.drawntogether.ui.worlds.adapter;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.events.WorldClickEvent;
import com.ralridor.drawntogether.data.events.WorldFavoriteEvent;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;

import java.util.ArrayList;

public class WorldAdapter extends RecyclerView.Adapter<WorldAdapter.ViewHolder> {

    public ArrayList<WorldViewModel> worldViewModels = new ArrayList<>();

    @Override
    public WorldAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_TITLE inflates view_row_world and any other value inflates adapter_world, so the two
        // layouts can hold different sets of child views.
        return viewType == WorldViewModel.TYPE_TITLE ?
                new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_row_world, parent, false)) :
                new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_world, parent, false));
    }

    @Override
    public void onBindViewHolder(WorldAdapter.ViewHolder holder, final int position) {

        final WorldViewModel worldViewModel = worldViewModels.get(position);

        // A positive width overrides the inflated width in pixels: width 300 sets lp.width to 300,
        // while 0 keeps the layout's own width. The cast to RecyclerView.LayoutParams holds only
        // when the background view is the row's root view.
        if (worldViewModel.width > 0 && holder.backgroundView != null) {

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.backgroundView.getLayoutParams();

            lp.width = worldViewModel.width;

            holder.backgroundView.setLayoutParams(lp);

        }

        // Each view is looked up by id and may be absent from one of the two layouts, so every
        // view except touchView is null-checked.
        if (holder.textView1 != null) {

            holder.textView1.setText(worldViewModel.title);

        }

        if (holder.textView2 != null) {

            holder.textView2.setText(worldViewModel.subTitle);

        }

        if (holder.imageView != null) {

            // Clearing first cancels any load still pending from the row this recycled holder
            // showed before, so an old image cannot arrive late; with a null url the view stays
            // cleared.
            Glide.clear(holder.imageView);

            if (worldViewModels.get(position).world.url != null) {

                // Using the application context keeps the request independent of the activity, and
                // the white placeholder shows until the bitmap arrives.
                Glide.with(holder.itemView.getContext().getApplicationContext())
                        .load(Uri.parse(worldViewModels.get(position).world.url))
                        .asBitmap()
                        .placeholder(R.color.colorWhite)
                        .into(holder.imageView);

            }

        }

        if (holder.button != null) {

            holder.button.setSelected(worldViewModel.world.favorite);

            // The listener is replaced on every bind so it posts the current row's world, not that
            // of the row the holder was recycled from.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OttoBusProvider.getInstance().post(new WorldFavoriteEvent(worldViewModel.world));
                }
            });

        }

        // touchView is not null-checked, so both layouts must contain layout_touch or binding
        // throws a NullPointerException.
        holder.touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OttoBusProvider.getInstance().post(new WorldClickEvent(worldViewModel.world));

            }
        });

    }

    @Override
    public int getItemCount() {
        return worldViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder compares this value against TYPE_TITLE to choose the layout.
        return worldViewModels.get(position).type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View backgroundView;
        public final AppCompatImageView imageView;
        public final AppCompatTextView textView1;
        public final AppCompatTextView textView2;
        private final AppCompatImageView button;
        private final View touchView;

        public ViewHolder(View view) {

            super(view);

            touchView = view.findViewById(R.id.layout_touch);
            backgroundView = view.findViewById(android.R.id.background);
            textView1 = (AppCompatTextView) view.findViewById(android.R.id.text1);
            textView2 = (AppCompatTextView) view.findViewById(android.R.id.text2);
            imageView = (AppCompatImageView) view.findViewById(android.R.id.icon);
            button = (AppCompatImageView) view.findViewById(android.R.id.button1);

        }
    }
}
