/*
 * Manages three overlay windows that are added directly through WindowManager for a call screen:
 * an incoming-call banner, a small floating caller-head button, and a missed-call gallery panel.
 * Each show method first removes the view it added before, so at most one of each kind is
 * attached, and each dismiss method removes the view and sets its field back to null. Colors and
 * the banner position are read from the default SharedPreferences before the banner is inflated,
 * and initBanner must run after inflation because it looks up child views of callbanner_layout.
 * Button handlers pass call control to PhoneUtils, and ringing and silent state to the
 * TopBannerCallService given to the constructor. The missed-call panel lists calls newer than a
 * saved "lasttime" timestamp, which is updated when the panel's side area is tapped.
 */
package com.zensatia.callerid;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.calllog.Adapter;
import com.example.calllog.MissCallLog;
import com.example.calllog.MyCallLog;
import com.ralsatro.lollipop.call.screen.R;
import com.ralsatro.lollipop.call.screen.ThemeActivity;
import com.ralsatro.lollipop.call.screen.TopBannerCallService;
import com.utils.BitmapCropping;
import com.utils.LayoutUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TopBannerViewAlert {
    /**
     * Root of the incoming-call banner; it is non-null only while attached to the window manager,
     * and dismissTopCallerBanner relies on that to avoid removing the view twice.
     */
    View callbanner_layout;
    Context context;
    /**
     * Root of the missed-call panel; null whenever the panel is not attached.
     */
    View missCallLayout;
    /**
     * Root of the floating caller-head button; null whenever it is not attached.
     */
    View callerHeadLayout;
    TextView numberTextView;
    ImageView image;
    LayoutInflater inflate;
    LinearLayout answer, cancel, silentVoiceBtn;
    RelativeLayout Bottomlayout, callAnswerlayout, roundBanner;
    String incommingNumber = null;
    ImageView line,answerbtn,cancelbtn,silentbtn,phonebtn,speakerbtn;
    TextView canceltext,answertext,silenttext,phonetxt,speakertxt;
    /**
     * Tracks whether speakerphone was switched on from the banner; callAcceptLayout resets it to
     * false each time a banner is wired.
     */
    boolean isSpeaker = false;
    /**
     * ARGB ints parsed from preference strings by getSharedPreference; they stay at 0 until that
     * method has run.
     */
    int backgroundColor,buttonColor,buttonColorActive,numberColor;
    /**
     * Elapsed seconds of an answered call; the Timer thread increments it and a Runnable posted to
     * the UI thread reads it.
     */
    long count = 0;
    /**
     * Banner placement from the "Position" preference: 0 puts the banner at the top, 1 at the
     * bottom, and any other value leaves the gravity unset.
     */
    int position;

    /**
     * Created when the call is answered and cancelled by dismissTopCallerBanner.
     */
    Timer timer;
    TopBannerCallService service;

    /**
     * Stores the context and service and caches the inflater; no window is added until one of the
     * show methods is called.
     */
    public TopBannerViewAlert(Context context, TopBannerCallService service) {
        this.context = context;
        this.service=service;
        inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Shows the incoming call banner over other windows.
     */
    @SuppressLint("NewApi") public void showTopCallerBanner(String InComingNumber, String name) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        incommingNumber = InComingNumber;
        // Removing an earlier banner first keeps only one attached and cancels its call timer.
        if (callbanner_layout != null) {
            dismissTopCallerBanner();
        }

        // Must run before initBanner, because callAcceptLayout tints the speaker icon with
        // buttonColor.
        getSharedPreference();

        // The window is built as MATCH_PARENT and then narrowed to content height.
        // FLAG_SHOW_WHEN_LOCKED lets it appear over the lock screen. FLAG_NOT_TOUCH_MODAL together
        // with FLAG_NOT_FOCUSABLE sends touches outside the banner, and key input, to the windows
        // beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;


        // Applies the position preference. For example, a stored "1" gives Gravity.BOTTOM, and a
        // stored "2" matches no case, so the gravity stays at the default.
        switch(position){
            //Top
            case 0:
                params.gravity=Gravity.TOP;
                break;
            //Bottom
            case 1:
                params.gravity=Gravity.BOTTOM;
                break;

        }

        callbanner_layout = inflate.inflate(
                R.layout.call_topbanner_layout, null);

        // Needs callbanner_layout to be inflated already, since every lookup in initBanner goes
        // through it.
        initBanner();

        // getContactPhoto falls back to the default_image resource when no contact or photo is
        // found, and the result is cropped with 90 passed to BitmapCropping.
        image.setImageBitmap(BitmapCropping.getCroppedBitmap(getContactPhoto(context, InComingNumber), 90));

        numberTextView.setTextColor(numberColor);
        // name must be non-null, because equalsIgnoreCase is called on it. The literal "Unknown
        // Person", in any letter case, shows the raw number instead.
        if(name.equalsIgnoreCase("Unknown Person")){
            numberTextView.setText(InComingNumber);
        } else {
            numberTextView.setText(name);
        }

        silentVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Acts only once per call, guarded by the service's isSilentClicked. The current
                // ringer mode is read into service.oldmode before the mode is set to silent; doing
                // it the other way round would record silent as the old mode.
                if(service.isSilentClicked != true){

                    service.isRinging=false;
                    service.stop();
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    service.oldmode=audioManager.getRingerMode();
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    service.isSilentClicked = true;

                }
            }
        });

        answer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Hands the answer action to PhoneUtils, then replaces the ringing buttons with
                // the in-call controls.
                PhoneUtils.handleClick(context);
                Bottomlayout.setVisibility(View.INVISIBLE);
                callAnswerlayout.setVisibility(View.VISIBLE);
                final TextView timeTxt = (TextView) callbanner_layout
                        .findViewById(R.id.timetextview);
                timeTxt.setTextColor(buttonColor);

                // The counter starts at 1 and each tick increments it before posting. The first
                // tick, after 1000 ms, therefore displays currentTimeString(2), which is
                // "0:00:02".
                count = 1;
                timer = new Timer();
                // TimerTask runs on a background thread, so the text change is posted to timeTxt's
                // UI thread. The delay and the period are both 1000 ms at a fixed rate.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        count++;

                        timeTxt.post(new Runnable() {
                            public void run() {
                                timeTxt.setText(currentTimeString(count));
                            }
                        });
                    }
                }, 1000, 1000);

            }
        });

        // Ends the call, removes the banner (which also cancels any timer), and clears the
        // service's ringing flag.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                PhoneUtils.killCall(context);
                dismissTopCallerBanner();
                service.isCallRinging = false;
            }
        });

        TextView incommingTxt = (TextView) callbanner_layout
                .findViewById(R.id.incommingtext);
        incommingTxt.setTextColor(buttonColor);

        // The cast requires roundBanner's background to be a shape drawable. It is changed in
        // place to fill with backgroundColor and draw a 2-pixel stroke in buttonColor.
        GradientDrawable drawable = (GradientDrawable) roundBanner
                .getBackground();
        drawable.setColor(backgroundColor);
        drawable.setStroke(2, buttonColor);

        // View.setBackground exists from API 16 onward; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            roundBanner.setBackground(drawable);
        } else {
            roundBanner.setBackgroundDrawable(drawable);
        }

        line.setBackgroundColor(buttonColor);
        Bitmap answerbtp = BitmapFactory.decodeResource(context.getResources(),R.drawable.answer_normal);
        Bitmap dismissbtp = BitmapFactory.decodeResource(context.getResources(),R.drawable.dismiss_normal);
        Bitmap silentbtp = BitmapFactory.decodeResource(context.getResources(),R.drawable.mute_normal);

        // StateListDrawable uses the first entry whose states match, in the order they were added.
        // Pressed (red) is therefore checked before focused, and the empty state set must come
        // last as the default; placed first, it would match every state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed},
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(dismissbtp, Color.RED)));
        stateListDrawable.addState(new int[] {android.R.attr.state_focused},
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(dismissbtp, buttonColor)));
        stateListDrawable.addState(new int[] { },
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(dismissbtp, buttonColor)));

        // Same ordering for the answer button, with green when it is pressed.
        StateListDrawable answerstateListDrawable = new StateListDrawable();
        answerstateListDrawable.addState(new int[] {android.R.attr.state_pressed},
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(answerbtp, Color.GREEN)));
        answerstateListDrawable.addState(new int[] {android.R.attr.state_focused},
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(answerbtp, buttonColor)));
        answerstateListDrawable.addState(new int[] { },
                new BitmapDrawable(context.getResources(),ThemeActivity.getBitmapWithPattern(answerbtp, buttonColor)));

        answerbtn.setBackgroundDrawable(answerstateListDrawable);
        cancelbtn.setBackgroundDrawable(stateListDrawable);
        silentbtn.setImageBitmap(ThemeActivity.getBitmapWithPattern(silentbtp, buttonColor));


        canceltext.setTextColor(buttonColor);
        answertext.setTextColor(buttonColor);
        silenttext.setTextColor(buttonColor);
        phonetxt.setTextColor(buttonColor);
        speakertxt.setTextColor(buttonColor);


        // The view is added last, so every color and listener is in place when it first appears.
        wm.addView(callbanner_layout, params);

    }



    /**
     * Looks up the banner's child views into fields, then wires the in-call controls. It must be
     * called only after callbanner_layout is inflated.
     */
    public void initBanner() {

        image = (ImageView) callbanner_layout.findViewById(R.id.displayImage);
        silentVoiceBtn = (LinearLayout)callbanner_layout.findViewById(R.id.silent);
        numberTextView = (TextView) callbanner_layout.findViewById(R.id.number);
        answer = (LinearLayout) callbanner_layout.findViewById(R.id.answer);
        Bottomlayout = (RelativeLayout) callbanner_layout
                .findViewById(R.id.bottomLayout);
        callAnswerlayout = (RelativeLayout) callbanner_layout
                .findViewById(R.id.callAcceptlayout);
        cancel = (LinearLayout) callbanner_layout.findViewById(R.id.cancel);
        roundBanner = (RelativeLayout) callbanner_layout
                .findViewById(R.id.roundBanner);
        line = (ImageView) callbanner_layout.findViewById(R.id.line);
        answerbtn = (ImageView) callbanner_layout.findViewById(R.id.answerbtn);
        answertext = (TextView) callbanner_layout.findViewById(R.id.answertxt);
        cancelbtn = (ImageView) callbanner_layout.findViewById(R.id.cancelbtn);
        canceltext = (TextView) callbanner_layout.findViewById(R.id.canceltxt);
        silentbtn = (ImageView) callbanner_layout.findViewById(R.id.silentbtn);
        silenttext = (TextView) callbanner_layout.findViewById(R.id.silenttxt);
        phonebtn = (ImageView) callbanner_layout.findViewById(R.id.phonebtn);
        phonetxt = (TextView) callbanner_layout.findViewById(R.id.phoneText);
        speakerbtn = (ImageView) callbanner_layout.findViewById(R.id.speakerbtn);
        speakertxt = (TextView) callbanner_layout.findViewById(R.id.speakertext);
        callAcceptLayout(context, buttonColor);

    }

    //Shared prefrnce..........................................................................
    public void getSharedPreference() {
        // Each color is stored as a string that Color.parseColor accepts. A missing key falls back
        // to the first entry of the matching ThemeActivity list, and an unparseable string makes
        // parseColor throw IllegalArgumentException.
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        backgroundColor=Color.parseColor(pref.getString("spbackgroundcolor", ThemeActivity.backgroundColorList[0]));
        buttonColor=Color.parseColor(pref.getString("spbuttoncolor", ThemeActivity.buttonColorList[0]));
        buttonColorActive=Color.parseColor(pref.getString("spbuttoncoloractive",ThemeActivity.buttonColorListActive[0]));
        numberColor=Color.parseColor(pref.getString("spnumbercolor",ThemeActivity.numberTextColorList[0]));
        // Position is stored as a string, so a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        position=Integer.parseInt(pref.getString("Position", "0"));

    }

    /**
     * Formats seconds as h:mm:ss with the hours not wrapped. Example: 3725 gives 1 hour
     * (3725/3600), 2 minutes (62 % 60) and 5 seconds, so "1:02:05".
     */
    public String currentTimeString(long count) {
        int t = (int) count;
        int hours = t / 60 / 60;
        int minutes = t / 60 % 60;
        int seconds = t % 60;

        return String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Shows a floating head at the right edge; tapping it removes the head and opens the
     * missed-call panel in its place.
     */
    public void showCallerHead() {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        if (callerHeadLayout != null) {
            dismissCallerHead();
        }

        // Unlike the banner, this window has no FLAG_SHOW_WHEN_LOCKED.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.TYPE_PRIORITY_PHONE
                , WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , PixelFormat.TRANSPARENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // Places the head 2.5/4 of the way down the window. Example: a height of 1920 gives y =
        // 1200.
        params.y = (int) (2.5f * LayoutUtils.getWindowHeight(context) / 4.0f);
        params.gravity = Gravity.TOP | Gravity.RIGHT;


        callerHeadLayout = inflate.inflate(
                R.layout.caller_head_layout, null);

        ImageButton head = (ImageButton) callerHeadLayout
                .findViewById(R.id.headCaller);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                dismissCallerHead();
                showMissCallListOnWindow();

            }
        });

        wm.addView(callerHeadLayout, params);
    }

    /**
     * Wires the controls shown after answering, using the speakerbtn and speakertxt fields set in
     * initBanner. The icon tint comes from the buttonColor field.
     */
    public void callAcceptLayout(Context context,int textColor) {

        LinearLayout endCall = (LinearLayout) callbanner_layout
                .findViewById(R.id.endCall);
        LinearLayout phoneback = (LinearLayout) callbanner_layout
                .findViewById(R.id.phone);

        // Returns to the phone activity through the service and then removes the banner.
        phoneback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                service.moveBackPhoneActivity();
                dismissTopCallerBanner();
            }
        });

        // Only ends the call; the banner stays attached until dismissTopCallerBanner is called.
        endCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PhoneUtils.killCall(context);

            }
        });

        isSpeaker = false;
        LinearLayout speakerButton = (LinearLayout) callbanner_layout
                .findViewById(R.id.speaker);
        // Decoded once and re-tinted on each toggle, so the same source bitmap serves both colors.
        final  Bitmap speakerBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.speaker_normal);
        speakerbtn.setImageBitmap(ThemeActivity.getBitmapWithPattern(speakerBitmap, buttonColor));


        speakerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AudioManager audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                // Sets MODE_IN_CALL on every tap before toggling. isSpeaker flips each time,
                // switching between the active and normal colors.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!isSpeaker) {
                    audioManager.setSpeakerphoneOn(true);
                    speakerbtn.setImageBitmap(ThemeActivity
                            .getBitmapWithPattern(speakerBitmap, buttonColorActive));
                    speakertxt.setTextColor(buttonColorActive);
                    isSpeaker = true;
                } else {
                    audioManager.setSpeakerphoneOn(false);
                    speakerbtn.setImageBitmap(ThemeActivity
                            .getBitmapWithPattern(speakerBitmap, buttonColor));
                    speakertxt.setTextColor(buttonColor);
                    isSpeaker=false;

                }

            }
        });

    }

    /**
     * Because of the null check, repeated calls do nothing after the first.
     */
    private void dismissCallerHead() {
        if (callerHeadLayout != null) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(callerHeadLayout);
            callerHeadLayout = null;
        }
    }

    /**
     * Cancels the call timer together with the banner, so the elapsed-time counting stops when the
     * banner goes. A second call does nothing.
     */
    public void dismissTopCallerBanner() {
        if (callbanner_layout != null) {
            if (timer != null) {
                timer.cancel();
            }
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(callbanner_layout);
            callbanner_layout = null;
        }
    }

    /**
     * Because of the null check, repeated calls do nothing after the first.
     */
    public void dismissMissCallWindow() {
        if (missCallLayout != null) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(missCallLayout);
            missCallLayout = null;
        }
    }

    /**
     * called when miss call icon is clicked
     */
    public void showMissCallListOnWindow() {
        // Builds the missed-call panel each time it is shown, replacing any open one.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (missCallLayout != null) {
            dismissMissCallWindow();
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;

        // Uses the same vertical offset as the caller head, so the panel opens where the head was.
        params.y = (int) (2.5f * LayoutUtils.getWindowHeight(context) / 4.0f);
        params.gravity = Gravity.TOP | Gravity.RIGHT;



        missCallLayout = inflate.inflate(R.layout.misscall_layout, null);

        RelativeLayout contentt=(RelativeLayout)missCallLayout.findViewById(R.id.contentt);



        // Slides the content in from the right each time the panel is shown.
        slideAnimationRightToPosition(contentt);

        final Gallery gallery = (Gallery) missCallLayout
                .findViewById(R.id.gallery);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, -1);
        // Fetches missed calls relative to the saved "lasttime" value, which is 0 if it was never
        // saved, and lists the map's values.
        HashMap<String, MissCallLog> hashMap = MyCallLog
                .missCallNumberNotRepeated(context, getLastSeenTimePref());

        // convert hashMap to arrayList

        final ArrayList<MissCallLog> list = new ArrayList<>(hashMap.values());
        // Orders newest first. Example: dates 200 and 100 give -1 for (200, 100), so 200 comes
        // first. Comparing with explicit checks avoids the overflow that subtracting two longs
        // could cause.
        Collections.sort(list, new Comparator<MissCallLog>() {
            @Override
            public int compare(MissCallLog lhs, MissCallLog rhs) {

                long lhsvalue = lhs.getDate();
                long rhsvalue = rhs.getDate();

                return (lhsvalue > rhsvalue) ? -1 : (lhsvalue < rhsvalue) ? 1 : 0;

            }
        });

        final RelativeLayout dissmissBottomLayout = (RelativeLayout) missCallLayout
                .findViewById(R.id.sideBottonLayout);
        // Closes the panel and stores the current time as last seen.
        dissmissBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMissCallWindow();
                saveLastSeenTimeInPref();
            }
        });
        // Posted so it runs after layout, when the gallery has a measured height; before layout,
        // getHeight returns 0.
        dissmissBottomLayout.post(new Runnable() {
            public void run() {

                dissmissBottomLayout.getLayoutParams().height = gallery.getHeight();

            }
        });
        // The adapter gets this same sorted list, so the click position arg2 indexes the entry
        // that the gallery shows.
        gallery.setAdapter(new Adapter(context, list));
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Closes the panel and opens a reminder window for the chosen number; "lasttime"
                // is not updated on this path.
                dismissMissCallWindow();
                CallReminderWindow.showCallerReminder(context, list.get(arg2).getNumber(),service);
            }
        });

        wm.addView(missCallLayout, params);

    }

    /**
     * Records the moment the panel was dismissed; commit writes synchronously and returns once the
     * write is done.
     */
    public void saveLastSeenTimeInPref() {
        SharedPreferences.Editor edit = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        edit.putLong("lasttime", System.currentTimeMillis());
        edit.commit();
    }

    /**
     * Returns 0 if no dismissal has been saved yet.
     */
    public long getLastSeenTimePref() {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        return pref.getLong("lasttime", 0);
    }


    /**
     * Looks the number up through the PhoneLookup filter URI, takes the _ID of the first match,
     * builds a Contacts URI from it, and opens that contact's photo stream. The default_image
     * resource is returned when no contact matches or the contact has no photo.
     */
    public static Bitmap getContactPhoto(Context context, String phoneNumber) {

        Bitmap bitmap;
        Uri phoneUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        ContentResolver cr = context.getContentResolver();
        Cursor contact = cr.query(phoneUri,
                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);

        // moveToFirst is false when no contact matches the number.
        if (contact.moveToFirst()) {
            long userId = contact.getLong(contact.getColumnIndex(ContactsContract.PhoneLookup._ID));
            Uri photoUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, userId);
            if (photoUri != null) {
                InputStream input = ContactsContract.Contacts
                        .openContactPhotoInputStream(cr, photoUri);
                if (input != null) {
                    // The stream is closed right after decoding; a close failure is only printed,
                    // and the decoded bitmap is still returned.
                    bitmap = BitmapFactory.decodeStream(input);
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    contact.close();
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
                    contact.close();

                }

            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
            }

        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
            contact.close();

        }

        return bitmap;

    }
    public void slideAnimationRightToPosition(View view){


        // Moves the view horizontally from one full parent width to the right back to its laid-out
        // place, with no vertical movement.
        Animation slideAnimation=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,1f,Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT,0F);

        // 200 ms, so the panel slides in quickly after it is added.
        slideAnimation.setDuration(200);
        view.startAnimation(slideAnimation);



    }
    // animation method
    private Animator getAnimation(View v, float to_x ,float to_y,float to_alpha) {
        // Builds an ObjectAnimator that moves the view's x, y and alpha from their current values
        // to the given targets. The caller must start it and set a duration.
        PropertyValuesHolder X = PropertyValuesHolder.ofFloat("x", to_x);
        PropertyValuesHolder Y = PropertyValuesHolder.ofFloat("y", to_y);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",to_alpha);
        return ObjectAnimator.ofPropertyValuesHolder(v, X, Y,alpha);
    }

}
