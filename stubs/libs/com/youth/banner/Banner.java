// Stand-in for the banner library (com.youth.banner 1.4), which no registry serves: a pager of
// images with the current page's title over it, turning every few seconds; a tap reports the
// page's position.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /**
     * The interval is 3000 ms in this stub, while the library's default (BannerConfig.TIME) is
     * 2000 ms.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager mPager;
    private final TextView mTitle;
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle;

    /**
     * In this stub, turning goes on while the pager is touched. The library stops auto-play when a
     * touch goes down and starts it again when the touch is released or cancelled.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * This stub only stores the lists, so the pager shows them only after start is called. The
     * library's update also restarts the banner.
     */
    public void update(List<?> imageUrls, List<String> titles) {
        mImages.clear();
        mImages.addAll(imageUrls);
        mTitles.clear();
        mTitles.addAll(titles);
    }

    public Banner start() {
        removeCallbacks(mTurn);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), mImages.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(0);
        postDelayed(mTurn, DELAY_TIME);
        return this;
    }

    private void showTitle(int position) {
        boolean withTitle = mStyle == CIRCLE_INDICATOR_TITLE_INSIDE && position < mTitles.size();
        mTitle.setVisibility(withTitle ? VISIBLE : GONE);
        if (withTitle) {
            mTitle.setText(mTitles.get(position));
        }
    }
}
