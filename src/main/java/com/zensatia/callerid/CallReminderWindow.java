/*
 * Shows a system overlay bar for a caller number, with Call, SMS, Reminder and Dismiss buttons,
 * added through WindowManager. The Reminder button toggles a menu of four delay buttons. A delay
 * click goes through onClickReminderListener, which picks a free reminder id, schedules and stores
 * the reminder via CallReminder, closes the overlay and returns to the service's missed-call list.
 * The static fields hold the one overlay on screen and the service passed in, so
 * showCallerReminder must run before any handler that uses the service.
 */
package com.zensatia.callerid;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatro.lollipop.call.screen.R;
import com.ralsatro.lollipop.call.screen.TopBannerCallService;
import com.utils.LayoutUtils;
import com.utils.LinearAnimation;

import java.util.ArrayList;

public class CallReminderWindow {

	/**
	 * Set on every showCallerReminder call and read by the Dismiss and delay handlers.
	 */
	static TopBannerCallService service;
		/**
		 * The overlay currently attached to WindowManager, or null when none is shown.
		 */
		static View callreminderLayout;
		/**
		 * Delays in milliseconds added to the current time. Tommarrow is 24 hours ahead
		 * (86,400,000 ms), not the start of the next calendar day.
		 */
		public static final long Tommarrow = 1000 * 60 * 60 * 24;
		public static final long ThreeHour = 1000 * 60 * 60 * 3;
		public static final long oneHour = 1000 * 60 * 60;
		public static final long min2 = 1000 * 60 * 2;
		public static final long min1 = 1000 * 60;
		public static final long min15 = 1000 * 60 * 15;


		public static void showCallerReminder(final Context context, final String InCommingNumber,TopBannerCallService service1) {
			service=service1;
			final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			
			// Removes any earlier overlay first. Replacing the reference without removing the view
			// would leave that view on screen with no way to remove it here.
			if (callreminderLayout != null) {
				dismissCallerReminderWindow(context);
			}

			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			callreminderLayout = inflate.inflate(R.layout.call_reminder_layout, null);

			final LinearLayout bottomlayout= (LinearLayout) callreminderLayout.findViewById(R.id.layout);


			// TYPE_PRIORITY_PHONE places the window above other apps. FLAG_NOT_FOCUSABLE keeps key
			// input with the window behind, and FLAG_NOT_TOUCH_MODAL lets touches outside the
			// overlay pass through.
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,PixelFormat.TRANSPARENT);
			
			// Height is narrowed to wrap the content, so only the bar covers the screen instead of
			// the full-screen size given above.
			params.height=WindowManager.LayoutParams.WRAP_CONTENT;
			params.width=WindowManager.LayoutParams.MATCH_PARENT;
			params.format = PixelFormat.TRANSLUCENT;

			bottomlayout.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			bottomlayout.getLayoutParams().height = (bottomlayout.getMeasuredHeight()+100);
			// With TOP gravity, y is the offset from the top: 62.5% of the window height, minus
			// the bar's measured height, minus 100 px. For a 1920 px window and a 200 px bar, that
			// is 1200 - 200 - 100 = 900.
			params.y=(int) (((LayoutUtils.getWindowHeight(context) * 2.5f)/4.0f) - bottomlayout.getMeasuredHeight() - 100);
			params.gravity = Gravity.TOP;
			// sms on click listener

