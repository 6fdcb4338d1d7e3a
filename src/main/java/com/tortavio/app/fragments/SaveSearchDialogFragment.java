package com.tortavio.app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of a managed dialog that also acts as a click listener for its own views.
 */
public class SaveSearchDialogFragment extends BaseDialogFragment implements IGCUserPeer, View.OnClickListener
{
	// = = = = = = = = = = = = = = = = = = = =
	// Instance Variables
	// = = = = = = = = = = = = = = = = = = = =
	static final String __md_methods;
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// The onClick entry names the listener interface invoker as a fourth field, since onClick
		// comes from View.OnClickListener rather than the fragment base.
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onClick:(Landroid/view/View;)V:GetOnClick_Landroid_view_View_Handler:Android.Views.View/IOnClickListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.SaveSearchDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				SaveSearchDialogFragment.class, __md_methods);
	}

	public SaveSearchDialogFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == SaveSearchDialogFragment.class)
		{
			TypeManager.Activate("com.tortavio.app.Fragments.SaveSearchDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	// = = = = = = = = = = = = = = = = = = = =
	// Event Handler(s)
	// = = = = = = = = = = = = = = = = = = = =
	/*
	 * Called to create the dialog within the context of the fragment.
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return n_onCreateDialog(savedInstanceState);
	}//end onCreateDialog
	
	/*
	 * Saves the state of the fragment.
	 * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// The framework's outState is passed through so managed code can write into it.
		n_onSaveInstanceState(outState);
	}//end onSaveInstanceState

	@Override
	public void onStart()
	{
		// Forwarded without super.onStart; managed code decides whether the base runs.
		n_onStart();
	}//end onStart
	
	//handle user clicks
	@Override
	public void onClick(View v) 
	{
		// Every view registered with this listener lands here; telling views apart is left to
		// managed code.
		n_onClick(v);
	}//end onClick

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			// Created on first use; clearing later keeps the list for reuse.
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}//end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}//end monodroidClearReferences

	private native void n_onClick(View v);

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);

	private native void n_onSaveInstanceState(Bundle outState);

	private native void n_onStart();
}//end SaveSearchDialogFragment
