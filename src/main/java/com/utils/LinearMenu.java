/*
 * Fans views out from a start point in a straight line and collapses them back, with an optional
 * label for each view. At the layout's first pre-draw, the start point is fixed from the
 * constructor's ints or from a view's laid-out position. Each view then gets a target one gap
 * further up (vertical) or further left (horizontal) than the one before. openAnimation moves each
 * view to its target with staggered durations, closeAnimation returns them all to the start point
 * and hides them, and toggle chooses between the two using isOpen.
 */
package com.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LinearMenu {

	Context activity;
	int mainb_X, mainb_y;

	/**
	 * True means the next toggle opens; each animation method flips it as soon as it is called.
	 */
	boolean isOpen = true;
	/**
	 * The listener is never removed, so this flag keeps buttonList from being filled again on
	 * later frames.
	 */
	boolean isDrawOnce = false;
	boolean isVertical= true;
	ArrayList<View> viewList;
	/**
	 * These labels match viewList by index. The field stays null under the first constructor, so
	 * the listeners check it before use.
	 */
	ArrayList<TextView> textViewList;
	 ArrayList<SubButton> buttonList;
	RelativeLayout layout;

	
	/**
	 * The start point and the gap are given in pixels. They are copied into the fields only at the
	 * first pre-draw, so toggling before then finds no buttons.
	 */
	public  LinearMenu(Context activity,ArrayList<View> viewlist, final int mainb_X, final int mainb_y,final int gapBetweenButton,RelativeLayout layout, boolean isVertical ) {
		this.activity = activity;
		this.isVertical = isVertical;
		
		viewList = viewlist;
		buttonList = new ArrayList<>();
		this.layout = layout;
		layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				
				if (!isDrawOnce) {
					System.out.println("drawing");
					
					LinearMenu.this.mainb_X = mainb_X;
					LinearMenu.this.mainb_y = mainb_y;
					
					// place the buttons one gap apart, above or to the left of the start point
					for (int i = 0; i < viewList.size(); i++) {
						// For example, with a start y of 800 and a gap of 120, vertical targets
						// are y = 680, 560 and 440, all at the start x.
						if (isVertical==true) {
							buttonList.add(new SubButton(viewList.get(i), LinearMenu.this.mainb_X, LinearMenu.this.mainb_y - (gapBetweenButton * (i + 1))));
						} else {
							buttonList.add(new SubButton(viewList.get(i), LinearMenu.this.mainb_X-(gapBetweenButton * (i + 1)), LinearMenu.this.mainb_y ));
						}
					}
					
					isDrawOnce = true;
				} else {
					return true;
				}
				return true;
			}
		});

		
	}
	/**
	 * Reads the start point from MainButton at first pre-draw, after layout, so it is the laid-out
	 * position. The animation listeners index textViewList in parallel with viewlist; only this
	 * constructor sets it, and menus without it animate no labels.
	 */
	public  LinearMenu(Context activity,ArrayList<TextView> textViewList,ArrayList<View> viewlist,final  View MainButton,final int gapBetweenButton,RelativeLayout layout, boolean isVertical ) {
		this.activity = activity;
		this.isVertical = isVertical;
		
		viewList = viewlist;
		buttonList = new ArrayList<>();
		this.textViewList = textViewList;
		this.layout = layout;
		layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				
				if (!isDrawOnce) {
				
					
					// getX and getY include any translation, and the values are truncated to int.
					// Reading them at pre-draw means layout has already set them.
					LinearMenu.this.mainb_X = (int) MainButton.getX();
					LinearMenu.this.mainb_y = (int) MainButton.getY();
					
					for (int i = 0; i < viewList.size(); i++) {
						if (isVertical==true) {
							buttonList.add(new SubButton(viewList.get(i), LinearMenu.this.mainb_X, LinearMenu.this.mainb_y - (gapBetweenButton * (i + 1))));
						} else {
							buttonList.add(new SubButton(viewList.get(i), LinearMenu.this.mainb_X-(gapBetweenButton * (i + 1)), LinearMenu.this.mainb_y ));
						}
					}
					
					isDrawOnce = true;
				} else {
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
		// Three buttons get 400, 500 and 600 ms. They start together, so the farther buttons
		// arrive later.
		long count = 400; 
		for (int i = 0; i < buttonList.size(); i++) {
			final SubButton b = buttonList.get(i);
			final int k= i;
			// Each view animates from wherever it currently is, so a toggle in the middle of an
			// animation continues from that spot.
			Animator animator = getAnimation(b.getBtn(),b.x,b.y, 1);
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
					if (textViewList == null) {
						return;
					}
					// index holds the loop position. textViewList must be at least as long as
					// viewList, or get throws here.
					TextView textView = textViewList.get(index);
					textView.setVisibility(View.VISIBLE);
					// Only y is set, to the button's target, so the label lines up with its button
					// after the button arrives; the label's x stays where it was.
					textView.setY(b.y);
				}

				@Override
				public void onAnimationCancel(Animator arg0) {
					
				}
			});
		
			count += 100;

		}

		AnimatorSet set = new AnimatorSet();
		set.playTogether(animList);
		set.setInterpolator(new OvershootInterpolator(5));
		set.start();

	}

	public void closeAnimation() {
		isOpen = true;
		ArrayList<Animator> animList = new ArrayList<Animator>();
		// Durations are 500, 600, 700 ms and so on, one per button in order.
		long count = 500;
		for (int i = 0; i < buttonList.size(); i++) {
			final SubButton b = buttonList.get(i);
			final int k=i;
			// Every button returns to the same start point, so they stack there before being
			// hidden.
			Animator animator = getAnimation(b.getBtn(), mainb_X, mainb_y, 1);
			animator.setDuration(count);
			animator.addListener(new Animator.AnimatorListener() {
				int index=k;
				
				@Override
				public void onAnimationStart(Animator arg0) {

					b.getBtn().setVisibility(View.VISIBLE);
					// The label is hidden at the start so it does not stay at the open position
					// while its button moves away.
					if (textViewList != null) {
						textViewList.get(index).setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void onAnimationRepeat(Animator arg0) {
					
				}

				@Override
				public void onAnimationEnd(Animator arg0) {
					// Hidden at the end; the open start listener makes the view visible again.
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
		// Acceleration with factor 5 starts slowly and speeds up toward the start point.
		set.start();

	}
	
	/**
	 * Moves the absolute x and y properties from their current values to the targets and sets
	 * alpha to the given value. Every caller passes alpha 1.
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
	 * Pairs a view with its computed open target.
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
