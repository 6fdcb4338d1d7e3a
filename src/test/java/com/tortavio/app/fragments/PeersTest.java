/*
 * Builds fragment and listener peers directly, outside any activity, and checks four rules against
 * the monodroid log that ScreensTest.log reads. These are which constructors activate and with
 * what managed signature and arguments, that a callback with no Java base answers unhandled, that
 * an exception from the base propagates, and how the GC reference list grows and empties. The log
 * counts and indexes assume that each test begins with an empty log.
 */
package com.tortavio.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.tortavio.app.ScreensTest.log;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rangeslider.RangeSliderView;

/**
 * The rules that every peer rests on: activation and its arguments, callbacks with no base, what
 * the base throws, and the GC references.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest
{
	/**
	 * Every activation line starts with this text, followed by the managed type's name.
	 */
	private static final String PREFIX = "Activate com.tortavio.app.Fragments.";

	@Test
	public void activationPassesArgumentsAndSkipsSubclasses() throws Throwable
	{
		new PopupHelpDialogFragment(42);
		// An anonymous subclass fails the constructor's own-class check, so it logs no activation;
		// three constructions give two lines.
		new PopupHelpDialogFragment(43)
		{
		};
		new PushNotificationDialogFragment();
		List<String> log = log();
		assertEquals(2, log.size());
		assertTrue(log.get(0).startsWith(PREFIX + "PopupHelpDialogFragment, "));
		// The int argument is logged with its managed type as the constructor signature and its
		// value in the argument list.
		assertTrue(log.get(0).endsWith("(System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e) [42]"));
		assertTrue(log.get(1).startsWith(PREFIX + "PushNotificationDialogFragment, "));
	}//end activationPassesArgumentsAndSkipsSubclasses

	@Test
	public void touchOnSalarySliderIsNotConsumed() throws Throwable
	{
		SearchParameters search = new SearchParameters();
		RangeSliderView slider = new RangeSliderView(RuntimeEnvironment.getApplication());
		SearchParameters_SalaryOnTouchListener listener = new SearchParameters_SalaryOnTouchListener(search, slider);
		// The two constructor arguments appear as two managed parameter types joined by a colon,
		// then as the fragment and the slider themselves.
		assertEquals(PREFIX + "SearchParameters/SalaryOnTouchListener, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null"
				+ " (com.tortavio.app.Fragments.SearchParameters, com.tortavio.app, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null"
				+ ":RangeSlider.RangeSliderView, Xamarin.Controls.RangeSlider.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null)"
				+ " [" + search + ", " + slider + "]", log().get(1));
		slider.setOnTouchListener(listener);
		slider.setClickable(true);
		long now = SystemClock.uptimeMillis();
		// n_onTouch has no Java base, so the listener answers false; the clickable view then
		// handles ACTION_DOWN itself, and dispatch returns true.
		assertTrue(slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		// the listener answered unhandled, so the slider's own handling went on and pressed it
		assertTrue(slider.isPressed());
		String touch = log().get(2);
		assertTrue(touch.startsWith(SearchParameters_SalaryOnTouchListener.class.getName() + " n_onTouch [rangeslider.RangeSliderView{"));
		assertTrue(touch.contains(", MotionEvent { action=ACTION_DOWN"));
	}//end touchOnSalarySliderIsNotConsumed

	@Test
	public void whatTheBaseThrowsReachesTheCaller() throws Throwable
	{
		JobDetailItem item = new JobDetailItem();
		// The change to false completes, so the throw below comes from the change to true.
		item.setUserVisibleHint(false);
		try
		{
			// support-v4 asks the fragment manager, which a fragment that isn't added lacks
			item.setUserVisibleHint(true);
			fail();
		}
		catch (NullPointerException expected)
		{
		}
	}//end whatTheBaseThrowsReachesTheCaller

	@Test
	public void referencesAreKeptUntilCleared() throws Throwable
	{
		for (Class<?> peer : Arrays.asList(AlertConfigurationDialogFragmentBase_2.class, BaseDialogFragment.class, BaseFragment.class,
				BaseListFragment.class, FileListFragment.class, IndustriesFragment.class, JobDetailItem.class, OpenSourceDialogFragment.class,
				PopupHelpDialogFragment.class, PushNotificationDialogFragment.class, SaveSearchDialogFragment.class, SavedSearches.class,
				SearchParameters.class, SearchParameters_SalaryOnTouchListener.class))
		{
			// Every listed peer is built through its public no-argument constructor; the
			// activations this logs are not checked here.
			IGCUserPeer instance = (IGCUserPeer) peer.getConstructor().newInstance();
			// getDeclaredField takes the peer's own refList, which hides the superclass's, and
			// which the peer's own two methods read and write.
			Field refList = peer.getDeclaredField("refList");
			instance.monodroidClearReferences();
			// Clearing before anything is added creates no list, so the field is still null.
			assertNull(peer.getName(), refList.get(instance));
			Object kept = new Object();
			instance.monodroidAddReference(kept);
			instance.monodroidAddReference(kept);
			// Duplicates are kept, with one entry for each call.
			assertEquals(peer.getName(), Arrays.asList(kept, kept), refList.get(instance));
			instance.monodroidClearReferences();
			// Clearing empties the list but keeps it, so the field now holds an empty list rather
			// than null.
			assertEquals(peer.getName(), new ArrayList<>(), refList.get(instance));
		}
	}//end referencesAreKeptUntilCleared
}//end PeersTest
