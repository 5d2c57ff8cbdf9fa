/*
 * Shows one Drawing as a tile: an image loaded with Glide, plus a lock badge whose visibility
 * follows the locked flag. The constructor inflates the tile layout into this frame, binds the two
 * image views and then calls setDrawing. setDrawing picks a URL by the zoomlevel string resource
 * and starts the load. The public clickable flag turns true once that load has finished, whether
 * it succeeded or failed, or at once when there is nothing to load.
 */
package com.ralridor.drawntogether.ui.drawings.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.model.Drawing;

public class DrawingTileView extends FrameLayout {
    public Drawing drawing;
    public boolean locked, clickable;

    @BindView(android.R.id.icon1)
    AppCompatImageView lockView;

    @BindView(android.R.id.icon)
    AppCompatImageView imageView;


    public DrawingTileView(Context context, Drawing drawing) {
        super(context);

        clickable = false;

        LayoutInflater.from(context).inflate(R.layout.view_drawing_tile, this, true);

        // Must run before setDrawing, which dereferences imageView; without binding, imageView
        // would still be null there.
        ButterKnife.bind(this, this);

        setDrawing(drawing);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;

        // GONE rather than INVISIBLE, so a hidden badge takes no space in the frame.
        lockView.setVisibility(locked ? VISIBLE : GONE);
    }

    public void setDrawing(Drawing newDrawing) {
        this.drawing = newDrawing;

        // Clears the previous drawing's bitmap, so the tile does not keep showing it while the new
        // image loads or when the new drawing has no URL.
        imageView.setImageResource(0);

        if (drawing != null && drawing.url != null) {
            String uri = drawing.url;

            // Pick the image variant matching the configured zoom level, falling back to the base url
            if(getContext().getResources().getString(R.string.zoomlevel).equals("zl1")){
                if (drawing.ZL1 != null)
                    uri = drawing.ZL1;
                else uri = drawing.url;
            } else if(getContext().getResources().getString(R.string.zoomlevel).equals("zl2")) {
                if (drawing.ZL2 != null)
                    uri = drawing.ZL2;
                else uri = drawing.url;
            } else if (getContext().getResources().getString(R.string.zoomlevel).equals("zl3")) {
                if (drawing.ZL3 != null)
                    uri = drawing.ZL3;
                else uri = drawing.url;
            }

            Glide.with(getContext().getApplicationContext())
                    .load(Uri.parse(uri))
                    .asBitmap()
                    .thumbnail(0.2f)
                    .listener(new RequestListener<Uri, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, Uri model, Target<Bitmap> target,
                                                   boolean isFirstResource) {
                            clickable =  true;

                            // Returning false leaves Glide's default failure handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Uri model, Target<Bitmap> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            clickable = true;

                            // Returning false lets Glide still set the bitmap on imageView itself.
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            clickable = true;
        }
    }
}
