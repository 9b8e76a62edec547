package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

/**
 * One frame of the gallery: its drawable resource id.
 */
public class ItemObjectsModel {
    private int id;

    public ItemObjectsModel(int id) {
        this.id = id;
    }

    /**
     * Returned as given; nothing checks that it names a drawable.
     */
    public int getDrawableId() {
        return id;
    }
}
