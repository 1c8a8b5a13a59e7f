/*
 * Holds one category's name and image name, set once by the constructor; CategoryItemGridAdapter
 * turns each instance into one square grid cell.
 */
package com.example.item;

public class ItemCategory {
	private String itemCategoryName;
	private String itemImageurl;

	public ItemCategory(String itemCategoryName, String itemImageurl) {
		this.itemCategoryName = itemCategoryName;
		this.itemImageurl = itemImageurl;
	}

	public String getItemCategoryName() {
		return itemCategoryName;
	}

	public String getItemImageurl() {
		return itemImageurl;
	}
}
