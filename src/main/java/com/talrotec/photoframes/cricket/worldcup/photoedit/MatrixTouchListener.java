/*
 * Turns touches on an image view into a transform matrix: one finger drags, while two fingers
 * pinch-zoom about their midpoint and rotate about the view centre. Each gesture starts from a
 * copy of the matrix saved at pointer down, and every move rebuilds from that copy rather than
 * adding to the last frame. matrix and savedMatrix are static, so all instances share one
 * transform, and after each event it is applied both to the touched view and to
 * PhotoFrame.borderView.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MatrixTouchListener implements View.OnTouchListener
{
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();

	/**
	 * 0 is idle, 1 is a one-finger drag, 2 is a two-finger zoom.
	 */
	int mode = 0;

	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	/**
	 * Finger spacing at the second pointer down; the zoom factor is the current spacing divided by
	 * this.
	 */
	float oldDist = 1f;
	/**
	 * Filled with both pointers' coordinates at the second pointer down; only whether it is null
	 * is checked, to allow rotation.
	 */
	float[] lastEvent = null;
	float startRotation = 0f, rotation = 0f;

	// Drag, pinch-zoom and rotate the image, mirroring the matrix onto the frame view.
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		ImageView imageView = (ImageView) view;

        // Build a description of the touch event
        dumpEvent(event);

        int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:

            // Primary pointer down
            savedMatrix.set(matrix);
            startPoint.set(event.getX(), event.getY());
			mode = 1;
			break;
        case MotionEvent.ACTION_POINTER_DOWN:

			// Secondary pointer down
            oldDist = spacing(event);

				// Spacings of 10 pixels or less do not start a zoom, so fingers close together do
				// not give a tiny divisor.
				if (oldDist > 10f)
				{
                    savedMatrix.set(matrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,(event.getY(0) + event.getY(1)) / 2);
					mode = 2;
				}
			lastEvent = new float[4];
			lastEvent[0] = event.getX(0);
			lastEvent[1] = event.getX(1);
			lastEvent[2] = event.getY(0);
			lastEvent[3] = event.getY(1);
			// Starting angle, in degrees, of the line between the two fingers.
			startRotation = angleBetween(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture; the matrix keeps its value, and the next down
			// event saves it again.
			mode = 0;
			lastEvent = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1)
			{
                matrix.set(savedMatrix);
                // The offset is from the first touch point: moving from (100,100) to (130,90)
                // translates the saved matrix by (30,-10).
                matrix.postTranslate(event.getX() - startPoint.x,
                        event.getY() - startPoint.y);
			}
            else if (mode == 2)
			{
                float newDist = spacing(event);
                if (newDist > 10f)
				{
                    matrix.set(savedMatrix);
					// Fingers that start 200 pixels apart and move to 300 apart give a scale of
					// 1.5 about the midpoint fixed at pointer down.
					float scale = newDist / oldDist;
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
				if (lastEvent != null)
				{
					rotation = angleBetween(event);
					// The angle change since pointer down is added after the scale; when the
					// spacing is 10 or less the reset above is skipped, so the rotation goes on
					// top of whatever matrix already holds.
					float r = rotation - startRotation;
                    // Rotation pivots on the view's measured centre, found by integer division,
                    // not on the finger midpoint.
                    matrix.postRotate(r, imageView.getMeasuredWidth() / 2,
                            imageView.getMeasuredHeight() / 2);
				}
			}
			break;
		}
        imageView.setImageMatrix(matrix);
        PhotoFrame.borderView.setImageMatrix(matrix);
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    /**
	 * Determine the space between the first two fingers
	 */
	private static float spacing(MotionEvent event)
	{
		// Straight-line distance between pointers 0 and 1: fingers at (0,0) and (30,40) are 50
		// apart.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Return the angle between the first two fingers
	 */
	private static float angleBetween(MotionEvent event)
	{
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		// atan2 gives -180 to 180 degrees; pointer 0 at (0,0) and pointer 1 at (10,10) give a
		// difference of (-10,-10), which is -135.
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	/** Builds a text description of an event; the result is not used */
	private void dumpEvent(MotionEvent motionEvent)
	{
		String names[] =
		{ "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN",
				"POINTER_UP", "7?", "8?", "9?" };
		StringBuilder stringBuilder = new StringBuilder();
		int action = motionEvent.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		// The masked action code indexes names, from 0 for DOWN through 6 for POINTER_UP.
		stringBuilder.append("event ACTION_").append(names[actionCode]);
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN
				|| actionCode == MotionEvent.ACTION_POINTER_UP)
		{
			stringBuilder.append("(pid ").append(
					action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			stringBuilder.append(")");
		}
		stringBuilder.append("[");
		for (int i = 0; i < motionEvent.getPointerCount(); i++)
		{
			stringBuilder.append("#").append(i);
			stringBuilder.append("(pid ").append(motionEvent.getPointerId(i));
			stringBuilder.append(")=").append((int) motionEvent.getX(i));
			stringBuilder.append(",").append((int) motionEvent.getY(i));
			if (i + 1 < motionEvent.getPointerCount())
				stringBuilder.append(";");
		}
		stringBuilder.append("]");
	}

}
