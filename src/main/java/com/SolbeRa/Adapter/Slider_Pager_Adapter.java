/*
 * Supplies home banner pages to a ViewPager, one page per banner, each an image loaded by Picasso
 * from the banner's image address and stretched to fill. Each page is inflated, added to the
 * container and returned as its own key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.SolbeRa.Beans.HomeBannerBean;
import com.SolbeRa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Slider_Pager_Adapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    Context context;
    ArrayList<HomeBannerBean> homeBannerBeans;


    public Slider_Pager_Adapter(Context context, ArrayList<HomeBannerBean> homeBannerBeans) {
        this.context = context;
        this.homeBannerBeans = homeBannerBeans;

    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched from the context each time a page is created.
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = layoutInflater.inflate(R.layout.slider_home_layout, container, false);
        ImageView imageView = view1.findViewById(R.id.im_slider);
        Picasso.with(context).load(homeBannerBeans.get(position).getBannerImage()).into(imageView);
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(view1);
        return view1;

    }

    @Override
    public int getCount() {
        return homeBannerBeans.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }


}
