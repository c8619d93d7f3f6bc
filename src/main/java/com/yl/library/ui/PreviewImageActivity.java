/*
 * Reads image URLs, optional captions and a start index from intent extras. It builds a black
 * FrameLayout holding a ViewPager, with a caption TextView pinned to the bottom, and pages through
 * the URLs with an inline PagerAdapter. That adapter makes one ImageView per page and loads it
 * through ImageManager. The caption is refreshed by the page-change listener and once directly
 * after the start page is set.
 */
package com.yl.library.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.library.utils.ImageManager;

import java.util.ArrayList;

/**
 * Shows pictures full screen, one a page, starting at KEY_INDEX; the line below gives the page's
 * caption from KEY_DESC, if any, and its number. A tap on a picture closes the screen.
 */
public class PreviewImageActivity extends AppCompatActivity {
    public static final String KEY_IMAGE = "KEY_IMAGE";
    public static final String KEY_DESC = "KEY_DESC";
    public static final String KEY_INDEX = "KEY_INDEX";

    private ArrayList<String> images;
    /**
     * May be null or shorter than images; showCaption only reads entries that exist.
     */
    private ArrayList<String> descriptions;
    private TextView caption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(KEY_IMAGE);
        descriptions = getIntent().getStringArrayListExtra(KEY_DESC);
        // With no image extra the list is empty rather than null, so getCount returns 0 and
        // showCaption can still read the size.
        if (images == null) {
            images = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        caption = new TextView(this);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER);
        root.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PreviewImageActivity.this);
                // Uses the plain overload, so there is no placeholder while loading or on failure.
                ImageManager.getInstance().loadImage(PreviewImageActivity.this, images.get(position), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches pages the pager drops, so only pages near the current one stay in the
                // container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        pager.setCurrentItem(index);
        // ViewPager only reports onPageSelected when the item changes, so a start index of 0 would
        // never set the caption without this call.
        showCaption(index);
    }

    private void showCaption(int position) {
        // With captions ["Gate", "Yard"] and 3 images, position 1 shows "Yard  2/3" and position 2
        // shows "3/3".
        String description = descriptions != null && position < descriptions.size() ? descriptions.get(position) + "  " : "";
        caption.setText(description + (position + 1) + "/" + images.size());
    }
}
