/*
 * Feeds a list view with missed-call entries taken from a caller-supplied list. Each row shows the
 * caller's contact photo, run through BitmapCropping, next to the contact name, or the number when
 * no name is known, on a white background. The missed-call count for that entry is shown in red.
 * The photo lookup and cropping run on a background AsyncTask started from each getView call, and
 * the result is set on the row's ImageView on the UI thread.
 */
package com.example.calllog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.lollipop.call.screen.R;
import com.zensatia.callerid.TopBannerViewAlert;
import com.utils.BitmapCropping;

import java.util.ArrayList;

public class Adapter extends BaseAdapter {

	/**
	 * The constructor stores the caller's list reference without copying it, so changes the caller
	 * makes are reflected in getCount and getView.
	 */
	ArrayList<MissCallLog> list1;
	Context context;
	String list[];
	LayoutInflater inflator;

	public Adapter(Context c, ArrayList<MissCallLog> list) {
		this.context = c;
		this.list1 = list;
		inflator = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and a new one is inflated only when none is offered.
		// attachToRoot is false because the list view attaches the row itself.
		if (convertView == null) {
			convertView = inflator.inflate(
					R.layout.misscall_number_image_layout, parent, false);

		}
		final ImageView imgView = (ImageView) convertView
				.findViewById(R.id.displayimagee);
		    // A new task starts on each getView call, so the contact lookup and crop stay off the
		    // UI thread. onPostExecute then runs back on the UI thread, where touching the
		    // ImageView is allowed.
		    new AsyncTask<Void, Void, Bitmap>(){

			@Override
			protected Bitmap doInBackground(Void... params) {
				return BitmapCropping.getCroppedBitmap
						(TopBannerViewAlert.getContactPhoto(context,list1.get(position).getNumber()),90);}
				@Override
			protected void onPostExecute(Bitmap result) {
					imgView.setImageBitmap(result);
					super.onPostExecute(result);
				}
	    		
	    	}.execute();
		

		
		
		TextView numberTextView = (TextView) convertView.findViewById(R.id.number);
		numberTextView.setBackgroundColor(Color.WHITE);
		TextView miscallNumberTimesView = (TextView) convertView.findViewById(R.id.misscallNumberTime);
		// Concatenating with "" turns the int count into text. setText(int) would instead treat
		// the number as a string resource id.
		miscallNumberTimesView.setText("" + list1.get(position).getNtimes());
		miscallNumberTimesView.setTextColor(Color.RED);
		// Rows with no cached contact name fall back to showing the raw number.
		if (list1.get(position).getName() == null) {
			numberTextView.setText("" + list1.get(position).getNumber());
		} else {
			numberTextView.setText("" + list1.get(position).getName());
		}
		
		
		
		return convertView;
	}

}
