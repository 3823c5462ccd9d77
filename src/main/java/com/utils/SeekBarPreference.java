/*
 * Maps a persisted int in the range min to max onto a SeekBar whose own range starts at zero,
 * shifting by the minimum in both directions. The constructor reads the bounds, and
 * onSetInitialValue loads the stored value or the default and persists it. onBindView fits the bar
 * to the current value, and onProgressChanged turns each bar move back into a value, offers it to
 * the change listener and persists it.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsatro.lollipop.call.screen.R;

/**
 * A preference that persists an int chosen on a seek bar running from the app attribute min to
 * android:max, with the current value shown beside it.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private static final String ANDROIDNS = "http://schemas.android.com/apk/res/android";

	int mMaxValue;
	int mMinValue;
	int mCurrentValue;
	TextView mValueText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMaxValue = attrs.getAttributeIntValue(ANDROIDNS, "max", 100);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);
		mMinValue = a.getInt(R.styleable.SeekBarPreference_min, 0);
		a.recycle();
		setLayoutResource(R.layout.icon_seekbar_preference);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_perf);
		mValueText = (TextView) view.findViewById(R.id.seekTextView);
		// The listener is detached while max and progress are set, so these programmatic changes
		// don't reach onProgressChanged and get persisted. For example, with min 50, max 150 and
		// value 80, the bar gets max 100 and progress 30.
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setMax(mMaxValue - mMinValue);
		seekBar.setProgress(mCurrentValue - mMinValue);
		seekBar.setOnSeekBarChangeListener(this);
		mValueText.setText(String.valueOf(mCurrentValue));
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, mMinValue);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		mCurrentValue = restorePersistedValue ? getPersistedInt(mCurrentValue) : (Integer) defaultValue;
		persistInt(mCurrentValue);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int value = progress + mMinValue;
		// A value the change listener rejects is not stored, and the label then shows the kept
		// value rather than the bar's position.
		if (value != mCurrentValue && callChangeListener(value)) {
			mCurrentValue = value;
			persistInt(value);
		}
		mValueText.setText(String.valueOf(mCurrentValue));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
