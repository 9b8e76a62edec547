/*
 * Reads every file in FrameScreenActivity.creationsFolder into a sorted list of paths and shows
 * that list in a two-column grid through CreationAdapter. A tap starts FullImageScreenActvity with
 * the tapped path in "imagepath". The adapter and the click handler share creationPaths, so a grid
 * position always names the same file in both.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the saved creations; tapping one opens it full screen.
 */
public class MyCreationScreenActivity extends AppCompatActivity {
    /**
     * The list is filled once in onCreate and is never changed afterwards, so the adapter's
     * positions stay valid.
     */
    private final List<String> creationPaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_creation);
        // listFiles gives null when the folder is missing or can't be read. The grid then shows no
        // cells.
        File[] files = FrameScreenActivity.creationsFolder(this).listFiles();
        if (files != null) {
            for (File file : files) {
                creationPaths.add(file.getPath());
            }
        }
        // listFiles promises no order, so the paths are sorted as strings. Every file sits in the
        // same folder, so this is an order by file name.
        Collections.sort(creationPaths);
        RecyclerView recycleview = findViewById(R.id.recycler_view);
        // The grid has two columns that scroll vertically.
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleview.setAdapter(new CreationAdapter(this, creationPaths));
        recycleview.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recycleview, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // The position indexes the same sorted list that the adapter bound.
                        startActivity(new Intent(MyCreationScreenActivity.this, FullImageScreenActvity.class).putExtra("imagepath", creationPaths.get(position)));
                    }

                    // A long press has no action.
                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );
    }
}
