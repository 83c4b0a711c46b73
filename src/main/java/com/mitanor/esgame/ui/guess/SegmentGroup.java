/*
 * Radio-button strip whose buttons are built at runtime from string and id resource arrays, one
 * per segment. setSegments adds the buttons, checks the first, styles the two ends and then
 * installs a check listener. The static selectSegment passes an index on to the registered
 * SegmentChangeListener.
 */
package com.mitanor.esgame.ui.guess;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitanor.esgame.R;

import unnamed.SegmentCheckListener;
import unnamed.SegmentChangeListener;

public class SegmentGroup extends RadioGroup {

	private LayoutInflater inflater;
	private SegmentChangeListener listener;

	public static void selectSegment(SegmentGroup segment, int segmentIndex) {
		segment.notifySegmentSelected(segmentIndex);
	}

	public SegmentGroup(Context context) {
		this(context,null);
	}
	
	public SegmentGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * count must not exceed the length of either resource array, since segments[i] and ids[i] are
	 * read for every i below count; 0 adds nothing.
	 */
	public void setSegments(int count) {
		if(count == 0) {
			return;
		}
		String[] segments = getResources().getStringArray(R.array.segment_items);
		TypedArray styleIds = getResources().obtainTypedArray(R.array.segment_ids);
		
		
		int[] ids = new int[styleIds.length()];
		
		for(int i = 0; i < ids.length; i++) {
			ids[i] = styleIds.getResourceId(i, 0);
		}
		
		styleIds.recycle();
		
		getResources().obtainTypedArray(R.array.segment_ids).recycle();
		// Example: count 3 gives a checked first button with the left background, a middle button
		// as inflated, and a last button with the right background; with count 1 the single button
		// is only checked.
		for(int i = 0; i < count; i++) {
			RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.segment_item, this,false);
			radioButton.setId(ids[i]);
			radioButton.setText(segments[i]);
			addView(radioButton);
			
			
			if(i == 0) {
				radioButton.toggle();
				if(count > 1) {
					int padding = radioButton.getPaddingTop();
					radioButton.setBackgroundResource(R.drawable.bg_match_guess_segment_checked_left);
					// Setting a background can replace the padding, so the top padding read before
					// is set again on top and bottom, with no side padding.
					radioButton.setPadding(0, padding, 0, padding);
				}
			} else if(i == count -1) {
				if(count > 1) {
					int padding = radioButton.getPaddingTop();
					radioButton.setBackgroundResource(R.drawable.bg_match_guess_segment_checked_right);
					radioButton.setPadding(0, padding, 0, padding);
				}
			} 
			
		}

		// Set after the first button is toggled, so that initial check does not reach this
		// listener.
		setOnCheckedChangeListener(new SegmentCheckListener(this));
	}
	
	/**
	 * Does nothing until a listener is set.
	 */
	private void notifySegmentSelected(int index) {
		if(listener!=null) {
			listener.onSegmentSelected(index);
		}
	}
	
	public void setOnSegmentChangeListener(SegmentChangeListener listener) {
		this.listener = listener;
	}
	
}
