/*
 * Shows favourite images from a list of Pojo entries as a grid of square cells. Unlike the other
 * grid adapters, getView ignores the passed-in view and inflates latest_grid_item anew on every
 * call, so each cell starts fresh. The image URL picks the loader as elsewhere: Ion when it
 * contains ".gif", otherwise Picasso with a 1000 by 1000 centre crop.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.skhapps.goodnight.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    Activity activity;
    private List<Pojo> data;
    LayoutInflater inflate;
    private int imageWidth;

    public FavoriteAdapter(List<Pojo> data, Activity activity, int imageWidth) {
        this.activity = activity;
        this.data = data;
        this.inflate = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    class GroupItem {
        public ImageView img_fav;
    }

    public int getCount() {
        // The count is the list size, so a null list throws here; the framework only asks getView
        // for positions below this count.
        return this.data.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View gridItem, ViewGroup parent) {
        // GroupItem is created on each call and never stored in a tag, so it only groups the
        // lookup for this one bind.
        GroupItem row = new GroupItem();
        gridItem = this.inflate.inflate(R.layout.latest_grid_item, null);
        row.img_fav = (ImageView) gridItem.findViewById(R.id.item);
        row.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.img_fav.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageWidth));
        // Built like the category grid URL: category folder, encoded category name, a slash, then
        // the encoded image name.
        String imageurl = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + this.data.get(position).getCategoryName().replace(" ", "%20") + "/" + this.data.get(position).getImageurl().toString().replace(" ", "%20");
        if (imageurl.contains(".gif")) {
            Ion.with(row.img_fav).placeholder(R.drawable.ic_picture).load(imageurl);
        } else {
            Picasso.with(this.activity).load(imageurl).placeholder(R.drawable.ic_picture).resize(1000, 1000).centerCrop().into(row.img_fav);
        }
        return gridItem;
    }
}
