package com.tortavio.app.fragments;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Registers a managed subclass that adds no Java overrides; behaviour comes from the base class
 * and managed code.
 */
public class PushNotificationDialogFragment extends AlertConfigurationDialogFragmentBase_2 implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	// registers this type with the Mono runtime; it binds no methods of its own
	static
	{
		// Empty binding list because this class declares no native methods.
		__md_methods = "";
		mono.android.Runtime.register("com.tortavio.app.Fragments.PushNotificationDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				PushNotificationDialogFragment.class, __md_methods);
	}

	// =====================
	// Constructor(s)
	// =====================
	public PushNotificationDialogFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == PushNotificationDialogFragment.class)
		{
			// Activation runs only when this exact class is instantiated, not a subclass.
			TypeManager.Activate("com.tortavio.app.Fragments.PushNotificationDialogFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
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
}// end PushNotificationDialogFragment
