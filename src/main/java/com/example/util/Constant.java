/*
 * Holds shared server addresses, JSON key names and grid settings as static fields. Most of them
 * are final; CATEGORY_TITLE and CATEGORY_ID are mutable statics that any code can set and read.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	/**
	 * The class has only static fields, so a serialized instance carries no field data.
	 */
	private static final long serialVersionUID = 1L;

	public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = "http://media-server.example/app/categories/";
	public static final String SERVER_IMAGE_UPFOLDER_THUMB = "http://media-server.example/app/images/thumbs/";
	
	public static String CATEGORY_TITLE;

	// JSON Node Category
	public static final String CATEGORY_URL = "http://media-server.example/app/api.php";
	/**
	 * The category list, the category items and the latest images all read their array from this
	 * same key.
	 */
	public static final String CATEGORY_ARRAY_NAME = "HDwallpaper";
	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_NAME = "category_name";
	public static final String CATEGORY_IMAGE_URL = "category_image";

	// JSON Node Category items
	public static final String CATEGORY_ITEM_URL = "http://media-server.example/app/api.php?cat_id=";
	public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";
	public static final String CATEGORY_ITEM_CATNAME = "cat_name";
	public static final String CATEGORY_ITEM_IMAGEURL = "images";

	// JSON Node Latest image
	public static final String LATEST_URL = "http://media-server.example/app/api.php?latest=3000";
	public static final String LATEST_ARRAY_NAME = "HDwallpaper";
	public static final String LATEST_IMAGE_URL = "image";
	public static final String LATEST_IMAGE_CATEGORY_NAME = "category_name";

	public static final int NUM_OF_COLUMNS = 4;
	public static final int GRID_PADDING = 4;

	public static String CATEGORY_ID;

}
