/*
 * Holds one colour theme as strings, with no parsing or checks: button, active button, background
 * and number-text colours. It also carries two flags, clicked and purchased, and the fields are
 * only read and written through plain setters and getters.
 */
package com.utils;

public class ThemeColor {
	String buttonColor;
	String buttonColorActive;
	String backgrounColor;
	String numberTextColor;
	/**
	 * This field is public, so it can change without setClicked; isClicked() reads the same field.
	 */
	public boolean isClicked=false;
	
	boolean isPurchased= false;
	
	public void setClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}


	public void setBackgrounColor(String backgrounColor) {
		this.backgrounColor = backgrounColor;
	}



	public void setPurchased(boolean isPurchased) {
		this.isPurchased = isPurchased;
	}


	public void setButtonColor(String  buttonColor) {
		this.buttonColor = buttonColor;
	}


	public String  getBackgrounColor() {
		return backgrounColor;
	}

	public String  getButtonColor() {
		return buttonColor;
	}


	public boolean isClicked() {
		return isClicked;
	}

	
	public boolean isPurchased() {
		return isPurchased;
	}

	public void setButtonColorActive(String buttonColorActive) {
		this.buttonColorActive = buttonColorActive;
	}

	public String getButtonColorActive() {
		return buttonColorActive;
	}

	public String getNumberTextColor() {
		return numberTextColor;
	}

	public void setNumberTextColor(String numberTextColor) {
		this.numberTextColor = numberTextColor;
	}

}
