/*
 * Binds the banner view of layout_room_gold_miner_enter. The layout is inflated directly into a
 * caller-supplied parent, and that parent itself then serves as the binding's root.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.youth.banner.Banner;

public final class LayoutRoomGoldMinerEnterBinding implements ViewBinding {
    public final Banner banner;
    private final View rootView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private LayoutRoomGoldMinerEnterBinding(View rootView, Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    /**
     * parent is required because inflate(int, ViewGroup) attaches the inflated views to it and
     * bind runs on parent, so getRoot returns parent rather than a new view.
     */
    public static LayoutRoomGoldMinerEnterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            layoutInflater.inflate(R.layout.layout_room_gold_miner_enter, parent);
            return bind(parent);
        }
        // A null parent throws NullPointerException with the message "parent" before any inflation
        // takes place.
        throw new NullPointerException("parent");
    }

    public static LayoutRoomGoldMinerEnterBinding bind(View view) {
        int id = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            return new LayoutRoomGoldMinerEnterBinding(view, banner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
