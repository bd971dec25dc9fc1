/*
 * A TextView that, from each of its four constructors, tries to switch to the typeface FontLoader
 * returns for "font.otf".
 */
package com.Lanvitra.GodDoorLock.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class TextView_Lock extends TextView {

	public TextView_Lock(Context context) {
		super(context);
		this.setType(context);
	}

	/**
	 * Any exception while loading or applying the font is caught and ignored, so the view keeps
	 * its default typeface instead of failing to build.
	 */
	private void setType(Context context){
		try {
			Typeface tf = FontLoader.getTypeface(context, "font.otf");
			setTypeface(tf);
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	public TextView_Lock(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.setType(context);
	}

	public TextView_Lock(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setType(context);
	}

	public TextView_Lock(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setType(context);
	}

}
