// Stand-in for SparkButton's builder.
package com.varunest.sparkbutton;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class SparkButtonBuilder {
    private final SparkButton button;

    public SparkButtonBuilder(Context context) {
        button = new SparkButton(context);
    }

    /**
     * Only one image is kept, unlike SparkButton, which switches between active and inactive
     * images.
     */
    public SparkButtonBuilder setActiveImage(int resourceId) {
        button.image = ContextCompat.getDrawable(button.getContext(), resourceId);
        return this;
    }

    public SparkButtonBuilder setPrimaryColor(int color) {
        button.primaryColor = color;
        return this;
    }

    public SparkButtonBuilder setSecondaryColor(int color) {
        button.secondaryColor = color;
        return this;
    }

    public SparkButtonBuilder setImageSizePx(int size) {
        button.imageSize = size;
        return this;
    }

    public SparkButton build() {
        return button;
    }
}
