/*
 * Routes touch events from a range slider to a managed listener on the Mono runtime. The class is
 * registered under the managed nested-type name, where '/' separates the outer and inner types
 * while the Java name uses '_'. Either constructor activates the managed peer, and onTouch
 * forwards each event to the native handler and returns its answer.
 */
package com.tortavio.app.fragments;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import rangeslider.RangeSliderView;

public class SearchParameters_SalaryOnTouchListener implements IGCUserPeer, View.OnTouchListener {
	// Instance variables:
	static final String __md_methods;
	/**
	 * Strong references kept for the runtime, allocated lazily.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static {
		__md_methods = "n_onTouch:(Landroid/view/View;Landroid/view/MotionEvent;)Z:GetOnTouch_Landroid_view_View_Landroid_view_MotionEvent_Handler:Android.Views.View/IOnTouchListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.SearchParameters/SalaryOnTouchListener, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				SearchParameters_SalaryOnTouchListener.class, __md_methods);
	}

	public SearchParameters_SalaryOnTouchListener() throws Throwable {
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == SearchParameters_SalaryOnTouchListener.class) {
			TypeManager.Activate("com.tortavio.app.Fragments.SearchParameters/SalaryOnTouchListener, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}
	
	/**
	 * Gives the managed peer the search fragment and the slider it listens to.
	 */
	public SearchParameters_SalaryOnTouchListener(SearchParameters search, RangeSliderView salarySlider) throws Throwable {
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == SearchParameters_SalaryOnTouchListener.class) {
			// The signature string lists the two managed parameter types separated by a colon, in
			// the same order as the argument array; the two must stay aligned.
			TypeManager.Activate("com.tortavio.app.Fragments.SearchParameters/SalaryOnTouchListener, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"com.tortavio.app.Fragments.SearchParameters, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null:RangeSlider.RangeSliderView, Xamarin.Controls.RangeSlider.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null",
					this, new Object[]{search, salarySlider});
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning true tells Android the touch was consumed, so the view's own handling of it is
		// skipped; false lets the event continue.
		return n_onTouch(view, event);
	}

	@Override
	public void monodroidAddReference(Object obj) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences() {
		if (refList != null) {
			// The list is cleared rather than set to null, so it can be reused.
			refList.clear();
		}
	}

	private native boolean n_onTouch(View view, MotionEvent event);

}
