package com.tortavio.app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer with two constructors, each activating a different managed constructor.
 */
public class PopupHelpDialogFragment extends DialogFragment implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// Only onCreateDialog is bound; other callbacks use the inherited Java behaviour.
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.PopupHelpDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				PopupHelpDialogFragment.class, __md_methods);
	}

	public PopupHelpDialogFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == PopupHelpDialogFragment.class)
		{
			TypeManager.Activate("com.tortavio.app.Fragments.PopupHelpDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}
	
	/**
	 * Passes id to the managed constructor typed as System.Int32; the type string and the argument
	 * array must stay in step.
	 */
	public PopupHelpDialogFragment(int id) throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == PopupHelpDialogFragment.class)
		{
			// The second argument lists managed parameter types, colon-separated for several; here
			// one int, boxed in the array.
			TypeManager.Activate("com.tortavio.app.Fragments.PopupHelpDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this,
					new Object[]{id});
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return n_onCreateDialog(savedInstanceState);
	}// end onCreateDialog

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}// end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}// end monodroidClearReferences

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);
}// end PopupHelpDialogFragment
