/*
 * Robolectric tests for the list and grid adapters. Most tests attach an adapter to a ListView or
 * GridView through laidOut and read the rows the view created. They then check the bound text, the
 * tag holding the image address, the square layout size and the crop mode. Last, they poll until
 * the asynchronously loaded image has the expected intrinsic width. Other tests call getView
 * directly to check view recycling and positions with no item, where the adapters must leave the
 * row unfilled rather than throw.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private Activity activity;

	@Before
	public void setUp() {
		// setup() drives the activity through create, start and resume, so content set later is
		// attached to a live window and gets laid out.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The adapter is set before the list is attached. Idling the main looper runs the queued
	 * layout pass, so getChildAt returns the created rows instead of null.
	 */
	private AbsListView laidOut(AbsListView list, ListAdapter adapter) {
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Waits a few seconds for the stand-in's image, drawing the view so that Ion fetches. */
	static void assertImageArrives(ImageView image, int width) throws InterruptedException {
		// Stops as soon as a drawable of the expected width is present, or after 100 rounds of
		// about 50 ms each, roughly five seconds.
		for (int i = 0; i < 100 && (image.getDrawable() == null || image.getDrawable().getIntrinsicWidth() != width); i++) {
			// The drawing goes into a throwaway 100x100 bitmap; only the draw call matters, not
			// what it paints.
			image.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
			// idleFor advances the looper clock so callbacks posted by the loader run, and the
			// sleep gives its background threads real time to finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		// When the rounds run out, this assertion fails; if no drawable arrived at all,
		// getIntrinsicWidth throws instead.
		assertEquals(width, image.getDrawable().getIntrinsicWidth());
	}

	/**
	 * Checks what each grid adapter does to a cell: the image is sized width by width from the
	 * constructor's last argument, cropped to fill, and its image loads.
	 */
	private static void assertSquareCell(View cell, int width) throws InterruptedException {
		ImageView image = (ImageView) cell.findViewById(R.id.item);
		assertEquals(width, image.getLayoutParams().width);
		assertEquals(width, image.getLayoutParams().height);
		assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
		assertImageArrives(image, 1000);
	}

	@Test
	public void categoryRowShowsNameAndThumbnailThroughPicassoOrIon() throws InterruptedException {
		// Two rows, a PNG and then a GIF, so both image paths of the adapter are exercised.
		AbsListView list = laidOut(new ListView(activity), new AllPhotosListAdapter(activity, R.layout.all_photos_list_item,
				Arrays.asList(new ItemAllPhotos("Night Sky", "night sky.png"), new ItemAllPhotos("Stars", "stars.gif"))));
		View row = list.getChildAt(0);
		assertEquals("Night Sky", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		ImageView thumb = (ImageView) row.findViewById(R.id.image_category);
		// The tag holds the full address built from the image name, with the space in the name
		// encoded as %20.
		assertEquals("http://media-server.example/app/images/thumbs/night%20sky.png", thumb.getTag());
		assertImageArrives(thumb, 1000);
		ImageView gif = (ImageView) list.getChildAt(1).findViewById(R.id.image_category);
		assertImageArrives(gif, 20);
	}

	@Test
	public void categoryRowPastTheEndStaysUnfilledAndRecycledRowKeepsItsHolder() {
		AllPhotosListAdapter adapter = new AllPhotosListAdapter(activity, R.layout.all_photos_list_item,
				Arrays.asList(new ItemAllPhotos("Night Sky", "night sky.png"), new ItemAllPhotos("Stars", "stars.gif")));
		ListView list = new ListView(activity);
		// With no view to recycle, getView inflates a new row and stores its holder as the row's
		// tag.
		View row = adapter.getView(0, null, list);
		Object holder = row.getTag();
		// Passing the row back in as the view to recycle must return the same view with the same
		// holder, rebound to position 1's text.
		assertSame(row, adapter.getView(1, row, list));
		assertSame(holder, row.getTag());
		assertEquals("Stars", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());

		// Position 2 is one past the end of a two-item list. The row is still inflated, but its
		// text stays empty and no address tag is set.
		View past = adapter.getView(2, null, list);
		assertEquals("", ((TextView) past.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		assertNull(past.findViewById(R.id.image_category).getTag());
		// A null list behaves like an empty one at position 0.
		View none = new AllPhotosListAdapter(activity, R.layout.all_photos_list_item, null).getView(0, null, list);
		assertNull(none.findViewById(R.id.image_category).getTag());
	}

	@Test
	public void categoryGridShowsSquareCell() throws InterruptedException {
		View cell = laidOut(new GridView(activity), new CategoryItemGridAdapter(activity,
				R.layout.latest_grid_item, Arrays.asList(new ItemCategory("Night Sky", "moon.png")), 90)).getChildAt(0);
		assertSquareCell(cell, 90);
	}

	@Test
	public void latestGridShowsSquareCell() throws InterruptedException {
		View cell = laidOut(new GridView(activity), new LatestGridAdapter(activity,
				R.layout.latest_grid_item, Arrays.asList(new ItemLatest("Nature", "leaf.png")), 80)).getChildAt(0);
		assertSquareCell(cell, 80);
	}

	@Test
	public void favoriteGridShowsEachPojo() throws InterruptedException {
		FavoriteAdapter adapter = new FavoriteAdapter(Arrays.asList(new Pojo("Nature", "leaf.png"),
				new Pojo("Night Sky", "moon.png")), activity, 70);
		AbsListView grid = laidOut(new GridView(activity), adapter);
		assertEquals(2, adapter.getCount());
		assertSquareCell(grid.getChildAt(0), 70);
		assertSquareCell(grid.getChildAt(1), 70);
	}

	@Test
	public void gridsLeaveOutOfRangeCellsUnfilled() {
		GridView grid = new GridView(activity);
		View category = new CategoryItemGridAdapter(activity, R.layout.latest_grid_item,
				Arrays.asList(new ItemCategory("Nature", "leaf.png")), 90).getView(1, null, grid);
		// A null list at position 0 is treated like a position past the end.
		View latest = new LatestGridAdapter(activity, R.layout.latest_grid_item, null, 90).getView(0, null, grid);
		// Neither cell has layout params, because neither is attached to a parent and the adapters
		// skip the sizing step for positions with no item.
		assertNull(category.getLayoutParams());
		assertNull(latest.getLayoutParams());
	}
}
