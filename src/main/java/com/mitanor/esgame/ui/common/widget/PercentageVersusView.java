/*
 * Draws a two-colour versus bar: a player1 section on the left whose length follows mPercentage
 * and a player2 section filling the rest. Each has a rounded outer end and a slanted inner edge.
 * onDraw builds both sections through drawSection, which shares one Path and resets it before each
 * section. A percentage of exactly 1 or exactly 0 gives one colour across the whole bar.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.esgame.R;

import unnamed.UiUtils;

public class PercentageVersusView extends View {
	
	private float mPercentage = 0.5f;
	
	Path mPath = new Path();
	
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PercentageVersusView(Context context) {
		this(context, null);
	}
	
	public PercentageVersusView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setPercentage(float percentage){
		mPercentage = percentage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawSection(canvas, 0, mPercentage);
		drawSection(canvas, 1, mPercentage);
	}
	
	private void drawSection(Canvas canvas, int index, float percentage){
		int gap = UiUtils.dipToPx(getContext(), 4);
		// Example with a 4 px gap and slant, width 200 and height 20: arc is 10, width becomes
		// 186, and a percentage of 0.5 gives progressW 93.
		int arc = getHeight()/2;
		int width = getWidth() - gap - arc;
		int progressW = (int) (width * percentage);
		int slashWidth = UiUtils.dipToPx(getContext(), 4);
		
		switch (index) {
		case 0:
			mPath.reset();
			mPaint.setColor(getContext().getResources().getColor(R.color.player1));
			if (percentage == 1f){
				mPath.addArc(new RectF(0, 0, arc * 2, getHeight()), 270, -180);
				mPath.addRect(arc, 0, getWidth(), getHeight(), Path.Direction.CW);
			} else if (percentage > 0){
				// In the example: a half circle from (10,0) round the left to (10,20), along the
				// bottom to (93,20), slanting up to (97,0), then back along the top.
				mPath.addArc(new RectF(0, 0, arc * 2, getHeight()), 270, -180);
				mPath.rLineTo(progressW - arc, 0);
				mPath.rLineTo(slashWidth, -getHeight());
				mPath.lineTo(arc, 0);
			}
			mPath.close();
			canvas.drawPath(mPath, mPaint);
			break;
		case 1:
			mPath.reset();
			mPaint.setColor(getContext().getResources().getColor(R.color.player2));
			if (percentage == 0f){
				mPath.lineTo(getWidth() - arc, 0);
				mPath.addArc(new RectF(getWidth()-arc*2, 0, getWidth(), getHeight()), 270, 180);
				mPath.addRect(0, 0, getWidth() - arc, getHeight(), Path.Direction.CW);
			} else if (percentage < 1){
				// In the example the right section starts at (107,0), runs to x 190, and returns
				// along the bottom to (103,20), so its slant is parallel to the left one.
				mPath.moveTo(progressW + gap + arc, 0);
				mPath.lineTo(getWidth() - arc, 0);
				mPath.lineTo(getWidth() - arc, getHeight());
				mPath.lineTo(gap + progressW + arc - slashWidth, getHeight());
				mPath.addArc(new RectF(getWidth()-arc*2, 0, getWidth(), getHeight()), 270, 180);
			}
			mPath.close();
			canvas.drawPath(mPath, mPaint);
			break;
		}

	}
	
	

}
