// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): the base of a photo or video in a media post.
package com.facebook.share.model;

public abstract class ShareMedia {
}
