package com.tortavio.app;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tortavio.app.fragments.SavedSearches;

/**
 * The launcher activity: hosts the screen named by its intent's fragment extra, SavedSearches
 * where there is none.
 */
public class MainActivity extends FragmentActivity
{
	public static final String EXTRA_FRAGMENT = "fragment";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// on a re-creation the fragment manager restores the screen itself
		if (savedInstanceState == null)
		{
			String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
			if (name == null)
			{
				name = SavedSearches.class.getName();
			}
			// Fragment.instantiate calls the class's public no-argument constructor by reflection.
			// A name that is not a Fragment class, or one without that constructor, throws here.
			Fragment fragment = Fragment.instantiate(this, name);
			// A dialog screen is shown as its own dialog rather than placed in the content view.
			if (fragment instanceof DialogFragment)
			{
				((DialogFragment) fragment).show(getSupportFragmentManager(), name);
			}
			else
			{
				// The class name is the tag, which the tests use to find the screen again.
				getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, name).commit();
			}
		}
	}//end onCreate
}//end MainActivity
