/*
 * Binds the frame list to the grid: each cell inflates item_grid, and Picasso loads the cell's
 * drawable resource into its image view, showing a placeholder until the image is ready.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.FrameViewHolder> {

    private List<ItemObjectsModel> itemList;
    private Context context;

    public GridAdapter(Context context, List<ItemObjectsModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public GridAdapter.FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout_ attributes on the item's root element are not applied
        // during inflation.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_grid, null);

        return new GridAdapter.FrameViewHolder(
                layoutView);
    }

    @Override
    public void onBindViewHolder(GridAdapter.FrameViewHolder holder, int position) {

        // fit() scales the image to the ImageView's measured size and so waits until the view is
        // laid out; images are loaded by resource id, not from a file.
        Picasso.with(context).load(itemList.get(position).getDrawableId())
                .placeholder(R.drawable.f18).fit()
                .into(holder.framePhoto);
        // Tags the view with its adapter position so code that holds only the view can recover the
        // index.
        holder.framePhoto.setTag(position);

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder{
        public ImageView framePhoto;


        public FrameViewHolder(View itemView) {
            super(itemView);
            framePhoto = itemView.findViewById(R.id.country_photo);


        }

    }
}
