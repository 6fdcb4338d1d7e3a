/*
 * Supplies a dialog fragment whose only customised step, dialog creation, is done by managed code
 * on the Mono runtime. Class loading registers the single n_onCreateDialog binding, and the
 * constructor activates the managed peer. After that, onCreateDialog returns whatever dialog the
 * native call builds.
 */
package com.tortavio.app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class OpenSourceDialogFragment extends DialogFragment implements IGCUserPeer
{
	static final String __md_methods;
	/**
	 * Holds objects the runtime asks this peer to keep reachable; it is created on the first add.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.OpenSourceDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				OpenSourceDialogFragment.class, __md_methods);
	}

	public OpenSourceDialogFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == OpenSourceDialogFragment.class)
		{
			// Activation is limited to exact instances, so a subclass does not create a second
			// managed peer.
			TypeManager.Activate("com.tortavio.app.Fragments.OpenSourceDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return n_onCreateDialog(savedInstanceState);
	}//end onCreateDialog

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}//end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			// A list that was never used stays null, and clearing is then a no-op.
			refList.clear();
		}
	}//end monodroidClearReferences

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);
}// end OpenSourceDialogFragment
