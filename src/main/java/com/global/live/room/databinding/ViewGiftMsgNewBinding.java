/*
 * Holds typed references to the views of the view_gift_msg_new layout. Its root is a FrameLayout
 * that contains three plain FrameLayout containers and five custom animation views. Callers either
 * use an inflate overload, which loads the layout and ends in bind, or call bind directly on a
 * view tree already built from that layout. bind looks up the eight child ids in a fixed order and
 * builds the binding only when every one is found; otherwise it throws. The fields are final and
 * set once in the private constructor, so a binding keeps pointing at the views found when bind
 * ran.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveGiftAirCenterView;
import com.global.live.ui.live.view.LiveGiftBigAnimView;
import com.global.live.ui.live.view.LiveGiftNewCenterView;
import com.global.live.ui.live.view.LiveOtherAnimView;
import com.global.live.ui.live.view.bigprizes.LiveGiftBigPrizesAnimContainer;

public final class ViewGiftMsgNewBinding implements ViewBinding {
    public final LiveGiftAirCenterView airGiftCenterView;
    public final FrameLayout flGiftFallingContainer;
    public final FrameLayout flGiftItem;
    public final FrameLayout flGiftItemFlyContainer;
    public final LiveGiftBigAnimView giftBigAnimView;
    public final LiveGiftBigPrizesAnimContainer giftBigPrizesContainer;
    public final LiveGiftNewCenterView giftCenterView;
    public final LiveOtherAnimView otherGiftView;
    /**
     * Private and reachable only through getRoot; it is the same object that was passed to bind,
     * cast to FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Passes a null parent, so the layout's root gets no layout params from a parent and is not
     * attached anywhere; the caller must add getRoot() to a container itself.
     */
    public static ViewGiftMsgNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewGiftMsgNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and bind receives that root in both cases; attaching is done by hand
        // below when requested.
        View inflate = layoutInflater.inflate(R.layout.view_gift_msg_new, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call throws a
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewGiftMsgNewBinding bind(View view) {
        // id is reassigned before every lookup, so when the nested checks fall through it still
        // holds the id of the first view that was not found. ViewBindings.findChildViewById
        // searches the children of view, not view itself.
        int id = R.id.air_gift_center_view;
        LiveGiftAirCenterView liveGiftAirCenterView = (LiveGiftAirCenterView) ViewBindings.findChildViewById(view, id);
        if (liveGiftAirCenterView != null) {
            id = R.id.fl_gift_falling_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.fl_gift_item;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    id = R.id.fl_gift_item_fly_container;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout3 != null) {
                        id = R.id.gift_big_anim_view;
                        LiveGiftBigAnimView liveGiftBigAnimView = (LiveGiftBigAnimView) ViewBindings.findChildViewById(view, id);
                        if (liveGiftBigAnimView != null) {
                            id = R.id.gift_big_prizes_container;
                            LiveGiftBigPrizesAnimContainer liveGiftBigPrizesAnimContainer = (LiveGiftBigPrizesAnimContainer) ViewBindings.findChildViewById(view, id);
                            if (liveGiftBigPrizesAnimContainer != null) {
                                id = R.id.gift_center_view;
                                LiveGiftNewCenterView liveGiftNewCenterView = (LiveGiftNewCenterView) ViewBindings.findChildViewById(view, id);
                                if (liveGiftNewCenterView != null) {
                                    id = R.id.other_gift_view;
                                    LiveOtherAnimView liveOtherAnimView = (LiveOtherAnimView) ViewBindings.findChildViewById(view, id);
                                    if (liveOtherAnimView != null) {
                                        // The root is the constructor's first parameter, so each
                                        // child lands one parameter position later than its local
                                        // name suggests: the local frameLayout arrives as
                                        // frameLayout2 and is stored in flGiftFallingContainer.
                                        // The cast throws ClassCastException if bind is given a
                                        // root that is not a FrameLayout.
                                        return new ViewGiftMsgNewBinding((FrameLayout) view, liveGiftAirCenterView, frameLayout, frameLayout2, frameLayout3, liveGiftBigAnimView, liveGiftBigPrizesAnimContainer, liveGiftNewCenterView, liveOtherAnimView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if fl_gift_item is absent, the first
        // two lookups succeed, id is left as R.id.fl_gift_item, and getResourceName turns it into
        // a full name ending in id/fl_gift_item for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, and only after all eight lookups returned non-null views, so none of
     * the public fields is null.
     */
    private ViewGiftMsgNewBinding(FrameLayout frameLayout, LiveGiftAirCenterView liveGiftAirCenterView, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, LiveGiftBigAnimView liveGiftBigAnimView, LiveGiftBigPrizesAnimContainer liveGiftBigPrizesAnimContainer, LiveGiftNewCenterView liveGiftNewCenterView, LiveOtherAnimView liveOtherAnimView) {
        this.rootView = frameLayout;
        this.airGiftCenterView = liveGiftAirCenterView;
        this.flGiftFallingContainer = frameLayout2;
        this.flGiftItem = frameLayout3;
        this.flGiftItemFlyContainer = frameLayout4;
        this.giftBigAnimView = liveGiftBigAnimView;
        this.giftBigPrizesContainer = liveGiftBigPrizesAnimContainer;
        this.giftCenterView = liveGiftNewCenterView;
        this.otherGiftView = liveOtherAnimView;
    }
}
