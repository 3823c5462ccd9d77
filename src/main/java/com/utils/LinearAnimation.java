/*
 * Slides views that are already laid out in and out along one axis. At the layout's first
 * pre-draw, a listener records each view's laid-out position. openAnimation snaps every view onto
 * the first view's coordinate on that axis and springs each view back to its recorded place.
 * closeAnimation slides the views onto that coordinate and hides them, and toggle chooses between
 * the two using isOpen.
 */
package com.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;

public class LinearAnimation {

	Context activity;
	int mainb_X, mainb_y;

	/**
	 * True means the next toggle opens; openAnimation sets it to false and closeAnimation sets it
	 * back to true.
	 */
	boolean isOpen = true;
	/**
	 * The pre-draw listener stays registered, so this flag makes sure positions are recorded only
	 * on the first pass.
	 */
	boolean isDrawOnce = false;
	boolean isVertical= true;
	ArrayList<View> viewList;
	 ArrayList<SubButton> buttonList;
	ViewGroup layout;

	
	/**
	 * Positions are not read here because layout may not have run yet; they are recorded at the
	 * first pre-draw. Toggling before that leaves buttonList empty, and then get(0) in
	 * openAnimation throws.
	 */
	public  LinearAnimation(Context activity,ArrayList<View> viewlist, int mainb_X, int mainb_y,int gapBetweenButton,ViewGroup layout, boolean isVertical ) {
		this.activity = activity;
		this.isVertical = isVertical;
		
		viewList = viewlist;
		buttonList = new ArrayList<>();
		this.layout = layout;
		layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				
				// record the laid-out positions of the views once
				if (!isDrawOnce) {
					
					// Positions are truncated to int, and each one becomes that view's open
					// target.
					for (int i = 0; i < viewList.size(); i++) {
						View vv= viewList.get(i);
						buttonList.add(new SubButton(vv, (int)vv.getX(), (int) vv.getY()));
					}
					
					isDrawOnce = true;
				} else {
					// Returning true lets the frame draw as usual.
					return true;
				}
				return true;
			}
		});

		
	}
	
	
	
	public void toggle(){
		if(isOpen){
			openAnimation();
			System.out.println("opening");
		}else{
			closeAnimation();
			System.out.println("closing");
		}
		
	}
	


	public void openAnimation() {
		isOpen = false;
		ArrayList<Animator> animList = new ArrayList<Animator>();
		// Durations grow by 100 ms per view, so three views get 400, 500 and 600 ms. Because all
		// of them start together, later views settle later.
		long count = 400; 
		int last_y = buttonList.get(0).y;
		int last_x = buttonList.get(0).x;
		for (int i = 0; i < buttonList.size(); i++) {
			final SubButton b = buttonList.get(i);
			final int k= i;
			Animator animator;
			// Horizontal mode snaps only x and keeps each view's own y; vertical mode snaps only
			// y.
			if(!isVertical){
				b.getBtn().setX(last_x);
			}else{
				b.getBtn().setY(last_y);
			}
			animator = getAnimation(b.getBtn(),b.x,b.y, 1);
			animator.setDuration(count);
			animList.add(animator);
			animator.addListener(new Animator.AnimatorListener() {
				int index=k;
				@Override
				public void onAnimationStart(Animator arg0) {
					b.getBtn().setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animator arg0) {

				}

				@Override
				public void onAnimationEnd(Animator arg0) {
					
				}

				@Override
				public void onAnimationCancel(Animator arg0) {
					
				}
			});
		
			count += 100;

		}

		AnimatorSet set = new AnimatorSet();
		set.playTogether(animList);
		// The set applies an overshoot tension of 5 to every child, so each view passes its target
		// and springs back.
		set.setInterpolator(new OvershootInterpolator(5));
		set.start();

	}

	public void closeAnimation() {
		isOpen = true;
		ArrayList<Animator> animList = new ArrayList<Animator>();
		for (int i =0;  i < buttonList.size(); i++) {
			final SubButton b = buttonList.get(i);
			// count is declared inside the loop, so every close animator lasts 500 ms.
			long count = 500;
			final int k=i;
			int last_y = buttonList.get(0).y;
			int last_x = buttonList.get(0).x;
			
			Animator animator;
			// Only the coordinate on the menu's axis moves to the first view's value; the other
			// coordinate stays at the view's recorded position.
			if(!isVertical){
				animator = getAnimation(b.getBtn(), last_x, b.y, 1);
			}else{
				animator = getAnimation(b.getBtn(),  b.x, last_y, 1);
			}
			
			
				animator.setDuration(count);
				animator.addListener(new Animator.AnimatorListener() {
					int index=k;
					
					@Override
					public void onAnimationStart(Animator arg0) {
						b.getBtn().setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationRepeat(Animator arg0) {
						
					}

					@Override
					public void onAnimationEnd(Animator arg0) {
						// Every view, the first one included, ends hidden. The start listener in
						// openAnimation shows them again.
						b.getBtn().setVisibility(View.INVISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator arg0) {
						
					}
				});
				animList.add(animator);
			
			
			count += 100;

		}
		

		
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animList);
		set.setInterpolator(new AccelerateInterpolator(5));
		set.start();

	}
	
	/**
	 * Moves the absolute x and y properties from their current values to the targets and sets
	 * alpha to the given value. Every caller passes 1, so views end fully opaque.
	 */
	private Animator getAnimation(View view, float x, float y, float alpha) {
		PropertyValuesHolder X = PropertyValuesHolder.ofFloat("x", x);
		PropertyValuesHolder Y = PropertyValuesHolder.ofFloat("y", y);
		PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha);
		return ObjectAnimator.ofPropertyValuesHolder(view, X, Y,alphaHolder
		// we could add scale or rotation here
		);
	}
	
	
	/**
	 * Pairs a view with the open position recorded for it.
	 */
	class SubButton {
		View btn;
		int x,y;

		public SubButton(View btn, int x ,int y) {
			this.btn = btn;
			this.x = x;
			this.y = y;
		}

		public View getBtn() {
			return btn;
		}

	
		
	}
}
