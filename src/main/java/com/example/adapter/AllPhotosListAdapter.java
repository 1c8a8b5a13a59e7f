/*
 * Binds a list of category entries to inflated rows, each showing the category name and a
 * thumbnail built from the thumbs folder plus the entry's image name. getView reuses rows through
 * a ViewHolder stored in the row's tag. It then picks a loader by URL: anything containing ".gif"
 * goes to Ion after any pending Picasso load on the view is cancelled, and everything else goes to
 * Picasso.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.skhapps.goodnight.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {
	private Activity activity;
	/**
	 * Holds whichever entry getView bound last; it is overwritten on every call and read only
	 * within that call.
	 */
	private ItemAllPhotos objAllBean;
	private int row;
	private List<ItemAllPhotos> itemsAllphotos;

	public AllPhotosListAdapter(Activity act, int row, List<ItemAllPhotos> objItems) {
		super(act, row, objItems);
		this.activity = act;
		this.row = row;
		this.itemsAllphotos = objItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(row, null);
			holder = new ViewHolder();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null list or a position past the end returns the row unbound, so a recycled row keeps
		// its old text and image.
		if (itemsAllphotos == null || (position + 1) > itemsAllphotos.size()) {
			return convertView;
		}
		objAllBean = itemsAllphotos.get(position);
		holder.txt = (TextView) convertView.findViewById(R.id.txt_allphotos_categty);
		holder.img_cat = (ImageView) convertView.findViewById(R.id.image_category);
        holder.img_cat.setTag(Constant.SERVER_IMAGE_UPFOLDER_THUMB+objAllBean.getCategoryImage().replace(" ", "%20"));
		holder.txt.setText(objAllBean.getCategoryName().toString());
        // Spaces become %20, so an image named "night sky.jpg" yields the thumbs folder followed
        // by "night%20sky.jpg"; the same string is also stored as the image view's tag.
        String imageurl = Constant.SERVER_IMAGE_UPFOLDER_THUMB+objAllBean.getCategoryImage().replace(" ", "%20");
        if(imageurl.contains(".gif")){
            // A recycled row may still be waiting on Picasso for its earlier image.
            Picasso.with(activity).cancelRequest(holder.img_cat);
            Ion.with(holder.img_cat)
                    .placeholder(R.drawable.ic_picture)
                    .load(imageurl);

        }else{
            Picasso.with(activity)
                    .load(imageurl)
                    .placeholder(R.drawable.ic_picture)
                    .resize(1000,1000)
                    .centerCrop()
                    .into(holder.img_cat);
        }

		return convertView;
	}

	public class ViewHolder {
		public TextView txt;
		public ImageView img_cat;
	}

}
