/*
 * Picks the RxLifecycle transformer that ends a stream when its owner is torn down. Activities and
 * bottom sheets end at DESTROY, fragments when their view is destroyed, and page views at their
 * own DESTROY event.
 */
package com.global.live.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.global.live.widget.AbstractPageView;
import com.global.live.widget.bottomSheet.BaseParentSheet;
import com.trello.rxlifecycle.EmptyTransformer;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.RxAppCompatActivity;
import com.trello.rxlifecycle.components.RxFragment;

public class RxLifecycleUtil {
    public static <T> LifecycleTransformer<T> bindUntilEvent(Context context) {
        if (context instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY);
        }
        // A context that is not an RxAppCompatActivity, such as an application context, gets an
        // EmptyTransformer that leaves the stream unbound.
        return new EmptyTransformer<>();
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(Fragment fragment) {
        if (fragment instanceof RxFragment) {
            // Uses DESTROY_VIEW rather than DESTROY, so subscriptions tied to a fragment's views
            // end along with those views.
            return ((RxFragment) fragment).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        return new EmptyTransformer<>();
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(BaseParentSheet parentSheet) {
        return parentSheet.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(AbstractPageView pageView) {
        return pageView.bindUntilEvent(AbstractPageView.PageViewEvent.DESTROY);
    }
}
