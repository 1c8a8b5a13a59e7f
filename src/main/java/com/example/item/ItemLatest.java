/*
 * Holds a name and an image name, set once by the constructor; LatestGridAdapter turns each
 * instance into one square grid cell.
 */
package com.example.item;

public class ItemLatest {
	private String categoryName;
	private String imageurl;

	public ItemLatest(String categoryName, String imageurl) {
		this.categoryName = categoryName;
		this.imageurl = imageurl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}
}
