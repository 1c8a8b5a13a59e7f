package com.example.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its image fitted to the view; a two-finger pinch zooms it about the pinch's focus, from
 * the fitted size up to MAX_SCALE times it.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_SCALE = 3f;
	private float scale = 1f;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamps the step so that scale stays within 1 to MAX_SCALE. For example,
						// at scale 2 a requested factor of 2 is cut to 1.5, which reaches 3.
						float factor = Math.max(1f / scale,
								Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
						scale *= factor;
						// Starts from the matrix the image is drawn with: at first the one FIT_CENTER fitted it with.
						Matrix matrix = new Matrix(getImageMatrix());
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						// Only MATRIX makes the view draw with the set matrix; other scale types
						// recompute their own.
						setScaleType(ScaleType.MATRIX);
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// A new image is shown fitted again.
		super.setImageDrawable(drawable);
		scale = 1f;
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}
}
