/*
 * Drives each fragment peer through MainActivity, with the fragment extra set to the peer's class
 * name, then checks which n_ callbacks reached the runtime and in what order. start builds and
 * sets up the activity, and fragment finds the screen by its class-name tag. log gathers every
 * message logged under the tag monodroid, which both activation and each bound callback write.
 * calls narrows that log to one peer's callback names.
 */
package com.tortavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tortavio.app.fragments.FileListFragment;
import com.tortavio.app.fragments.IndustriesFragment;
import com.tortavio.app.fragments.JobDetailItem;
import com.tortavio.app.fragments.OpenSourceDialogFragment;
import com.tortavio.app.fragments.PopupHelpDialogFragment;
import com.tortavio.app.fragments.PushNotificationDialogFragment;
import com.tortavio.app.fragments.SaveSearchDialogFragment;
import com.tortavio.app.fragments.SavedSearches;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Each screen started through MainActivity, as Android starts the app; what reached the runtime
 * is read from its log.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void launcherStartsSavedSearchesByDefault()
	{
		// The launch intent carries no fragment extra, so MainActivity falls back to SavedSearches
		// and tags it with that class's name, which is the name the lookup below uses.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tortavio.app");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SavedSearches.class.getName()).isResumed());
	}//end launcherStartsSavedSearchesByDefault

	@Test
	public void fileListFragment()
	{
		ActivityController<MainActivity> controller = start(FileListFragment.class);
		FileListFragment fragment = (FileListFragment) fragment(controller, FileListFragment.class);
		assertTrue(fragment.isResumed());
		// An adapter with two rows is set so that the list has a row at position 1 to click.
		fragment.setListAdapter(new ArrayAdapter<>(controller.get(), android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
		ListView list = fragment.getListView();
		// ListFragment's item listener passes the list, the view, the position and the id on to
		// onListItemClick, so the logged arguments are the list, null, 1 and 7.
		list.performItemClick(null, 1, 7L);
		// Only callbacks the peer binds reach the log, so pause and stop leave no line here, while
		// destroy logs n_onDestroy last.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("n_onCreate", "n_onActivityCreated", "n_onResume", "n_onListItemClick", "n_onDestroy"),
				calls(FileListFragment.class));
		assertTrue(log().contains(FileListFragment.class.getName() + " n_onListItemClick [" + list + ", null, 1, 7]"));
	}//end fileListFragment

	@Test
	public void industriesFragment()
	{
		ActivityController<MainActivity> controller = start(IndustriesFragment.class);
		// The showing dialog means MainActivity took the DialogFragment path and showed the screen
		// instead of adding it to the content view.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Saving state is what brings the third call: setup alone logs only n_onCreateDialog and
		// n_onCreateView for this peer.
		controller.saveInstanceState(new Bundle());
		assertEquals(Arrays.asList("n_onCreateDialog", "n_onCreateView", "n_onSaveInstanceState"), calls(IndustriesFragment.class));
	}//end industriesFragment

	@Test
	public void jobDetailItem()
	{
		ActivityController<MainActivity> controller = start(JobDetailItem.class);
		JobDetailItem fragment = (JobDetailItem) fragment(controller, JobDetailItem.class);
		// Both hint calls reach the runtime, as n_setUserVisibleHint then n_getUserVisibleHint,
		// and the base keeps the value, which the next assert reads back.
		fragment.setUserVisibleHint(false);
		assertFalse(fragment.getUserVisibleHint());
		Intent request = new Intent("request");
		// From a fragment, support-v4 folds the fragment's index into the request code the
		// activity sees and unfolds it when the result comes back, so the fragment gets 7 again.
		fragment.startActivityForResult(request, 7);
		// Passing the same request intent lets Robolectric match the pending request; RESULT_OK is
		// -1, so the logged arguments read 7, -1 and the answer intent.
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent("answer"));
		controller.saveInstanceState(new Bundle()).pause().stop().destroy();
		assertEquals(Arrays.asList("n_onCreate", "n_onCreateView", "n_onResume", "n_setUserVisibleHint", "n_getUserVisibleHint",
				"n_onActivityResult", "n_onSaveInstanceState", "n_onDestroy"), calls(JobDetailItem.class));
		assertTrue(log().contains(JobDetailItem.class.getName() + " n_onActivityResult [7, -1, Intent { act=answer }]"));
	}//end jobDetailItem

	@Test
	public void openSourceDialogFragment()
	{
		start(OpenSourceDialogFragment.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Only n_onCreateDialog reaches the runtime, although setup runs the start and resume
		// steps as well.
		assertEquals(Arrays.asList("n_onCreateDialog"), calls(OpenSourceDialogFragment.class));
	}//end openSourceDialogFragment

	@Test
	public void popupHelpDialogFragment()
	{
		start(PopupHelpDialogFragment.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("n_onCreateDialog"), calls(PopupHelpDialogFragment.class));
	}//end popupHelpDialogFragment

	@Test
	public void pushNotificationDialogFragment()
	{
		start(PushNotificationDialogFragment.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// the bases activate nothing, and the peer binds no callbacks of its own
		assertEquals(1, log().size());
		// Activation lines begin with the word Activate rather than a class name, which is why
		// calls never counts them.
		assertTrue(log().get(0).startsWith("Activate com.tortavio.app.Fragments.PushNotificationDialogFragment, "));
	}//end pushNotificationDialogFragment

	@Test
	public void saveSearchDialogFragment()
	{
		ActivityController<MainActivity> controller = start(SaveSearchDialogFragment.class);
		SaveSearchDialogFragment fragment = (SaveSearchDialogFragment) fragment(controller, SaveSearchDialogFragment.class);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		View view = new View(controller.get());
		// SaveSearchDialogFragment is a View.OnClickListener, so a bare view can deliver a click
		// to it; performClick returns true because a listener is set.
		view.setOnClickListener(fragment);
		assertTrue(view.performClick());
		controller.saveInstanceState(new Bundle());
		assertEquals(Arrays.asList("n_onCreateDialog", "n_onStart", "n_onClick", "n_onSaveInstanceState"),
				calls(SaveSearchDialogFragment.class));
	}//end saveSearchDialogFragment

	@Test
	public void savedSearches()
	{
		ActivityController<MainActivity> controller = start(SavedSearches.class);
		SavedSearches fragment = (SavedSearches) fragment(controller, SavedSearches.class);
		// Registering the list makes showContextMenu ask the fragment for its menu, which logs
		// n_onCreateContextMenu.
		fragment.registerForContextMenu(fragment.getListView());
		fragment.getListView().showContextMenu();
		// the runtime's answer, the base's, is that the item was not handled
		assertFalse(controller.get().onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(5)));
		// Pausing adds n_onPause as the last entry of the expected order.
		controller.pause();
		assertEquals(Arrays.asList("n_onCreateView", "n_onActivityCreated", "n_onResume", "n_onCreateContextMenu",
				"n_onContextItemSelected", "n_onPause"), calls(SavedSearches.class));
	}//end savedSearches

	private static ActivityController<MainActivity> start(Class<?> screen)
	{
		// An explicit intent to MainActivity names the screen; setup runs create, start and
		// resume, so each screen is live before the test acts on it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_FRAGMENT, screen.getName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}//end start

	private static Fragment fragment(ActivityController<MainActivity> controller, Class<?> screen)
	{
		// MainActivity uses the class name as the tag on both paths, the dialog show and the
		// content add, so one lookup serves either kind of screen.
		return controller.get().getSupportFragmentManager().findFragmentByTag(screen.getName());
	}//end fragment

	/** What reached the runtime, in order. */
	public static List<String> log()
	{
		List<String> lines = new ArrayList<>();
		// Tests that count or index lines assume the log holds only entries from the test itself.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid"))
		{
			lines.add(item.msg);
		}
		return lines;
	}//end log

	/** The n_ methods of peer that reached the runtime, in order. */
	private static List<String> calls(Class<?> peer)
	{
		List<String> calls = new ArrayList<>();
		for (String line : log())
		{
			if (line.startsWith(peer.getName() + " "))
			{
				// Callback lines read class name, method, then arguments, so the second
				// space-separated word is the n_ name; matching the name plus a space keeps one
				// peer from picking up another whose name it prefixes.
				calls.add(line.split(" ")[1]);
			}
		}
		return calls;
	}//end calls
}//end ScreensTest
