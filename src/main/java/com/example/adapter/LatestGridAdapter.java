/*
 * Displays the latest images as a grid of square cells, each cell's URL formed from the category
 * folder, the item's encoded category name and its encoded image name. getView reuses the
 * passed-in view when there is one and inflates the row layout only for a new cell. No holder is
 * kept, so the image view is looked up on every bind. URLs containing ".gif" go to Ion after any
 * pending Picasso request on the view is cancelled; all others go to Picasso with a 1000 by 1000
 * centre crop.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.skhapps.goodnight.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {
	private Activity activity;
	private ItemLatest objLatestBean;
	private int row;
	private List<ItemLatest> itemsLatest;
	private int imageWidth;

	public LatestGridAdapter(Activity act, int row, List<ItemLatest> objItems,int imageWidth) {

		super(act, row, objItems);
		this.activity = act;
		this.row = row;
		this.itemsLatest = objItems;
		this.imageWidth=imageWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(row, null);

		}
		// A null list or an out-of-range position returns the view as it is, possibly still
		// showing a recycled image.
		if (itemsLatest == null || (position + 1) > itemsLatest.size()) {
			return convertView;
		}
		objLatestBean = itemsLatest.get(position);
		ImageView imgv_latest = (ImageView) convertView.findViewById(R.id.item);
		// Scale type and square size are reapplied on each bind, so reused cells and new cells
		// look the same.
		imgv_latest.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgv_latest.setLayoutParams(new AbsListView.LayoutParams(
				imageWidth, imageWidth));

		 String imageurl = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY+objLatestBean.getCategoryName().replace(" ", "%20")+"/"+objLatestBean.getImageurl().toString().replace(" ", "%20");
		  if(imageurl.contains(".gif")){
	            // A recycled cell may still be waiting on Picasso for its earlier image.
	            Picasso.with(activity).cancelRequest(imgv_latest);
	            Ion.with(imgv_latest)
	                    .placeholder(R.drawable.ic_picture)
	                    .load(imageurl);

	        }else{
	            Picasso.with(activity)
	                    .load(imageurl)
	                    .placeholder(R.drawable.ic_picture)
	                    .resize(1000,1000)
	                    .centerCrop()
	                    .into(imgv_latest);
	        }
		return convertView;
	}
}