			ImageButton smsButton = (ImageButton) callreminderLayout.findViewById(R.id.sms);
			// Opens the messaging app addressed to the number, then closes the overlay.
			smsButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setData(Uri.parse("sms:" + InCommingNumber));
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(sendIntent);
					dismissCallerReminderWindow(context);

				}
			});

			// call on click listener
			ImageButton callButton = (ImageButton) callreminderLayout.findViewById(R.id.calldial);
			callButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL dials at once rather than opening the dialer.
					Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ InCommingNumber));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(callIntent);
					dismissCallerReminderWindow(context);
				}
			});

			ImageButton dismiss = (ImageButton) callreminderLayout.findViewById(R.id.dismiss);
			dismiss.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissCallerReminderWindow(context);
					// Closing without choosing an action returns to the service's missed-call
					// list.
					service.bannerView.showMissCallListOnWindow();

				}
			});
			
			final ImageButton callReminder=(ImageButton) callreminderLayout.findViewById(R.id.callremind);
			final ImageButton oneHours=(ImageButton) callreminderLayout.findViewById(R.id.onehour);
			final ImageButton threeHours=(ImageButton) callreminderLayout.findViewById(R.id.threeHour);
			final ImageButton tommorow=(ImageButton) callreminderLayout.findViewById(R.id.tomm);
			final ImageButton fifteenMintue=(ImageButton) callreminderLayout.findViewById(R.id.fiveMin);
			final LinearLayout layoutoneHours=(LinearLayout) callreminderLayout.findViewById(R.id.layoutOneHour);
			final LinearLayout layoutthreeHours=(LinearLayout) callreminderLayout.findViewById(R.id.layoutThreeHour);
			final LinearLayout layouttommorow=(LinearLayout) callreminderLayout.findViewById(R.id.layoutTommorrow);
			final LinearLayout layoutfifteenMintue=(LinearLayout) callreminderLayout.findViewById(R.id.layout15min);
			
			// The wrapper layouts of the four delay buttons form the menu that the Reminder button
			// toggles.
			ArrayList<View> callReminderList=new ArrayList<View>();
			callReminderList.add(layoutfifteenMintue);
			callReminderList.add(layoutoneHours);
			callReminderList.add(layoutthreeHours);
			callReminderList.add(layouttommorow);
			
			layoutoneHours.setVisibility(View.INVISIBLE);
			layoutthreeHours.setVisibility(View.INVISIBLE);
			layouttommorow.setVisibility(View.INVISIBLE);
			layoutfifteenMintue.setVisibility(View.INVISIBLE);
			
			
			final LinearAnimation menu=new LinearAnimation(context, callReminderList, 0, 0, 100, bottomlayout, true);
			
			callReminder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Moves the menu to the Reminder button's horizontal position before each
					// toggle.
					bottomlayout.setX(callReminder.getX());					
					menu.toggle();
					
				}
			});
			// One listener serves all four delay buttons and picks the delay from the clicked
			// view's id.
			onClickReminderListener event=new onClickReminderListener(context,InCommingNumber);
			
			oneHours.setOnClickListener(event);
			threeHours.setOnClickListener(event);
			tommorow.setOnClickListener(event);
			fifteenMintue.setOnClickListener(event);


			// each layout width is fixed Call Layout Width 
			LinearLayout callDialLayout=(LinearLayout) callreminderLayout.findViewById(R.id.calldialLayout);
			LinearLayout smsLayout=(LinearLayout) callreminderLayout.findViewById(R.id.smsLayout);
			LinearLayout reminderLayout=(LinearLayout) callreminderLayout.findViewById(R.id.callReminderLayout);
			LinearLayout dismissLayout=(LinearLayout) callreminderLayout.findViewById(R.id.dismissLayout);
			// The four action slots share the window width equally, for example 1080 / 4 = 270 px
			// each.
			int singleItemWidth= LayoutUtils.getWindowWidth(context)/4;
			callDialLayout.getLayoutParams().width=singleItemWidth;
			smsLayout.getLayoutParams().width=singleItemWidth;
			reminderLayout.getLayoutParams().width=singleItemWidth;
			dismissLayout.getLayoutParams().width=singleItemWidth;
			

 			final ArrayList<View> btnList=new ArrayList<View>(); 
			btnList.add(callDialLayout);
			btnList.add(smsLayout);
			btnList.add(reminderLayout);
			btnList.add(dismissLayout);
			//handler used because of animation
	
			callDialLayout.setVisibility(View.INVISIBLE);
			smsLayout.setVisibility(View.INVISIBLE);
			reminderLayout.setVisibility(View.INVISIBLE);
			dismissLayout.setVisibility(View.INVISIBLE);
			final LinearAnimation animation=new LinearAnimation(context, btnList, 0, 0, 100, bottomlayout, false);
			
			// new Handler() binds to the calling thread's Looper, so this method must be called on
			// a thread that has one, such as the main thread. The toggle runs 100 ms later.
			Handler handler=new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					animation.toggle();
					
				}
			},100);
			
			TextView textview=(TextView) callreminderLayout.findViewById(R.id.number);
			textview.setText(InCommingNumber);
			wm.addView(callreminderLayout, params);

		}

	/**
	 * Removes the overlay and clears the reference. With no overlay shown, it does nothing.
	 */
	public static void dismissCallerReminderWindow(Context context) {
		
		if (callreminderLayout != null) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(callreminderLayout);
			callreminderLayout=null;
		}

	}

	// sets a reminder after the delay of the clicked button
	public static class onClickReminderListener implements OnClickListener
	{
		
		/**
		 * The number and context captured when the overlay was built. Every delay uses them.
		 */
		String incommingNumber ;
		Context context;
		

		public onClickReminderListener(Context context, String incommingNumber) {
			this.incommingNumber=incommingNumber;
			this.context=context;
		}

		/**
		 * Each case takes the lowest free reminder id, schedules and stores the reminder at now
		 * plus its delay, closes the overlay and shows the missed-call list. Clicks from other
		 * view ids do nothing.
		 */
		@Override
		public void onClick(View v) {
			long time ;
			int id;
			switch (v.getId()) {
			case R.id.tomm:
				 // getUniqueForAlarm counts up from 0 over the sorted stored ids and stops at the
				 // first gap. With ids 0, 1 and 3 stored, it returns 2.
				 id = CallReminder.getUniqueForAlarm(context);
				time=System.currentTimeMillis() + Tommarrow;
				CallReminder.setReminder(context,id, incommingNumber,time);
				dismissCallerReminderWindow(context);
				service.bannerView.showMissCallListOnWindow();
				Toast.makeText(context, "call reminder is set for tomorrow",Toast.LENGTH_LONG).show();

				break;
			case R.id.threeHour:
				 id = CallReminder.getUniqueForAlarm(context);
				time=System.currentTimeMillis() + ThreeHour;
				CallReminder.setReminder(context,id, incommingNumber,time);
				dismissCallerReminderWindow(context);
				service.bannerView.showMissCallListOnWindow();
				Toast.makeText(context, "call reminder is set for 3 hours",Toast.LENGTH_LONG).show();

				
				break;
			case R.id.onehour:
				 id = CallReminder.getUniqueForAlarm(context);
				time=System.currentTimeMillis() + oneHour;
				CallReminder.setReminder(context,id, incommingNumber,time);
				dismissCallerReminderWindow(context);
				service.bannerView.showMissCallListOnWindow();
				Toast.makeText(context, "call reminder is set for 1 hour",Toast.LENGTH_LONG).show();

				break;
			// The button with id fiveMin schedules 15 minutes ahead using min15, which is 900,000
			// ms.
			case R.id.fiveMin:
				 id = CallReminder.getUniqueForAlarm(context);
				time=System.currentTimeMillis() + min15;
				CallReminder.setReminder(context, id, incommingNumber,time);
				dismissCallerReminderWindow(context);
				service.bannerView.showMissCallListOnWindow();
				Toast.makeText(context, "call reminder is set for 15 mins",Toast.LENGTH_LONG).show();

				break;
				
			}
		}
		
		
	}
}
