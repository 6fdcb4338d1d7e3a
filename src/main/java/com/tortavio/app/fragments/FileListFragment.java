/*
 * Bridges a list fragment's lifecycle and item-click callbacks to managed code running on the Mono
 * runtime. The static block registers the class and its native method table when the class loads,
 * and the constructor creates the matching managed object. Each Android callback override hands
 * its arguments to a private native method, so the behaviour lives on the managed side. The
 * reference list keeps objects handed over by the runtime reachable from this peer.
 */
package com.tortavio.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FileListFragment extends BaseListFragment implements IGCUserPeer
{
	//instance variables
	static final String __md_methods;
	/**
	 * Created lazily by monodroidAddReference; it stays null until the first reference is added.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// Each newline-ended entry holds a Java method name, its JNI signature and a managed
		// handler name, separated by colons; there is one entry for each of the five n_ methods
		// declared below.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityCreated:(Landroid/os/Bundle;)V:GetOnActivityCreated_Landroid_os_Bundle_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onListItemClick:(Landroid/widget/ListView;Landroid/view/View;IJ)V:GetOnListItemClick_Landroid_widget_ListView_Landroid_view_View_IJHandler\nn_onResume:()V:GetOnResumeHandler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.FileListFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				FileListFragment.class, __md_methods);
	}

	public FileListFragment() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == FileListFragment.class)
		{
			// The empty second argument is the managed constructor signature, which matches the
			// empty argument array of this no-argument constructor.
			TypeManager.Activate("com.tortavio.app.Fragments.FileListFragment, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		n_onCreate(savedInstanceState);
	}//end onCreate
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		n_onActivityCreated(savedInstanceState);
	}//end onActivityCreated
	
	@Override
	public void onDestroy()
	{
	    n_onDestroy();
	}//end onDestroy
	
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id)
	{
		// position and id are passed unchanged; the managed handler decides what a click does.
		n_onListItemClick(listView, view, position, id);
	}//end onListItemClick
	
	@Override
	public void onResume()
	{
	    n_onResume();
	}//end onResume

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		// Adding the same object twice keeps both entries, because ArrayList does no
		// de-duplication.
		refList.add(obj);
	}//end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			// Clearing keeps the list allocated for later adds; with no list yet there is nothing
			// to release.
			refList.clear();
		}
	}//end monodroidClearReferences

	private native void n_onActivityCreated(Bundle savedInstanceState);

	private native void n_onCreate(Bundle savedInstanceState);

	private native void n_onDestroy();

	private native void n_onListItemClick(ListView listView, View view, int position, long id);

	private native void n_onResume();
}// end FileListFragment
