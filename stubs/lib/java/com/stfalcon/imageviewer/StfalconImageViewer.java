// Stand-in for StfalconImageViewer (the real library is not served by the registries here).
// Shows the first image in a black full-screen Dialog; a tap closes it. Zooming is a double-size
// toggle on long press, swipe-to-dismiss closes on a long vertical drag; no gesture engine.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> b) {
        dialog = new Dialog(b.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(b.context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // withTransitionFrom only copies that view's drawable here as an instant placeholder,
        // whereas the library animates the viewer opening out of that view and back into it on
        // close.
        if (b.transitionView != null) {
            imageView.setImageDrawable(b.transitionView.getDrawable());
        }
        imageView.setOnClickListener(v -> dialog.dismiss());
        if (b.zooming) {
            imageView.setOnLongClickListener(v -> {
                float scale = v.getScaleX() > 1f ? 1f : 2f;
                v.setScaleX(scale);
                v.setScaleY(scale);
                return true;
            });
        }
        if (b.swipeToDismiss) {
            float[] downY = new float[1];
            imageView.setOnTouchListener((v, e) -> {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downY[0] = e.getRawY();
                } else if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(e.getRawY() - downY[0]) > v.getHeight() / 4f) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            });
        }
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!b.images.isEmpty()) {
            b.loader.loadImage(imageView, b.images.get(0));
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            this.images = images;
            this.loader = loader;
        }

        public Builder<T> allowZooming(boolean allow) {
            zooming = allow;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
