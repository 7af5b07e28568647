// Stand-in for StfalconImageViewer's image loader (the real library is not served by the registries here).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
