/*
 * Connects a fragment's lifecycle, visibility-hint, activity-result and state-saving callbacks to
 * a managed implementation on the Mono runtime. The static block binds eight native methods, one
 * for each override here, and the constructor activates the managed peer for a direct instance.
 * Every override passes its arguments straight to its native counterpart, so call order follows
 * the Android fragment lifecycle. Apart from the reference list, no state is kept in Java.
 */
package com.tortavio.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class JobDetailItem extends BaseFragment implements IGCUserPeer
{
	// instance variables
	static final String __md_methods;
	/**
	 * Objects kept reachable on behalf of the runtime; the list is allocated on the first add.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// Eight newline-terminated name:signature:handler entries; the JNI codes read Z for
		// boolean and IILandroid/content/Intent; for two ints and an Intent.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onResume:()V:GetOnResumeHandler\nn_getUserVisibleHint:()Z:GetGetUserVisibleHintHandler\nn_setUserVisibleHint:(Z)V:GetSetUserVisibleHint_ZHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.JobDetailItem, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				JobDetailItem.class, __md_methods);
	}

	public JobDetailItem() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == JobDetailItem.class)
		{
			// This is skipped while a subclass is being built, so only the most-derived class
			// activates the peer; the empty signature string pairs with the empty argument array.
			TypeManager.Activate("com.tortavio.app.Fragments.JobDetailItem, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		n_onCreate(savedInstanceState);
	}// end onCreate


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return n_onCreateView(inflater, container, savedInstanceState);
	}// end onCreateView

	@Override
	public void onDestroy()
	{
		n_onDestroy();
	}// end onDestroy

	@Override
	public void onResume()
	{
		n_onResume();
	}// end onResume

	@Override
	public boolean getUserVisibleHint()
	{
		// super is not called, so the value is whatever the managed handler returns, not the base
		// class's stored hint.
		return n_getUserVisibleHint();
	}// end getUserVisibleHint

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		// The base class never receives this flag here; recording it is left to the managed
		// handler.
		n_setUserVisibleHint(isVisibleToUser);
	}// end setUserVisibleHint

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode and resultCode are forwarded untouched; matching them to the original
		// request happens in managed code.
		n_onActivityResult(requestCode, resultCode, data);
	}// end onActivityResult

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		n_onSaveInstanceState(outState);
	}// end onSaveInstanceState

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Duplicates accumulate; the list only shrinks through monodroidClearReferences.
		refList.add(obj);
	}// end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			// Empties the list in place, so later adds reuse it.
			refList.clear();
		}
	}// end monodroidClearReferences

	private native boolean n_getUserVisibleHint();

	private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

	private native void n_onCreate(Bundle savedInstanceState);

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native void n_onDestroy();

	private native void n_onResume();

	private native void n_onSaveInstanceState(Bundle outState);

	private native void n_setUserVisibleHint(boolean isVisibleToUser);
}// end JobDetailItem
