/*
 * Wraps a drawable in a horizontal, left-anchored ClipDrawable and, on each draw, adds a
 * pill-shaped clip and a horizontal shift that both depend on the current bounds and level.
 */
package app.battery.model;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public final class ArcClipDrawable extends ClipDrawable {
	private Path path = new Path();
	private int startAngle = -270;
	private int endStartAngle = -90;
	private int sweepAngle = 180;

	public ArcClipDrawable(Drawable drawable) {
		super(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		int drawW = bounds.width();
		int drawH = bounds.height();
		int level = getLevel();

		// The path is a reused field, so it is cleared and rebuilt from the current bounds on
		// every draw.
		path.reset();
		path.addArc(new RectF(0, 0, drawH, drawH), startAngle, sweepAngle);
		path.addRect(drawH / 2, 0, drawW - drawH / 2, drawH, Path.Direction.CW);
		path.addArc(new RectF(drawW - drawH, 0, drawW, drawH), endStartAngle,
				sweepAngle);
		
		canvas.save();
		canvas.clipPath(path);
		// The shift is 1.5 × width × level / 10000 minus half the width: for width 200, level 0
		// gives -100, level 5000 gives 50 and level 10000 gives 200; super.draw then applies
		// ClipDrawable's own level clip.
		canvas.translate((drawW + (drawW / 2)) * level / 10000f - (drawW / 2),
				0);
		super.draw(canvas);
		canvas.restore();

	}

}
