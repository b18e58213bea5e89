/*
 * Binds the double-column live-tab item layout to typed fields whose root is a
 * FilletCropConstraintLayout. Callers use inflate to create and optionally attach the item, or
 * bind for a root they already hold. bind casts the root, then finds nine required children in a
 * fixed order, and it throws on the first one that is missing. The root is stored as both rootView
 * and clLiveItem.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletCropConstraintLayout;
import com.global.live.widget.fillet.FilletCropLayout;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

import org.libpag.PAGImageView;

/**
 * All fields are final and non-null once built, since only bind calls the private constructor and
 * only after every check passes.
 */
public final class ItemLiveTabDoubleColumnBinding implements ViewBinding {
    public final FilletCropConstraintLayout clLiveItem;
    public final FilletCropLayout flLiveCover;
    public final AppCompatImageView ivLiveCover;
    public final RtlImageView ivLiveRedPacket;
    public final RtlImageView ivLiveVs;
    public final FilletLabelLinearLayout llLiveHeat;
    public final PAGImageView pagLiveVs;
    public final FakeBoldTextView tvLiveHeat;
    public final FilletTextView tvLiveTag;
    public final FakeBoldTextView tvLiveTitle;
    private final FilletCropConstraintLayout rootView;

    private ItemLiveTabDoubleColumnBinding(FilletCropConstraintLayout rootView, FilletCropConstraintLayout clLiveItem, FilletCropLayout flLiveCover, AppCompatImageView ivLiveCover, RtlImageView ivLiveRedPacket, RtlImageView ivLiveVs, FilletLabelLinearLayout llLiveHeat, PAGImageView pagLiveVs, FakeBoldTextView tvLiveHeat, FilletTextView tvLiveTag, FakeBoldTextView tvLiveTitle) {
        this.rootView = rootView;
        this.clLiveItem = clLiveItem;
        this.flLiveCover = flLiveCover;
        this.ivLiveCover = ivLiveCover;
        this.ivLiveRedPacket = ivLiveRedPacket;
        this.ivLiveVs = ivLiveVs;
        this.llLiveHeat = llLiveHeat;
        this.pagLiveVs = pagLiveVs;
        this.tvLiveHeat = tvLiveHeat;
        this.tvLiveTag = tvLiveTag;
        this.tvLiveTitle = tvLiveTitle;
    }

    @Override
    public FilletCropConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveTabDoubleColumnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false and then calls addView itself when z is true, so viewGroup
     * must be non-null in that case.
     */
    public static ItemLiveTabDoubleColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_live_tab_double_column, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemLiveTabDoubleColumnBinding bind(View view) {
        // Unlike the hot-tab binding, the root cast happens before any lookup, so a root of the
        // wrong type throws ClassCastException before any missing-child check runs.
        FilletCropConstraintLayout clLiveItem = (FilletCropConstraintLayout) view;
        // Holds the last id tried, so the thrown message names the first child that was not found.
        int id = R.id.fl_live_cover;
        FilletCropLayout flLiveCover = (FilletCropLayout) ViewBindings.findChildViewById(view, id);
        if (flLiveCover != null) {
            id = R.id.iv_live_cover;
            AppCompatImageView ivLiveCover = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivLiveCover != null) {
                id = R.id.iv_live_red_packet;
                RtlImageView ivLiveRedPacket = (RtlImageView) ViewBindings.findChildViewById(view, id);
                if (ivLiveRedPacket != null) {
                    id = R.id.iv_live_vs;
                    RtlImageView ivLiveVs = (RtlImageView) ViewBindings.findChildViewById(view, id);
                    if (ivLiveVs != null) {
                        id = R.id.ll_live_heat;
                        FilletLabelLinearLayout llLiveHeat = (FilletLabelLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llLiveHeat != null) {
                            id = R.id.pag_live_vs;
                            PAGImageView pagLiveVs = (PAGImageView) ViewBindings.findChildViewById(view, id);
                            if (pagLiveVs != null) {
                                id = R.id.tv_live_heat;
                                FakeBoldTextView tvLiveHeat = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                if (tvLiveHeat != null) {
                                    id = R.id.tv_live_tag;
                                    FilletTextView tvLiveTag = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLiveTag != null) {
                                        id = R.id.tv_live_title;
                                        FakeBoldTextView tvLiveTitle = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLiveTitle != null) {
                                            // clLiveItem fills both the rootView and clLiveItem
                                            // slots, so getRoot and clLiveItem return the same
                                            // object.
                                            return new ItemLiveTabDoubleColumnBinding(clLiveItem, clLiveItem, flLiveCover, ivLiveCover, ivLiveRedPacket, ivLiveVs, llLiveHeat, pagLiveVs, tvLiveHeat, tvLiveTag, tvLiveTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tv_live_tag stops the chain at that check with id set to
        // R.id.tv_live_tag, and the message ends with that resource's entry name; tv_live_title is
        // then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
