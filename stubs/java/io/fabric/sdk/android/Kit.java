// Stand-in for a Fabric kit: the base of the Crashlytics and Answers stand-ins.
package io.fabric.sdk.android;

public abstract class Kit {
}
