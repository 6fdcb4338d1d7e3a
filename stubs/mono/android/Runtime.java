// Stand-in for the Mono for Android runtime's Runtime. register is native (monodroid.c): it binds
// each n_ method that a peer's list names, so that every call comes to invoke below. No managed
// assembly is loaded, so each managed override is played as one that only calls its Java base.
package mono.android;

import android.util.Log;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;

public class Runtime
{
	static final String TAG = "monodroid";

	static
	{
		System.loadLibrary("monodroid");
	}

	/**
	 * Binds the native methods that methods lists, one "n_name:JNI signature:handler[:invoker]"
	 * line each, on nativeClass, the Java peer of the managed type typeName.
	 */
	public static native void register(String typeName, Class nativeClass, String methods);

	/**
	 * Called by the native binding for each n_ method: runs the Java base of the callback
	 * non-virtually and returns its answer; a callback with no base answers null (false, or
	 * nothing). What the base throws reaches the caller.
	 */
	static Object invoke(Class peer, Object instance, String name, String signature, Object[] args) throws Throwable
	{
		Log.i(TAG, peer.getName() + " " + name + " " + Arrays.toString(args));
		MethodHandle base;
		try
		{
			base = MethodHandles.privateLookupIn(peer, MethodHandles.lookup()).findSpecial(peer.getSuperclass(),
					name.substring(2), MethodType.fromMethodDescriptorString(signature, peer.getClassLoader()), peer);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
		return base.bindTo(instance).invokeWithArguments(args);
	}//end invoke
}//end Runtime
