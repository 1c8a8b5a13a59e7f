/*
 * Pages through full-size images in a ViewPager, one page per entry of mZoomImages, with each
 * page's category taken from mZoomCatName at the same index. instantiateItem inflates
 * pich_zoom_item and loads the unresized image into a TouchImageView with Picasso. It also wires
 * the close button to finish the activity and adds the page to the pager. destroyItem removes the
 * page again.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.util.Constant;
import com.example.util.TouchImageView;
import com.skhapps.goodnight.R;
import com.squareup.picasso.Picasso;

public class PinchZoomPageAdapter extends PagerAdapter {

    /**
     * Both arrays are read by the same index, so mZoomCatName must be at least as long as
     * mZoomImages; otherwise a later page throws ArrayIndexOutOfBoundsException.
     */
    String[] mZoomCatName, mZoomImages;
	private Activity _activity;
	private LayoutInflater inflater;

	public PinchZoomPageAdapter(Activity activity, String[] mZoomImages,String[] mZoomCatName) {
		this._activity = activity;
		this.mZoomImages = mZoomImages;
		this.mZoomCatName = mZoomCatName;
	}

	@Override
	public int getCount() {
		return this.mZoomImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The casts here and in destroyItem require the root of pich_zoom_item to be a
		// RelativeLayout.
		return view == ((RelativeLayout) object);
	}
	
	@SuppressLint("WrongConstant")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		inflater = (LayoutInflater) _activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching, because the page is added to the pager explicitly further
		// down.
		View viewLayout = inflater.inflate(R.layout.pich_zoom_item, container,false);
        Button btn = (Button)viewLayout.findViewById(R.id.btnClose);
		
		TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);

        // Spaces in both names are %20-encoded, as in the grid adapters.
        String imgResImages = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + mZoomCatName[position].replace(" ", "%20") + "/" + mZoomImages[position].replace(" ", "%20");
        Picasso.with(_activity)
				.load(imgResImages)
				.into(imgDisplay);

        btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				_activity.finish();
			}
		});
        
		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

}
