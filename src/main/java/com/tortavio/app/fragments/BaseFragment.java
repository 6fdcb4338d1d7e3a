package com.tortavio.app.fragments;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed base of the app's fragments; it overrides no callbacks of its own.
 */
public class BaseFragment extends Fragment implements IGCUserPeer
{
	static final String __md_methods;
	/**
	 * Null until the first add, and after a clear it is emptied, not dropped. Subclasses that
	 * declare their own refList hide this one.
	 */
	ArrayList refList;

	// registers this type with the Mono runtime; it binds no methods of its own
	static
	{
		__md_methods = "";
		// Runs at class load, before any instance. No n_ callbacks are bound.
		mono.android.Runtime.register("com.tortavio.app.Fragments.BaseFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				BaseFragment.class, __md_methods);
	}

	public BaseFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == BaseFragment.class)
		{
			// Only a plain BaseFragment activates here, so each object logs one activation.
			TypeManager.Activate("com.tortavio.app.Fragments.BaseFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
	}//end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}//end monodroidClearReferences
}//end BaseFragment
