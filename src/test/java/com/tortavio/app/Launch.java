package com.tortavio.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the app as Android does, with the class named by -Dfragment in the
 * intent's fragment extra, and prints what reached the runtime and what the screen holds. Left out
 * of the plain test run; run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void launch()
	{
		// Resolves the launcher entry from the manifest, as the device's launcher does. This gives
		// null if the package declares none.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tortavio.app");
		// An unset or empty property leaves the extra out, so MainActivity falls back to
		// SavedSearches.
		String fragment = System.getProperty("fragment", "");
		if (!fragment.isEmpty())
		{
			intent.putExtra(MainActivity.EXTRA_FRAGMENT, fragment);
		}
		// setup() runs create, start and resume, so the log holds every callback up to a resumed
		// screen.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		System.out.println("== runtime log (monodroid)");
		for (String line : ScreensTest.log())
		{
			System.out.println(line);
		}
		System.out.println("== screen of " + intent.getComponent().getClassName());
		print(activity.getWindow().getDecorView(), "");
		// A shown DialogFragment has its own window, apart from the activity's view tree printed
		// above.
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("== dialog: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getName() : "none"));
		if (dialog != null && dialog.isShowing())
		{
			print(dialog.getWindow().getDecorView(), "");
		}
	}//end launch

	private static void print(View view, String indent)
	{
		// Only TextViews print their text, and each nesting level indents by two more spaces.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getName() + text + (view.isShown() ? " shown" : " hidden"));
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}//end print
}//end Launch
