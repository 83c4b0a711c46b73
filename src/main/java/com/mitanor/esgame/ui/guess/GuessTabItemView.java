/*
 * Tab indicator that inflates its layout into itself and exposes the inner label, whose text and
 * background image the tab host sets.
 */
package com.mitanor.esgame.ui.guess;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitanor.esgame.R;

public class GuessTabItemView extends FrameLayout{
	private TextView label;

	public GuessTabItemView(Context context) {
		super(context);
		initLabel();
	}
	
	private void initLabel() {
		// Inflating with this frame as root attaches the layout and returns the frame, so
		// findViewById searches inside it.
		label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.match_guess_tab_item,this).findViewById(R.id.label);
	}

	public void setText(int textId) {
		label.setText(textId);
	}
	
	public void setIcon(int resId) {
		label.setBackgroundResource(resId);
	}
	
	
}
