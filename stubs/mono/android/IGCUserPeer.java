// Stand-in for the Mono for Android runtime's IGCUserPeer: the interface through which the runtime's
// GC asks a Java peer to keep, and later drop, references on behalf of its managed peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
