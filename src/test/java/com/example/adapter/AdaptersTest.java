package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.favorite.Pojo;
import com.example.item.ItemAllPhotos;
import com.example.item.ItemCategory;
import com.example.item.ItemLatest;
import com.skhapps.goodnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private <T extends AbsListView> View firstChild(T list, ListAdapter adapter) {
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(0);
	}

	private static void assertSquareCell(View cell, int width) {
		ImageView image = (ImageView) cell.findViewById(R.id.item);
		assertEquals(width, image.getLayoutParams().width);
		assertEquals(width, image.getLayoutParams().height);
		assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
	}

	@Test
	public void categoryRowShowsNameAndThumbnail() {
		View row = firstChild(new ListView(activity), new AllPhotosListAdapter(activity,
				R.layout.all_photos_list_item, Arrays.asList(new ItemAllPhotos("Night Sky", "night sky.png"))));
		assertEquals("Night Sky", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		assertEquals("http://media-server.example/app/images/thumbs/night%20sky.png",
				row.findViewById(R.id.image_category).getTag());
	}

	@Test
	public void categoryRowPastTheEndStaysUnfilledAndRecycledRowKeepsItsHolder() {
		AllPhotosListAdapter adapter = new AllPhotosListAdapter(activity, R.layout.all_photos_list_item,
				Arrays.asList(new ItemAllPhotos("Sea", "sea.png"), new ItemAllPhotos("Sky", "sky.png")));
		ListView list = new ListView(activity);
		View row = adapter.getView(0, null, list);
		Object holder = row.getTag();
		assertSame(row, adapter.getView(1, row, list));
		assertSame(holder, row.getTag());
		assertEquals("Sky", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());

		View past = adapter.getView(2, null, list);
		assertEquals("", ((TextView) past.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		assertNull(past.findViewById(R.id.image_category).getTag());
		View none = new AllPhotosListAdapter(activity, R.layout.all_photos_list_item, null).getView(0, null, list);
		assertNull(none.findViewById(R.id.image_category).getTag());
	}

	@Test
	public void categoryGridShowsSquareCell() {
		View cell = firstChild(new GridView(activity), new CategoryItemGridAdapter(activity,
				R.layout.latest_grid_item, Arrays.asList(new ItemCategory("Night Sky", "moon.png")), 90));
		assertSquareCell(cell, 90);
	}

	@Test
	public void latestGridShowsSquareCell() {
		View cell = firstChild(new GridView(activity), new LatestGridAdapter(activity,
				R.layout.latest_grid_item, Arrays.asList(new ItemLatest("Nature", "leaf.png")), 80));
		assertSquareCell(cell, 80);
	}

	@Test
	public void favoriteGridShowsEachPojo() {
		FavoriteAdapter adapter = new FavoriteAdapter(Arrays.asList(new Pojo("Nature", "leaf.png"),
				new Pojo("Night Sky", "moon.png")), activity, 70);
		View cell = firstChild(new GridView(activity), adapter);
		assertEquals(2, adapter.getCount());
		assertSquareCell(cell, 70);
	}

	@Test
	public void gridsLeaveOutOfRangeCellsUnfilled() {
		GridView grid = new GridView(activity);
		View category = new CategoryItemGridAdapter(activity, R.layout.latest_grid_item,
				Arrays.asList(new ItemCategory("Nature", "leaf.png")), 90).getView(1, null, grid);
		View latest = new LatestGridAdapter(activity, R.layout.latest_grid_item, null, 90).getView(0, null, grid);
		assertNull(category.getLayoutParams());
		assertNull(latest.getLayoutParams());
	}
}
