// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served): an activity
// that implements it keeps the system density; views use it as a marker only.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
