// Stand-in for the Mono for Android runtime's TypeManager: no managed assembly is loaded here, so
// activating a managed peer only writes the activation to logcat under the tag monodroid.
package mono.android;

import android.util.Log;

import java.util.Arrays;

public class TypeManager
{
	/**
	 * Activates the managed peer of instance: typeName is the managed type, signature its
	 * constructor's managed parameter types (colon-separated, empty for none), parameterList the
	 * arguments.
	 */
	public static void Activate(String typeName, String signature, Object instance, Object[] parameterList)
	{
		Log.i(Runtime.TAG, "Activate " + typeName + " (" + signature + ") " + Arrays.toString(parameterList));
	}//end Activate
}//end TypeManager
