/*
 * A WebView that, when a touch begins in its top band of 168 dp, asks its parent chain not to
 * intercept that gesture, so the page receives the whole touch stream; touches starting lower stay
 * open to interception as usual.
 */
package com.mitanor.esgame.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import unnamed.UiUtils;

public class ViewPagerInnerWebview extends WebView{
	
	private int topOffSet;

	public ViewPagerInnerWebview(Context context) {
		this(context, null);
	}
	
	public ViewPagerInnerWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		topOffSet = UiUtils.dipToPx(context, 168);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(ev.getY()<topOffSet) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

}
