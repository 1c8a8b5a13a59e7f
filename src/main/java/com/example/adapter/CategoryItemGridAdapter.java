/*
 * Fills a grid with square category images, each cell sized imageWidth by imageWidth and cropped
 * to its centre. The URL joins the category folder, the item's category name and its image name,
 * both with spaces encoded as %20. Cells are recycled through a ViewHolder kept in the view tag.
 * The loader depends on whether the URL contains ".gif": Ion for those, Picasso otherwise.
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

import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.skhapps.goodnight.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
	private Activity activity;
	private ItemCategory objCategoryBean;
	private int row;
	private List<ItemCategory> itemsCategory;
    /**
     * Side length in pixels, supplied by the caller and applied to every cell as both width and
     * height.
     */
    private int imageWidth;

	public CategoryItemGridAdapter(Activity act, int row, List<ItemCategory> objItems,int imageWidth) {

		super(act, row, objItems);
		this.activity = act;
		this.row = row;
		this.itemsCategory = objItems;
		this.imageWidth=imageWidth;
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
		if (itemsCategory == null || (position + 1) > itemsCategory.size()) {
			return convertView;
		}
		objCategoryBean = itemsCategory.get(position);

		holder.imgv_item = (ImageView) convertView.findViewById(R.id.item);

		holder.imgv_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// AbsListView.LayoutParams suits a cell placed directly in a grid or list parent; width
		// and height both come from imageWidth, which keeps every cell square.
		holder.imgv_item.setLayoutParams(new AbsListView.LayoutParams(
				imageWidth, imageWidth));

		 // For category "Sea View" and image "a b.jpg" this gives the category folder plus
		 // "Sea%20View/a%20b.jpg". Because the check is a plain contains, ".gif" anywhere in the
		 // path, including the folder name, sends the load to Ion.
		 String imageurl = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY+objCategoryBean.getItemCategoryName().replace(" ", "%20")+"/"+objCategoryBean.getItemImageurl().toString().replace(" ", "%20");
	        if(imageurl.contains(".gif")){
	            // A recycled cell may still be waiting on Picasso for its earlier image.
	            Picasso.with(activity).cancelRequest(holder.imgv_item);
	            Ion.with(holder.imgv_item)
	                    .placeholder(R.drawable.ic_picture)
	                    .load(imageurl);

	        }else{
	            Picasso.with(activity)
	                    .load(imageurl)
	                    .placeholder(R.drawable.ic_picture)
	                    .resize(1000,1000)
	                    .centerCrop()
	                    .into(holder.imgv_item);
	        }

		return convertView;
	}

	public class ViewHolder {
		public ImageView imgv_item;
	}

}
