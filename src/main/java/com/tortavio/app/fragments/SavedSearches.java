package com.tortavio.app.fragments;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of a managed list fragment of saved searches, with context-menu handling forwarded to
 * managed code.
 */
public class SavedSearches extends BaseListFragment implements IGCUserPeer
{
	// = = = = = = = = = = = = = = = = = = = =
	// Instance Variables
	// = = = = = = = = = = = = = = = = = = = =
	static final String __md_methods;
	/**
	 * Keeps managed-requested references reachable from Java; null until the first add.
	 */
	ArrayList refList;

	// registers this type and its native method bindings with the Mono runtime
	static
	{
		// Six bindings; ContextMenuInfo appears as ContextMenu$ContextMenuInfo because JNI names
		// nested classes with a dollar sign.
		__md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onActivityCreated:(Landroid/os/Bundle;)V:GetOnActivityCreated_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onCreateContextMenu:(Landroid/view/ContextMenu;Landroid/view/View;Landroid/view/ContextMenu$ContextMenuInfo;)V:GetOnCreateContextMenu_Landroid_view_ContextMenu_Landroid_view_View_Landroid_view_ContextMenu_ContextMenuInfo_Handler\nn_onContextItemSelected:(Landroid/view/MenuItem;)Z:GetOnContextItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("com.tortavio.app.Fragments.SavedSearches, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				SavedSearches.class, __md_methods);
	}

	public SavedSearches() throws Throwable
	{
		// only activate the managed peer when not constructed as a subclass
		if (getClass() == SavedSearches.class)
		{
			TypeManager.Activate("com.tortavio.app.Fragments.SavedSearches, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	// = = = = = = = = = = = = = = = = = = = =
	// Event Handler(s)
	// = = = = = = = = = = = = = = = = = = = =
	/*
	 * Called to have the fragment instantiate its user interface view.
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The returned view replaces the list fragment's default layout, so managed code must
		// supply whatever list the fragment expects.
		return n_onCreateView(inflater, container, savedInstanceState);
	}//end onCreateView

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.ListFragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Runs after onCreateView, so managed code can reach the created views here.
		n_onActivityCreated(savedInstanceState);
	}//end onActivityCreated
	
	/*
	 * Called when the Fragment is visible to the user.
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume()
	{
		n_onResume();
	}//end onResume
	
	/*
	 * Called when the System is about to start resuming another Fragment
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public void onPause()
	{
		// Paired with onResume; both go to managed code, so any work registered on resume can be
		// undone here.
		n_onPause();
	}//end onPause
	
	/*
	 * Called when contextual menu is called on an adapter.
	 * @see android.support.v4.app.Fragment#onCreateContextMenu(android.view.ContextMenu, android.view.View, android.view.ContextMenu.ContextMenuInfo)
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		// Builds the context menu for the long-pressed view; menuInfo carries which list row it
		// was.
		n_onCreateContextMenu(menu, v, menuInfo);
	}// end onCreateContextMenu

	/*
	 * Called when a contextual menu item has been selected.
	 * @see android.support.v4.app.Fragment#onContextItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Returning true marks the item handled and stops further dispatch; false lets other
		// handlers see it.
		return n_onContextItemSelected(item);
	}// end onContextItemSelected

	// = = = = = = = = = = = = = = = = = = = =
	// Public Method(s)
	// = = = = = = = = = = = = = = = = = = = =
	@Override
	public void monodroidAddReference(Object obj)
	{
		// Allocation is deferred until a reference is actually added.
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}// end monodroidAddReference

	@Override
	public void monodroidClearReferences()
	{
		// Clearing drops the Java-side hold on the objects; the list itself is kept.
		if (refList != null)
		{
			refList.clear();
		}
	}// end monodroidClearReferences

	private native void n_onActivityCreated(Bundle savedInstanceState);

	private native boolean n_onContextItemSelected(MenuItem item);

	private native void n_onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native void n_onPause();

	private native void n_onResume();
}// end SavedSearches
