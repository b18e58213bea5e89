/*
 * Wraps the Matisse picker builder in ready-made presets for opening an image or video picker from
 * an Activity or Fragment. Public entry points resolve the Matisse source and Resources and pass
 * them to builders. The builders set the mime types, pick limit, capture, the shared size filters,
 * grid size, portrait lock, thumbnail scale and Fresco engine, then end with forResult. Results
 * come back through obtainResult as Items, or through obtainLocalResult as LocalMedia with a video
 * or image type code. convertToItem maps LocalMedia back to Items for preselection. checkVideoSize
 * applies the same video limits with a toast on rejection.
 */
package com.global.live.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.global.live.R;
import com.global.live.matisse.filter.EmotionImageFilter;
import com.global.live.matisse.filter.ImageSizeFilter;
import com.global.live.matisse.filter.VideoSizeFilter;
import com.global.live.matisse.internal.entity.Item;
import com.global.live.matisse.ui.MatisseActivity;
import com.global.live.media.LocalMedia;
import com.global.live.utils.ToastUtil;
import com.solvevio.image.loader.FrescoEngine;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MatisseHelper {
    /**
     * 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes. The L suffix makes the product a long. Every
     * ImageSizeFilter built here receives this value.
     */
    public static final long IMAGE_SIZE = 1024 * 1024 * 20L;
    /**
     * 300 MiB = 314,572,800 bytes. It is shared by every VideoSizeFilter built here and by
     * checkVideoSize, which rejects sizes at or above it.
     */
    public static final long VIDEO_SIZE = 1024 * 1024 * 300L;

    /**
     * 15 minutes as milliseconds, which is 900,000. checkVideoSize rejects only durations strictly
     * above this value.
     */
    public static final long VIDEO_DURATION = TimeUnit.MINUTES.toMillis(15);

    public static final int DEFAULT_REQUEST_CODE = 10101;

    /**
     * Builds the same filter as newInstanceVideoFilter, from VIDEO_SIZE and VIDEO_DURATION.
     */
    public static VideoSizeFilter newInstanceVideoFilterAB() {
        return new VideoSizeFilter(VIDEO_SIZE, VIDEO_DURATION);
    }

    public static VideoSizeFilter newInstanceVideoFilter() {
        return new VideoSizeFilter(VIDEO_SIZE, VIDEO_DURATION);
    }

    /**
     * Returns a new filter on each call. Every builder below adds its own fresh image and video
     * filter pair.
     */
    public static ImageSizeFilter newInstanceImageFilter() {
        return new ImageSizeFilter(IMAGE_SIZE);
    }


    /*
     * 选择，包含照片和视频
     */

    public static void openForSelectWithVideo(Fragment fragment, int requestCode, List<Item> currentSelectedItems) {
        // The Fragment and Activity overloads only resolve the Matisse source and the resources.
        // They then share one private builder, so both open the same picker.
        openForSelectWithVideo(Matisse.from(fragment), fragment.getResources(), requestCode, currentSelectedItems);
    }

    public static void openForSelectWithVideo(Activity activity, int requestCode, List<Item> currentSelectedItems) {
        openForSelectWithVideo(Matisse.from(activity), activity.getResources(), requestCode, currentSelectedItems);
    }

    public static void openForSelectWithVideo(Activity activity, int requestCode, List<Item> currentSelectedItems,
                                              Class<? extends Activity> pickerClass) {
        openForSelectWithVideo(Matisse.from(activity), activity.getResources(), requestCode, currentSelectedItems, pickerClass);
    }

    /**
     * 包含选择和视频选择
     *
     * @param matisse         Matisse实例
     * @param resources       资源
     * @param requestCode     请求码
     * @param currentSelected 当前已经选择的信息
     */
    private static void openForSelectWithVideo(Matisse matisse, Resources resources, int requestCode,
                                               List<Item> currentSelected) {
        // Uses MatisseActivity as the default picker screen.
        openForSelectWithVideo(matisse, resources, requestCode, currentSelected, MatisseActivity.class);
    }

    private static void openForSelectWithVideo(Matisse matisse, Resources resources, int requestCode,
                                               List<Item> currentSelected, Class<? extends Activity> pickerClass) {
        // Offers mixed images and videos from MimeType.ofNormal, up to 9 picks, with both photo
        // and video capture. currentSelected is passed so that earlier picks show as checked. The
        // boolean after the mime set is false here, whereas the image-only imageSelect passes
        // true. The chain ends with forResult, given requestCode and the picker class.
        matisse.choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .captureVideo(true)
                .maxSelectable(9)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelected)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode, pickerClass);
    }

    /*
     * 选择图片和视频
     * 视频存在大小约束（300M）和时长约束（15分钟）
     */

    public static void openForSelect(Fragment fragment, int requestCode) {
        // Offers mixed media with a fixed limit of 9. Unlike openForSelectWithVideo, this preset
        // enables no captureVideo and passes no preselected items.
        openForSelectLimit(Matisse.from(fragment), fragment.getResources(), 9, requestCode);
    }

    public static void openForSelect(Activity activity, int requestCode) {
        openForSelectLimit(Matisse.from(activity), activity.getResources(), 9, requestCode);
    }

    public static void openForSelectLimit(Activity activity, int limit, int requestCode) {
        openForSelectLimit(Matisse.from(activity), activity.getResources(), limit, requestCode);
    }

    /**
     * limit goes to maxSelectable as given, without the Math.max step used in
     * openForOnlyImageSelectLimitCount. forResult is called here without a picker class.
     */
    private static void openForSelectLimit(Matisse matisse, Resources resources, int limit, int requestCode) {
        matisse.choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(limit)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode);
    }

    /**
     * 只选择图片
     *
     * @param activity Activity
     */
    public static void openForOnlyImageSelect(Activity activity, int requestCode) {
        // Delegates with a limit of 9. The private helper raises any limit below 1 to 1.
        openForOnlyImageSelectLimitCount(Matisse.from(activity), activity.getResources(), 9, requestCode);
    }

    /**
     * 只选择图片
     *
     * @param activity Activity
     */
    public static void openForOnlyImageSelect(Activity activity, int limit, int requestCode) {
        openForOnlyImageSelectLimitCount(Matisse.from(activity), activity.getResources(), limit, requestCode);
    }


    /**
     * 只选择单张图片
     *
     * @param activity Activity
     */
    public static void openForOnlySingleImageSelect(Activity activity, int requestCode) {
        // This set includes GIF. The StaticImage presets below leave GIF out of their sets.
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP);
        imageSelect(Matisse.from(activity), activity.getResources(), requestCode, mimeTypes, 1);
    }

    /**
     * 只选择单张图片
     *
     * @param activity Activity
     */
    public static void openForSingleStaticImageSelect(Activity activity, int requestCode) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP);
        // Passes setIsReturn as true. imageSelect enables setReturn only when the limit is also 1,
        // which it is here.
        imageSelect(Matisse.from(activity), activity.getResources(), requestCode, mimeTypes, 1, true);
    }

    public static void openForSingleStaticImageSelect(Fragment fragment, int requestCode) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP);
        imageSelect(Matisse.from(fragment), fragment.getResources(), requestCode, mimeTypes, 1, true);
    }

    public static void openForSingleStaticImageSelect(Activity activity, int requestCode, Class<? extends Activity> pickerClass) {
        // Delegates to the four-argument overload with setIsReturn set to true.
        openForSingleStaticImageSelect(activity, requestCode, true, pickerClass);
    }

    public static void openForSingleStaticImageSelect(Fragment fragment, int requestCode, Class<? extends Activity> pickerClass) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP);
        imageSelect(Matisse.from(fragment), fragment.getResources(), requestCode, mimeTypes, 1, true, pickerClass);
    }

    /**
     * setIsReturn is chosen by the caller. Because the limit here is fixed at 1, setReturn takes
     * that value directly.
     */
    public static void openForSingleStaticImageSelect(Activity activity, int requestCode, boolean setIsReturn,
                                                      Class<? extends Activity> pickerClass) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP);
        imageSelect(Matisse.from(activity), activity.getResources(), requestCode, mimeTypes, 1, setIsReturn, pickerClass);
    }

    /**
     * 只选择单张图片
     *
     * @param activity Activity
     */
    public static void openForSingleStaticImageSelect(Activity activity, int requestCode, boolean setIsReturn) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP);
        imageSelect(Matisse.from(activity), activity.getResources(), requestCode, mimeTypes, 1, setIsReturn);
    }


    /**
     * 只选择单张图片,包含GIF
     *
     * @param activity Activity
     */
    public static void openForSingleStaticImageGifSelect(Activity activity, int requestCode) {
        // Uses the same mime set and limit of 1 as openForOnlySingleImageSelect, so both open the
        // same picker.
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP);
        imageSelect(Matisse.from(activity), activity.getResources(), requestCode, mimeTypes, 1);
    }

    /**
     * 只选择图片
     *
     * @param matisse Matisse实例
     * @param limit   限制张数
     */
    private static void openForOnlyImageSelectLimitCount(Matisse matisse, Resources resources, int limit, int requestCode) {
        // Clamps the limit so that a zero or negative count still allows one pick. For example, a
        // limit of -3 becomes 1, while a limit of 4 stays 4.
        limit = Math.max(1, limit);
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP);
        imageSelect(matisse, resources, requestCode, mimeTypes, limit);
    }

    private static void imageSelect(Matisse matisse, Resources resources, int requestCode, Set<MimeType> mimeTypes, int limit) {
        // The two shorter overloads fill in the defaults: setIsReturn false, then MatisseActivity
        // as the picker class.
        imageSelect(matisse, resources, requestCode, mimeTypes, limit, false);
    }

    private static void imageSelect(Matisse matisse, Resources resources, int requestCode,
                                    Set<MimeType> mimeTypes, int limit, boolean setIsReturn) {
        imageSelect(matisse, resources, requestCode, mimeTypes, limit, setIsReturn, MatisseActivity.class);
    }

    private static void imageSelect(Matisse matisse, Resources resources, int requestCode, Set<MimeType> mimeTypes,
                                    int limit, boolean setIsReturn, Class<? extends Activity> pickerClass) {
        // The true after the mime set, together with showSingleMediaType(true), keeps the grid to
        // the given image types. setReturn is true only when the caller asked for it and limit is
        // exactly 1. For example, setIsReturn true with limit 9 yields false.
        matisse.choose(mimeTypes, true)
                .countable(true)
                .capture(true)
                .showSingleMediaType(true)
                .maxSelectable(limit)
                .setReturn(setIsReturn && limit == 1)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode, pickerClass);
    }

    /**
     * 选择图片，已经选择的图片
     *
     * @param activity         Activity
     * @param requestCode      请求码
     * @param currentSelectedItems 当前选择的图片
     */
    public static void openForSelectStaticWithSelectedImages(Activity activity, int requestCode, List<Item> currentSelectedItems) {
        openForSelectStaticWithSelectedImages(Matisse.from(activity), activity.getResources(), requestCode, currentSelectedItems);
    }

    public static void openForSelectStaticWithSelectedImages(Fragment fragment, int requestCode, List<Item> currentSelectedItems) {
        openForSelectStaticWithSelectedImages(Matisse.from(fragment), fragment.getResources(), requestCode, currentSelectedItems);
    }

    /**
     * Also serves as the shared builder for the Activity and Fragment overloads above, with a
     * fixed limit of 9.
     */
    public static void openForSelectStaticWithSelectedImages(Matisse matisse, Resources resources, int requestCode, List<Item> currentSelectedItems) {
        Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.GIF);
        // The creator is held without calling forResult, so preselected items can be added
        // conditionally before the picker starts.
        SelectionCreator selectionCreator = matisse.choose(mimeTypes, true)
                .countable(true)
                .capture(true)
                .maxSelectable(9)
                .showSingleMediaType(true)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new FrescoEngine());
        // withSelected is skipped for a null or empty list, so callers may pass either.
        if (currentSelectedItems != null && currentSelectedItems.size() > 0) {
            selectionCreator.withSelected(currentSelectedItems);
        }
        // forResult is called only after the optional withSelected step, so any preselection is in
        // place when the picker opens.
        selectionCreator.forResult(requestCode);
    }

    /**
     * 带已选信息的选择，图片与视频均可选
     *
     * @param activity         Activity
     * @param maxSelected      最多可选数量
     * @param requestCode      请求码
     * @param currentSelectedItems 当前选择的图片
     */
    public static void openForSelectStaticWithSelected(Activity activity, int maxSelected, int requestCode, List<Item> currentSelectedItems) {
        // Offers mixed images and videos with a maximum chosen by the caller. currentSelectedItems
        // goes to withSelected as given, without the null or empty check used above.
        Matisse.from(activity).choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(maxSelected)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelectedItems)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode);
    }

    /**
     * 带已选信息的选择，只选图片
     *
     * @param activity         Activity
     * @param maxSelected      最多可选数量
     * @param requestCode      请求码
     * @param currentSelectedItems 当前选择的图片
     */
    public static void openForSelectStaticWithSelectedImages(Activity activity, int maxSelected, int requestCode, List<Item> currentSelectedItems) {
        // MimeType.ofImage with true, plus showSingleMediaType(true), limits the grid to images.
        // maxSelected comes from the caller.
        Matisse.from(activity).choose(MimeType.ofImage(), true)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .maxSelectable(maxSelected)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelectedItems)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode);
    }

    public static void openForSelectStaticWithSelectedImages(Activity activity, int maxSelected, int requestCode, List<Item> currentSelectedItems, Set<MimeType> mimeTypes) {
        // Uses MatisseActivity as the default picker screen.
        openForSelectStaticWithSelectedImages(activity, maxSelected, requestCode, currentSelectedItems, mimeTypes, MatisseActivity.class);
    }

    public static void openForSelectStaticWithSelectedImages(Activity activity, int maxSelected, int requestCode, List<Item> currentSelectedItems,
                                                             Set<MimeType> mimeTypes, Class<? extends Activity> pickerClass) {
        // The caller supplies the mime set. The boolean after it is false here, while
        // showSingleMediaType is still true.
        Matisse.from(activity).choose(mimeTypes, false)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .maxSelectable(maxSelected)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelectedItems)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode, pickerClass);
    }


    /**
     * 选择图片与视频
     *
     * @param activity             Activity
     * @param requestCode          请求码
     * @param currentSelectedItems 当前选择的图片
     */
    public static void openForSelectWithSelected(Activity activity, int requestCode, List<Item> currentSelectedItems) {
        // Uses the same settings as the Fragment overload below: mixed media, a limit of 9, and
        // preselected items passed as given.
        Matisse.from(activity).choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(9)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelectedItems)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode);
    }

    /**
     * 选择图片与视频
     *
     * @param fragment             Fragment
     * @param requestCode          请求码
     * @param currentSelectedItems 当前选择的图片
     */
    public static void openForSelectWithSelected(Fragment fragment, int requestCode, List<Item> currentSelectedItems) {
        Matisse.from(fragment).choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(9)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .gridExpectedSize(
                        fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .withSelected(currentSelectedItems)
                .imageEngine(new FrescoEngine())
                .forResult(requestCode);
    }

    /*******************************专门给表情用******************************/

    public static void openForEmotion(Activity activity, int maxSelected, List<Item> data, int requestCode) {
        // This preset adds EmotionImageFilter on top of the usual image and video size filters.
        // Its limit comes from maxSelected.
        SelectionCreator matisseSelectionCreator = Matisse.from(activity)
                .choose(MimeType.ofNormal(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(maxSelected)
                .addFilter(newInstanceImageFilter())
                .addFilter(newInstanceVideoFilter())
                .addFilter(new EmotionImageFilter())
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new FrescoEngine());
        // Preselected data is added only when it is non-null and non-empty. This is the same guard
        // as in openForSelectStaticWithSelectedImages.
        if (data != null && data.size() > 0) {
            matisseSelectionCreator.withSelected(data);
        }
        matisseSelectionCreator.forResult(requestCode);
    }

    /**
     * A null input returns null rather than an empty list. Otherwise each LocalMedia maps field by
     * field into a new Item, keeping the list order.
     */
    public static List<Item> convertToItem(List<LocalMedia> medias) {
        if (medias == null) {
            return null;
        }
        List<Item> items = new ArrayList<Item>();
        for (LocalMedia media : medias) {
            items.add(new Item(media.mediaID, media.mimeType, media.path, media.size, media.width, media.height, media.duration, media.createTime));
        }
        return items;
    }

    /**
     * Single-item form of the list conversion. media must be non-null, because its fields are read
     * directly.
     */
    public static Item convertToItem(LocalMedia media) {
        return new Item(media.mediaID, media.mimeType, media.path, media.size, media.width, media.height, media.duration, media.createTime);
    }

    public static List<Item> obtainResult(Intent data) {
        // Returns the Item list from Matisse unchanged.
        return Matisse.obtainResult(data);
    }

    public static List<LocalMedia> obtainLocalResult(Intent data) {
        // Returns an empty list, never null, when Matisse yields no items.
        List<Item> items = Matisse.obtainResult(data);
        List<LocalMedia> entities = new ArrayList<LocalMedia>();
        if (items != null) {
            for (Item item : items) {
                LocalMedia media = new LocalMedia();
                media.mediaID = item.id;
                media.path = item.path;
                media.mimeType = item.mimeType;
                media.width = item.width;
                media.height = item.height;
                media.size = item.size;
                media.duration = item.duration;
                media.createTime = item.time;
                // videoThumbUrl is copied only in this direction. convertToItem passes no
                // thumbnail into Item.
                media.videoThumbUrl = item.videoThumbnail;
                // 1: 视频, 2: 图片
                if (!TextUtils.isEmpty(item.mimeType) && item.mimeType.toLowerCase(Locale.US).contains("video")) {
                    media.type = 1;
                } else {
                    media.type = 2;
                }
                entities.add(media);
            }
        }

        return entities;
    }


    /**
     * Checks size first: a file of 300 MiB or more fails with a long toast, whatever its duration.
     * Otherwise a duration over 900,000 ms fails with a short toast. It returns true only when
     * both checks pass, for example for 100 MiB and 14 minutes.
     */
    public static boolean checkVideoSize(long allSize, long duration) {
        if (allSize >= MatisseHelper.VIDEO_SIZE) {
            // The shown size is computed from VIDEO_SIZE: 314,572,800 / 1024 / 1024 = 300.
            ToastUtil.showLENGTH_LONG("暂不支持发" + (MatisseHelper.VIDEO_SIZE / 1024 / 1024)
                    + "M以上的视频哦~");
            return false;
        } else if (duration > MatisseHelper.VIDEO_DURATION) {
            // Unlike the size message, this text is not derived from VIDEO_DURATION.
            ToastUtil.showLENGTH_SHORT("上传视频不能超过15分钟");
            return false;
        }
        return true;
    }
}
