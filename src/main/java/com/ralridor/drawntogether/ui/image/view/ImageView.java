/*
 * Calls a presenter makes to fill the image screen's views.
 */
package com.ralridor.drawntogether.ui.image.view;

public interface ImageView {
    void setUserName(final String username);

    void setUserImage(final String imagePath);

    void hideProgressBar();

    android.widget.ImageView getImageView();
}
