/*
 * Holds a category name and an image address, both set once by the constructor and afterwards only
 * read through the getters.
 */
package com.example.favorite;

public class Pojo {
	private String categoryName;
	private String imageurl;

	public Pojo(String categoryName, String imageurl) {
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
