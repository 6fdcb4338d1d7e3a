/*
 * Backs a support-library dialog fragment whose view, dialog and saved state all come from managed
 * code on the Mono runtime. Class loading registers the three native bindings, and the no-argument
 * constructor activates the managed peer. onCreateView, onCreateDialog and onSaveInstanceState
 * each hand their arguments to a native method and, where there is a result, return it unchanged.
 */
package com.tortavio.app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class IndustriesFragment extends DialogFragment implements IGCUserPeer
{
	/*
	 * Instance Variables
	 */
	static final String __md_methods;
	/**
	 * Strong references held for the runtime; null until monodroidAddReference first runs.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// Three newline-ended entries, one for each n_ method below, each giving the method name,
		// the JNI signature and the managed handler, separated by colons.
		__md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.IndustriesFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				IndustriesFragment.class, __md_methods);
	}

	public IndustriesFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == IndustriesFragment.class)
		{
			// The check compares the exact runtime class, so a subclass constructor, which runs
			// this one first, does its own activation and the managed peer is created only once.
			TypeManager.Activate("com.tortavio.app.Fragments.IndustriesFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The returned view, null included, goes back to the framework as it is.
		return n_onCreateView(inflater, container, savedInstanceState);
	}
	
	/*
	 * Called to create the dialog instance of the fragment.
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return n_onCreateDialog(savedInstanceState);
	}
	
	/*
	 * Saves the state of the fragment.
	 * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// The managed side writes its state into outState; nothing is saved on the Java side here.
		n_onSaveInstanceState(outState);
	}

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Every call appends, so the list grows until monodroidClearReferences empties it.
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native void n_onSaveInstanceState(Bundle outState);
}
