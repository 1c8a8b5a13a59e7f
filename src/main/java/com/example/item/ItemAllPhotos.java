/*
 * Holds a category's name and image name for one list row; AllPhotosListAdapter shows the name as
 * text and builds the thumbnail address from the image name.
 */
package com.example.item;

public class ItemAllPhotos {
	private String categoryName;
	private String categoryImage;

	public ItemAllPhotos(String categoryName, String categoryImage) {
		this.categoryName = categoryName;
		this.categoryImage = categoryImage;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryImage() {
		return categoryImage;
	}
}
