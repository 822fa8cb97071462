/*
 * Wraps a page whose root view is itself the ImageView, so adapters reach it through the imageView
 * field.
 */
package com.solveria.fskclient.widget.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // Throws ClassCastException if the view passed in is not an ImageView.
        this.imageView = (ImageView) view;
    }
}
