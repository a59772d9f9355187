package com.solsatra.android.GAND.GloftRFHP;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * A set of frames cut from one image, read from a raw resource. The file holds, big-endian: the
 * frame count; for each frame its rectangle in the image (x, y, width, height) and its anchor
 * (the point of the frame that is placed on the position given to PaintFrame); the text size of
 * a font sprite (0 for others); then the image, a PNG. Text goes through the caller's Paint at
 * the font sprite's size.
 */
public class ASprite {

	/** While set, PaintFrame draws only inside the rectangle given to setClip. */
	public static boolean overrideClip = false;
	static Rect mClip = new Rect();

	private View mView;
	private Bitmap mImage;
	private short[] mFrames;
	private int mTextSize;
	private String mWrapText = "";
	private int mWrapWidth;
	private int mSubStart = -1;
	private int mSubEnd = -1;

	public ASprite(View view) {
		mView = view;
	}

	public void Load(int rawId) {
		try {
			InputStream in = mView.getContext().getResources().openRawResource(rawId);
			DataInputStream data = new DataInputStream(in);
			// Each frame takes six shorts: x, y, width, height, anchor x, anchor y. A count of 3
			// reads 18 shorts.
			mFrames = new short[data.readShort() * 6];
			for (int i = 0; i < mFrames.length; i++) {
				mFrames[i] = data.readShort();
			}
			mTextSize = data.readShort();
			// decodeStream reads the rest of the stream, so the PNG has to come last, after the
			// text size.
			mImage = BitmapFactory.decodeStream(data);
			data.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int GetFrameWidth(int frame) {
		return mFrames[frame * 6 + 2];
	}

	public int GetFrameHeight(int frame) {
		return mFrames[frame * 6 + 3];
	}

	/** Fills rect with {x, y, width, height} of the frame painted at (x, y). */
	public void GetFrameRect(int[] rect, int frame, int x, int y, int flags, int hx, int hy) {
		// The anchor is subtracted. A frame with anchor (10, 20) painted at (100, 50) has its top
		// left at (90, 30).
		rect[0] = x - mFrames[frame * 6 + 4];
		rect[1] = y - mFrames[frame * 6 + 5];
		rect[2] = GetFrameWidth(frame);
		rect[3] = GetFrameHeight(frame);
	}

	public void PaintFrame(Canvas canvas, int frame, int x, int y, int flags, int hx, int hy, Paint paint) {
		int f = frame * 6;
		int left = x - mFrames[f + 4];
		int top = y - mFrames[f + 5];
		Rect src = new Rect(mFrames[f], mFrames[f + 1], mFrames[f] + mFrames[f + 2], mFrames[f + 1] + mFrames[f + 3]);
		Rect dst = new Rect(left, top, left + mFrames[f + 2], top + mFrames[f + 3]);
		// save and restore keep the clip from reaching later draws on the same canvas.
		canvas.save();
		if (overrideClip) {
			canvas.clipRect(mClip);
		}
		canvas.drawBitmap(mImage, src, dst, paint);
		canvas.restore();
	}

	public static void setClip(int x, int y, int w, int h) {
		mClip.set(x, y, x + w, y + h);
	}

	/**
	 * Takes the first length characters of text to be broken into lines no wider than width.
	 * DrawWrap breaks them with its Paint, so that they are measured in the typeface they are
	 * drawn in.
	 */
	public void WrapText(String text, int length, int width) {
		// length must not exceed text.length(), or substring throws.
		mWrapText = text.substring(0, length);
		mWrapWidth = width;
	}

	/** Draws count lines from firstLine of the last WrapText (-1: all), one under another. */
	public void DrawWrap(Canvas canvas, String text, int x, int y, int firstLine, int count, int anchor, int unused, Paint paint) {
		paint.setTextSize(mTextSize);
		Vector<String> lines = new Vector<String>();
		String rest = mWrapText.trim();
		while (rest.length() > 0) {
			int fit = paint.breakText(rest, true, mWrapWidth, null);
			// Searching back from index fit also finds a space at the break point itself.
			int space = rest.lastIndexOf(' ', fit);
			// Words move whole to the next line only when the rest does not fit and a space lies
			// past index 0. A word wider than the line is cut inside it.
			if (fit < rest.length() && space > 0) {
				fit = space;
			}
			lines.add(rest.substring(0, fit).trim());
			// The trim drops the space at the break, so the next line does not start with it.
			rest = rest.substring(fit).trim();
		}
		int last = (count < 0) ? lines.size() : Math.min(lines.size(), firstLine + count);
		for (int i = firstLine; i < last; i++) {
			DrawString(canvas, lines.get(i), x, y, anchor, paint);
			y += paint.getFontSpacing();
		}
	}

	/** Anchor bits: 1 centres the text on x, 2 centres it on y; otherwise (x, y) is its top left. */
	public void DrawString(Canvas canvas, String text, int x, int y, int anchor, Paint paint) {
		// The range applies to every string, each wrapped line included, so it must fit within
		// each of them.
		if (mSubStart >= 0) {
			text = text.substring(mSubStart, mSubEnd);
		}
		paint.setTextSize(mTextSize);
		paint.setTextAlign((anchor & 1) != 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// ascent is negative. y - ascent puts the top of the text on y, and subtracting half of
		// ascent + descent puts the middle of the glyph box on y.
		float baseline = ((anchor & 2) != 0) ? y - (metrics.ascent + metrics.descent) / 2 : y - metrics.ascent;
		canvas.drawText(text, x, baseline, paint);
	}

	/** Limits the next strings to [start, end); -1, -1 draws the whole string. */
	public void SetSubString(int start, int end) {
		mSubStart = start;
		mSubEnd = end;
	}

	public void FreeAll() {
		if (mImage != null) {
			// After this, Load must run again before any frame is painted.
			mImage.recycle();
			mImage = null;
		}
		mFrames = null;
	}
}
