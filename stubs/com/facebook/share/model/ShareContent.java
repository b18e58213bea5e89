// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): the base of every content that a dialog shares.
package com.facebook.share.model;

public abstract class ShareContent {
}
