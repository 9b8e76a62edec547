/*
 * Shows each file path in the list as a grid cell, decoding the picture through BitmapHelper at a
 * square target of R.dimen.cell_size pixels. The adapter holds the caller's list by reference. The
 * item count and each bind read that list, so the caller must keep its order fixed while it is
 * shown.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Binds saved creation files to image cells, each decoded down to the cell's size.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    private List<String> pathList;
    private int cellSize;

    public CreationAdapter(Context context, List<String> pathList) {
        this.pathList = pathList;
        // The size is read once, in pixels, and serves as both the width and the height of the
        // decode target.
        this.cellSize = context.getResources().getDimensionPixelSize(R.dimen.cell_size);
    }

    @Override
    public CreationAdapter.CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater ignores the layout_ attributes on item_grid's root view.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, null);
        return new CreationAdapter.CreationViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(CreationAdapter.CreationViewHolder holder, int position) {
        // Decoding happens on the calling thread each time a cell is bound, and it is not cached.
        // A recycled cell is decoded again for its new position.
        holder.creationPhoto.setImageBitmap(BitmapHelper.decodeBitmapFromFile(pathList.get(position), cellSize, cellSize));
    }

    @Override
    public int getItemCount() {
        return this.pathList.size();
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView creationPhoto;

        public CreationViewHolder(View itemView) {
            super(itemView);
            // The holder keeps the ImageView so that later binds don't have to look it up again.
            creationPhoto = itemView.findViewById(R.id.country_photo);
        }
    }
}
